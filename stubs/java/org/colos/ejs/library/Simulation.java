/*
 * Stand-in for the EJS runtime (not the real library): runs a model and its view. Play starts
 * one thread that, FPS times a second, steps the model and updates the model and the view.
 */
package org.colos.ejs.library;

import java.net.URL;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public class Simulation {
  protected VideoUtil videoUtil;
  protected MoodleConnection moodle;
  private Model model;
  private View view;
  private int fps = 10;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private Thread thread;
  private volatile boolean playing;

  public static void setPathToLibrary(String path) { }

  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public void setFPS(int fps) { this.fps = fps; }

  public void setStepsPerDisplay(int steps) { }

  public void setAutoplay(boolean autoplay) { }

  public void addDescriptionPage(String name, int width, int height, boolean visible) { }

  public void recreateDescriptionPanel() { }

  public void processArguments(String[] args) { }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean notify) {
    localeItem = item;
    setViewLocale();
  }

  /** Sets the texts of the view in the current language */
  protected void setViewLocale() { }

  /** The key in the bundle of the current language, or the default */
  public String translateString(String key, String defaultValue) {
    return Model.__translatorUtil.getString(key, localeItem, defaultValue);
  }

  public LauncherApplet initMoodle() { return model._getApplet(); }

  public boolean isPlaying() { return playing; }

  public boolean isPaused() { return !playing; }

  public synchronized void update() {
    model._updateModel();
    view.update();
  }

  public synchronized void play() {
    if (playing) return;
    playing = true;
    thread = new Thread(() -> {
      while (playing) {
        synchronized (this) {
          if (!playing) break;
          model._stepModel();
          update();
        }
        try { Thread.sleep(1000 / fps); }
        catch (InterruptedException exc) { break; }
      }
    }, "Simulation");
    thread.start();
  }

  public void pause() {
    Thread running = thread;
    playing = false;
    if (running == null || running == Thread.currentThread()) return;
    running.interrupt();
    try { running.join(); }
    catch (InterruptedException exc) { }
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    update();
  }

  public void initialize() {
    model._initializeModel();
    update();
  }

  public void setEnded() { pause(); }

  public void onExit() { setEnded(); }

}
