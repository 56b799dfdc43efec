/*
 * Stand-in for the SARLAB server (a server that commands other machines, not rebuilt): an SSH
 * server (Apache MINA SSHD) on 127.0.0.1 with password login and local and remote forwarding,
 * speaking the SARLAB handshake on the shell channel. Users and experiences come from
 * standin/sarlab.properties. Lines typed on its standard input go to every open session as
 * commands ("beep", "end", any text); a session whose duration runs out gets "end".
 *
 * Start: java -cp "target/classes:target/lib/*" standin.SarlabServer
 */
package standin;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.sshd.common.session.Session;
import org.apache.sshd.common.util.net.SshdSocketAddress;
import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.caltezo.digexlab.gexlab.ConfigExperiment;
import org.caltezo.digexlab.gexlab.ListNodos;
import org.caltezo.digexlab.gexlab.ListString;

public class SarlabServer implements Command {
  private static final Properties config = new Properties();
  private static final Set<SarlabServer> sessions = ConcurrentHashMap.newKeySet();
  private InputStream in;
  private OutputStream out;
  private ExitCallback exitCallback;
  private ObjectOutputStream objects;
  private boolean endSent;

  private static List<String> experiences() {
    return Arrays.asList(config.getProperty("experiences").split(";"));
  }

  /** Sends a text to every open session */
  public static void command(String text) {
    for (SarlabServer session : sessions) {
      try {
        session.send(text);
      } catch (IOException exc) {
        sessions.remove(session);
      }
    }
  }

  private synchronized void send(String text) throws IOException {
    if (text.equals("end")) endSent = true;
    objects.writeUTF(text);
    objects.flush();
  }

  /** Fills the lists of "ip:port ip:port description" forwards separated by ";" */
  private static void forwards(String spec, ListNodos local, ListNodos remote, ListString descriptions) {
    if (spec == null) return;
    for (String forward : spec.split(";")) {
      String[] part = forward.trim().split(" ", 3);
      local.add(part[0].split(":")[0], Integer.parseInt(part[0].split(":")[1]));
      remote.add(part[1].split(":")[0], Integer.parseInt(part[1].split(":")[1]));
      descriptions.add(part.length > 2 ? part[2] : "");
    }
  }

  private static ConfigExperiment configExperiment(String idExp) {
    ListNodos localL = new ListNodos(), remoteL = new ListNodos(), localR = new ListNodos(), remoteR = new ListNodos();
    ListString descriptionL = new ListString(), descriptionR = new ListString();
    forwards(config.getProperty(idExp + ".L"), localL, remoteL, descriptionL);
    forwards(config.getProperty(idExp + ".R"), localR, remoteR, descriptionR);
    return new ConfigExperiment("SARLAB stand-in", idExp, config.getProperty(idExp + ".course", ""), remoteL, descriptionL, localL, remoteR, descriptionR, localR);
  }

  private void session() {
    try {
      objects = new ObjectOutputStream(out);
      send("Bienvenido al servidor SARLAB (stand-in)");
      new DataInputStream(in).readFully(new byte[4]); // header of the client's object stream
      BufferedReader lines = new BufferedReader(new InputStreamReader(in));
      lines.readLine();
      String idExp = lines.readLine();
      long duration = Long.parseLong(lines.readLine());
      String user = lines.readLine();
      System.out.println("SARLAB stand-in: " + user + " (" + lines.readLine() + ", mode " + lines.readLine() + ", key " + lines.readLine() + ") asks for " + idExp);
      if (experiences().contains(idExp)) {
        send("OK");
      } else {
        send("Experiencia desconocida: " + idExp);
        ListString list = new ListString();
        list.addAll(experiences());
        synchronized (this) {
          objects.writeObject(list);
          objects.flush();
        }
        lines.readLine();
        idExp = lines.readLine();
        if (!experiences().contains(idExp)) throw new IOException("unknown experience " + idExp);
      }
      synchronized (this) {
        objects.writeUTF("Experiencia " + idExp + " asignada");
        objects.writeUTF(config.getProperty("serverIpSarlab"));
        objects.writeInt(Integer.parseInt(config.getProperty("portServerData")));
        objects.writeUTF(UUID.randomUUID().toString().substring(0, 8));
        objects.writeObject(configExperiment(idExp));
        objects.flush();
      }
      System.out.println("SARLAB stand-in: session of " + user + " in " + idExp + " for " + duration + " ms");
      sessions.add(this);
      Thread timer = new Thread(() -> {
        try {
          Thread.sleep(duration);
          send("end");
        } catch (Exception exc) { }
      }, "SARLAB duration");
      timer.setDaemon(true);
      timer.start();
      String line;
      while ((line = lines.readLine()) != null) {
        if (line.equals("Ok ")) continue;
        System.out.println("SARLAB stand-in: " + user + " says " + line);
        if (line.equals("end")) {
          if (!endSent) send("end");
          break;
        }
      }
      timer.interrupt();
    } catch (Exception exc) {
      System.out.println("SARLAB stand-in: session closed: " + exc);
    }
    sessions.remove(this);
    exitCallback.onExit(0);
  }

  @Override
  public void setInputStream(InputStream in) { this.in = in; }

  @Override
  public void setOutputStream(OutputStream out) { this.out = out; }

  @Override
  public void setErrorStream(OutputStream err) { }

  @Override
  public void setExitCallback(ExitCallback callback) { exitCallback = callback; }

  @Override
  public void start(ChannelSession channel, Environment env) {
    new Thread(this::session, "SARLAB session").start();
  }

  @Override
  public void destroy(ChannelSession channel) { sessions.remove(this); }

  public static SshServer start() throws IOException {
    synchronized (config) {
      if (config.isEmpty()) config.load(SarlabServer.class.getResourceAsStream("sarlab.properties"));
    }
    SshServer server = SshServer.setUpDefaultServer();
    server.setHost("127.0.0.1");
    server.setPort(Integer.parseInt(config.getProperty("port")));
    server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
    server.setPasswordAuthenticator((user, password, session) -> password.equals(config.getProperty("user." + user)));
    server.setForwardingFilter(new AcceptAllForwardingFilter() {
      /** Answers a remote forward after 200 ms, as over a network (the client waits for it asleep) */
      @Override
      public boolean canListen(SshdSocketAddress address, Session session) {
        try {
          Thread.sleep(200);
        } catch (InterruptedException exc) { }
        return super.canListen(address, session);
      }
    });
    server.setShellFactory(channel -> new SarlabServer());
    server.start();
    System.out.println("SARLAB stand-in: listening on 127.0.0.1:" + server.getPort() + ", experiences " + experiences());
    return server;
  }

  public static void main(String[] args) throws IOException, InterruptedException {
    start();
    BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
    String line;
    while ((line = console.readLine()) != null) command(line);
    Thread.currentThread().join(); // no more input: go on serving
  }

}
