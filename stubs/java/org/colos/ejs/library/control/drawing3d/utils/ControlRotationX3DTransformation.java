/*
 * Stand-in for the EJS runtime (not the real library): a rotation about the X axis.
 */
package org.colos.ejs.library.control.drawing3d.utils;

import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

public class ControlRotationX3DTransformation extends ControlRotation3D {

  public ControlRotationX3DTransformation() {
    super(new AxisRotation() {
      @Override
      protected void computeMatrix(double sin, double cos) {
        matrix = new double[][] {{1, 0, 0}, {0, cos, -sin}, {0, sin, cos}};
        inverseMatrix = new double[][] {{1, 0, 0}, {0, cos, sin}, {0, -sin, cos}};
      }
    });
  }

}
