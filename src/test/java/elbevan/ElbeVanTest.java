package elbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.SarlabServer;
import standin.StandIns;

/**
 * The SARLAB client's jobs against the SARLAB stand-in.
 */
public class ElbeVanTest {

  @BeforeClass
  public static void start() throws Exception {
    StandIns.start();
  }

  /** Ends the sessions that a test left open, so that no two share the experience's forwards */
  @After
  public void endSessions() throws Exception {
    SarlabServer.command("end");
    // Waits until every thread whose stack holds ElbeVan.run has finished.
    waitFor(() -> threadsIn("elbevan.ElbeVan.run").count() == 0);
  }

  private static void waitFor(Callable<Boolean> condition) throws Exception {
    // Same 30-second poll as in RemFurutaTest, with a final check that fails the test on timeout.
    for (int i = 0; i < 300 && !condition.call(); i++) Thread.sleep(100);
    assertTrue(condition.call());
  }

  /** Runs the action with System.out captured */
  private static ByteArrayOutputStream capture(Runnable action) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      action.run();
    } finally {
      // Restored in finally, so an action that throws does not leave System.out redirected.
      System.setOut(old);
    }
    return out;
  }

  /** True when a connection to the local port reaches the server socket */
  private static boolean reaches(int localPort, ServerSocket remote) throws Exception {
    try (Socket client = new Socket("127.0.0.1", localPort)) {
      // Byte 42 is written first; accept then waits at most 10 seconds, and the result is true
      // only if the accepted connection's first byte is 42.
      client.getOutputStream().write(42);
      remote.setSoTimeout(10000);
      try (Socket accepted = remote.accept(); InputStream in = accepted.getInputStream()) {
        return in.read() == 42;
      }
    }
  }

  private static boolean refused(int localPort) throws Exception {
    try (Socket client = new Socket("127.0.0.1", localPort)) {
      return false;
    } catch (ConnectException exc) {
      return true;
    }
  }

  /** The threads whose stack holds the method, given as class.method */
  static Stream<Thread> threadsIn(String method) {
    // Each stack frame is matched as class name plus method name, for example
    // "elbevan.ElbeVan.run".
    return Thread.getAllStackTraces().entrySet().stream()
        .filter(e -> Arrays.stream(e.getValue()).anyMatch(frame -> (frame.getClassName() + "." + frame.getMethodName()).equals(method)))
        .map(Map.Entry::getKey);
  }

  /** Connects to the experience, answering the login window */
  private static EJSElbeVan connect(String idExp, String user, String password) throws Exception {
    EJSElbeVan eje = new EJSElbeVan("127.0.0.1", "2222", idExp);
    // connect runs on its own thread so login can be answered; join stops waiting after 60
    // seconds, and callers then check openConnection.
    Thread connect = new Thread(eje::connect);
    connect.start();
    StandIns.login(user, password);
    connect.join(60000);
    return eje;
  }

  @Test
  public void elbeVanMainOpensTheDemoSessionSetsItsForwardsAndObeysTheServer() throws Exception {
    ByteArrayOutputStream out = capture(() -> {
      try {
        ElbeVan.main(new String[0]);
      } catch (Exception exc) {
        throw new AssertionError(exc);
      }
    });
    waitFor(() -> out.toString().contains(String.format(" %22s <-- %-22s | %s \n \r", "<127.0.0.1 2092>", "<127.0.0.1 2093>", "Consola del alumno")));
    assertTrue(out.toString().contains("Recibida un experimento"));
    // The two server sockets play the far ends: port 2090 must forward to 2091 and port 2093 to
    // 2092.
    try (ServerSocket remoteL = new ServerSocket(2091); ServerSocket localR = new ServerSocket(2092)) {
      assertTrue(reaches(2090, remoteL));
      assertTrue(reaches(2093, localR));
    }
    SarlabServer.command("beep");
    // The server's beep command must be printed; end must then close both listening ports.
    waitFor(() -> out.toString().contains("beep\n"));
    SarlabServer.command("end");
    waitFor(() -> refused(2090) && refused(2093));
  }

  @Test
  public void ejsElbeVanMainLogsInLetsTheUserChooseTheExperienceAndForwardsTheDesktop() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    // Redirected by hand instead of with capture, because main runs on another thread and keeps
    // printing while the test clicks.
    System.setOut(new PrintStream(out, true));
    try {
      Thread main = new Thread(() -> EJSElbeVan.main(new String[0]));
      main.start();
      StandIns.login("profesor", "sarlab");
      StandIns.find(ListExpJFrame.class, w -> true);
      // The test clicks only once the main thread is blocked waiting in selectionWaiting.
      waitFor(() -> threadsIn("elbevan.ListExpJFrame.selectionWaiting").anyMatch(t -> t.getState() == Thread.State.WAITING));
      StandIns.click(StandIns.button("Seleccionar"));
      // A click with nothing selected must show this message; the second click comes after index 1
      // is selected.
      StandIns.closeMessage("Debe seleccionar una experiencia");
      StandIns.onSwing(() -> ListExpJFrame.jList1.setSelectedIndex(1));
      StandIns.click(StandIns.button("Seleccionar"));
      main.join(60000);
    } finally {
      System.setOut(old);
    }
    assertTrue(out.toString().contains("Experiencia práctica de acceso remoto.. Demo"));
    assertTrue(out.toString().contains("Exit true"));
    assertTrue(out.toString().matches("(?s).*127\\.0\\.0\\.1 : \\d+ --> 192\\.168\\.1\\.3 : 3389 +\\| Escritorio1 .*"));
  }

  @Test
  public void connectReportsAWrongPasswordAndAsksAgainOnTheNextConnect() throws Exception {
    EJSElbeVan eje = new EJSElbeVan("127.0.0.1", "2222", "Demo");
    Thread connect = new Thread(eje::connect);
    connect.start();
    StandIns.login("demo_user", "furuta");
    // A wrong password shows this message and lets connect end with no open connection; the next
    // connect asks for a login again.
    StandIns.closeMessage("User or password incorrect");
    connect.join(10000);
    assertFalse(connect.isAlive());
    assertFalse(eje.openConnection());
    connect = new Thread(eje::connect);
    connect.start();
    StandIns.login("alumno", "furuta");
    connect.join(60000);
    assertTrue(eje.openConnection());
  }

  @Test
  public void openWaitingReturnsOnceTheSessionHasFailedOrIsLogged() throws Exception {
    ElbeVan failed = new ElbeVan("127.0.0.1", "2222", "profesor", "furuta", "Usuario", "Demo", 60000L, 0, "12345");
    Thread waiting = new Thread(failed::openWaiting);
    waiting.start();
    waiting.join(20000);
    // With a wrong password the status becomes "connection failure", and openWaiting returns
    // instead of blocking.
    assertEquals("connection failure", failed.connectionStatus);
    assertFalse(waiting.isAlive());
    ElbeVan logged = new ElbeVan("127.0.0.1", "2222", "profesor", "sarlab", "Usuario", "Demo", 60000L, 0, "12345");
    // The constructor itself starts the connection, so the status reaches "logged" without any
    // connect call.
    waitFor(() -> logged.connectionStatus.equals("logged"));
    waiting = new Thread(logged::openWaiting);
    waiting.start();
    waiting.join(10000);
    assertFalse(waiting.isAlive());
  }

  @Test
  public void connectReturnsLoggedAndTheExtraForwardsAreSetListedAndLookedUp() throws Exception {
    EJSElbeVan eje = connect("Demo", "profesor", "sarlab");
    assertTrue(eje.openConnection());
    assertEquals("logged", eje.elbeVan.connectionStatus);
    assertFalse(StandIns.showing(JOptionPane.class));
    // Port 0 lets the system pick free ports for the two far ends.
    try (ServerSocket camera = new ServerSocket(0); ServerSocket plc = new ServerSocket(0)) {
      // The three-argument forms choose the local port themselves, read back with portLocal; the
      // four-argument forms take it as given, here 2095 and 2096.
      eje.addconnectionLocalhost("Camara", "127.0.0.1", camera.getLocalPort());
      eje.addconnectionLocalhost("Robot", "10.0.0.7", 502, 2095);
      eje.addconnectionLocalAddress("PLC", "127.0.0.1", plc.getLocalPort());
      eje.addconnectionLocalAddress("Sensor", "10.0.0.8", 161, 2096);
      assertTrue(reaches(Integer.parseInt(eje.portLocal("Camara")), camera));
      assertEquals("127.0.0.1", eje.ipLocal("Robot"));
      assertEquals("10.0.0.7", eje.ipRemote("Robot"));
      assertEquals("2095", eje.portLocal("Robot"));
      assertEquals("502", eje.portRemote("Robot"));
      assertTrue(eje.tableLocalhostToString().contains(String.format(" %22s --> %-22s | %s \n \r", "127.0.0.1 : 2095", "10.0.0.7 : 502", "Robot")));
      String address = InetAddress.getLocalHost().getHostAddress();
      assertTrue(eje.tableLocalAddressToString().contains(String.format(" %22s --> %-22s | %s \n \r", address + " : 2096", "10.0.0.8 : 161", "Sensor")));
      assertTrue(eje.tableLocalAddressToString().contains("| PLC "));
      assertFalse(eje.tableLocalhostToString().contains("PLC"));
      String experiment = eje.elbeVan.toStringConect();
      assertTrue(experiment.contains(String.format(" %22s --> %-22s | %s \n \r", "<" + address + " 2096>", "<10.0.0.8 161>", "Sensor")));
      assertTrue(experiment.contains("| Camara "));
    }
    // The collaborative user name has 8 characters and the collaborative password is "12345".
    assertEquals(8, eje.userCollaborative().length());
    assertEquals("12345", eje.passwdCollaborative());
  }

  @Test
  public void reloadconnectOpensANewSessionAndDisconnectEndsIt() throws Exception {
    EJSElbeVan eje = connect("Demo", "alumno", "furuta");
    ElbeVan first = eje.elbeVan;
    eje.addconnectionLocalhost("Camara", "10.0.0.9", 80, 2097);
    // reloadconnect replaces the session: its forward table starts empty, the old session's thread
    // is cleared and the old forward port refuses connections.
    eje.reloadconnect();
    assertNotSame(first, eje.elbeVan);
    assertTrue(eje.openConnection());
    assertEquals("", eje.tableLocalhostToString());
    assertEquals(null, first.thread);
    assertTrue(refused(2097));
    ElbeVan second = eje.elbeVan;
    eje.addconnectionLocalhost("Camara", "10.0.0.9", 80, 2098);
    // disconnect ends the second session the same way, clearing its thread and closing port 2098.
    eje.disconnect();
    waitFor(() -> second.thread == null && refused(2098));
  }

  @Test
  public void barLogoMainShowsTheProgressToItsEnd() throws Exception {
    BarLogo.main(new String[0]);
    BarLogo bar = StandIns.find(BarLogo.class, b -> true);
    // ProgressBar is static, so it is read through the class while the instance is found among the
    // open windows.
    waitFor(() -> BarLogo.ProgressBar.getValue() > 0);
    waitFor(() -> bar.slow);
    assertTrue(bar.isShowing());
  }

}
