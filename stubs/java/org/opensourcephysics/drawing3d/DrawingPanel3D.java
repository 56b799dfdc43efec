/*
 * Stand-in for the OSP 3D drawing library (not the real library): a panel of a 3D scene,
 * which draws nothing.
 */
package org.opensourcephysics.drawing3d;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel { }
