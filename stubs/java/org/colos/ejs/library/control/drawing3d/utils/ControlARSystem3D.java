/*
 * Stand-in for the EJS runtime (not the real library): the camera view of a 3D scene.
 */
package org.colos.ejs.library.control.drawing3d.utils;

import es.uhu.augmented_reality.ElementRemoteAR;

import org.colos.ejs.library.control.drawing3d.ControlElement3D;

public class ControlARSystem3D extends ControlElement3D {

  public ControlARSystem3D() { super(new ElementRemoteAR()); }

}
