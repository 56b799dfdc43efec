/*
 * Stand-in for the browser that hosted the lab's applet (browsers no longer host applets):
 * an AppletStub whose codebase is the current folder and whose parameters are the name=value
 * pairs of the command line. It puts the applet in a frame, calls init() and start(), shows
 * the frame, and calls stop() when the frame closes.
 *
 * Start: java -cp "target/classes:target/lib/*" standin.AppletViewer [name=value ...]
 */
package standin;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import GalroNia.remFuruta_pkg.remFuruta;
import GalroNia.remFuruta_pkg.remFurutaApplet;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub {
  private final Map<String,String> parameters = new HashMap<String,String>();

  public AppletViewer(String[] args) {
    for (String arg : args) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
  }

  @Override
  public boolean isActive() { return true; }

  @Override
  public URL getDocumentBase() { return getCodeBase(); }

  @Override
  public URL getCodeBase() {
    try {
      return new File(System.getProperty("user.dir")).toURI().toURL();
    } catch (MalformedURLException exc) {
      return null;
    }
  }

  @Override
  public String getParameter(String name) { return parameters.get(name); }

  @Override
  public AppletContext getAppletContext() { return null; }

  @Override
  public void appletResize(int width, int height) { }

  public static remFurutaApplet start(String[] args) throws Exception {
    final remFurutaApplet applet = new remFurutaApplet();
    applet.setStub(new AppletViewer(args));
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame("remFuruta");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent e) { applet.stop(); }
      });
      frame.add(applet);
      frame.setSize(remFuruta._getEjsAppletDimension());
    });
    applet.init();
    applet.start();
    SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(applet).setVisible(true));
    return applet;
  }

  public static void main(String[] args) throws Exception {
    start(args);
  }

}
