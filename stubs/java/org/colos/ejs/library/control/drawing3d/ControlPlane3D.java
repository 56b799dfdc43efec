/*
 * Stand-in for the EJS runtime (not the real library): holds its values and draws nothing.
 */
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementPlane;

public class ControlPlane3D extends ControlElement3D {

  public ControlPlane3D() { super(new ElementPlane()); }

}
