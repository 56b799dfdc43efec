/*
 * Stand-in for the LabVIEW machine that drives the Furuta pendulum (a device, not rebuilt):
 * an XML-RPC server on 127.0.0.1 that answers the calls of the XmlRpcProtocol replacement.
 * Its VI is a plain simulated pendulum (arm angle beta, pendulum angle alpha); each syncVI
 * advances it by the period received. With "Custom/Default" true a default controller drives
 * beta towards betaRef; the student code is not run here, so the student control gives u = 0.
 * Every call is logged.
 *
 * Start: java -cp "target/classes:target/lib/*" standin.LabVIEWServer [port]   (port 2056 by default)
 */
package standin;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.xmlrpc.server.PropertyHandlerMapping;
import org.apache.xmlrpc.webserver.WebServer;

public class LabVIEWServer {
  private final Map<String,Object> received = new HashMap<String,Object>();
  private double u, alpha, beta, dalpha, dbeta, t;
  private boolean running;

  private static void log(String call) {
    System.out.println("LabVIEW stand-in: " + call);
  }

  public boolean connect() { log("connect"); return true; }

  public boolean disconnect() { log("disconnect"); return true; }

  public synchronized boolean openVI(String path) {
    log("openVI " + path);
    u = alpha = beta = dalpha = dbeta = t = 0.0;
    return true;
  }

  public synchronized boolean runVI() { log("runVI"); running = true; return true; }

  public synchronized boolean stopVI() { log("stopVI"); running = false; return true; }

  public boolean closeVI() { log("closeVI"); return true; }

  /** Takes the values sent, advances the pendulum one period and answers the names asked */
  public synchronized Map<String,Object> syncVI(Map<String,Object> values, Object[] names) {
    log("syncVI " + values.keySet() + " -> " + Arrays.toString(names));
    received.putAll(values);
    if (running) step();
    Map<String,Object> answer = new HashMap<String,Object>();
    for (Object name : names) answer.put(name.toString(), value(name.toString()));
    return answer;
  }

  private double number(String name, double defaultValue) {
    Object value = received.get(name);
    return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
  }

  /** Advances one period, in steps of at most 1 ms */
  private void step() {
    double period = number("Period", 10.0) / 1000.0;
    int steps = (int) Math.ceil(period / 0.001);
    boolean defaultController = !Boolean.FALSE.equals(received.get("Custom/Default"));
    for (int i = 0; i < steps; i++) {
      u = defaultController ? 100.0 * (number("betaRef", 0.0) - beta) - 20.0 * dbeta : 0.0;
      double ddbeta = u - 0.5 * dbeta;
      dalpha += period / steps * (-50.0 * Math.sin(alpha) - dalpha - ddbeta);
      dbeta += period / steps * ddbeta;
      alpha += period / steps * dalpha;
      beta += period / steps * dbeta;
    }
    t += period;
  }

  private double value(String name) {
    switch (name) {
      case "u" : return u;
      case "alpha" : return alpha;
      case "beta" : return beta;
      case "dalpha" : return dalpha;
      case "dbeta" : return dbeta;
      case "t" : return t;
      default : return number(name, 0.0);
    }
  }

  public static WebServer start(int port) throws Exception {
    WebServer webServer = new WebServer(port, InetAddress.getByName("127.0.0.1"));
    PropertyHandlerMapping mapping = new PropertyHandlerMapping();
    LabVIEWServer vi = new LabVIEWServer();
    mapping.setRequestProcessorFactoryFactory(handlerClass -> request -> vi);
    mapping.addHandler("LabVIEW", LabVIEWServer.class);
    webServer.getXmlRpcServer().setHandlerMapping(mapping);
    webServer.start();
    log("listening on 127.0.0.1:" + port);
    return webServer;
  }

  public static void main(String[] args) throws Exception {
    start(args.length > 0 ? Integer.parseInt(args[0]) : 2056);
  }

}
