/*
 * Stand-in for the remote augmented-reality camera element (the camera is not rebuilt):
 * its control holds the values given to it; it draws nothing.
 */
package es.uhu.augmented_reality;

import org.opensourcephysics.drawing3d.Element;

public class ElementRemoteAR extends Element { }
