/*
 * Plain stand-in for the circuit editor's clock generator (host program, not rebuilt): one output
 * port and its timing settings, in seconds and as a fraction of the period. While the simulator
 * runs it drives the port's signal '1' from offset + k*period for dutycycle*period, '0' after.
 */
package hades.models.io;

import hades.models.StdLogic1164;
import hades.signals.SignalStdLogic1164;
import hades.simulator.Port;
import hades.simulator.SimKernel;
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

  /** The time of edge n: rising for even n, falling for odd n. */
  double edge(long n) { return offset + (n / 2) * period + (n % 2) * dutycycle * period; }

  /** Schedules its first edge that is not before the simulator's time. */
  public void start(SimKernel kernel)
  {
    long n = 0;
    while (edge(n) < kernel.getSimTime()) n++;
    kernel.scheduleEvent(edge(n), this, Long.valueOf(n));
  }

  /** Drives the signal for edge n and schedules edge n + 1. */
  public void evaluate(Object arg)
  {
    long n = (Long) arg;
    SimKernel kernel = getSimulator();
    SignalStdLogic1164 signal = portList[0].getSignal();
    char value = n % 2 == 0 ? '1' : '0';
    if (signal != null) kernel.scheduleEvent(edge(n), signal, new StdLogic1164(value));
    kernel.scheduleEvent(edge(n + 1), this, Long.valueOf(n + 1));
  }
}
