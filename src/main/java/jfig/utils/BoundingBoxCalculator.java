package jfig.utils;

import java.util.Vector;

import jfig.objects.FigBbox;
import jfig.objects.FigObject;

/**
 * Computes the bounding box that encloses a set of figure objects.
 */
public class BoundingBoxCalculator
{
  /**
   * Returns the union of the objects' boxes. An empty set has no box, so this throws then.
   */
  public static FigBbox getBoundingBox(Vector objects)
  {
    if (objects.isEmpty())
      throw new IllegalArgumentException("no objects, no bounding box");
    int xl = Integer.MAX_VALUE, yt = Integer.MAX_VALUE;
    int xr = Integer.MIN_VALUE, yb = Integer.MIN_VALUE;
    for (int i=0; i < objects.size(); i++) {
      FigBbox b = ((FigObject) objects.elementAt(i)).getBbox();
      xl = Math.min(xl, b.getXl());
      yt = Math.min(yt, b.getYt());
      xr = Math.max(xr, b.getXr());
      yb = Math.max(yb, b.getYb());
    }
    return new FigBbox(xl, yt, xr, yb);
  }
}
