/*
 * Stand-in for the EJS runtime (not the real library): a text area in a scroll pane with a title.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.colos.ejs.library.control.ControlElement;

public class ControlTextArea extends ControlElement {
  private final JTextArea textArea = new JTextArea();
  private final JScrollPane scrollPane = new JScrollPane(textArea);

  @Override
  public Object getObject() { return textArea; }

  @Override
  public Component getComponent() { return scrollPane; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title" : scrollPane.setBorder(BorderFactory.createTitledBorder(value.toString())); break;
      case "foreground" : textArea.setForeground(toColor(value)); break;
      default : super.apply(property, value);
    }
  }

}
