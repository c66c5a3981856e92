/*
 * Plain stand-in for the circuit editor's symbol of a part (host program, not rebuilt; nothing is
 * drawn). It keeps the geometry that the editor's position look-ups need: the origin is the
 * top-left corner; a part with one port has it at the origin and no extent; any other part is
 * 2400 wide and 1200 * (max(inputs, outputs) + 1) high, with input k at (0, 1200k) and output k
 * at (2400, 1200k). An orientation with X mirrors about the horizontal axis, one with Y about
 * the vertical axis.
 */
package hades.symbols;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import hades.simulator.Port;
import hades.simulator.SimObject;

public class Symbol
{
  static final int GRID = 1200, WIDTH = 2400;

  SimObject parent;
  String resourceName;
  String orientation = "";
  Point origin = new Point(0, 0);
  AffineTransform trafo;

  public Symbol(SimObject parent, String resourceName)
  {
    this.parent = parent;
    this.resourceName = resourceName;
  }

  public SimObject getParent() { return parent; }
  public String getResourceName() { return resourceName; }
  public String getOrientation() { return orientation; }
  public void setOrientation(String orientation) { this.orientation = orientation; }
  public void setTrafo(AffineTransform trafo) { this.trafo = trafo; }
  public void move(int x, int y) { origin = new Point(x, y); }
  public Point getOrigin() { return new Point(origin); }

  /** The area the symbol covers, edges included; a single point for a part with one port. */
  public Rectangle getBox()
  {
    Port[] ports = parent.getPorts();
    if (ports.length == 1) return new Rectangle(origin.x, origin.y, 0, 0);
    int inputs = 0, outputs = 0;
    for (int i = 0; i < ports.length; i++)
      if (ports[i].isInputPort()) inputs++; else outputs++;
    return new Rectangle(origin.x, origin.y, WIDTH, GRID * (Math.max(inputs, outputs) + 1));
  }

  public Point getPortPosition(String portName)
  {
    Port[] ports = parent.getPorts();
    if (ports.length == 1) return getOrigin();
    Rectangle box = getBox();
    int inputs = 0, outputs = 0;
    for (int i = 0; i < ports.length; i++) {
      boolean input = ports[i].isInputPort();
      int k = input ? ++inputs : ++outputs;
      if (ports[i].getName().equals(portName)) {
        int x = input ? 0 : WIDTH, y = GRID * k;
        if (orientation.indexOf('X') >= 0) y = box.height - y;
        if (orientation.indexOf('Y') >= 0) x = box.width - x;
        return new Point(origin.x + x, origin.y + y);
      }
    }
    return null;
  }

  public String toString() { return "Symbol " + resourceName + " at " + origin; }
}
