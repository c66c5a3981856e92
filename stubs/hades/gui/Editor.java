/*
 * Plain stand-in for the circuit editor (host program, not rebuilt): one design, its object list
 * (symbols and signals), a simulator, and the look-ups by position that scripts use. Opening a
 * design file gives an empty design named after the file: the design file format is the host's.
 */
package hades.gui;

import java.awt.Point;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.Vector;

import hades.models.Design;
import hades.models.StdLogic1164;
import hades.models.io.Ipin;
import hades.models.io.Opin;
import hades.signals.SignalStdLogic1164;
import hades.simulator.Port;
import hades.simulator.SimKernel;
import hades.simulator.SimObject;
import hades.symbols.Symbol;
import hades.symbols.WireSegment;

public class Editor
{
  static Vector<Editor> editors = new Vector<>();

  Design design = new Design("untitled", this);
  Vector<Object> objectList = new Vector<>();
  ObjectCanvas canvas = new ObjectCanvas();
  SimKernel simulator = new SimKernel(this);

  public Editor() { editors.add(this); }

  public Design getDesign() { return design; }
  public Enumeration getEditors() { return new Vector<>(editors).elements(); }
  public ObjectCanvas getObjectCanvas() { return canvas; }
  public SimKernel getSimulator() { return simulator; }
  public Vector<Object> getObjectList() { return objectList; }

  public void doOpenDesign(String filename, boolean flag) throws FileNotFoundException
  {
    File file = new File(filename);
    if (!file.isFile()) throw new FileNotFoundException(filename);
    String name = file.getName();
    if (name.lastIndexOf('.') > 0) name = name.substring(0, name.lastIndexOf('.'));
    simulator.initializeSimulator();
    design = new Design(name, this);
    objectList.clear();
  }

  public Editor doCreateNewEditorWithDesign(String filename) throws FileNotFoundException
  {
    Editor editor = new Editor();
    try {
      editor.doOpenDesign(filename, false);
    } catch (FileNotFoundException e) {
      editors.remove(editor);
      throw e;
    }
    return editor;
  }

  public void insertIntoObjectList(Object o) { if (!objectList.contains(o)) objectList.add(o); }
  public void deleteFromObjectList(Object o) { objectList.remove(o); }

  /** Every part out of the design and its symbol out of the object list. */
  public void doDeleteAll()
  {
    for (Enumeration e = design.getComponents(); e.hasMoreElements(); ) {
      SimObject c = (SimObject) e.nextElement();
      design.deleteComponent(c);
      objectList.remove(c.getSymbol());
    }
  }

  /** The symbol whose origin is p, else one whose box holds p, edges included. */
  Symbol findSymbol(Point p)
  {
    Symbol inside = null;
    for (Enumeration e = design.getComponents(); e.hasMoreElements(); ) {
      Symbol s = ((SimObject) e.nextElement()).getSymbol();
      if (s == null) continue;
      if (s.getOrigin().equals(p)) return s;
      java.awt.Rectangle b = s.getBox();
      if (inside == null && p.x >= b.x && p.x <= b.x + b.width && p.y >= b.y
          && p.y <= b.y + b.height) inside = s;
    }
    return inside;
  }

  public SimObject findSimObject(Point p)
  {
    Symbol s = findSymbol(p);
    return s == null ? null : s.getParent();
  }

  public WireSegment findNearestWireSegment(Point p, int distance)
  {
    WireSegment nearest = null;
    double best = distance;
    for (Object o : objectList) {
      if (!(o instanceof SignalStdLogic1164)) continue;
      for (WireSegment w : ((SignalStdLogic1164) o).getSegments()) {
        double d = w.distance(p);
        if (d <= best) { best = d; nearest = w; }
      }
    }
    return nearest;
  }

  /** A wire segment through p first, else the symbol there. */
  public Object findSymbolOrSignal(Point p)
  {
    WireSegment w = findNearestWireSegment(p, 0);
    return w != null ? (Object) w : findSymbol(p);
  }

  public void initSignals(int i)
  {
    for (Enumeration e = design.getSignals(); e.hasMoreElements(); )
      ((SignalStdLogic1164) e.nextElement()).setValue(new StdLogic1164('U'));
  }

  public void addProbesToAllSignals()
  {
    for (Enumeration e = design.getSignals(); e.hasMoreElements(); )
      ((SignalStdLogic1164) e.nextElement()).addProbe();
  }

  /** The design has no subdesigns here, so its top-level signals are all its signals. */
  public void addProbesToToplevelSignals() { addProbesToAllSignals(); }

  /** Probes on the signals at the ports of input and output pins. */
  public void addProbesToToplevelIO()
  {
    for (Enumeration e = design.getComponents(); e.hasMoreElements(); ) {
      SimObject c = (SimObject) e.nextElement();
      if (!(c instanceof Ipin || c instanceof Opin)) continue;
      for (Port p : c.getPorts())
        if (p.getSignal() != null) p.getSignal().addProbe();
    }
  }

  public void addProbeToSignal(String name) { design.getSignal(name).addProbe(); }

  public void removeProbesFromAllSignals()
  {
    for (Enumeration e = design.getSignals(); e.hasMoreElements(); )
      ((SignalStdLogic1164) e.nextElement()).removeProbe();
  }
}
