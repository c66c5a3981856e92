/*
 * Plain stand-in for the circuit editor's event-driven simulator (host program, not rebuilt):
 * events run in time order, equal times in the order they were scheduled.
 */
package hades.simulator;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.PriorityQueue;

import hades.gui.Editor;
import hades.models.io.ClockGen;
import hades.signals.SignalStdLogic1164;

public class SimKernel
{
  static class Event
  {
    double time;
    long order;
    SimObject target;
    Object arg;
  }

  Editor editor;
  double simTime = 0.0;
  long scheduled = 0;
  PriorityQueue<Event> events = new PriorityQueue<>((a, b) ->
    a.time != b.time ? Double.compare(a.time, b.time) : Long.compare(a.order, b.order));
  volatile boolean paused;
  Thread runner;
  HashSet<ClockGen> clocks = new HashSet<>();  // started since the last reset

  public SimKernel(Editor editor) { this.editor = editor; }

  public synchronized double getSimTime() { return simTime; }

  public synchronized void scheduleEvent(double time, SimObject target, Object arg)
  {
    Event e = new Event();
    e.time = time;
    e.order = scheduled++;
    e.target = target;
    e.arg = arg;
    events.add(e);
  }

  /** Runs the next event when there is one due no later than end; false otherwise. */
  synchronized boolean step(double end)
  {
    Event e = events.peek();
    if (e == null || e.time > end) return false;
    events.poll();
    simTime = e.time;
    e.target.evaluate(e.arg);
    return true;
  }

  /** Starts each clock of the editor's design that has not run since the last reset. */
  void startClocks()
  {
    for (Enumeration e = editor.getDesign().getComponents(); e.hasMoreElements(); ) {
      Object o = e.nextElement();
      if (o instanceof ClockGen && clocks.add((ClockGen) o)) ((ClockGen) o).start(this);
    }
  }

  /** Runs all events up to the time, in the caller's thread. */
  public void runUntil(double time)
  {
    paused = false;
    startClocks();
    while (!paused && step(time)) { }
    synchronized (this) { if (!paused) simTime = Math.max(simTime, time); }
  }

  /** Runs in a background thread until no event is left or pauseSimulation is called. */
  public synchronized void runForever()
  {
    paused = false;
    startClocks();
    runner = new Thread(() -> { while (!paused && step(Double.MAX_VALUE)) { } }, "SimKernel");
    runner.setDaemon(true);
    runner.start();
  }

  public void pauseSimulation()
  {
    paused = true;
    Thread t = runner;
    if (t != null && t != Thread.currentThread()) {
      try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
  }

  public boolean isRunning()
  {
    Thread t = runner;
    return t != null && t.isAlive();
  }

  /** Stops, drops all events and clocks, goes back to time 0 and clears the probes' records. */
  public void initializeSimulator()
  {
    pauseSimulation();
    synchronized (this) {
      events.clear();
      clocks.clear();
      simTime = 0.0;
    }
    for (Enumeration e = editor.getDesign().getSignals(); e.hasMoreElements(); ) {
      SignalStdLogic1164 s = (SignalStdLogic1164) e.nextElement();
      if (s.getProbe() != null) s.getProbe().clear();
    }
  }
}
