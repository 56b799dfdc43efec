/*
 * An ArrayList of String whose get only delegates, used for ConfigExperiment descriptions.
 */
package org.caltezo.digexlab.gexlab;

import java.io.Serializable;
import java.util.ArrayList;

public class ListString extends ArrayList<String> implements Serializable{

    public ListString(){
        super();
    }

    @Override
    public String get(int index){
        return super.get(index);
    }

    
}
