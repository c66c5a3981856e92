/*
 * Tests the shell's simulation commands against an editor holding a chain of two inverters between
 * an input pin and an output pin. `type` runs script lines in the shell and returns what they
 * print, while `eval` returns the value of an expression. Each test first builds the chain, then
 * drives the simulator or adds probes through script commands and checks the editor's design and
 * kernel directly. With the 5 ns inverter delay, a change on a reaches m 5 ns later and y 10 ns
 * later.
 */
package hades.jpshell;

import static org.junit.Assert.*;


import org.junit.Test;

import hades.models.io.ClockGen;
import hades.signals.Probe;
import hades.signals.SignalStdLogic1164;
import hades.simulator.SimKernel;

public class SimulationCommandsTest extends ShellTestCase
{
  /** A -a-> inv -m-> inv2 -y-> Y */
  void buildInverterChain()
  {
    // The script names the signals a, m and y, so the tests can look them up by name in the
    // design.
    type("from hades.models.io import Ipin, Opin",
      "from hades.models.gates import Inv",
      "from hades.models import StdLogic1164",
      "addComponentWithSymbol(Ipin(), Point(2400, 2400), \"A\")",
      "addComponentWithSymbol(Inv(), Point(4800, 1200), \"inv\")",
      "addComponentWithSymbol(Inv(), Point(9600, 1200), \"inv2\")",
      "addComponentWithSymbol(Opin(), Point(14400, 2400), \"Y\")",
      "connect(getByName(\"A\"), \"Y\", getByName(\"inv\"), \"A\", \"a\")",
      "connect(getByName(\"inv\"), \"Y\", getByName(\"inv2\"), \"A\", \"m\")",
      "connect(getByName(\"inv2\"), \"Y\", getByName(\"Y\"), \"A\", \"y\")");
  }

  SignalStdLogic1164 signal(String name) { return editor.getDesign().getSignal(name); }

  @Test public void simulatorRunsPausesAndResets() throws Exception
  {
    buildInverterChain();
    // The shell's `getSimulator()` must give the very kernel the editor owns, not a copy.
    assertSame(editor.getSimulator(), eval("getSimulator()"));
    // Setting a to 1 at time 0 reaches m at 5 ns and y at 10 ns, so stopping at 6 ns leaves y
    // still U.
    type("addProbes(\"all\")",
      "getSimulator().scheduleEvent(0.0, getDesign().getSignal(\"a\"), StdLogic1164(\"1\"))",
      "runSimulator(6.0e-9)");
    SimKernel kernel = editor.getSimulator();
    assertEquals(6.0e-9, kernel.getSimTime(), 1e-15);
    assertEquals("0", signal("m").getValue().toString());
    assertEquals("U", signal("y").getValue().toString());
    type("runSimulator()");
    // Polls for at most 100 × 50 ms = 5 s until the free run ends with no events left, at 10 ns
    // after y changes.
    for (int i = 0; i < 100 && kernel.isRunning(); i++) Thread.sleep(50);
    assertEquals("1", signal("y").getValue().toString());
    assertEquals(1.0E-8, kernel.getSimTime(), 1e-15);
    type("pauseSimulator()");
    assertFalse(kernel.isRunning());

    // Each probe prints its value at the requested time, in the design's signal order a, m, y.
    assertEquals("probe:  a , value:  1 , time:  6.0E-9\n"
      + "probe:  m , value:  0 , time:  6.0E-9\n"
      + "probe:  y , value:  U , time:  6.0E-9\n", type("printAllProbes(6.0e-9)"));
    // A time beyond the current simulation time prints this refusal instead of probe values.
    assertEquals("printAllProbesAtTime(0.001) are in future, canceld !\n",
      type("printAllProbes(0.001)"));

    type("resetSimulator()");
    assertEquals(0.0, kernel.getSimTime(), 0.0);
    // After the reset, time 0 again shows m as U.
    assertTrue(type("printAllProbes(0.0)").contains("probe:  m , value:  U , time:  0.0"));

    // Clearing the shell's cached simulator and then calling `updateSimulator()` must fetch the
    // editor's kernel again.
    type("setSimulator(None)");
    assertNull(eval("jp_sim_control.simulator"));
    type("updateSimulator()");
    assertSame(kernel, eval("jp_sim_control.simulator"));
  }

  @Test public void probesAndPinsAreDefined()
  {
    buildInverterChain();
    // "toplevelio" probes only the signals at pin ports, a and y, so the inner signal m stays
    // without one.
    type("addProbes(\"toplevelio\")");
    assertNotNull(signal("a").getProbe());
    assertNull(signal("m").getProbe());
    assertNotNull(signal("y").getProbe());
    type("addProbeByName(\"m\")");
    assertEquals(3, eval("len(defAllProbes())"));
    assertSame(signal("m").getProbe(), eval("defProbeByName(\"m\")"));
    // The probes before and after the inverter named inv are those on its input a and output m,
    // whether inv is given as a component or by name.
    assertSame(signal("a").getProbe(), eval("defProbesBevor(getByName(\"inv\"))"));
    assertSame(signal("m").getProbe(), eval("defProbesAfter(\"inv\")"));
    assertEquals("a", ((Probe) eval("defProbesBevor(\"inv\")")).getName());
    assertSame(editor.getDesign().getComponent("A"), eval("defPinByName(\"A\")"));
    assertEquals(4, ((java.util.Vector) eval("defAllPins(\"\")")).size());
    type("import jp_stl");
    // The design name drops the directory and everything from the first dot, so "top.v1.hds" gives
    // "top".
    assertEquals("top", eval("jp_stl._getDesignName(\"/designs/top.v1.hds\")"));
    // The mode name is matched without regard to case, so "ALL" also reaches m.
    type("addProbes(\"ALL\")");
    assertNotNull(signal("m").getProbe());
  }

  @Test public void clockDrivesThePinSignal() throws Exception
  {
    buildInverterChain();
    type("addClock(getByName(\"A\"), 1.0e-6, 2.0e-6, 0.25)");
    // `addClock` adds the generator under the name STL_CLOCK and makes its only port a sender of
    // the pin's signal a.
    ClockGen clock = (ClockGen) editor.getDesign().getComponent("STL_CLOCK");
    assertEquals(1.0e-6, clock.getOffset(), 0.0);
    assertEquals(2.0e-6, clock.getPeriod(), 0.0);
    assertEquals(0.25, clock.getDutycycle(), 0.0);
    assertSame(signal("a"), clock.getPorts()[0].getSignal());
    assertTrue(signal("a").getSenders().contains(clock.getPorts()[0]));

    type("addProbes(\"ALL\")", "runSimulator()");
    SimKernel kernel = editor.getSimulator();
    // Polls for at most 5 s until simulation time passes 20 µs.
    for (int i = 0; i < 100 && kernel.getSimTime() < 2.0e-5; i++) Thread.sleep(50);
    type("pauseSimulator()");
    assertTrue(kernel.getSimTime() > 2.0e-5);
    Probe a = signal("a").getProbe();
    // The clock rises at 1 + 2k µs and falls 0.25 × 2 = 0.5 µs later, so 0.9 is before any edge,
    // 1.2 is high, 2.9 is low after the 1.5 fall and 19.2 is high after the 19.0 rise.
    assertEquals('U', a.getValue(0.9e-6));
    assertEquals('1', a.getValue(1.2e-6));
    assertEquals('0', a.getValue(2.9e-6));
    assertEquals('1', a.getValue(19.2e-6));
    assertTrue(type("printAllProbes(1.6e-6)").contains("probe:  a , value:  0"));

    // After the reset, running to 1.2 µs covers the first rise at 1.0 µs, and y follows 10 ns
    // later, so it is 1 by 1.2 µs.
    type("resetSimulator()", "getSimulator().runUntil(1.2e-6)");
    assertEquals('U', a.getValue(0.9e-6));
    assertEquals('1', a.getValue(1.2e-6));
    assertEquals('1', signal("y").getProbe().getValue(1.2e-6));
  }
}
