/*
 * Stand-in for the EJS runtime (not the real library): the base of an EJS model. Its hooks
 * are run by the Simulation; files are read and written here, or through Moodle when connected.
 */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.colos.ejs.library.utils.TranslatorResourceUtil;

public abstract class Model {
  protected static TranslatorResourceUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public abstract Simulation _getSimulation();

  public abstract View _getView();

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public Simulation getSimulation() { return _getSimulation(); }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { getSimulation().play(); }

  public void _pause() { getSimulation().pause(); }

  public void _reset() { getSimulation().reset(); }

  public void _initialize() { getSimulation().initialize(); }

  /** The text of the key in the current language */
  public String _getStringProperty(String key) { return getSimulation().translateString(key, key); }

  public boolean _isMoodleConnected() { return getSimulation().moodle != null; }

  private File file(String filename) {
    return _isMoodleConnected() ? getSimulation().moodle.getFile(filename) : new File(filename);
  }

  public String _readText(String filename) {
    try {
      return new String(Files.readAllBytes(file(filename).toPath()));
    } catch (Exception exc) {
      System.err.println("Can not read " + filename + ": " + exc);
      return null;
    }
  }

  public boolean _saveText(String filename, String text) {
    try {
      Files.write(file(filename).toPath(), text.getBytes());
      return true;
    } catch (Exception exc) {
      System.err.println("Can not write " + filename + ": " + exc);
      return false;
    }
  }

  /** Saves a PNG image of the element */
  public boolean _saveImage(String filename, String elementName) {
    Component component = _getView().getComponent(elementName);
    try {
      BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      component.paint(g);
      g.dispose();
      return ImageIO.write(image, "png", file(filename));
    } catch (Exception exc) {
      System.err.println("Can not write " + filename + ": " + exc);
      return false;
    }
  }

}
