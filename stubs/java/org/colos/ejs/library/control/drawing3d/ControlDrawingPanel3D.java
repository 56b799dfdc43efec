/*
 * Stand-in for the EJS runtime (not the real library): holds its values and draws nothing.
 */
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.DrawingPanel3D;

public class ControlDrawingPanel3D extends ControlElement3D {

  public ControlDrawingPanel3D() { super(new DrawingPanel3D()); }

}
