/*
 * Stand-in for the EJS runtime (not the real library): one element of a view.
 * A property value is a quoted text, a constant (number, boolean, colour name or r,g,b),
 * a variable name or %var% (bound to that variable), or %_model.method()% (evaluated again
 * on each update). Swing work is done on the event thread.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.text.JTextComponent;

import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement {
  protected EjsControl myGroup;
  private final List<ControlElement> children = new ArrayList<ControlElement>();
  private ControlElement myParent;
  private final Map<String,String> bindings = new ConcurrentHashMap<String,String>();
  private final Map<String,Object> values = new HashMap<String,Object>();
  private String position;

  /** The object that the generated code casts */
  public abstract Object getObject();

  /** The component added to the parent's container */
  public Component getComponent() {
    Object object = getObject();
    return object instanceof Component ? (Component) object : null;
  }

  public Container getContainer() {
    Component component = getComponent();
    return component instanceof Container ? (Container) component : null;
  }

  public ControlElement setProperty(final String property, final String value) {
    if (property.equals("parent")) {
      onSwing(() -> myGroup.getElement(value).addChild(this));
      return this;
    }
    if (property.equals("position")) {
      position = value;
      return this;
    }
    String expression = value;
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) expression = value.substring(1, value.length() - 1);
    if (!property.startsWith("action") && !property.startsWith("_ejs") && (expression.startsWith("_model.") || myGroup.hasVariable(expression))) {
      bindings.put(property, expression);
      final String bound = expression;
      onSwing(() -> { Object v = myGroup.evaluate(bound); values.put(property, v); apply(property, v); });
    }
    else {
      bindings.remove(property);
      final String constant = value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value;
      onSwing(() -> { values.put(property, constant); apply(property, constant); });
    }
    return this;
  }

  protected boolean isBound(String property) {
    return bindings.containsKey(property);
  }

  protected Object getValue(String property) {
    return values.get(property);
  }

  /** Refreshes the bound properties (on the event thread) */
  void update() {
    for (Map.Entry<String,String> binding : bindings.entrySet()) {
      Object v = myGroup.evaluate(binding.getValue());
      if (!Objects.equals(v, values.get(binding.getKey()))) {
        values.put(binding.getKey(), v);
        apply(binding.getKey(), v);
      }
    }
    updated();
  }

  /** Called after each update */
  protected void updated() { }

  /** Clears what the element accumulated */
  public void reset() { }

  /** The user changed the value of a property: writes its variable */
  protected void variableChanged(String property, Object value) {
    values.put(property, value);
    String variable = bindings.get(property);
    if (variable != null && !variable.startsWith("_model.")) myGroup.variableChanged(variable, value);
  }

  protected void invokeAction(String property) {
    Object action = values.get(property);
    if (action != null) myGroup.invokeAction(action.toString());
  }

  /** The elements of the same parent, this one included */
  protected List<ControlElement> siblings() {
    return myParent == null ? Collections.singletonList(this) : myParent.children;
  }

  protected void addChild(ControlElement child) {
    children.add(child);
    child.myParent = this;
    Container container = getContainer();
    Component component = child.getComponent();
    if (container == null || component == null) return;
    if (child.position != null && container.getLayout() instanceof BorderLayout) container.add(component, borderPosition(child.position));
    else container.add(component);
    container.revalidate();
  }

  protected void apply(String property, Object value) {
    Component component = getComponent();
    if (component == null) return;
    switch (property) {
      case "visible" :
        component.setVisible(toBoolean(value));
        if (component.getParent() != null) component.getParent().revalidate();
        break;
      case "enabled" : component.setEnabled(toBoolean(value)); break;
      case "foreground" : component.setForeground(toColor(value)); break;
      case "background" : component.setBackground(toColor(value)); break;
      case "size" : component.setPreferredSize(toDimension(value)); break;
      case "layout" : getContainer().setLayout(layout(getContainer(), value.toString())); break;
      case "borderType" : ((JComponent) component).setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)); break;
      case "editable" : ((JTextComponent) component).setEditable(toBoolean(value)); break;
      case "text" :
        if (component instanceof AbstractButton) ((AbstractButton) component).setText(value.toString());
        else if (component instanceof JLabel) ((JLabel) component).setText(value.toString());
        break;
      case "image" : ((AbstractButton) component).setIcon(ResourceLoader.getImageIcon(value.toString())); break;
      default : break;
    }
  }

  public static void onSwing(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run();
    else SwingUtilities.invokeLater(runnable);
  }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  public static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String text = value.toString().trim();
    if (text.contains(",")) {
      String[] rgb = text.split(",");
      return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    }
    try {
      return (Color) Color.class.getField(text.toUpperCase().replace("LIGHTGRAY", "LIGHT_GRAY")).get(null);
    } catch (Exception exc) {
      return Color.BLACK;
    }
  }

  public static Dimension toDimension(Object value) {
    String[] size = value.toString().split(",");
    return new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
  }

  private static String borderPosition(String position) {
    switch (position.toLowerCase()) {
      case "north" : return BorderLayout.NORTH;
      case "south" : return BorderLayout.SOUTH;
      case "east" : return BorderLayout.EAST;
      case "west" : return BorderLayout.WEST;
      default : return BorderLayout.CENTER;
    }
  }

  private static LayoutManager layout(Container container, String spec) {
    String[] p = spec.split("[:,]");
    switch (p[0].toUpperCase()) {
      case "VBOX" : return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "HBOX" : return new BoxLayout(container, BoxLayout.X_AXIS);
      case "GRID" : return new GridLayout(Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]), Integer.parseInt(p[4]));
      case "FLOW" : return new WrapLayout(Integer.parseInt(p[2]), Integer.parseInt(p[3]));
      default : return p.length > 2 ? new BorderLayout(Integer.parseInt(p[1]), Integer.parseInt(p[2])) : new BorderLayout();
    }
  }

  /** A centred flow layout whose preferred height holds all its rows at the container's width */
  private static class WrapLayout extends FlowLayout {
    private int laidOutWidth = -1;

    WrapLayout(int hgap, int vgap) { super(FlowLayout.CENTER, hgap, vgap); }

    @Override
    public Dimension preferredLayoutSize(Container target) {
      Insets insets = target.getInsets();
      int width = target.getWidth() > 0 ? target.getWidth() - insets.left - insets.right - 2 * getHgap() : Integer.MAX_VALUE;
      int x = 0, widest = 0, rowHeight = 0, height = 0;
      for (Component component : target.getComponents()) {
        if (!component.isVisible()) continue;
        Dimension size = component.getPreferredSize();
        if (x > 0 && x + size.width > width) {
          widest = Math.max(widest, x);
          height += rowHeight + getVgap();
          x = rowHeight = 0;
        }
        x += size.width + getHgap();
        rowHeight = Math.max(rowHeight, size.height);
      }
      return new Dimension(Math.max(widest, x) + insets.left + insets.right + 2 * getHgap(), height + rowHeight + insets.top + insets.bottom + 2 * getVgap());
    }

    /** Lays out again, once the container's width is known or has changed */
    @Override
    public void layoutContainer(Container target) {
      super.layoutContainer(target);
      if (target.getWidth() == laidOutWidth) return;
      laidOutWidth = target.getWidth();
      SwingUtilities.invokeLater(target::revalidate);
    }

  }

}
