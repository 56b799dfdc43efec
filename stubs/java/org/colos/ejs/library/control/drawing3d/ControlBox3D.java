/*
 * Stand-in for the EJS runtime (not the real library): holds its values and draws nothing.
 */
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementBox;

public class ControlBox3D extends ControlElement3D {

  public ControlBox3D() { super(new ElementBox()); }

}
