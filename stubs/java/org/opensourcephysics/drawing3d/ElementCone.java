/*
 * Stand-in for the OSP 3D drawing library (not the real library): draws nothing.
 */
package org.opensourcephysics.drawing3d;

public class ElementCone extends Element { }
