package GalroNia.remFuruta_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import standin.StandIns;

/**
 * The lab's jobs, through remFuruta as its main starts it, against the SARLAB and LabVIEW stand-ins.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RemFurutaTest {
  static remFuruta lab;

  /** Starts the lab as its main does and answers its login window */
  static remFuruta startLab(String user, String password) throws Exception {
    StandIns.start();
    FutureTask<remFuruta> start = new FutureTask<remFuruta>(() -> {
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
    assertEquals(5, lab._view.graphsPanel.getComponentCount() - 1 + lab._view.StatePanel.getComponentCount());
    assertTrue(lab._view.StatePanel.getComponent(0) instanceof PlottingPanel2D);
    assertTrue(lab._view.Panel3D2.isShowing());
    assertFalse(lab._view.Panel3D.isVisible());
    assertTrue(lab._view.areaTexto.isShowing());
    assertEquals("Desconectado ", lab._view.Conectado.getText());
  }

}
