/*
 * Replacement for the LabVIEW connector's XML-RPC protocol, written over the Apache XML-RPC
 * client. It calls the methods "LabVIEW.*" of the server at the URL. Values to send and names
 * to read are queued; syncVI sends them in one call and keeps the answers. Calls made when
 * not connected return quietly.
 */
package es.uned.dia.jcsombria.labview_connector.protocol.xmlrpc;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.apache.xmlrpc.client.XmlRpcSunHttpTransport;

public class XmlRpcProtocol {
  private final XmlRpcClient client = new XmlRpcClient();
  private final Map<String,Object> valuesToSet = new HashMap<String,Object>();
  private final List<String> namesToGet = new ArrayList<String>();
  private Map<String,Object> results = new HashMap<String,Object>();
  private boolean connected, running;

  public XmlRpcProtocol(String url) throws MalformedURLException {
    XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
    config.setServerURL(new URL(url));
    client.setConfig(config);
    client.setTransportFactory(() -> new XmlRpcSunHttpTransport(client) {
      @Override
      protected URLConnection newURLConnection(URL url) throws IOException {
        URLConnection connection = super.newURLConnection(url);
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(5000);
        return connection;
      }
    });
  }

  public void setValues() { }

  public void setValuesLater() { }

  public void getValues() { }

  public void getValuesLater() { }

  public boolean step() { return false; }

  public boolean openVI() { return false; }

  private Object call(String method, Object... params) {
    try {
      return client.execute("LabVIEW." + method, params);
    } catch (Exception exc) {
      System.err.println("LabVIEW " + method + ": " + exc.getMessage());
      return null;
    }
  }

  public synchronized boolean connect() {
    connected = Boolean.TRUE.equals(call("connect"));
    return connected;
  }

  public synchronized void disconnect() {
    if (connected) call("disconnect");
    connected = running = false;
  }

  public boolean isConnected() { return connected; }

  public synchronized boolean openVI(String path) {
    return connected && Boolean.TRUE.equals(call("openVI", path));
  }

  public synchronized boolean runVI() {
    running = connected && Boolean.TRUE.equals(call("runVI"));
    return running;
  }

  public synchronized boolean stopVI() {
    boolean stopped = connected && Boolean.TRUE.equals(call("stopVI"));
    running = false;
    return stopped;
  }

  public synchronized boolean closeVI() {
    return connected && Boolean.TRUE.equals(call("closeVI"));
  }

  public boolean isRunning() { return running; }

  public synchronized void setVariableLater(String name, Object value) { valuesToSet.put(name, value); }

  public synchronized void getVariableLater(String name) { namesToGet.add(name); }

  /** Sends the queued values and names; true when the answers came */
  @SuppressWarnings("unchecked")
  public synchronized boolean syncVI() {
    Object answer = connected ? call("syncVI", new HashMap<String,Object>(valuesToSet), namesToGet.toArray()) : null;
    valuesToSet.clear();
    namesToGet.clear();
    if (!(answer instanceof Map)) return false;
    results = (Map<String,Object>) answer;
    return true;
  }

  public synchronized Object getVariableResult(String name) { return results.get(name); }

}
