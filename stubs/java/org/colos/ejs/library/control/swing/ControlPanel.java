/*
 * Stand-in for the EJS runtime (not the real library): a panel of the view.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel component = new JPanel();

  @Override
  public Object getObject() { return component; }

}
