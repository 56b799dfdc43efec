/*
 * Stand-in for the EJS runtime (not the real library): a plotting panel that draws its traces.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child) {
    super.addChild(child);
    if (child.getObject() instanceof InteractiveTrace) panel.addTrace((InteractiveTrace) child.getObject());
  }

  @Override
  protected void updated() { panel.repaint(); }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title" : panel.setTitle(value.toString()); break;
      case "autoscaleY" : panel.setAutoscaleY(toBoolean(value)); break;
      case "minimumY" : panel.setMinimumY(toDouble(value)); break;
      case "maximumY" : panel.setMaximumY(toDouble(value)); break;
      default : super.apply(property, value);
    }
  }

}
