/*
 * Stand-in for the EJS runtime (not the real library): a rotation about the Z axis.
 */
package org.colos.ejs.library.control.drawing3d.utils;

import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

public class ControlRotationZ3DTransformation extends ControlRotation3D {

  public ControlRotationZ3DTransformation() {
    super(new AxisRotation() {
      @Override
      protected void computeMatrix(double sin, double cos) {
        matrix = new double[][] {{cos, -sin, 0}, {sin, cos, 0}, {0, 0, 1}};
        inverseMatrix = new double[][] {{cos, sin, 0}, {-sin, cos, 0}, {0, 0, 1}};
      }
    });
  }

}
