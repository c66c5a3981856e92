/*
 * Plain stand-in for the circuit editor's output pin (host program, not rebuilt): one input port
 * A that shows a value of the design outside.
 */
package hades.models.io;

import hades.simulator.Port;
import hades.simulator.SimObject;

public class Opin extends SimObject
{
  public Opin() { portList = new Port[] { new Port(this, "A", Port.IN, null) }; }
}
