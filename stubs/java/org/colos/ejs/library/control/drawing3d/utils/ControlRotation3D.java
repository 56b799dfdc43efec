/*
 * Stand-in for the EJS runtime (not the real library): a rotation about an axis whose angle
 * follows the property "angle".
 */
package org.colos.ejs.library.control.drawing3d.utils;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

public abstract class ControlRotation3D extends ControlElement {
  private final AxisRotation rotation;

  protected ControlRotation3D(AxisRotation rotation) { this.rotation = rotation; }

  @Override
  public Object getObject() { return rotation; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("angle")) rotation.setAngle(toDouble(value));
  }

}
