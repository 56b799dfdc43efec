/*
 * Stand-in for the EJS runtime (not the real library): a frame of the view.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();

  @Override
  public Object getObject() { return frame; }

  @Override
  public Container getContainer() { return frame.getContentPane(); }

  @Override
  protected void addChild(ControlElement child) {
    if (child.getObject() instanceof JMenuBar) frame.setJMenuBar((JMenuBar) child.getObject());
    else super.addChild(child);
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title" : frame.setTitle(value.toString()); break;
      case "size" : frame.setSize(toDimension(value)); break;
      case "location" : frame.setLocation(toDimension(value).width, toDimension(value).height); break;
      case "exit" : frame.setDefaultCloseOperation(toBoolean(value) ? WindowConstants.EXIT_ON_CLOSE : WindowConstants.HIDE_ON_CLOSE); break;
      default : super.apply(property, value);
    }
  }

}
