/*
 * Stand-in for EJS's connection to Moodle (the Moodle server is not rebuilt): the files that
 * the lab saves or loads through Moodle are kept in the current folder.
 */
package org.colos.ejs.library;

import java.io.File;

public class MoodleConnection {
  private final LauncherApplet applet;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
  }

  /** The file of that name, or the uploaded file when the name is empty */
  public File getFile(String name) {
    return new File(name.equals("") ? applet.getParameter("moodle_upload_file") : name);
  }

}
