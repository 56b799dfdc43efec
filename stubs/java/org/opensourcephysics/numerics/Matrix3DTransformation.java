/*
 * Stand-in for the OSP numerics library (not the real library): a 3D transformation given
 * by a matrix, its inverse and an origin.
 */
package org.opensourcephysics.numerics;

public class Matrix3DTransformation {
  protected double[][] matrix = {{1.0, 0.0, 0.0}, {0.0, 1.0, 0.0}, {0.0, 0.0, 1.0}};
  protected double[][] inverseMatrix;
  protected double[] origin = new double[3];

  public Matrix3DTransformation(double[][] matrix) {
    if (matrix != null) this.matrix = matrix;
  }

  /** Sets the origin and returns it */
  public double[] setOrigin(double[] origin) {
    this.origin = origin.clone();
    return this.origin;
  }

  public void setOrigin(double ox, double oy, double oz) {
    origin = new double[] {ox, oy, oz};
  }

}
