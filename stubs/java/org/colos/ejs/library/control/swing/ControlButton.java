/*
 * Stand-in for the EJS runtime (not the real library): a button of the view; it runs its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton component = new JButton();

  public ControlButton() {
    component.addActionListener(e -> invokeAction("action"));
  }

  @Override
  public Object getObject() { return component; }

}
