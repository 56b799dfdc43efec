/*
 * Stand-in for the EJS runtime (not the real library): a field that shows a double variable
 * in its format; a number typed and confirmed with Enter is written to the variable.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField(5);
  private DecimalFormat format = new DecimalFormat("0.000");

  public ControlParsedNumberField() {
    field.addActionListener(e -> {
      try {
        variableChanged("variable", Double.parseDouble(field.getText().trim()));
      } catch (NumberFormatException exc) {
        show();
      }
    });
  }

  @Override
  public Object getObject() { return field; }

  private void show() {
    if (getValue("variable") != null) field.setText(format.format(toDouble(getValue("variable"))));
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable" : show(); break;
      case "format" : format = new DecimalFormat(value.toString()); show(); break;
      default : super.apply(property, value);
    }
  }

}
