/*
 * Stand-in for the EJS runtime (not the real library): a slider bound to a double variable.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean refreshing;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (!refreshing) variableChanged("variable", slider.getDoubleValue());
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void apply(String property, Object value) {
    refreshing = true;
    switch (property) {
      case "variable" : slider.setDoubleValue(toDouble(value)); break;
      case "minimum" : slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum" : slider.setDoubleMaximum(toDouble(value)); break;
      default : super.apply(property, value);
    }
    refreshing = false;
  }

}
