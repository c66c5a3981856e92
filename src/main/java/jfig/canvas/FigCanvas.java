package jfig.canvas;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The figure editor's drawing canvas, as the export dialog uses it for the native GIF and PPM
 * export: its size and a way to draw all objects into a given Graphics.
 */
public interface FigCanvas
{
  public Dimension getSize();

  public void drawAllObjects(Graphics g);
}
