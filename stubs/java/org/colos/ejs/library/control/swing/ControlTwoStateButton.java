/*
 * Stand-in for the EJS runtime (not the real library): a button of two states; a click runs
 * actionOn, the next one actionOff, and so on. It shows imageOn until actionOn runs.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private Icon imageOn, imageOff;
  private boolean on;

  public ControlTwoStateButton() {
    button.addActionListener(e -> {
      on = !on;
      button.setIcon(on ? imageOff : imageOn);
      invokeAction(on ? "actionOn" : "actionOff");
    });
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "imageOn" : imageOn = ResourceLoader.getImageIcon(value.toString()); break;
      case "imageOff" : imageOff = ResourceLoader.getImageIcon(value.toString()); break;
      default : super.apply(property, value); return;
    }
    button.setIcon(on ? imageOff : imageOn);
  }

}
