/*
 * Plain stand-in for the circuit editor's std_logic signal (host program, not rebuilt): it joins
 * sender and receiver ports, takes values through evaluate and hands each change on to the
 * receivers. Its wire segments are kept for the editor's position look-ups; drawing is not
 * rebuilt.
 */
package hades.signals;

import java.awt.geom.AffineTransform;
import java.util.Vector;

import hades.models.StdLogic1164;
import hades.simulator.Port;
import hades.simulator.SimKernel;
import hades.simulator.SimObject;
import hades.symbols.WireSegment;

public class SignalStdLogic1164 extends SimObject
{
  Vector<Port> senders = new Vector<>();
  Vector<Port> receivers = new Vector<>();
  Vector<WireSegment> segments = new Vector<>();
  StdLogic1164 value = new StdLogic1164('U');
  Probe probe;

  /** Adds the port as a sender or a receiver, by its direction. */
  public void connect(Port port)
  {
    if (port.isInputPort()) addReceiver(port); else addSender(port);
  }

  public void addSender(Port port)
  {
    if (!senders.contains(port)) senders.add(port);
    port.setSignal(this);
  }

  public void addReceiver(Port port)
  {
    if (!receivers.contains(port)) receivers.add(port);
    port.setSignal(this);
  }

  public Vector<Port> getSenders() { return senders; }

  public void disconnectAll()
  {
    for (Port p : senders) p.setSignal(null);
    for (Port p : receivers) p.setSignal(null);
    senders.clear();
    receivers.clear();
  }

  public StdLogic1164 getValue() { return value; }
  public void setValue(StdLogic1164 value) { this.value = value; }

  /** Takes the new value, records it and schedules each receiving part at the same time. */
  public void evaluate(Object arg)
  {
    value = (StdLogic1164) arg;
    SimKernel kernel = getSimulator();
    if (probe != null) probe.record(kernel.getSimTime(), value);
    for (Port p : receivers)
      kernel.scheduleEvent(kernel.getSimTime(), p.getParent(), p);
  }

  public Probe getProbe() { return probe; }
  public void addProbe() { if (probe == null) probe = new Probe(this); }
  public void removeProbe() { probe = null; }

  public void addSegment(WireSegment segment) { segments.add(segment); }
  public Vector<WireSegment> getSegments() { return segments; }
  public void setTrafo(AffineTransform trafo) { }
  public void createVertexTable() { }
  public void rebuildSolderDots() { }
}
