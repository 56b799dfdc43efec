/*
 * Base for a rotation by one angle about a coordinate axis: setAngle stores the angle and passes
 * its sine and cosine to the subclass's computeMatrix. setAngle and both setOrigin overloads
 * report change code 256 to the Element given through setElement, when there is one.
 */
package org.opensourcephysics.drawing3d.utils.transformations;

import org.opensourcephysics.drawing3d.Element;
import org.opensourcephysics.numerics.Matrix3DTransformation;

/**
 * Superclass of rotations around axis x, y and z.
 *
 */
public abstract class AxisRotation extends Matrix3DTransformation {

  protected double angle = 0.0;
  protected Element mElement;

  protected AxisRotation() {
    super((double[][]) null);
    // Starts the inverse matrix as the 3x3 identity, matching the initial angle of 0.
    inverseMatrix = new double[][]{{1.0,0.0,0.0},{0.0,1.0,0.0},{0.0,0.0,1.0}};
  }

  public void setElement(Element element) {
    mElement = element;
  }

  @Override
  public double[] setOrigin(double[] origin) {
    if(mElement!=null) mElement.addChange(256);
    return super.setOrigin(origin);
  }

  @Override
  public void setOrigin(double ox, double oy, double oz) {
    if(mElement!=null) mElement.addChange(256);
    super.setOrigin(ox, oy, oz);
  }

  /**
   *
   * @param theta double
   * @return boolean true if angle changed
   */
  public boolean setAngle(double theta) {
    // Exact comparison: setting the same angle skips recomputing and notifying and returns false.
    if(angle==theta) return false;
    angle = theta;
    computeMatrix(Math.sin(angle), Math.cos(angle));
    if(mElement!=null) mElement.addChange(256);
    return true;
  }

  public double getAngle() {
    return angle;
  }

  protected abstract void computeMatrix(double sinTheta, double cosTheta);

}
