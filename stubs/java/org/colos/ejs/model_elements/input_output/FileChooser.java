/*
 * Stand-in for the EJS model elements (not the real library): asks the user for a file.
 */
package org.colos.ejs.model_elements.input_output;

import java.awt.Component;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileChooser {
  private final JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));

  public FileChooser(Object model, String description, String extension) {
    chooser.setFileFilter(new FileNameExtensionFilter(description, extension));
  }

  /** The path of the file chosen, or null when the user cancels */
  public String chooseFilename(Component parent, boolean save) {
    int answer = save ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
    return answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile().getAbsolutePath() : null;
  }

}
