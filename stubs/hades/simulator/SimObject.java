/*
 * Plain stand-in for the circuit editor's simulation object (host program, not rebuilt): a named
 * part of a design with ports and a symbol.
 */
package hades.simulator;

import hades.gui.Editor;
import hades.models.Design;
import hades.symbols.Symbol;

public class SimObject
{
  protected String name;
  protected SimObject parent;
  protected Port[] portList = new Port[0];
  protected Symbol symbol;
  protected boolean visible;

  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public SimObject getParent() { return parent; }
  public void setParent(SimObject parent) { this.parent = parent; }
  public Port[] getPorts() { return portList; }
  public void setPorts(Port[] ports) { portList = ports; }
  public Symbol getSymbol() { return symbol; }
  public void setSymbol(Symbol symbol) { this.symbol = symbol; }
  public void setVisible(boolean visible) { this.visible = visible; }

  /** The name of the symbol resource that draws this object. */
  public String getSymbolResourceName()
  {
    return "/" + getClass().getName().replace('.', '/') + ".sym";
  }

  public String getFullName()
  {
    return (parent == null ? "" : parent.getFullName()) + "/" + name;
  }

  public Port getPort(String portName)
  {
    Port[] ports = getPorts();
    for (int i = 0; i < ports.length; i++)
      if (ports[i].getName().equals(portName)) return ports[i];
    return null;
  }

  /** The editor of the design this object is in. */
  public Editor getEditor()
  {
    return parent == null ? null : parent.getEditor();
  }

  public SimKernel getSimulator()
  {
    return getEditor().getSimulator();
  }

  /** Called by the simulator for an event scheduled on this object. */
  public void evaluate(Object arg) { }

  public String toString()
  {
    return getClass().getName() + " " + getFullName();
  }
}
