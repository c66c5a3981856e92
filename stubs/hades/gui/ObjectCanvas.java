/*
 * Plain stand-in for the circuit editor's drawing canvas (host program, not rebuilt; nothing is
 * drawn): a transform from drawing units to the screen, and a redraw that does nothing.
 */
package hades.gui;

import java.awt.geom.AffineTransform;

public class ObjectCanvas
{
  AffineTransform trafo = AffineTransform.getScaleInstance(1.0 / 16, 1.0 / 16);

  public AffineTransform getTrafo() { return trafo; }
  public void doFullRedraw() { }
}
