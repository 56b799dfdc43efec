/*
 * Stand-in for the EJS runtime (not the real library): a rotation about the Y axis.
 */
package org.colos.ejs.library.control.drawing3d.utils;

import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

public class ControlRotationY3DTransformation extends ControlRotation3D {

  public ControlRotationY3DTransformation() {
    super(new AxisRotation() {
      @Override
      protected void computeMatrix(double sin, double cos) {
        matrix = new double[][] {{cos, 0, sin}, {0, 1, 0}, {-sin, 0, cos}};
        inverseMatrix = new double[][] {{cos, 0, -sin}, {0, 1, 0}, {sin, 0, cos}};
      }
    });
  }

}
