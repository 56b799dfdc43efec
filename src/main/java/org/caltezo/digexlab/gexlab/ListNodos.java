/*
 * An ArrayList of Nodo with lookups by ip and port; ports are kept as ints but read and written as
 * strings by the index accessors.
 */
package org.caltezo.digexlab.gexlab;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class ListNodos extends ArrayList<Nodo> implements Serializable{
    
    public boolean add(String ip, int port){
        return super.add(new Nodo(ip,port));
    }
    
    /**
     * Changes the Nodo at ind in place, so every holder of it sees the new values; a non-numeric
     * port throws NumberFormatException after ip is already set.
     */
    public void setElementAt(int ind, String ip, String port){
        Nodo n = super.get(ind);
        n.ip = ip;
        n.port = Integer.parseInt(port);
    }
    
    /**
     * Returns the index of the first matching node, scanning from the front and stopping on a hit;
     * -1 if none matches or ip is null.
     */
    public int lastIndexOf(String ip, int port){
        int aux = -1, i = 0;
        Iterator<Nodo> it = super.iterator();
        while(it.hasNext() && ip!=null){
            Nodo nod = it.next();
            if(nod.equals(ip, port) ){
                aux = i;
                break;
            }
            i++;
        }
        return aux;
    }

    public Nodo get(String ip, int port){
        if(ip==null) return null;
        int ind = lastIndexOf(ip, port);
        if(ind<0) return null;
        return super.get(ind);
    }

    public String getIP(int ind){
        return super.get(ind).ip;
    }

    public String getPort(int ind){

        return Integer.toString(super.get(ind).port);
    }

    /**
     * When nothing matches, get returns null and ArrayList.remove(Object) then looks for a null
     * element, returning false if there is none.
     */
    public boolean remove(String ip, int port) {
        return super.remove(get(ip, port));
    }
    
}
