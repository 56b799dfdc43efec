package standin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.xmlrpc.webserver.WebServer;

import com.jcraft.jsch.JSch;

/**
 * Test helper: starts the SARLAB and LabVIEW stand-ins once, points the settings at them,
 * and plays the user's part in the windows.
 */
public final class StandIns {
  private static boolean started;
  public static WebServer labview;

  public static synchronized void start() throws Exception {
    if (started) return;
    JSch.setConfig("StrictHostKeyChecking", "no");
    System.setProperty("sarlab.host", "127.0.0.1");
    System.setProperty("sarlab.port", "2222");
    SarlabServer.start();
    labview = LabVIEWServer.start(2056);
    started = true;
  }

  public static void onSwing(Runnable runnable) throws Exception {
    SwingUtilities.invokeAndWait(runnable);
  }

  private static <T> T search(Component component, Class<T> type, Predicate<T> test) {
    if (type.isInstance(component) && component.isShowing() && test.test(type.cast(component))) return type.cast(component);
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        T found = search(child, type, test);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** True when a component of that type shows now */
  public static boolean showing(Class<?> type) {
    for (Window window : Window.getWindows()) {
      if (search(window, type, c -> true) != null) return true;
    }
    return false;
  }

  /** Waits up to 30 s for a showing component of that type that passes the test */
  public static <T> T find(Class<T> type, Predicate<T> test) throws Exception {
    for (int i = 0; i < 300; i++) {
      for (Window window : Window.getWindows()) {
        T found = search(window, type, test);
        if (found != null) return found;
      }
      Thread.sleep(100);
    }
    throw new AssertionError("no " + type.getSimpleName() + " shown");
  }

  /** Clicks the button on the Swing thread, without waiting for a dialog it may open */
  public static void click(AbstractButton button) {
    SwingUtilities.invokeLater(button::doClick);
  }

  public static AbstractButton button(String text) throws Exception {
    return find(AbstractButton.class, b -> text.equals(b.getText()));
  }

  /** Answers the SARLAB login window */
  public static void login(String user, String password) throws Exception {
    JTextField userField = find(JTextField.class, f -> !(f instanceof JPasswordField) && SwingUtilities.getWindowAncestor(f) instanceof elbevan.LoginEjsApp);
    JPasswordField passwordField = find(JPasswordField.class, f -> true);
    onSwing(() -> { userField.setText(user); passwordField.setText(password); });
    click(button("Aceptar"));
  }

  /** Answers the file chooser with the file, or cancels it when the file is null */
  public static void chooseFile(File file) throws Exception {
    JFileChooser chooser = find(JFileChooser.class, c -> true);
    onSwing(() -> {
      if (file == null) chooser.cancelSelection();
      else {
        chooser.setSelectedFile(file);
        chooser.approveSelection();
      }
    });
  }

  /** Closes the message dialog that shows the text */
  public static void closeMessage(String text) throws Exception {
    JOptionPane pane = find(JOptionPane.class, p -> String.valueOf(p.getMessage()).contains(text));
    onSwing(() -> SwingUtilities.getWindowAncestor(pane).dispose());
  }

}
