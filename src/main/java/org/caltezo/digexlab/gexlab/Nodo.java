/*
 * Holds an ip string and int port, compared by value through equals(String, int) and printed as
 * "<ip port>".
 */
package org.caltezo.digexlab.gexlab;

import java.io.Serializable;

public class Nodo implements Serializable{
    public int port;
    public String ip;
    public Nodo(String ip, int port){
        this.ip = ip;
        this.port = port;
    }
    /**
     * Throws NumberFormatException if port is not an integer string.
     */
    public Nodo(String ip, String port){
        this.ip = ip;
        this.port = Integer.parseInt(port);
    }
    public boolean equals(String ip, int port){
        // Throws NullPointerException if this node's ip is null; a null argument just gives false.
        return this.ip.equals(ip) && this.port==port;
    }
    public String toString(){
        String s = "";
        s += "<"+ip+" "+Integer.toString(port)+">";
        return s;
    }
    public String toStringIp(){
        return ip;
    }
    public String toStringPort(){
        return Integer.toString(port);
    }
}
