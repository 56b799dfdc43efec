/*
 * Stand-in for the EJS runtime (not the real library): a menu bar of the view.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JMenuBar;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenuBar extends ControlElement {
  private final JMenuBar component = new JMenuBar();

  @Override
  public Object getObject() { return component; }

}
