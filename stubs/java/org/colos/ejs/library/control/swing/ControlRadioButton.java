/*
 * Stand-in for the EJS runtime (not the real library): a radio button bound to a boolean
 * variable. Radio buttons of the same parent form a group; with noUnselect a click on the
 * selected one leaves it selected.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlElement {
  private final JRadioButton radioButton = new JRadioButton();
  private boolean noUnselect;

  public ControlRadioButton() {
    radioButton.addActionListener(e -> {
      if (!radioButton.isSelected() && noUnselect) {
        radioButton.setSelected(true);
        return;
      }
      if (radioButton.isSelected()) {
        for (ControlElement sibling : siblings()) {
          if (sibling != this && sibling instanceof ControlRadioButton && ((ControlRadioButton) sibling).radioButton.isSelected()) {
            ((ControlRadioButton) sibling).radioButton.setSelected(false);
            ((ControlRadioButton) sibling).variableChanged("variable", false);
          }
        }
      }
      variableChanged("variable", radioButton.isSelected());
    });
  }

  @Override
  public Object getObject() { return radioButton; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable" : radioButton.setSelected(toBoolean(value)); break;
      case "selected" : if (!isBound("variable")) radioButton.setSelected(toBoolean(value)); break;
      case "noUnselect" : noUnselect = toBoolean(value); break;
      default : super.apply(property, value);
    }
  }

}
