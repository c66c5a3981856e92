/*
 * Plain stand-in for the circuit editor's design (host program, not rebuilt): its parts and
 * signals, each under a name that is unique in the design.
 */
package hades.models;

import java.util.Enumeration;
import java.util.Vector;

import hades.gui.Editor;
import hades.signals.SignalStdLogic1164;
import hades.simulator.SimObject;

/**
 * Keeps a design's parts and signals in the order they were added, and renames each one on adding
 * to a name that is free in its own list by appending _1, _2 and so on; an unnamed one gets "i" or
 * "n" and the next value of a shared counter.
 */
public class Design extends SimObject
{
  Editor editor;
  Vector<SimObject> components = new Vector<>();
  Vector<SignalStdLogic1164> signals = new Vector<>();
  int counter = 0;

  public Design(String name, Editor editor)
  {
    this.name = name;
    this.editor = editor;
  }

  public Editor getEditor() { return editor; }

  /** The name itself when it is free, else the name with the first free suffix _1, _2, ... */
  String uniqueName(String wanted, Vector<? extends SimObject> taken)
  {
    String candidate = wanted;
    for (int k = 1; find(candidate, taken) != null; k++) candidate = wanted + "_" + k;
    return candidate;
  }

  static SimObject find(String name, Vector<? extends SimObject> objects)
  {
    for (SimObject o : objects)
      if (o.getName() != null && o.getName().equals(name)) return o;
    return null;
  }

  public void addComponent(SimObject c)
  {
    addComponent(c, c.getName() != null ? c.getName() : "i" + counter++);
  }

  public void addComponent(SimObject c, String name)
  {
    c.setName(uniqueName(name, components));
    c.setParent(this);
    components.add(c);
  }

  public void deleteComponent(SimObject c) { components.remove(c); }

  public SimObject getComponent(String name) { return find(name, components); }

  public Enumeration getComponents() { return new Vector<>(components).elements(); }

  public void addSignal(SignalStdLogic1164 s)
  {
    if (signals.contains(s)) return;
    if (s.getName() == null) s.setName(uniqueName("n" + counter++, signals));
    s.setParent(this);
    signals.add(s);
  }

  public SignalStdLogic1164 getSignal(String name)
  {
    return (SignalStdLogic1164) find(name, signals);
  }

  public Enumeration getSignals() { return new Vector<>(signals).elements(); }

  public void deleteSignal(SignalStdLogic1164 s) { signals.remove(s); }

  public String getFullName() { return "/" + name; }

  public String toString() { return "Design " + name; }
}
