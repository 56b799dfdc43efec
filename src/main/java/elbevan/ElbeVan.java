/*
 * Runs a SARLAB client session over an SSH shell channel opened with JSch, on a thread that every
 * constructor starts at once. The run method connects, exchanges a greeting and a login block, and
 * may let the user choose an experiment. It then reads the server address, data port, key and
 * ConfigExperiment, sets up local and remote port forwards, and loops over server commands until
 * "end" or a failure. Afterwards it removes the forwards and disconnects. Other threads follow
 * progress through connectionStatus by blocking in openWaiting, which run wakes through
 * notifyOpen.
 */
package elbevan;

import com.jcraft.jcterm.JSchSession;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Proxy;
import com.jcraft.jsch.ProxyHTTP;
import com.jcraft.jsch.ProxySOCKS5;
import com.jcraft.jsch.UserInfo;

import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.caltezo.digexlab.gexlab.ConfigExperiment;
import org.caltezo.digexlab.gexlab.ListNodos;
import org.caltezo.digexlab.gexlab.ListString;
import org.caltezo.digexlab.gexlab.Nodo;

public class ElbeVan implements Runnable {

  private static final int SHELL = 0;
  private static final int SFTP = 1;
  private static final int EXEC = 2;
  Boolean statusLogo = true;
  /**
   * Run sets this to "connected", "connection failure", "waiting experience selection" or
   * "logged". openWaiting keeps blocking while it is "" or "connected".
   */
  public String connectionStatus = "";
  
  public String error = "";
  public boolean openConnection = false;
  public ListString listIdExp;
  public String user = "";
  public String password = "<password>";
  public String nameUser = "Usuario anonimo";
  public String idExp = "Experiencia 1";
  public String keyCollaborative = "";
  private int modeUses = 0;
  public String keyExp = "";
  private long duration;
  /**
   * Absolute deadline in epoch milliseconds, taken as the current time plus duration; a 45-minute
   * duration adds 2,700,000.
   */
  public long finalTimeExperience;
  public String serverIpSarlab;
  /**
   * Read from the server and used as both the local and the remote port of the first local
   * forward.
   */
  public int portServerData = 0;
  public boolean enableBufferExtIn = false;
  public String buffexExternalTransferIn = "";
  public boolean enableBufferExtOut = false;
  public String buffexExternalTransferOut = "";
  ObjectInputStream bufferObjetos;
  ObjectOutputStream bufferOut;
  OutputStream out = null;
  InputStream in = null;
  public JTextArea display;
  public PrintStream SystemOut = System.out;
  public ListExpJFrame listSelect;
  /**
   * Null until run receives it from the server, so addPortForwardigL and addPortForwardigR need it
   * to have arrived first.
   */
  ConfigExperiment datoexp;
  String line;
  String command;
  String commandServer;
  public String host = "127.0.0.1";
  public String hostLocal = "127.0.0.1";
  public int portAdminServer = 2024;
  int port = 443;
  private int mode = 0;
  private String xhost = "127.0.0.1";
  private int xport = 0;
  private boolean xforwarding = false;
  private String proxy_http_host = null;
  private int proxy_http_port = 0;
  private String proxy_socks5_host = null;
  private int proxy_socks5_port = 0;
  private JSchSession jschsession = null;
  /**
   * The last call to setProxyHttp or setProxySOCKS5 decides this value. It is read once, when
   * initSesionSarlab opens the session on the thread that the constructor started.
   */
  private Proxy proxy = null;
  private int compression = 0;
  public Thread thread = null;

  /**
   * Integer.parseInt throws NumberFormatException on a non-numeric port. Display and listSelect
   * are nulled here, so callers must set them afterwards.
   */
  private void setSarlab(String host, String port, String user, String password, String nameUser, String idExperience, Long duration, int modoUses, String keyCollaborative)
  {
    connectionStatus = "";
    openConnection = false;
    this.host = host;
    this.port = Integer.parseInt(port);
    this.user = user;
    this.password = password;
    this.nameUser = nameUser;
    idExp = idExperience;
    this.duration = duration;
    modeUses = modoUses;
    this.keyCollaborative = keyCollaborative;
    finalTimeExperience = (System.currentTimeMillis() + duration);
    thread = null;
    display = null;
    listSelect = null;
  }

  /**
   * Display and listSelect are assigned after setSarlab because it clears them, and kick comes
   * last so the new thread sees every field.
   */
  public ElbeVan(String host, String port, String user, String password, String nameUser, String idExperience, Long duration, int modoUses, String keyCollaborative, JTextArea display, ListExpJFrame listSelect)
  {
    connectionStatus = "";
    setSarlab(host, port, user, password, nameUser, idExperience, duration, modoUses, keyCollaborative);
    this.display = display;
    this.listSelect = listSelect;
    openConnection = false;
    kick();
  }

  /**
   * Each constructor parses its inputs before kick, so a bad number throws before any thread
   * exists.
   */
  public ElbeVan(String host, String port, String user, String password, String nameUser, String idExperience, Long duration, int modoUses, String keyCollaborative) {
    connectionStatus = "";
    this.host = host;
    this.port = Integer.parseInt(port);
    this.user = user;
    this.password = password;
    this.nameUser = nameUser;
    idExp = idExperience;
    this.duration = duration;
    modeUses = modoUses;
    this.keyCollaborative = keyCollaborative;
    finalTimeExperience = (System.currentTimeMillis() + duration);
    openConnection = false;
    kick();
  }

  public ElbeVan(String host, String port, String user, String password, String nameUser, String idExperience, String duration, int modoUses, String keyCollaborative) {
    connectionStatus = "";
    this.host = host;
    this.port = Integer.parseInt(port);
    this.user = user;
    this.password = password;
    this.nameUser = nameUser;
    idExp = idExperience;
    this.duration = Long.parseLong(duration);
    modeUses = modoUses;
    this.keyCollaborative = keyCollaborative;
    finalTimeExperience = (System.currentTimeMillis() + Long.parseLong(duration));
    openConnection = false;
    kick();
  }

  public ElbeVan(String host, int port, String user, String password, String nameUser, String idExperience, String duration, int modoUses, String keyCollaborative) {
    connectionStatus = "";
    this.host = host;
    this.port = port;
    this.user = user;
    this.password = password;
    this.nameUser = nameUser;
    idExp = idExperience;
    this.duration = Long.parseLong(duration);
    modeUses = modoUses;
    this.keyCollaborative = keyCollaborative;
    finalTimeExperience = (System.currentTimeMillis() + Long.parseLong(duration));
    openConnection = false;
    kick();
  }

  /**
   * A null host or port 0 clears proxy, which also drops a SOCKS5 proxy that was set earlier.
   */
  public void setProxyHttp(String host, int port)
  {
    proxy_http_host = host;
    proxy_http_port = port;
    if ((proxy_http_host != null) && (proxy_http_port != 0))
      proxy = new ProxyHTTP(proxy_http_host, proxy_http_port);
    else
      proxy = null;
  }

  public String getProxyHttpHost()
  {
    return proxy_http_host;
  }

  public int getProxyHttpPort()
  {
    return proxy_http_port;
  }

  public void setProxySOCKS5(String host, int port) {
    proxy_socks5_host = host;
    proxy_socks5_port = port;
    if ((proxy_socks5_host != null) && (proxy_socks5_port != 0))
      proxy = new ProxySOCKS5(proxy_socks5_host, proxy_socks5_port);
    else
      proxy = null;
  }

  public String getProxySOCKS5Host()
  {
    return proxy_socks5_host;
  }

  public int getProxySOCKS5Port()
  {
    return proxy_socks5_port;
  }

  public void setXHost(String xhost) {
    this.xhost = xhost;
  }

  public void setXPort(int xport) {
    this.xport = xport;
  }

  public void setXForwarding(boolean enabled) {
    xforwarding = enabled;
  }

  /**
   * Values outside 0..9 are ignored. In initSesionSarlab, 0 turns zlib off and any of 1..9 offers
   * "zlib,none"; the level itself is not passed on.
   */
  public void setCompression(int compression) {
    if ((0 <= compression) && (9 >= compression))
      this.compression = compression;
  }

  public int getCompression() {
    return compression;
  }

  /**
   * Splits at the first '@', so "u@h" gives user "u" and host "h". Without '@', indexOf returns -1
   * and substring throws; the exception is swallowed and both fields stay unchanged.
   */
  public void setUserHost(String userhost) {
    try {
      String _user = userhost.substring(0, userhost.indexOf('@'));

      String _host = userhost.substring(userhost.indexOf('@') + 1);

      user = _user;
      host = _host;
    } catch (Exception ee) {
    }
  }

  /**
   * Opens the forward, then records it in datoexp so the teardown in run removes it too. The
   * description goes to descriptionListIORemoteForwardingL.
   */
  public void addPortForwardigL(String hostL, int portL, String hostR, int portR, String descrip) {
    setPortForwardingL(hostL, portL, hostR, portR);
    datoexp.listNodosIOLocalForwardingL.add(hostL, portL);
    datoexp.listNodosIORemoteForwardingL.add(hostR, portR);
    datoexp.descriptionListIORemoteForwardingL.add(descrip);
  }

  /**
   * Same as the local variant, but the description is stored in descriptionListIOLocalForwardingR.
   */
  public void addPortForwardigR(String hostL, int portL, String hostR, int portR, String descrip) {
    setPortForwardingR(hostL, portL, hostR, portR);
    datoexp.listNodosIOLocalForwardingR.add(hostL, portL);
    datoexp.listNodosIORemoteForwardingR.add(hostR, portR);
    datoexp.descriptionListIOLocalForwardingR.add(descrip);
  }

  /**
   * Every set/del wrapper returns silently while jschsession is null, that is, before
   * initSesionSarlab has run. A JSchException is printed, not thrown.
   */
  public void setPortForwardingL(int portL, String hostR, int portR) {
    if (jschsession == null) {
      return;
    }
    try
    {
      jschsession.getSession().setPortForwardingL(portL, hostR, portR);
    } catch (JSchException ex) {
      SystemOut.println("Error setPortForwardingL 1");
    }
  }

  public void delPortForwardingL(int portL) {
    if (jschsession == null) {
      return;
    }
    try
    {
      jschsession.getSession().delPortForwardingL(portL);
    } catch (JSchException ex) {
      SystemOut.println("Error delPortForwardingL 2");
    }
  }

  public void setPortForwardingL(String hostL, int portL, String hostR, int portR) {
    if (jschsession == null) {
      return;
    }
    try
    {
      jschsession.getSession().setPortForwardingL(hostL, portL, hostR, portR);
    } catch (JSchException ex) {
      SystemOut.println("Error setPortForwardingL 3");
    }
  }

  public void delPortForwardingL(String ipL, int portL) {
    if (jschsession == null) {
      return;
    }
    try
    {
      jschsession.getSession().delPortForwardingL(ipL, portL);
    } catch (JSchException ex) {
      SystemOut.println("Error delPortForwardingL 4");
    }
  }

  /**
   * Pairs nodes by position and stops at the shorter list, so 3 local and 2 remote nodes give 2
   * forwards.
   */
  public void setPortForwardingL(ListNodos local, ListNodos remote) {
    Iterator<Nodo> localIterator = local.iterator();
    Iterator<Nodo> remoteIterator = remote.iterator();
    while (localIterator.hasNext() && remoteIterator.hasNext()) {
      Nodo nodoIOLocal = localIterator.next();
      Nodo nodoIORemote = remoteIterator.next();
      setPortForwardingL(nodoIOLocal.ip, nodoIOLocal.port, nodoIORemote.ip, nodoIORemote.port);
    }
  }

  /**
   * The loop body takes the next node and the update clause then deletes it, so each node is
   * removed once, after being read.
   */
  public void delPortForwardingL(ListNodos local)
  {
    Nodo nodoIOLocal;
    for (Iterator<Nodo> localIterator = local.iterator(); localIterator.hasNext(); 
      delPortForwardingL(nodoIOLocal.ip, nodoIOLocal.port)) {
      nodoIOLocal = localIterator.next();
    }
  }

  /**
   * JSch takes the remote port first, so server port portR is forwarded to host:portL on this
   * side.
   */
  public void setPortForwardingR(int portL, String host, int portR) {
    if (jschsession == null) {
      return;
    }
    try
    {
      jschsession.getSession().setPortForwardingR(portR, host, portL);
    } catch (JSchException ex) {
      SystemOut.println("Error setPortForwardingR 1");
    }
  }

  /**
   * Unlike the other wrappers, a JSchException here is dropped without output.
   */
  public void delPortForwardingR(int portR) {
    if (jschsession == null) {
      return;
    }
    try
    {
      jschsession.getSession().delPortForwardingR(portR);
    } catch (JSchException ex) {
    }
  }

  /**
   * JSch binds hostR:portR on the server and sends those connections to hostL:portL through the
   * tunnel.
   */
  public void setPortForwardingR(String hostL, int portL, String hostR, int portR) {
    if (jschsession == null) {
      return;
    }
    try
    {
      jschsession.getSession().setPortForwardingR(hostR, portR, hostL, portL);
    } catch (JSchException ex) {
      SystemOut.println("Error setPortForwardingR 2");
    }
  }

  /**
   * Pairs by position like the local variant and prints the four values joined without separators.
   */
  public void setPortForwardingR(ListNodos local, ListNodos remote) {
    Iterator<Nodo> localIterator = local.iterator();
    Iterator<Nodo> remoteIterator = remote.iterator();
    while (localIterator.hasNext() && remoteIterator.hasNext()) {
      Nodo nodoIOLocal = localIterator.next();
      Nodo nodoIORemote = remoteIterator.next();

      setPortForwardingR(nodoIOLocal.ip, nodoIOLocal.port, nodoIORemote.ip, nodoIORemote.port);
      SystemOut.println(nodoIORemote.ip + nodoIORemote.port + nodoIOLocal.ip + nodoIOLocal.port);
    }
  }

  /**
   * Remote forwards are removed by port alone, using the ports from the remote list.
   */
  public void delPortForwardingR(ListNodos remote)
  {
    Nodo nodoIORemote;
    for (Iterator<Nodo> remoteIterator = remote.iterator(); remoteIterator.hasNext(); 
      delPortForwardingR(nodoIORemote.port)) {
      nodoIORemote = remoteIterator.next();
    }
  }

  /**
   * Blocks the session thread until the selection frame reports done, creating the frame on first
   * use. idExp is copied only when getDone returns true inside the loop.
   */
  public void experimentsSwitch(ListString listIdExp)
  {
    if (listSelect == null)
      listSelect = new ListExpJFrame(listIdExp);
    listSelect.setUpListSelect(listIdExp);
    listSelect.setEnabled(true);

    while (!listSelect.done) {
      listSelect.selectionWaiting();
      if (listSelect.getDone())
      {
        idExp = listSelect.idExp;
        break;
      }

    }

    listSelect.setEnabled(false);
  }

  public void getUserPasswd()
  {
  }

  public void setSystemOut(PrintStream out)
  {
    SystemOut = out;
  }

  /**
   * Formats epoch milliseconds as day-month-year with a 12-hour clock and AM/PM marker, in the
   * default locale and time zone.
   */
  static String timetoString(Long lnMilisegundos)
  {
    SimpleDateFormat formateador = new SimpleDateFormat("dd-MM-yyyy h:mm:ss a");

    Date fecha = new Date(lnMilisegundos);
    return formateador.format(fecha);
  }

  /**
   * Run checks thread for null, and it is already set here before start.
   */
  private void kick()
  {
    thread = new Thread(this);
    thread.start();
  }

  /**
   * Writes the command as raw bytes on the same stream that bufferOut wraps. Out is null until run
   * opens the channel, so an earlier call throws a NullPointerException that is not caught here.
   */
  public synchronized void sendCommandServer(String commandS)
  {
    try {
      commandServer = commandS;
      out.write(("Ok \n" + commandServer + "\n").getBytes());
      out.flush();
      commandServer = "";
    } catch (IOException ex) {
      System.out.println("Se perdio la conexión con el servidor");
    }
  }

  public synchronized String getCommandServer() {
    return commandServer;
  }

  public String toStringConect() {
    return datoexp != null ? datoexp.toString() : "";
  }

  /**
   * Returns once run reaches "waiting experience selection", "logged" or "connection failure". An
   * interrupt ends the wait early with a message.
   */
  public synchronized void openWaiting()
  {
    try {
      while (connectionStatus.equals("") || connectionStatus.equals("connected"))
        wait();
    } catch (InterruptedException ex) {
      System.out.println("Error loginWaiting");
    }

  }

  /**
   * Synchronized because notify needs the monitor that openWaiting waits on; it wakes only one
   * waiter.
   */
  public synchronized void notifyOpen()
  {
    notify();
  }

  /**
   * Needs a non-null display. Moving the caret to the document end keeps the newest line in view.
   */
  public void writeConsole(String men)
  {
    display.append(men + "\n");
    int indEnd = display.getDocument().getLength();
    display.setCaretPosition(indEnd);
  }

  /**
   * MyUserInfo supplies the password to JSch. Rekey after setConfig makes the new compression
   * choice take effect on the session. The channel is returned unconnected; run connects it.
   */
  private Channel initSesionSarlab() throws Exception {
    Channel channel = null;
    UserInfo ui = new MyUserInfo();
    
      jschsession = JSchSession.getSession(user, null, host, port, ui, proxy);


    
    Properties config = new Properties();

    if (compression == 0) {
      config.put("compression.s2c", "none");
      config.put("compression.c2s", "none");
    } else {
      config.put("compression.s2c", "zlib,none");
      config.put("compression.c2s", "zlib,none");
    }

    jschsession.getSession().setConfig(config);

    jschsession.getSession().rekey();

    channel = jschsession.getSession().openChannel("shell");
    if (xforwarding) {
      jschsession.getSession().setX11Host(xhost);
      // X11 display numbers start at TCP port 6000
      jschsession.getSession().setX11Port(xport + 6000);

      channel.setXForwarding(true);
    }

    return channel;
  }

  @Override
  public void run() {
    Channel channel = null;

    out = null;
    in = null;
    try {
      // Always non-null when started through kick; otherwise run skips straight to the pause and
      // disconnect.
      if (thread != null) {

        channel = initSesionSarlab();
        if (channel == null) {
          return;
        }
        // Both streams are obtained before channel.connect() and used raw as well as through the
        // object streams.
        out = channel.getOutputStream();
        in = channel.getInputStream();

        channel.connect();

        // The ObjectOutputStream writes its header immediately, and the ObjectInputStream
        // constructor blocks until the server's header arrives. Creating the output stream first
        // lets each side's reader find a header.
        bufferOut = new ObjectOutputStream(out);
        bufferObjetos = new ObjectInputStream(in);
        // Accepts classes in the gexlab package, ArrayList and Object, and rejects every other
        // class during readObject.
        bufferObjetos.setObjectInputFilter(ObjectInputFilter.Config.createFilter("org.caltezo.digexlab.gexlab.*;java.util.ArrayList;java.lang.Object;!*"));

        line = "";
        line = bufferObjetos.readUTF();
        // Only the status depends on the greeting; the login block is sent either way.
        if (line.contains("Bienvenido al servidor SARLAB")) {
          connectionStatus = "connected";
        } else {
          connectionStatus = "connection failure";
        }
        // Login block: an "Ok " line followed by seven newline-terminated fields, written as raw
        // bytes rather than through bufferOut.
        out.write(("Ok \n" + idExp + "\n" + duration + "\n" + user + "\n" + nameUser + "\n" + modeUses + "\n" + keyCollaborative + "\n").getBytes());

        out.flush();

        line = bufferObjetos.readUTF();
        // Server did not accept the requested experience: let the user pick one
        if (!line.equals("OK")) {
          connectionStatus = "waiting experience selection";
          // Wakes a caller in openWaiting so it can react while the user chooses.
          this.notifyOpen();
          idExp = "";
          listIdExp = ((ListString)bufferObjetos.readObject());
          if (listIdExp != null) {
            SystemOut.println(listIdExp.toString());
            experimentsSwitch(listIdExp);
          }
          // Replies with the chosen id, or "" when the list was null or nothing was picked.
          out.write(("Ok \n" + idExp + "\n").getBytes());
          out.flush();
        }
        
        
        // This UTF line is read and then overwritten; the server address, data port, key and
        // ConfigExperiment follow in that order.
        line = bufferObjetos.readUTF();
        serverIpSarlab = bufferObjetos.readUTF();
        portServerData = bufferObjetos.readInt();
        keyExp = bufferObjetos.readUTF();
        datoexp = ((ConfigExperiment)bufferObjetos.readObject());

        if (datoexp != null) {
          SystemOut.println("Recibida un experimento " + keyExp + "\n" + datoexp.toString());

          // Forwards hostLocal:portServerData to the server through SSH; a data port of 5000 maps
          // local port 5000 to port 5000 on serverIpSarlab.
          setPortForwardingL(hostLocal, portServerData, serverIpSarlab, portServerData);

          setPortForwardingL(datoexp.listNodosIOLocalForwardingL, datoexp.listNodosIORemoteForwardingL);
          setPortForwardingR(datoexp.listNodosIOLocalForwardingR, datoexp.listNodosIORemoteForwardingR);
        }

        if (display != null && datoexp != null)
          writeConsole(datoexp.toString());
        commandServer = "";
        command = "";
        line = "";

        openConnection = true;
        connectionStatus = "logged";
        this.notifyOpen();

        // ReadUTF never returns null, so the loop ends only on "end" or when a read throws. A
        // closed stream throws EOFException and goes to the general catch, which does the same
        // teardown.
        boolean hasCommand = (command = bufferObjetos.readUTF()) != null;
        while (hasCommand) {
          if (!command.equals("")) {

            if (SystemOut != null) {
              SystemOut.println(command);
            }
            if (display != null) {
              writeConsole(command);
            }
            // "end" is acknowledged with a raw "end\n" before leaving the loop.
            if (command.equals("end")) {
              out.write("end\n".getBytes());
              out.flush();
              break;
            }

            if (command.equals("beep")) {
              Toolkit.getDefaultToolkit().beep();
            }
            command = "";
          }
          hasCommand = (command = bufferObjetos.readUTF()) != null;
        }

        // Teardown covers the data forward, the recorded local forwards (by local address and
        // port) and the recorded remote forwards (by remote port).
        delPortForwardingL(hostLocal, portServerData);

        if (datoexp != null) {
          delPortForwardingL(datoexp.listNodosIOLocalForwardingL);

          delPortForwardingR(datoexp.listNodosIORemoteForwardingR);
        }
      }
     Thread.sleep(200);
      if (jschsession != null) {
        jschsession.getSession().disconnect();
      }
      thread = null;
    } catch (JSchException e) {
    error = e.getLocalizedMessage();
      System.out.println("Error de inicio de sesión " + error);
      if (jschsession != null) {
        jschsession.getSession().disconnect();
      }
      connectionStatus = "connection failure";
      this.notifyOpen();
    } catch (Exception e) {
      System.out.println("Error de sesión" + e.toString());

      delPortForwardingL(hostLocal, portServerData);

      if (datoexp != null) {
        delPortForwardingL(datoexp.listNodosIOLocalForwardingL);

        delPortForwardingR(datoexp.listNodosIORemoteForwardingR);
      }
      if (jschsession != null) {
        jschsession.getSession().disconnect();
      }
      thread = null;
      connectionStatus = "connection failure";
      this.notifyOpen();
    }
  }

  /**
   * Gives JSch the outer class's password, no passphrase, and a Yes/No dialog for the questions
   * JSch asks. Messages passed to showMessage are discarded.
   */
  public class MyUserInfo
    implements UserInfo
  {
    public MyUserInfo()
    {
    }

    public String getPassword()
    {
      return password;
    }

    public String getPassphrase() {
      return null;
    }

    public boolean promptPassword(String message) {
      return true;
    }

    public boolean promptPassphrase(String message) {
      return false;
    }

    public boolean promptYesNo(String message) {
      int answer = JOptionPane.showConfirmDialog(null, message, "SARLAB", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
      return answer == JOptionPane.YES_OPTION;
    }

    public void showMessage(String message) {
    }
  }

  /**
   * Host and port come from system properties, with defaults. The duration is 45*60*1000 =
   * 2,700,000 ms. The constructor starts a non-daemon thread, so the JVM keeps running after main
   * returns.
   */
  public static void main(String[] args) throws IOException, InterruptedException
  {
    long t0 = System.currentTimeMillis();

    long dura = 45 * 60 * 1000;
    System.out.println(t0);
    new ElbeVan(System.getProperty("sarlab.host", "192.168.5.50"), System.getProperty("sarlab.port", "443"), "demo_user", "<password>", "Usuario Demo", "Demo", dura, 0, "12345");
  }
}
