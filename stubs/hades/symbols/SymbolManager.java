/*
 * Plain stand-in for the circuit editor's symbol manager (host program, not rebuilt): it gives each
 * object a symbol named by the object's symbol resource.
 */
package hades.symbols;

import hades.simulator.SimObject;

public class SymbolManager
{
  static SymbolManager manager = new SymbolManager();

  public static SymbolManager getSymbolManager() { return manager; }

  public Symbol getSymbol(SimObject object)
  {
    return new Symbol(object, object.getSymbolResourceName());
  }
}
