package elbevan;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;

public class ConnectionSarlabToLocalAddress {

    String ipRemote;
    int portRemote;
    /**
     * Default that stays in place when getLocalHost throws UnknownHostException.
     */
    String ipLocal = "127.0.0.1";
    int portLocal;

    public ConnectionSarlabToLocalAddress(String ipRemote, int porRemote) {
        this.ipRemote = ipRemote;
        this.portRemote = porRemote;
        try {

            InetAddress address = InetAddress.getLocalHost();
            ipLocal = address.getHostAddress();

        } catch (UnknownHostException ex) {
            System.out.println("Host desconocido ...... ");
        }
        // Runs after the remote fields are set, so a failed port probe still leaves them filled.
        this.portLocal = freePort();
    }

    public ConnectionSarlabToLocalAddress(String ipRemote, int porRemote, int portLocal) {
        this.ipRemote = ipRemote;
        this.portRemote = porRemote;
        try {

            InetAddress address = InetAddress.getLocalHost();
            ipLocal = address.getHostAddress();

        } catch (UnknownHostException ex) {
            System.out.println("Host desconocido ...... ");
        }
        this.portLocal = portLocal;
    }

    /**
     * Binding port 0 lets the operating system pick an ephemeral port, which is read and then
     * released by closing the socket. If opening the socket throws IOException, port stays 0 and 0
     * is returned.
     */
    public int freePort() {
        ServerSocket sock = null;
        int port = 0;
        try {
            sock = new ServerSocket(0);
            if (sock == null) {
                System.out.println("No puedo localizar port libre");
                return -1;
            }
            port = sock.getLocalPort();
            sock.close();
        } catch (IOException ex) {
        }
        System.out.println("listening on port: " + port);
        return port;
    }

    @Override
    public String toString() {
        return "ConnectionSarlabToLocalAddress{" + "ipRemote=" + ipRemote + ", porRemote=" + portRemote + ", ipLocal=" + ipLocal + ", portLocal=" + portLocal + '}';
    }

    public String getIpRemote() {
        return ipRemote;
    }

    public int getPorRemote() {
        return portRemote;
    }

    public String getIpLocal() {
        return ipLocal;
    }

    public int getPortLocal() {
        return portLocal;
    }

}
