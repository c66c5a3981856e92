package jfig.gui;

import java.util.Vector;

import jfig.canvas.FigCanvas;

/**
 * The figure editor that opens the export dialog and hands itself in with
 * ExportOptionsDialog.setModularEditor.
 */
public interface ModularEditor
{
  /** The full path of the .fig file being edited, or null when it has none yet. */
  public String getFilename();

  /** The editor's objects, each a jfig.objects.FigObject. */
  public Vector getDrawableObjects();

  public FigCanvas getObjectCanvas();
}
