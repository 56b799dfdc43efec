/*
 * Stand-in for the OSP 3D drawing library (not the real library): an element of a 3D scene,
 * which draws nothing.
 */
package org.opensourcephysics.drawing3d;

public class Element {

  /** Told of a change that a renderer would redraw; this stand-in draws nothing */
  public void addChange(int change) { }

}
