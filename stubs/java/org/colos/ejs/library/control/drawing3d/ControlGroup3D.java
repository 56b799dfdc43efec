/*
 * Stand-in for the EJS runtime (not the real library): holds its values and draws nothing.
 */
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.Group;

public class ControlGroup3D extends ControlElement3D {

  public ControlGroup3D() { super(new Group()); }

}
