/*
 * Stand-in for the EJS runtime (not the real library): a slider of double values. The
 * minimum may exceed the maximum.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0.0, maximum = 1.0;

  public JSliderDouble() { super(0, STEPS, 0); }

  public double getDoubleValue() {
    return minimum + getValue() * (maximum - minimum) / STEPS;
  }

  public void setDoubleValue(double value) {
    setValue(maximum == minimum ? 0 : (int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
  }

  public void setDoubleMinimum(double minimum) {
    double value = getDoubleValue();
    this.minimum = minimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double maximum) {
    double value = getDoubleValue();
    this.maximum = maximum;
    setDoubleValue(value);
  }

}
