/*
 * Shows a window with a canvas holding three shapes and a row of buttons, each calling one export
 * method of an ExportOptionsDialog. The class is both the ModularEditor the dialog is given,
 * supplying the .fig filename and the object list, and the FigCanvas that supplies size and
 * drawing. main builds the editor, hands it to the dialog with setModularEditor and only then
 * calls updateOutFilenameFromFigFilename. Shape boxes are kept in drawing units and divided by
 * SCALE when drawn.
 */
package jfig.examples;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import jfig.canvas.FigCanvas;
import jfig.gui.ExportOptionsDialog;
import jfig.gui.ModularEditor;
import jfig.objects.FigBbox;
import jfig.objects.FigObject;
import jfig.utils.SetupManager;

/**
 * The editor's part of the export: a ModularEditor with a named .fig file and a canvas that draws
 * the file's three shapes (a box, an ellipse and a line, in drawing units of 1200 per inch). It
 * hands itself to the export dialog and calls its export methods from a row of buttons.
 *
 * Run: java -cp target/classes jfig.examples.ExportExample [examples/drawing.fig]
 */
public class ExportExample extends Canvas implements ModularEditor, FigCanvas
{
  /**
   * Divides every drawing coordinate, so the 9600 by 6000 unit area set in the constructor becomes
   * a 480 by 300 pixel canvas.
   */
  static final int SCALE = 20; // drawing units per pixel

  String filename;
  /**
   * drawAllObjects casts each element to Shape, so any other FigObject put here would throw
   * ClassCastException while painting.
   */
  Vector objects = new Vector();

  public ExportExample(String filename)
  {
    this.filename = filename;
    // This rectangle becomes x 60, y 60, width 180, height 120 pixels once divided by SCALE.
    objects.addElement(new Shape('r', new FigBbox(1200, 1200, 4800, 3600)));
    objects.addElement(new Shape('o', new FigBbox(6000, 1500, 8400, 3300)));
    // Top and bottom are equal, so the line has h 0 and runs horizontally at y 240 from x 60 to
    // 420.
    objects.addElement(new Shape('l', new FigBbox(1200, 4800, 8400, 4800)));
    setSize(9600/SCALE, 6000/SCALE);
  }

  public String getFilename() { return filename; }
  public Vector getDrawableObjects() { return objects; }
  /**
   * Returns this object, so the dialog draws through the same drawAllObjects that paints the
   * screen.
   */
  public FigCanvas getObjectCanvas() { return this; }
  public void paint(Graphics g) { drawAllObjects(g); }

  public void drawAllObjects(Graphics g)
  {
    for (int i=0; i < objects.size(); i++)
      ((Shape) objects.elementAt(i)).draw(g);
  }

  /**
   * kind 'r' draws a rectangle and 'o' an oval; any other char draws a line from the box's
   * top-left to its bottom-right corner.
   */
  static class Shape implements FigObject
  {
    char kind;
    FigBbox bbox;

    Shape(char kind, FigBbox bbox) { this.kind = kind; this.bbox = bbox; }

    public FigBbox getBbox() { return bbox; }

    void draw(Graphics g)
    {
      // Integer division truncates, so coordinates that are not multiples of 20 lose up to 19
      // units.
      int x = bbox.getXl()/SCALE, y = bbox.getYt()/SCALE;
      int w = (bbox.getXr()-bbox.getXl())/SCALE, h = (bbox.getYb()-bbox.getYt())/SCALE;
      // Only ovals are blue; rectangles and lines are black.
      g.setColor(kind == 'o' ? Color.blue : Color.black);
      if (kind == 'r') g.drawRect(x, y, w, h);
      else if (kind == 'o') g.drawOval(x, y, w, h);
      else g.drawLine(x, y, x+w, y+h);
    }
  }

  public static void main(String[] args)
  {
    // Read before the dialog is built; a missing jfig.cnf only prints a warning and keeps the
    // defaults.
    SetupManager.loadLocalProperties("jfig.cnf");
    // Made absolute because ModularEditor.getFilename is meant to return a full path.
    String fig = new File(args.length > 0 ? args[0] : "examples/drawing.fig").getAbsolutePath();
    final ExportExample editor = new ExportExample(fig);
    final ExportOptionsDialog dialog = new ExportOptionsDialog();
    // setModularEditor comes first, so the dialog already holds the editor and its filename when
    // updateOutFilenameFromFigFilename runs.
    dialog.setModularEditor(editor);
    dialog.updateOutFilenameFromFigFilename();

    Frame frame = new Frame("Editor: "+fig);
    Panel buttons = new Panel();
    String[] commands = { "PS", "EPS", "EPIC", "EEPIC", "NativeGIF", "NativePPM", "PrintPS" };
    for (int i=0; i < commands.length; i++) {
      // A separate final copy for each pass, so each lambda keeps its own button label.
      final String command = commands[i];
      Button b = new Button(command);
      b.addActionListener(e -> {
        // Any label not listed, including "PrintPS" itself, falls to the default branch and prints
        // PostScript.
        switch (command) {
          case "PS": dialog.doExportPS(); break;
          case "EPS": dialog.doExportEPS(); break;
          case "EPIC": dialog.doExportEPIC(); break;
          case "EEPIC": dialog.doExportEEPIC(); break;
          case "NativeGIF": dialog.doExportNativeGIF(); break;
          case "NativePPM": dialog.doExportNativePPM(); break;
          default: dialog.doExportPrintPS();
        }
      });
      buttons.add(b);
    }
    // Frame's default BorderLayout puts the canvas in the middle and the buttons below it.
    frame.add("Center", editor);
    frame.add("South", buttons);
    frame.addWindowListener(new WindowAdapter() {
      // Closing the editor window ends the whole program, the open dialog included.
      public void windowClosing(WindowEvent e) { System.exit(0); }
    });
    frame.pack();
    frame.setVisible(true);
    // The dialog is shown only after the editor frame is visible.
    dialog.setVisible(true);
  }
}
