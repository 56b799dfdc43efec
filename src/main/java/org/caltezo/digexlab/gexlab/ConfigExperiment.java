/*
 * Holds the settings of one experiment: author, title and course strings, plus two groups of
 * parallel lists that each pair local nodes with remote nodes and a description per pair. The
 * constructor only stores references, so the lists stay shared with the caller. toString reads
 * them to print a text table, with the L group as local --> remote rows and the R group as local
 * <-- remote rows. Entries of the three lists in a group match by position.
 */
package org.caltezo.digexlab.gexlab;

import java.io.Serializable;
import java.util.Iterator;

public class ConfigExperiment implements Serializable{

	public String author, title, course;
    public ListNodos listNodosIORemoteForwardingL, listNodosIOLocalForwardingL;
    public ListString descriptionListIORemoteForwardingL, descriptionListIOLocalForwardingR;
    public ListNodos listNodosIOLocalForwardingR, listNodosIORemoteForwardingR;
    
    
    /**
     * Parameters come in the order remote L, description L, local L, remote R, description R,
     * local R, which differs from the field order; callers must follow it, since swapped node
     * lists still compile.
     */
    public ConfigExperiment(String autor_, String titulo_, String curso_, ListNodos nodosRemotoL, ListString descriptionRemotoL, ListNodos nodosLocalL, ListNodos nodosRemotoR,ListString descriptionLocalR, ListNodos nodosLocalR){
    	author = autor_;
    	title = titulo_;
    	course = curso_;
    	listNodosIORemoteForwardingL = nodosRemotoL;
    	descriptionListIORemoteForwardingL = descriptionRemotoL;
    	listNodosIOLocalForwardingL = nodosLocalL;
    	descriptionListIOLocalForwardingR = descriptionLocalR;
    	listNodosIOLocalForwardingR = nodosLocalR;
    	listNodosIORemoteForwardingR = nodosRemotoR;
    	
    }
    
    @Override
    public String toString(){
    	// Every line ends with "\n \r" (newline, space, carriage return), and the text also starts
    	// with one.
    	String s = "\n \r";
    	
        s += String.format(" Autor del experimento.................. %s \n \r", author);
        s += String.format(" Experiencia práctica de acceso remoto.. %s \n \r", title);
        s += String.format(" Curso.................................. %s \n \r", course);
        s += "   Parámetros locales         Parámetros remotos         Descripción\n \r";
        s += "--------------------------------------------------------------------------------\n \r";
        
    	Iterator<Nodo> it1 = listNodosIOLocalForwardingL.iterator();
    	Iterator<String> it2 = descriptionListIORemoteForwardingL.iterator();
    	Iterator<Nodo> it3 = listNodosIORemoteForwardingL.iterator();
    	// Advances the three iterators in lockstep and stops at the shortest list, so 3 local
    	// nodes, 3 remote nodes and 2 descriptions print only 2 rows; a null list throws
    	// NullPointerException.
    	while(it1.hasNext() && it2.hasNext() && it3.hasNext()){
    		Nodo nodoIOLocal = it1.next();
    		String descrip = it2.next();
    		Nodo nodoIORemote = it3.next();
    		// %22s right-aligns the local node and %-22s left-aligns the remote one in
    		// 22-character columns so the arrows line up.
    		String s1 = String.format(" %22s --> %-22s | %s \n \r", nodoIOLocal.toString(), nodoIORemote.toString(), descrip);
    		s += s1;
    	}
    	
    	it1 = listNodosIOLocalForwardingR.iterator();
    	it2 = descriptionListIOLocalForwardingR.iterator();
    	it3 = listNodosIORemoteForwardingR.iterator();
    	while(it1.hasNext() && it2.hasNext() && it3.hasNext()){
    		Nodo nodoIOLocal = it1.next();
    		String descrip = it2.next();
    		Nodo nodoIORemote = it3.next();
    		// Same row layout as the L group, with the arrow reversed.
    		String s1 = String.format(" %22s <-- %-22s | %s \n \r", nodoIOLocal.toString(), nodoIORemote.toString(), descrip);
    		s += s1;
    	}
    	
    	s += "--------------------------------------------------------------------------------\n \r";
        return s;
    }
    
}
