/*
 * Stand-in for the EJS runtime (not the real library): a trace that adds the point (x, y)
 * on each update, when both are numbers.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void updated() {
    if (getValue("x") instanceof Number && getValue("y") instanceof Number) trace.addPoint(toDouble(getValue("x")), toDouble(getValue("y")));
  }

  @Override
  public void reset() { trace.clear(); }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "maxpoints" : trace.setMaximumPoints((int) toDouble(value)); break;
      case "norepeat" : trace.setNoRepeat(toBoolean(value)); break;
      case "color" : trace.setColor(toColor(value)); break;
      default : break;
    }
  }

}
