/*
 * Stand-in for the EJS runtime (not the real library): a window of the view. While windows
 * are kept hidden (the model is being built), the ones made visible wait to be shown.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Window;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final Set<Window> waiting = new LinkedHashSet<Window>();
  private boolean captured;
  private boolean replaced;

  public static synchronized void setKeepHidden(boolean keep) {
    keepHidden = keep;
    if (keep) return;
    for (Window window : waiting) onSwing(() -> window.setVisible(true));
    waiting.clear();
  }

  /** The window never shows: its root pane, with the menu bar and contents, is its component */
  public void replace() {
    synchronized (ControlWindow.class) { captured = replaced = true; }
  }

  @Override
  public Component getComponent() {
    return replaced ? ((RootPaneContainer) getObject()).getRootPane() : super.getComponent();
  }

  /** Moves the window's menu bar and contents to the container, which shows them from now on */
  public void capture(RootPaneContainer container) {
    RootPaneContainer window = (RootPaneContainer) getObject();
    synchronized (ControlWindow.class) {
      captured = true;
      waiting.remove(window);
    }
    container.getRootPane().setJMenuBar(window.getRootPane().getJMenuBar());
    container.setContentPane(window.getContentPane());
  }

  @Override
  protected void apply(String property, Object value) {
    if (!property.equals("visible")) {
      super.apply(property, value);
      return;
    }
    Window window = (Window) getObject();
    synchronized (ControlWindow.class) {
      if (captured) return;
      if (toBoolean(value) && keepHidden) waiting.add(window);
      else window.setVisible(toBoolean(value));
    }
  }

}
