/*
 * Stand-in for the OSP drawing library (not the real library): the points of a trace.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class InteractiveTrace {
  private final List<double[]> points = new ArrayList<double[]>();
  private int maximumPoints;
  private boolean noRepeat;
  private Color color = Color.BLACK;

  public synchronized void addPoint(double x, double y) {
    if (noRepeat && !points.isEmpty() && points.get(points.size() - 1)[0] == x && points.get(points.size() - 1)[1] == y) return;
    points.add(new double[] {x, y});
    while (maximumPoints > 0 && points.size() > maximumPoints) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  public synchronized List<double[]> getPoints() { return new ArrayList<double[]>(points); }

  public void setMaximumPoints(int maximumPoints) { this.maximumPoints = maximumPoints; }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  public Color getColor() { return color; }

  public void setColor(Color color) { this.color = color; }

}
