/*
 * Stand-in for the EJS runtime (not the real library): the view's elements and the table of
 * the model's variables that their properties are bound to.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.LocaleItem;

public abstract class EjsControl {
  private final Simulation simulation;
  private final Map<String,Object> variables = Collections.synchronizedMap(new HashMap<String,Object>());
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,ControlElement> elements = Collections.synchronizedMap(new LinkedHashMap<String,ControlElement>());
  private boolean updateSimulation = true;
  private final String replacedWindow;

  /** ref names the window that a caller's frame shows instead, as a component (or null) */
  public EjsControl(Simulation simulation, String ref, Frame frame) {
    this.simulation = simulation;
    this.replacedWindow = ref;
  }

  public static void setDefaultScreen(int screen) { }

  /** Copies the model's variables into the table */
  public abstract void propagateValues();

  /** Copies one variable of the table into the model */
  public abstract void read(String variable);

  public void initialize() { }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable) { }

  public void setUserCodebase(URL codebase) { }

  public void addElementsMenuEntries() { }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setValue(String variable, Object value) { variables.put(variable, value); }

  public boolean hasVariable(String variable) { return variables.containsKey(variable); }

  public Object getObject(String variable) { return variables.get(variable); }

  public double getDouble(String variable) { return ControlElement.toDouble(variables.get(variable)); }

  public int getInt(String variable) { return (int) getDouble(variable); }

  public boolean getBoolean(String variable) { return ControlElement.toBoolean(variables.get(variable)); }

  public String getString(String variable) { return (String) variables.get(variable); }

  public ControlElement addElement(ControlElement element, String name) {
    element.myGroup = this;
    elements.put(name, element);
    if (name.equals(replacedWindow)) ((ControlWindow) element).replace();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  public Container getContainer(String name) { return elements.get(name).getContainer(); }

  public void setLocale(String language) {
    simulation.setLocaleItem(LocaleItem.getLocaleItem(language), true);
  }

  /** Copies the model into the table and refreshes the elements */
  public void update() {
    propagateValues();
    ControlElement.onSwing(() -> { for (ControlElement element : elements.values().toArray(new ControlElement[0])) element.update(); });
  }

  public void reset() { resetTraces(); }

  public void resetTraces() {
    ControlElement.onSwing(() -> { for (ControlElement element : elements.values().toArray(new ControlElement[0])) element.reset(); });
  }

  /** A user change: writes the variable, the model reads it, and all is updated */
  void variableChanged(String variable, Object value) {
    setValue(variable, value);
    read(variable);
    if (updateSimulation) simulation.update();
    else update();
  }

  /** Runs target.method() off the Swing thread, then updates */
  void invokeAction(final String action) {
    new Thread(() -> {
      try { evaluate(action); }
      finally { simulation.update(); }
    }, action).start();
  }

  /** The value of a variable, or the result of target.method() */
  Object evaluate(String expression) {
    int dot = expression.indexOf('.');
    if (dot < 0 || !expression.endsWith(")")) return variables.get(expression);
    Object target = targets.get(expression.substring(0, dot));
    try {
      return target.getClass().getMethod(expression.substring(dot + 1, expression.indexOf('('))).invoke(target);
    } catch (Exception exc) {
      exc.printStackTrace();
      return null;
    }
  }

}
