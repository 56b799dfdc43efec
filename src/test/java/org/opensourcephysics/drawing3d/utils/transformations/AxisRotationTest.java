/*
 * Checks AxisRotation's angle and origin setters. The test overrides computeMatrix to record each
 * sine and cosine pair it receives, and gives the rotation an anonymous Element that records each
 * change code. JUnit 4 builds a new test instance for each test method, so the changes and
 * computed lists start empty in every test.
 */
package org.opensourcephysics.drawing3d.utils.transformations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.opensourcephysics.drawing3d.Element;

public class AxisRotationTest {
  private final List<Integer> changes = new ArrayList<Integer>();
  private final List<double[]> computed = new ArrayList<double[]>();

  private AxisRotation rotation() {
    AxisRotation rotation = new AxisRotation() {
      @Override
      protected void computeMatrix(double sinTheta, double cosTheta) {
        computed.add(new double[] {sinTheta, cosTheta});
      }
    };
    rotation.setElement(new Element() {
      @Override
      public void addChange(int change) { changes.add(change); }
    });
    return rotation;
  }

  @Test
  public void setAngleComputesTheMatrixAndReportsTheChangeOnce() {
    AxisRotation rotation = rotation();
    assertTrue(rotation.setAngle(Math.PI / 6));
    // Setting the same angle again is expected to return false and skip the matrix, so computed
    // keeps a single entry.
    assertFalse(rotation.setAngle(Math.PI / 6));
    assertEquals(Math.PI / 6, rotation.getAngle(), 0.0);
    assertEquals(1, computed.size());
    // Sine comes before cosine, matching computeMatrix's parameter order; sin(π/6) is 0.5.
    assertArrayEquals(new double[] {0.5, Math.cos(Math.PI / 6)}, computed.get(0), 1e-12);
    assertEquals(List.of(256), changes);
  }

  @Test
  public void setOriginReportsTheChange() {
    AxisRotation rotation = rotation();
    assertArrayEquals(new double[] {1.0, 2.0, 3.0}, rotation.setOrigin(new double[] {1.0, 2.0, 3.0}), 0.0);
    rotation.setOrigin(0.0, 0.0, 0.0);
    // Each setOrigin call, whether it takes an array or three doubles, is expected to report
    // change 256 once.
    assertEquals(List.of(256, 256), changes);
  }

}
