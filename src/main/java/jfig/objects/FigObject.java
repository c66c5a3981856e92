package jfig.objects;

/**
 * A drawable object of the figure editor, as the export dialog sees it: it has a bounding box.
 */
public interface FigObject
{
  public FigBbox getBbox();
}
