/*
 * Wraps a SARLAB session for an EJS client. connect() gathers credentials, through a login window
 * when user or password is empty, then builds an ElbeVan session and polls its connectionStatus
 * until it is logged or fails. Once connected, the addconnection methods ask the session for a
 * port forwarding to a remote device and record it in one of two tables keyed by device name,
 * which the ToString and lookup methods read. The elbeVan field stays null until the five-argument
 * connect runs, so any method that uses it needs a connect call first.
 */
package elbevan;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JOptionPane;

import org.caltezo.digexlab.gexlab.ListString;

public class EJSElbeVan {

    /**
     * Null until the five-argument connect runs; each such call replaces it with a new session.
     */
    public ElbeVan elbeVan;
    String ipServer = "203.0.113.10";
    String portServer = "443";
    /**
     * An empty user or password makes the three-argument connect open the login window; an
     * authentication failure clears password again.
     */
    String user = "";
    String password = "";
    String idExp = "";
    /**
     * Set true only when the session reports "logged"; openConnection returns it once elbeVan
     * exists.
     */
    boolean connectionInitiated = false;

    /**
     * Keyed by device name, so adding a device already present replaces its entry. reloadconnect
     * empties both tables.
     */
    HashMap<String,ConnectionSarlabToLocalhost> tableLocalhost = new HashMap<String,ConnectionSarlabToLocalhost>();
    HashMap<String,ConnectionSarlabToLocalAddress> tableAddress= new HashMap<String,ConnectionSarlabToLocalAddress>();

    public String getIdExp() {
        return idExp;
    }

    public String getIpServer() {
        return ipServer;
    }

    public String getPortServer() {
        return portServer;
    }

    public String getPassword() {
        return password;

    }

    public String getUser() {
        return user;
    }

    public void setIdExp(String idExp) {
        this.idExp = idExp;
    }

    public void setIpServer(String ipServer) {
        this.ipServer = ipServer;
    }

    public void setPortServer(String portServer) {
        this.portServer = portServer;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser(String user) {
        this.user = user;
    }

    

    /**
     * Leaves server, port and experience empty, so connect() with no arguments would pass empty
     * values; main calls the three-argument connect with its own values instead.
     */
    public EJSElbeVan() {
        ipServer = "";
        portServer = "";
        idExp = "";
        System.out.println("(" + ipServer + "," + portServer + "," + idExp + ")");
    }

    /**
     * An empty idExp becomes "ejs", and the printed line shows the defaulted value; a null idExp
     * throws NullPointerException at equals.
     */
    public EJSElbeVan(String ipServer, String portServer, String idExp) {

        if (idExp.equals("")) {
            idExp = "ejs";
        }
        this.ipServer = ipServer;
        this.portServer = portServer;
        this.idExp = idExp;

        System.out.println("(" + ipServer + "," + portServer + "," + idExp + ")");

    }

    /**
     * The connection object chooses the local endpoint; the session is then asked to forward it to
     * ipRemote:portRemote under deviceName, and only after that call returns is the pair recorded.
     */
    public void addconnectionLocalhost(String deviceName, String ipRemote, int portRemote ) {
        ConnectionSarlabToLocalhost conn = new ConnectionSarlabToLocalhost(ipRemote, portRemote);
        elbeVan.addPortForwardigL(conn.ipLocal, conn.portLocal, conn.ipRemote, conn.portRemote, deviceName);
        tableLocalhost.put(deviceName, conn);
    }

    /**
     * Same flow, but the caller fixes the local port.
     */
    public void addconnectionLocalhost(String deviceName, String ipRemote, int portRemote, int portLocal ) {
        ConnectionSarlabToLocalhost conn = new ConnectionSarlabToLocalhost(ipRemote, portRemote, portLocal);
        elbeVan.addPortForwardigL(conn.ipLocal, conn.portLocal, conn.ipRemote, conn.portRemote, deviceName);
        tableLocalhost.put(deviceName, conn);
    }

    /**
     * Same flow, recorded in tableAddress instead of tableLocalhost.
     */
    public void addconnectionLocalAddress(String deviceName, String ipRemote, int portRemote ) {
        ConnectionSarlabToLocalAddress conn = new ConnectionSarlabToLocalAddress(ipRemote, portRemote);
        elbeVan.addPortForwardigL(conn.ipLocal, conn.portLocal, conn.ipRemote, conn.portRemote, deviceName);
        tableAddress.put(deviceName, conn);
    }

    public void addconnectionLocalAddress(String deviceName, String ipRemote, int portRemote, int portLocal ) {
        ConnectionSarlabToLocalAddress conn = new ConnectionSarlabToLocalAddress(ipRemote, portRemote, portLocal);
        elbeVan.addPortForwardigL(conn.ipLocal, conn.portLocal, conn.ipRemote, conn.portRemote, deviceName);
        tableAddress.put(deviceName, conn);
    }
    
    /**
     * Builds one row per entry: " ", the local endpoint right-aligned in 22 characters, " --> ",
     * the remote endpoint left-aligned in 22, then " | " and the device name. For local "a : 1",
     * remote "b : 2" and device D, that is 18 spaces, "a : 1 --> b : 2", 17 spaces, "| D". Row
     * order follows HashMap iteration and is not fixed; an empty table gives "".
     */
    public String tableLocalhostToString(){
         String s ="",s1="",s2="",s3="";
        Set<String> k = tableLocalhost.keySet();
        for (Iterator<String> it1 = k.iterator(); it1.hasNext();) {
            String key = it1.next();
            s2 = tableLocalhost.get(key).ipLocal + " : " + tableLocalhost.get(key).portLocal;
            s3 = tableLocalhost.get(key).ipRemote + " : " + tableLocalhost.get(key).portRemote;
            // Each row ends with a space, a newline, a space and a carriage return.
            s1=String.format(" %22s --> %-22s | %s \n \r", s2, s3,key);
            s=s+s1;
            }
        return s;
    }
    
    /**
     * Same layout as tableLocalhostToString, over tableAddress.
     */
    public String tableLocalAddressToString(){
        String s ="",s1="",s2="",s3="";
        Set<String> k = tableAddress.keySet();
        for (Iterator<String> it1 = k.iterator(); it1.hasNext();) {
            String key = it1.next();
            s2 = tableAddress.get(key).ipLocal + " : " + tableAddress.get(key).portLocal;
            s3 = tableAddress.get(key).ipRemote + " : " + tableAddress.get(key).portRemote;
            s1=String.format(" %22s --> %-22s | %s \n \r", s2, s3,key);
            s=s+s1;
            }
        return s;
    }
    
    /**
     * Reads tableLocalhost only, so devices added with addconnectionLocalAddress are not found
     * here. An unknown name makes get return null, and the dereference throws
     * NullPointerException; the three methods below behave the same.
     */
    public String ipLocal(String deviceName){
        return tableLocalhost.get(deviceName).ipLocal;
    }
    
    public String ipRemote(String deviceName){
        return tableLocalhost.get(deviceName).ipRemote;
    }
    
    /**
     * Ports come back as decimal strings.
     */
    public String portLocal(String deviceName){
        return Integer.toString(tableLocalhost.get(deviceName).portLocal);
    }
    
    public String portRemote(String deviceName){
        return Integer.toString(tableLocalhost.get(deviceName).portRemote);
    }
    
    /**
     * Both values are read from the current session, so connect must have run.
     */
    public String userCollaborative(){
        return elbeVan.keyExp;
    }
    
    public String passwdCollaborative(){
        return elbeVan.keyCollaborative;
    }
    
    /**
     * Reuses the stored server, port and experience, which the no-argument constructor leaves
     * empty.
     */
    public void connect() {
        connect(ipServer, portServer,idExp);
    }

    /**
     * The credentials read from the login window replace both stored fields before the
     * five-argument connect runs. When both are already set, no window appears. idExp is passed on
     * without the "ejs" default.
     */
    public void connect(String ipServer, String portServer,String idExp) {
        if (user.equals("") || password.equals("")) {
            LoginEjsApp login = new LoginEjsApp();
            login.setVisible(true);
            login.loginWaiting();
            this.user = login.user;
            this.password = login.passwd;
            login.setVisible(false);
        }
        connect(ipServer, portServer, user, password,idExp);
    }
    

     /**
      * Stores all five values, so a later connect() or reloadconnect reuses them. Success is
      * visible only through connectionInitiated, that is, through openConnection.
      */
     public void connect(String ipServer, String portServer, String user, String password, String idExp) {
        System.out.println("Starting connection");
        this.ipServer = ipServer;
        this.portServer = portServer;
        this.user = user;
        this.password = password;
        this.idExp = idExp;
        // 45 * 60 * 1000 = 2,700,000, which is 45 minutes in milliseconds.
        long dura = 45 * 60 * 1000;
        BarLogo barlog = new BarLogo();
        barlog.setVisible(true);
        barlog.inicio(20);
        elbeVan = new ElbeVan(ipServer, portServer, user, password, "EjsApp", idExp, dura, 1, "12345", null, new ListExpJFrame(new ListString()));
        // The loop below treats an empty status as still pending, so it is cleared before polling
        // starts.
        elbeVan.connectionStatus = "";
        // This polls every 10 ms until ElbeVan's session is "logged" or has failed ("connection
        // failure", or a state it does not know); "connected" and "waiting experience selection"
        // keep it waiting while the experience is chosen. A slow-link report from the progress
        // bar ends the process.
        while (true) {
            delay(10);
            if (!elbeVan.connectionStatus.equals("")) {
                // Called on every poll once the status is non-empty, even for the two states that
                // keep the loop running.
                barlog.endProgress();

                if (elbeVan.connectionStatus.equals("logged")) {
                    System.out.println("SARLAB: Connected ....");
                    barlog.setStatus("SARLAB: Connected ....");
                    connectionInitiated = true;
                    break;
                } else if (elbeVan.connectionStatus.equals("connection failure")) {
                    
                    barlog.setStatus("SARLAB: Connection failure");                    
                    connectionInitiated = false;                    
                    // On an authentication failure the method returns with connectionInitiated
                    // false and the password cleared, so the next connect() prompts again. Any
                    // other error ends the JVM.
                    if (elbeVan.error.contains("Auth fail")) {
                        this.password = "";
                        JOptionPane.showMessageDialog(null, "User or password incorrect");
                    } else {
                        JOptionPane.showMessageDialog(null, "Error :" + elbeVan.error);
                        System.exit(1);
                    }
                    
                    break;
                } else if (!elbeVan.connectionStatus.equals("connected") && !elbeVan.connectionStatus.equals("waiting experience selection")) {
                    JOptionPane.showMessageDialog(null, "The service returns the state " + elbeVan.connectionStatus, "Error ", JOptionPane.ERROR_MESSAGE);
                    connectionInitiated = false;
                    break;
                }

            }
            // Checked on every poll, even while the status is still empty.
            if (barlog.slow) {
                barlog.setStatus("SARLAB: Connection failure");
                JOptionPane.showMessageDialog(null, "Very slow communications"
                        + "consult your system administrator", "Information ", JOptionPane.INFORMATION_MESSAGE);
                System.exit(1);
            }
        }
        // Runs after every break from the loop, whether or not the session logged in.
        delay(3000);
    }

    /**
     * Before the first connect elbeVan is null, and this throws NullPointerException.
     */
    public void disconnect() {
        elbeVan.sendCommandServer("end");
    }
    
    /**
     * The device tables are emptied, so forwardings must be added again after the reconnect. The
     * five-argument connect is used, so no login window appears even if an authentication failure
     * cleared password.
     */
    public void reloadconnect(){
        this.disconnect();
        tableLocalhost.clear();
        tableAddress.clear();
        // Waits 2 s between the end command and the new session; an interrupt cuts the wait short
        // and is ignored.
        try {Thread.sleep(2000);
        } catch (InterruptedException ex) {}
        this.connect(ipServer, portServer, user, password, idExp);
    }
    
    /**
     * Check if there is connection with the server.
     * @return boolean
     */
    public boolean openConnection()
    {
        // Null means connect has never run; after that, the outcome of the last status loop
        // decides.
        if(elbeVan == null)
            return false;
        else
            return (connectionInitiated);
    }
    
     /**
      * An interrupt ends the sleep early and is ignored.
      */
     public void delay(int t) {
        try {
            Thread.sleep(t);
        } catch (InterruptedException ex) {
        }
    }



    public static void main(String[] arg) {
        // Host and port come from the sarlab.host and sarlab.port system properties, with built-in
        // defaults.
        String ipServer = System.getProperty("sarlab.host", "203.0.113.20");
        String portServer = System.getProperty("sarlab.port", "443");        

        EJSElbeVan eje = new EJSElbeVan();

        System.out.println(eje.openConnection());
        if (!eje.openConnection()) {
            // The no-argument constructor left user and password empty, so this call opens the
            // login window first.
            eje.connect(ipServer, portServer, "ejs");    
        }        

        if (eje.openConnection()) {
            // Added only when the status loop ended in "logged".
            eje.addconnectionLocalhost("Escritorio1", "192.168.1.3", 3389);
            
            System.out.println("Exit " + eje.openConnection());

            // Prints the HashMap's own toString, then the formatted table.
            System.out.println("Conexiones " + eje.tableLocalhost.toString());
            
            System.out.println("Conexiones " + eje.tableLocalhostToString());

            
        }
    }
}
