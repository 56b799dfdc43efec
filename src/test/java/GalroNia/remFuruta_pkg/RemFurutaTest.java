/*
 * JUnit tests run in name order, a_ to l_, against one lab built once, so each test starts from
 * the state the previous one left; for example c_ pauses what b_ started, and f_ replaces the
 * SARLAB session that later tests use. The lab is started off the test thread while the test
 * thread answers the login window. waitFor polls a condition, and clickAndWait clicks, waits for
 * the condition and then lets the view catch up. Files are written into a TemporaryFolder that is
 * removed after the class has run.
 */
package GalroNia.remFuruta_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFrame;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

import elbevan.EJSElbeVan;
import standin.LabVIEWServer;
import standin.StandIns;

/**
 * The lab's jobs, through remFuruta as its main starts it, against the SARLAB and LabVIEW stand-ins.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RemFurutaTest {
  /**
   * Shared by every test; f_ keeps this object but gives it a new sarlab session.
   */
  static remFuruta lab;

  /**
   * The rule creates the folder before start runs and deletes it with its files after the last
   * test.
   */
  @ClassRule
  public static TemporaryFolder folder = new TemporaryFolder();

  /** Starts the lab as its main does and answers its login window */
  static remFuruta startLab(String user, String password) throws Exception {
    StandIns.start();
    FutureTask<remFuruta> start = new FutureTask<remFuruta>(() -> {
      // Static initialization runs before the constructor, both with empty arguments and both on
      // the new thread, so the test thread can answer the login meanwhile.
      remFuruta._common_initialization(new String[0]);
      return new remFuruta(new String[0]);
    });
    new Thread(start).start();
    StandIns.login(user, password);
    return start.get(60, TimeUnit.SECONDS);
  }

  @BeforeClass
  public static void start() throws Exception {
    lab = startLab("alumno", "furuta");
  }

  @Test
  public void a_startShowsTheMainWindowAfterTheLogin() throws Exception {
    assertTrue(lab.sarlab.openConnection());
    JFrame frame = StandIns.find(JFrame.class, f -> f == lab._view.MainFrame);
    assertEquals("Frame", frame.getTitle());
    // The state panel must hold exactly four components, with the fourth showing alongside
    // control_u.
    assertEquals(4, lab._view.StatePanel.getComponentCount());
    assertTrue(lab._view.StatePanel.getComponent(3).isShowing() && lab._view.control_u.isShowing());
    assertTrue(lab._view.Panel3D2.isShowing());
    // At start the second 3D panel is shown and the first is hidden; l_ switches between them.
    assertFalse(lab._view.Panel3D.isVisible());
    assertTrue(lab._view.areaTexto.isShowing());
    assertEquals("Desconectado ", lab._view.Conectado.getText());
  }

  static void waitFor(Callable<Boolean> condition) throws Exception {
    // Polls up to 300 times at 100 ms, about 30 seconds, then checks once more so a condition that
    // never held fails the test instead of passing silently.
    for (int i = 0; i < 300 && !condition.call(); i++) Thread.sleep(100);
    assertTrue(condition.call());
  }

  /** Clicks the button and waits until the action has run and the view shows it */
  static void clickAndWait(AbstractButton button, Callable<Boolean> done) throws Exception {
    StandIns.click(button);
    waitFor(done);
    // The empty task runs on the Swing thread after the events queued by the action, so when it
    // returns the view shows the action's result.
    StandIns.onSwing(() -> { });
  }

  @Test
  public void b_playRunsTheVIAndShowsItsValues() throws Exception {
    // Running until t is at least 0.03 ensures that the 0.02 sample is already in tHist; tHist and
    // uHist must grow together.
    clickAndWait(lab._view.playPauseButton, () -> lab.t >= 0.03);
    assertEquals("ON", lab._view.Conectado.getText());
    assertEquals(Color.GREEN, lab._view.Conectado.getForeground());
    assertTrue(lab.xmlRpcLabview.isRunning());
    assertTrue(lab.tHist.contains(0.02));
    assertEquals(lab.tHist.size(), lab.uHist.size());
    waitFor(() -> lab._view.control.getPoints().size() >= 3 && lab._view.alpha.getPoints().size() >= 3);
  }

  @Test
  public void c_pauseStopsAndClosesTheVI() throws Exception {
    // Pauses the run that b_ left playing.
    clickAndWait(lab._view.playPauseButton, () -> "OFF".equals(lab.status));
    assertEquals("OFF", lab._view.Conectado.getText());
    assertEquals(Color.RED, lab._view.Conectado.getForeground());
    assertFalse(lab._simulation.isPlaying());
    assertFalse(lab.xmlRpcLabview.isConnected());
    double t = lab.t;
    // After 1.5 seconds t must be exactly unchanged (delta 0), proving that nothing advances while
    // paused.
    Thread.sleep(1500);
    assertEquals(t, lab.t, 0.0);
  }

  @Test
  public void d_referencePeriodAndControllerChoiceReachLabVIEW() throws Exception {
    StandIns.onSwing(() -> {
      lab._view.ConsignaSlider.setDoubleValue(0.5);
      lab._view.aField.setText("0.05");
      // postActionEvent fires the field's action listeners as if Enter had been pressed, so the
      // 0.05 period is taken.
      lab._view.aField.postActionEvent();
    });
    assertEquals(0.5, lab.betaRefSim, 0.002);
    clickAndWait(lab._view.playPauseButton, () -> lab.t >= 0.15);
    // IEEEremainder of t by the 0.05 period is zero when t is a multiple of it; for example t =
    // 0.15 gives 0, and 1e-9 absorbs floating-point rounding.
    assertEquals(0.0, Math.IEEEremainder(lab.t, 0.05), 1e-9);
    assertTrue(lab.beta > 0.05 && lab.u != 0.0);
    StandIns.click(lab._view.Custom);
    // With the custom controller chosen, u is expected to be exactly 0 once t has advanced by more
    // than one period.
    waitFor(() -> !lab.DefaultController);
    double t = lab.t;
    waitFor(() -> lab.t > t + 0.05);
    assertEquals(0.0, lab.u, 0.0);
    clickAndWait(lab._view.playPauseButton, () -> "OFF".equals(lab.status));
    // After pausing, the beta label shows beta with one decimal, and the slider must match within
    // 2π/1000.
    assertEquals(new DecimalFormat("0.0").format(lab.beta), lab._view.valorBeta.getText());
    assertEquals(lab.beta, lab._view.BetaSlider.getDoubleValue(), 2 * Math.PI / 1000);
    // Restores the default controller so the later tests start with it.
    StandIns.click(lab._view.Default);
    waitFor(() -> lab.DefaultController);
  }

  @Test
  public void e_playWithoutLabVIEWLeavesTheStatusOff() throws Exception {
    // With LabVIEW shut down, play still starts the simulation, but the status must remain OFF
    // after 2.5 seconds; the finally block restarts the server on port 2056 for the tests that
    // follow.
    StandIns.labview.shutdown();
    try {
      clickAndWait(lab._view.playPauseButton, () -> lab._simulation.isPlaying());
      Thread.sleep(2500);
      assertEquals("OFF", lab._view.Conectado.getText());
      assertEquals(Color.RED, lab._view.Conectado.getForeground());
      clickAndWait(lab._view.playPauseButton, () -> !lab._simulation.isPlaying());
    } finally {
      StandIns.labview = LabVIEWServer.start(2056);
    }
  }

  @Test
  public void f_resetOffersToSaveTheCodeAndOpensANewSession() throws Exception {
    // newFile creates the empty target that the save offered by reset writes into; reset then
    // shows a new login window, answered below.
    File saved = folder.newFile("controller.txt");
    EJSElbeVan session = lab.sarlab;
    StandIns.onSwing(() -> lab._view.areaTexto.setText("u = -2*alpha"));
    StandIns.click(lab._view.resetButton);
    StandIns.chooseFile(saved);
    StandIns.login("alumno", "furuta");
    // Compares identity with the session captured before the reset.
    waitFor(() -> lab.sarlab != session && lab.nextReal > 0); // the initialization has ended
    assertTrue(lab.sarlab.openConnection());
    assertEquals("u = -2*alpha", new String(Files.readAllBytes(saved.toPath())));
    // After the reset the code area is empty and the history has restarted, so it holds fewer than
    // three samples.
    waitFor(() -> lab._view.areaTexto.getText().isEmpty() && lab.tHist.size() < 3);
    assertEquals(0.0, lab.betaRefSim, 0.0);
  }

  @Test
  public void g_editUnlocksTheCodeAndApplyTakesIt() throws Exception {
    // edit sets editCode, disables itself and unlocks the area in black; apply stores the text in
    // StudentCode, locks the area, shows it in green and enables edit again.
    clickAndWait(lab._view.edit, () -> lab.editCode);
    assertFalse(lab._view.edit.isEnabled());
    assertTrue(lab._view.areaTexto.isEditable());
    assertEquals(Color.BLACK, lab._view.areaTexto.getForeground());
    StandIns.onSwing(() -> lab._view.areaTexto.setText("u = -10*alpha"));
    clickAndWait(lab._view.apply, () -> !lab.editCode);
    assertEquals("u = -10*alpha", lab.StudentCode);
    assertFalse(lab._view.areaTexto.isEditable());
    assertEquals(Color.GREEN, lab._view.areaTexto.getForeground());
    assertTrue(lab._view.edit.isEnabled());
  }

  @Test
  public void h_saveAndLoadTheControllerCode() throws Exception {
    File code = new File(folder.getRoot(), "code.txt");
    StandIns.onSwing(() -> lab._view.areaTexto.setText("u = 1"));
    StandIns.click(lab._view.save);
    StandIns.chooseFile(code);
    // Saving also takes the area's text as StudentCode.
    waitFor(() -> code.exists() && "u = 1".equals(lab.StudentCode));
    assertEquals("u = 1", new String(Files.readAllBytes(code.toPath())));

    StandIns.onSwing(() -> lab._view.areaTexto.setText("u = 2"));
    StandIns.click(lab._view.load);
    StandIns.chooseFile(code);
    waitFor(() -> "u = 1".equals(lab._view.areaTexto.getText()) && "u = 1".equals(lab.StudentCode));

    StandIns.onSwing(() -> lab._view.areaTexto.setText("u = 3"));
    StandIns.click(lab._view.load);
    // A null choice cancels the chooser: the area keeps "u = 3" and StudentCode takes that text.
    StandIns.chooseFile(null);
    waitFor(() -> "u = 3".equals(lab.StudentCode));
    assertEquals("u = 3", lab._view.areaTexto.getText());
  }

  @Test
  public void i_saveDataWritesTheExperimentScript() throws Exception {
    File data = new File(folder.getRoot(), "data.m");
    StandIns.click(lab._view.saveData);
    StandIns.chooseFile(data);
    waitFor(() -> data.length() > 0);
    String[] lines = new String(Files.readAllBytes(data.toPath())).split("\n");
    assertEquals(9, lines.length);
    assertEquals("experiment=[]; ", lines[1]);
    assertTrue(lines[2].startsWith("experiment.u=[0.0"));
    assertTrue(lines[8].startsWith("experiment.t=[0.0"));
  }

  @Test
  public void j_saveGraphsWritesAnImageOfThePlots() throws Exception {
    File graphs = new File(folder.getRoot(), "graphs.png");
    StandIns.click(lab._view.saveImages);
    StandIns.chooseFile(graphs);
    waitFor(() -> graphs.length() > 0);
    BufferedImage image = ImageIO.read(graphs);
    // The image must have the graphs panel's exact pixel size.
    assertEquals(lab._view.graphsPanel.getWidth(), image.getWidth());
    assertEquals(lab._view.graphsPanel.getHeight(), image.getHeight());
  }

  @Test
  public void k_languageShowsTheSpanishOrEnglishTexts() throws Exception {
    // Switching language changes the widget texts, the window title and the StatusOFF property
    // alike.
    clickAndWait(lab._view.spanish, () -> "Editar".equals(lab._view.edit.getText()));
    assertEquals("Guardar archivos", lab._view.saveFiles.getText());
    assertEquals("Referencia=", lab._view.nombreConsigna.getText());
    assertEquals("Control del alumno", lab._view.Custom.getText());
    assertEquals("P\u00e9ndulo de Furuta", ((JFrame) lab._view.MainFrame).getTitle());
    assertEquals("Desconectado", lab._getStringProperty("StatusOFF"));
    clickAndWait(lab._view.english, () -> "Edit".equals(lab._view.edit.getText()));
    assertEquals("Save Files", lab._view.saveFiles.getText());
    assertEquals("Rerefence=", lab._view.nombreConsigna.getText());
    assertEquals("OFF", lab._getStringProperty("StatusOFF"));
  }

  @Test
  public void l_3DViewAndCameraShowTheirPanels() throws Exception {
    // The 3D view shows Panel3D and hides Panel3D2; the camera choice reverses both panels and
    // both flags.
    clickAndWait(lab._view.VistaEn3D, () -> lab.verGrafico3D && !lab.verCamara);
    assertTrue(lab._view.Panel3D.isShowing());
    assertFalse(lab._view.Panel3D2.isVisible());
    clickAndWait(lab._view.Camara, () -> !lab.verGrafico3D && lab.verCamara);
    assertFalse(lab._view.Panel3D.isVisible());
    assertTrue(lab._view.Panel3D2.isShowing());
  }

}
