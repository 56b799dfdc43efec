/*
 * Stand-in for the EJS runtime (not the real library): what the simulation and the model ask of a view.
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {

  void update();

  void reset();

  Component getComponent(String name);

  ControlElement getElement(String name);

}
