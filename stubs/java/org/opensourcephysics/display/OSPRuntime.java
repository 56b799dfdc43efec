/*
 * Stand-in for the OSP runtime (not the real library): settings of the running program.
 */
package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;
  private static boolean launcherMode;

  public static void setLookAndFeel(boolean decorateWindows, String lookAndFeelClassName) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    try {
      UIManager.setLookAndFeel(lookAndFeelClassName);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + lookAndFeelClassName);
    }
  }

  public static void setLauncherMode(boolean mode) { launcherMode = mode; }

  public static boolean isLauncherMode() { return launcherMode; }

}
