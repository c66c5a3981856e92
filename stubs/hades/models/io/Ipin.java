/*
 * Plain stand-in for the circuit editor's input pin (host program, not rebuilt): one output port Y
 * that drives the design from outside.
 */
package hades.models.io;

import hades.simulator.Port;
import hades.simulator.SimObject;

public class Ipin extends SimObject
{
  public Ipin() { portList = new Port[] { new Port(this, "Y", Port.OUT, null) }; }
}
