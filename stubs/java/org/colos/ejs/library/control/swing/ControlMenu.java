/*
 * Stand-in for the EJS runtime (not the real library): a menu of the view.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JMenu;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenu extends ControlElement {
  private final JMenu component = new JMenu();

  @Override
  public Object getObject() { return component; }

}
