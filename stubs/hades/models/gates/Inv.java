/*
 * Plain stand-in for the circuit editor's inverter (host program, not rebuilt): input A, output Y;
 * Y becomes the inverse of A after the gate delay.
 */
package hades.models.gates;

import hades.models.StdLogic1164;
import hades.signals.SignalStdLogic1164;
import hades.simulator.Port;
import hades.simulator.SimKernel;
import hades.simulator.SimObject;

public class Inv extends SimObject
{
  public static final double DELAY = 5.0E-9;

  public Inv()
  {
    portList = new Port[] { new Port(this, "A", Port.IN, null), new Port(this, "Y", Port.OUT, null) };
  }

  public void evaluate(Object arg)
  {
    SignalStdLogic1164 a = getPort("A").getSignal(), y = getPort("Y").getSignal();
    if (y == null) return;
    char in = a == null ? 'U' : a.getValue().getChar();
    char out = in == '0' ? '1' : in == '1' ? '0' : in == 'U' ? 'U' : 'X';
    SimKernel kernel = getSimulator();
    kernel.scheduleEvent(kernel.getSimTime() + DELAY, y, new StdLogic1164(out));
  }
}
