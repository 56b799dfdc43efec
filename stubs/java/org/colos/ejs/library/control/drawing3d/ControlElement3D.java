/*
 * Stand-in for the EJS runtime (not the real library): an element of a 3D scene. It holds
 * the values of its properties and draws nothing; rotations added to it report to it.
 */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Element;
import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

public class ControlElement3D extends ControlElement {
  private final Object element;

  public ControlElement3D(Object element) { this.element = element; }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void addChild(ControlElement child) {
    super.addChild(child);
    if (child.getObject() instanceof AxisRotation && element instanceof Element) ((AxisRotation) child.getObject()).setElement((Element) element);
  }

}
