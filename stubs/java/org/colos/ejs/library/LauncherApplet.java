/*
 * Stand-in for the EJS runtime (not the real library): the applet that starts an EJS model
 * and shows its main window inside the applet.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlWindow;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  /** The frame that holds the applet, if any */
  public Frame getParentFrame() {
    Container container = getParent();
    while (container != null && !(container instanceof Frame)) container = container.getParent();
    return (Frame) container;
  }

  /** Shows the model's window inside the applet instead */
  public void captureWindow(Model model, String name) {
    ((ControlWindow) model._getView().getElement(name)).capture(this);
  }

}
