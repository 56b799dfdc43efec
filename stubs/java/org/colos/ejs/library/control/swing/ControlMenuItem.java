/*
 * Stand-in for the EJS runtime (not the real library): a menu item of the view; it runs its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JMenuItem;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenuItem extends ControlElement {
  private final JMenuItem component = new JMenuItem();

  public ControlMenuItem() {
    component.addActionListener(e -> invokeAction("action"));
  }

  @Override
  public Object getObject() { return component; }

}
