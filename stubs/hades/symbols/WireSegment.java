/*
 * Plain stand-in for a drawn wire of a signal (host program, not rebuilt; nothing is drawn): a
 * polyline through its points.
 */
package hades.symbols;

import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;

import hades.signals.SignalStdLogic1164;

public class WireSegment
{
  SignalStdLogic1164 signal;
  Point[] points = new Point[0];

  public WireSegment(SignalStdLogic1164 signal) { this.signal = signal; }

  public SignalStdLogic1164 getSignal() { return signal; }
  public Point[] getPoints() { return points; }
  public void setPoints(Point[] points) { this.points = points; }
  public void setTrafo(AffineTransform trafo) { }

  /** The distance from p to the nearest piece of the polyline. */
  public double distance(Point p)
  {
    double d = Double.MAX_VALUE;
    for (int i = 0; i + 1 < points.length; i++)
      d = Math.min(d, Line2D.ptSegDist(points[i].x, points[i].y, points[i+1].x, points[i+1].y,
        p.x, p.y));
    return d;
  }

  public String toString() { return "WireSegment of " + signal.getName(); }
}
