/*
 * Stand-in for the EJS runtime (not the real library): a label of the view.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel component = new JLabel();

  @Override
  public Object getObject() { return component; }

}
