/*
 * Plain stand-in for a port of a simulation object (host program, not rebuilt).
 */
package hades.simulator;

import hades.signals.SignalStdLogic1164;

/**
 * Ties a named port of its parent object to at most one signal; only the direction IN counts as
 * input.
 */
public class Port
{
  public static final int IN = 1;
  public static final int OUT = 2;

  SimObject parent;
  String name;
  int direction;
  SignalStdLogic1164 signal;

  public Port(SimObject parent, String name, int direction, SignalStdLogic1164 signal)
  {
    this.parent = parent;
    this.name = name;
    this.direction = direction;
    this.signal = signal;
  }

  public String getName() { return name; }
  public SimObject getParent() { return parent; }
  public SignalStdLogic1164 getSignal() { return signal; }
  public void setSignal(SignalStdLogic1164 signal) { this.signal = signal; }
  public boolean isInputPort() { return direction == IN; }
}
