/*
 * Plain stand-in for a signal probe of the circuit editor (host program, not rebuilt): it records
 * each value its signal takes, with the time.
 */
package hades.signals;

import java.util.ArrayList;

import hades.models.StdLogic1164;

public class Probe
{
  SignalStdLogic1164 signal;
  ArrayList<double[]> records = new ArrayList<>();  // {time, value}

  Probe(SignalStdLogic1164 signal) { this.signal = signal; }

  public String getName() { return signal.getName(); }

  synchronized void record(double time, StdLogic1164 value)
  {
    records.add(new double[] { time, value.getChar() });
  }

  public synchronized void clear() { records.clear(); }

  /** The value at the time: the last one recorded at or before it, 'U' before any. */
  public synchronized char getValue(double time)
  {
    char value = 'U';
    for (double[] r : records)
      if (r[0] <= time) value = (char) r[1];
    return value;
  }

  public String toString() { return "Probe " + getName(); }
}
