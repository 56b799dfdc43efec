/*
 * JUnit tests that start the remFuruta lab either through AppletViewer or through
 * remFuruta.getModelPane, and check that its view ends up inside the host's frame. Each start runs
 * on its own thread inside a FutureTask, so the test thread stays free to answer the login window
 * with StandIns.login; start.get then waits at most 60 seconds for the result. The model is read
 * from LauncherApplet's private _model field by reflection, and tests use it only after nextReal
 * turns positive. Files written in Moodle mode land in the working directory and are deleted at
 * the end of that test.
 */
package GalroNia.remFuruta_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import standin.AppletViewer;
import standin.StandIns;

/**
 * The lab started as an applet by the applet host stand-in, and embedded in a caller's frame.
 */
public class RemFurutaAppletTest {

  @BeforeClass
  public static void start() throws Exception {
    // Runs once before any test, so the servers and helpers in StandIns are up when the first
    // applet starts.
    StandIns.start();
  }

  /** Starts the applet with the parameters and answers the login window; gives its model */
  private static remFuruta startApplet(String... parameters) throws Exception {
    // The FutureTask carries either the started applet or the exception from AppletViewer.start
    // back to the test thread after the login has been answered.
    FutureTask<remFurutaApplet> start = new FutureTask<remFurutaApplet>(() -> AppletViewer.start(parameters));
    new Thread(start).start();
    StandIns.login("alumno", "furuta");
    remFurutaApplet applet = start.get(60, TimeUnit.SECONDS);
    // _model is private in LauncherApplet, so setAccessible is needed before the test can read it.
    Field model = LauncherApplet.class.getDeclaredField("_model");
    model.setAccessible(true);
    remFuruta lab = (remFuruta) model.get(applet);
    // Polls until nextReal is positive, which RemFurutaTest also uses as the sign that
    // initialization has ended.
    RemFurutaTest.waitFor(() -> lab.nextReal > 0);
    return lab;
  }

  @Test
  public void theAppletShowsTheLabInsideItsFrameAndStopEndsTheSimulation() throws Exception {
    remFuruta lab = startApplet();
    remFurutaApplet applet = (remFurutaApplet) lab._getApplet();
    JFrame host = StandIns.find(JFrame.class, f -> f == SwingUtilities.getWindowAncestor(applet));
    // The applet shows the lab's own content pane, while MainFrame itself stays hidden and only
    // the host frame is visible.
    assertSame(((JFrame) lab._view.MainFrame).getContentPane(), applet.getContentPane());
    assertTrue(lab._view.graphsPanel.isShowing());
    assertFalse(lab._view.MainFrame.isShowing());
    assertTrue(host.isShowing());
    assertTrue(lab.sarlab.openConnection());
    // No Moodle parameters are passed here, so the lab must report no Moodle connection.
    assertFalse(lab._isMoodleConnected());
    RemFurutaTest.clickAndWait(lab._view.playPauseButton, () -> lab.t >= 0.02);
    // stop must also stop the running simulation.
    applet.stop();
    assertFalse(lab._simulation.isPlaying());
  }

  @Test
  public void inMoodleModeTheFilesAreSavedAndLoadedUnderTheirNames() throws Exception {
    File upload = new File("uploadedController.txt");
    // Names of the files the lab is expected to write without asking for a path; the finally block
    // deletes all four even when an assertion fails.
    File[] saved = {new File("controllerFuruta"), new File("dataFuruta.m"), new File("FuturaGraphs"), upload};
    try {
      Files.write(upload.toPath(), "u = -5*beta".getBytes());
      // The moodle_upload_file parameter names the file that load is expected to read later in
      // this test.
      remFuruta lab = startApplet("moodle_upload_file=" + upload.getName(), "ejsapp_id=7", "user_id=12", "context_id=3", "language=es", "username=alumno");
      assertTrue(lab._isMoodleConnected());
      StandIns.onSwing(() -> lab._view.areaTexto.setText("u = 0"));
      // Unlike RemFurutaTest, no file chooser is answered, because in this mode the saves are
      // expected to use fixed names.
      StandIns.click(lab._view.save);
      StandIns.click(lab._view.saveData);
      StandIns.click(lab._view.saveImages);
      RemFurutaTest.waitFor(() -> saved[0].exists() && saved[1].exists() && saved[2].length() > 0);
      assertEquals("u = 0", new String(Files.readAllBytes(saved[0].toPath())));
      assertTrue(new String(Files.readAllBytes(saved[1].toPath())).contains("experiment.betaRef=["));
      StandIns.click(lab._view.load);
      // load must replace StudentCode and the text area with the uploaded file's content.
      RemFurutaTest.waitFor(() -> "u = -5*beta".equals(lab.StudentCode));
      assertEquals("u = -5*beta", lab._view.areaTexto.getText());
      lab._getApplet().stop();
    } finally {
      for (File file : saved) file.delete();
    }
  }

  @Test
  public void getModelPaneGivesTheWholeLabForTheCallersFrame() throws Exception {
    JFrame frame = new JFrame("caller");
    // getModelPane gets empty arguments and the caller's frame, and runs on its own thread so the
    // login can be answered.
    FutureTask<JComponent> start = new FutureTask<JComponent>(() -> remFuruta.getModelPane(new String[0], frame));
    new Thread(start).start();
    StandIns.login("alumno", "furuta");
    JComponent pane = start.get(60, TimeUnit.SECONDS);
    // The lab's own window is captured before setContentPane moves the pane into the caller's
    // frame.
    Window labFrame = SwingUtilities.getWindowAncestor(pane);
    StandIns.onSwing(() -> {
      frame.setContentPane(pane);
      frame.setSize(remFuruta._getEjsAppletDimension());
      frame.setVisible(true);
    });
    StandIns.find(PlottingPanel2D.class, p -> SwingUtilities.isDescendingFrom(p, pane));
    StandIns.find(JMenu.class, m -> "Save Files".equals(m.getText()) && SwingUtilities.isDescendingFrom(m, pane));
    // The status label is found by its initial text, including the trailing space, and the play
    // button is taken as the second component of the label's parent.
    JLabel status = StandIns.find(JLabel.class, l -> "Desconectado ".equals(l.getText()) && SwingUtilities.isDescendingFrom(l, pane));
    AbstractButton play = (AbstractButton) status.getParent().getComponent(1);
    assertTrue(play.isShowing());
    RemFurutaTest.clickAndWait(play, () -> "ON".equals(status.getText()));
    RemFurutaTest.clickAndWait(play, () -> "OFF".equals(status.getText()));
    // After a play and pause through the caller's frame, the lab's own window must no longer be
    // displayable.
    assertFalse(labFrame.isDisplayable());
    StandIns.onSwing(frame::dispose);
  }

}
