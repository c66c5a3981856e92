/*
 * Plain stand-in for the circuit editor's clock generator (host program, not rebuilt): one output
 * port and its timing settings, in seconds and as a fraction of the period.
 */
package hades.models.io;

import hades.simulator.Port;
import hades.simulator.SimObject;

public class ClockGen extends SimObject
{
  double offset, period, dutycycle;

  public ClockGen() { portList = new Port[] { new Port(this, "clk", Port.OUT, null) }; }

  public void setOffset(double offset) { this.offset = offset; }
  public void setPeriod(double period) { this.period = period; }
  public void setDutycycle(double dutycycle) { this.dutycycle = dutycycle; }
  public double getOffset() { return offset; }
  public double getPeriod() { return period; }
  public double getDutycycle() { return dutycycle; }
}
