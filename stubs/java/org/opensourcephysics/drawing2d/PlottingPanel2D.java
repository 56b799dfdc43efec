/*
 * Stand-in for the OSP drawing library (not the real library): a panel with a title that
 * draws its traces as lines. X is scaled to the points; Y too when autoscaleY.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class PlottingPanel2D extends JPanel {
  private final List<InteractiveTrace> traces = new ArrayList<InteractiveTrace>();
  private String title = "";
  private boolean autoscaleY = true;
  private double minimumY = -1.0, maximumY = 1.0;

  public PlottingPanel2D() { setBackground(Color.WHITE); }

  public void addTrace(InteractiveTrace trace) { traces.add(trace); }

  public void setTitle(String title) { this.title = title; repaint(); }

  public void setAutoscaleY(boolean autoscaleY) { this.autoscaleY = autoscaleY; }

  public void setMinimumY(double minimumY) { this.minimumY = minimumY; }

  public void setMaximumY(double maximumY) { this.maximumY = maximumY; }

  /**
   * This stub paints only the title, a bordering rectangle and the trace lines, with no axes, tick
   * marks or scale labels, unlike the OSP plotting panel, which draws labelled axes.
   */
  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    int left = 10, top = 18, width = getWidth() - 20, height = getHeight() - 26;
    g.setColor(Color.BLACK);
    g.drawString(title, left, 13);
    g.drawRect(left, top, width, height);
    double x0 = Double.MAX_VALUE, x1 = -Double.MAX_VALUE, y0 = minimumY, y1 = maximumY;
    if (autoscaleY) { y0 = Double.MAX_VALUE; y1 = -Double.MAX_VALUE; }
    for (InteractiveTrace trace : traces) {
      for (double[] point : trace.getPoints()) {
        x0 = Math.min(x0, point[0]); x1 = Math.max(x1, point[0]);
        if (autoscaleY) { y0 = Math.min(y0, point[1]); y1 = Math.max(y1, point[1]); }
      }
    }
    if (x1 <= x0) x1 = x0 + 1.0;
    if (y1 <= y0) y1 = y0 + 1.0;
    for (InteractiveTrace trace : traces) {
      g.setColor(trace.getColor());
      int[] previous = null;
      for (double[] point : trace.getPoints()) {
        int[] p = {left + (int) ((point[0] - x0) / (x1 - x0) * width), top + height - (int) ((point[1] - y0) / (y1 - y0) * height)};
        if (previous != null) g.drawLine(previous[0], previous[1], p[0], p[1]);
        previous = p;
      }
    }
  }

}
