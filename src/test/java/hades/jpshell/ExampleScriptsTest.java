/*
 * Imports the example scripts, each of which builds a circuit in the editor as it is imported, and
 * checks the wiring by comparing port signals with assertSame: two ports are connected exactly
 * when they share one signal object. Some tests also run a script's VectorGen test and compare the
 * summary it prints. ShellTestCase clears the module table after every test, so each import runs
 * its script again on a fresh editor.
 */
package hades.jpshell;

import static org.junit.Assert.*;

import java.awt.Point;

import org.junit.Test;

import hades.signals.SignalStdLogic1164;
import hades.simulator.SimObject;

public class ExampleScriptsTest extends ShellTestCase
{
  /**
   * Looks the name up in the editor's current design.
   */
  SimObject part(String name) { return editor.getDesign().getComponent(name); }

  SignalStdLogic1164 signal(String part, String port)
  {
    return part(part).getPort(port).getSignal();
  }

  /**
   * Finds the part under a point and then its port; used where a script leaves parts without
   * usable names.
   */
  SignalStdLogic1164 signalAt(int x, int y, String port)
  {
    return editor.findSimObject(new Point(x, y)).getPort(port).getSignal();
  }

  void assertMullerWired()
  {
    // The Muller part is a Python component, so the design holds it through a JPWrapper.
    assertTrue(part("muller") instanceof JPWrapper);
    assertSame(signal("A", "Y"), signal("muller", "A"));
    assertSame(signal("B", "Y"), signal("muller", "B"));
    assertSame(signal("muller", "Y"), signal("Y", "A"));
    // Needed because the assertSame above would also pass if both ports had no signal.
    assertNotNull(signal("muller", "Y"));
  }

  @Test public void mullerIsBuiltAndPassesItsVectors()
  {
    type("import muller");
    assertMullerWired();
    // Seven stimulus rows pass, and afterwards the design has no parts, so stl_test clears what it
    // built.
    assertEquals("VectorGen: 7 rows, 0 errors\n", type("muller.stl_test()"));
    assertFalse(editor.getDesign().getComponents().hasMoreElements());
  }

  @Test public void vectorGenReportsAWrongRow()
  {
    // The stimuli are two flattened rows of A, B and the expected Muller output; the second row, 0
    // 0 expecting 1, is set up to fail.
    type("import muller", "from VectorGen import VectorGen",
      "v = VectorGen()",
      "v.defTiming(start=0.0, end=0.002)",
      "addProbes(\"ALL\")",
      "v.defFormat([defPinByName(\"A\"), defPinByName(\"B\"), defProbesAfter(\"muller\")])",
      "v.defStimuli([1, 1, 1,  0, 0, 1])",
      "v.setDebug(1)");
    // The Muller output signal has a generated name, so it is read from the design rather than
    // written out.
    String name = signal("muller", "Y").getName();
    // The 0.002 s run is split into two rows checked at 0.0005 and 0.0015; the one failing row
    // gives 1 error, which start returns and the shell echoes as the last line.
    assertEquals("row 0 at 0.0005: [1, 1, 1]\n"
      + "row 1: probe " + name + " is 0, expected 1\n"
      + "row 1 at 0.0015: [0, 0, 1]\n"
      + "VectorGen: 2 rows, 1 errors\n"
      + "1\n", type("v.start()"));
    type("v.clearDesign()");
    assertFalse(editor.getDesign().getSignals().hasMoreElements());
  }

  @Test public void muller2IsBuilt()
  {
    type("import muller2");
    assertMullerWired();
  }

  @Test public void mullerTypShowsTheThreeSymbols()
  {
    type("import mullerTyp");
    // Three Mullers get the names muller, muller_1 and muller_2, and each uses a different symbol
    // file.
    assertEquals("/jpshell/examples/Muller.sym", part("muller").getSymbol().getResourceName());
    assertEquals("/jpshell/examples/MullerSOUTH.sym",
      part("muller_1").getSymbol().getResourceName());
    assertEquals("/jpshell/examples/MullerNORTH.sym",
      part("muller_2").getSymbol().getResourceName());
  }

  @Test public void mBuildsTheDemoAndThePipeline()
  {
    // Removing the Point and WireSegment lines the script prints must leave nothing, so any error
    // output fails the test.
    assertEquals("", type("import m").replaceAll("java.awt.Point.*\n|WireSegment of .*\n", ""));
    assertSame(editor.getDesign().getSignal("req[in]"), signal("C1", "A"));
    assertSame(signal("C1", "Y"), signal("C2", "A"));
    assertSame(signal("C1", "Y"), signal("ACK[out]", "A"));
    assertSame(signal("C2", "Y"), signal("INV1", "A"));
    assertSame(signal("C3", "Y"), signal("REQ[out]", "A"));
    assertSame(signal("C3", "Y"), signal("INV2", "A"));
    assertSame(signal("INV1", "Y"), signal("C1", "B"));
    assertSame(signal("ACK[in]", "Y"), signal("INV3", "A"));
    assertSame(signal("INV3", "Y"), signal("C3", "B"));

    // the two-step pipeline at y 12000: stage Mullers at x 0, 5400 (NORTH), 10800, 16200, 22200
    assertSame(signalAt(-600, 13200, "Y"), signalAt(0, 12000, "A"));
    assertSame(signalAt(0, 12000, "Y"), signalAt(5400, 16800, "A"));
    assertSame(signalAt(0, 12000, "Y"), signalAt(-600, 18000, "A"));
    assertSame(signalAt(5400, 16800, "Y"), signalAt(5400, 12000, "A"));
    assertSame(signalAt(5400, 16800, "Y"), signalAt(10800, 12000, "A"));
    assertSame(signalAt(10800, 12000, "Y"), signalAt(10800, 16800, "A"));
    assertSame(signalAt(16200, 16800, "Y"), signalAt(22200, 12000, "A"));
    assertSame(signalAt(22200, 12000, "Y"), signalAt(28200, 18000, "A"));
    assertSame(signalAt(28200, 13200, "Y"), signalAt(27600, 12000, "A"));

    // Counting parts before and after shows that one createMicropipeline call at (0, 30000) adds
    // 10 parts.
    type("n = len(get())", "m.createMicropipeline(1, 0, 30000)");
    assertEquals(10, ((Number) eval("len(get()) - n")).intValue());
  }

  @Test public void mStlTestRuns()
  {
    type("import m");
    assertEquals("Probe C1.A Probe C3.A\nVectorGen: 2 rows, 0 errors\n", type("m.stl_test()"));
  }

  @Test public void mpipeBuildsSevenStagesThatPassTheRequest()
  {
    type("import mpipe");
    // Seven stages C0 to C6, each a Python Muller with an inverter; C7 must be absent.
    for (int i = 0; i < 7; i++) {
      assertTrue(part("C" + i) instanceof JPWrapper);
      assertNotNull(part("INV" + i));
    }
    assertNull(part("C7"));
    assertSame(signal("C6", "Y"), signal("REQ_out", "A"));
    // The probe watches the signal feeding REQ_out, and both rows, [0, 0, 0] and [1, 0, 1], must
    // match.
    assertEquals("VectorGen: 2 rows, 0 errors\n", type("from VectorGen import *", "v = VectorGen()",
      "addProbeByName(getByName(\"REQ_out\").getPort(\"A\").getSignal().getName())",
      "v.defFormat([defPinByName(\"REQ_in\"), defPinByName(\"ACK_in\"), "
        + "getByName(\"REQ_out\").getPort(\"A\").getSignal().getProbe()])",
      "v.defStimuli([0, 0, 0,  1, 0, 1])",
      "e = v.start()"));
  }

  @Test public void regWiresStageOneToStageTwo()
  {
    type("import reg");
    // The delay parts have no name the test uses, so they are found by their positions.
    SimObject delay1 = editor.findSimObject(new Point(9600, 10200));
    SimObject delay2 = editor.findSimObject(new Point(19800, 600));
    assertSame(signal("register", "dC"), signal("ACK_out", "A"));
    assertSame(signal("register", "dC"), delay1.getPort("A").getSignal());
    assertSame(delay1.getPort("Y").getSignal(), signal("muller_1", "A"));
    assertSame(signal("register", "P"), delay2.getPort("A").getSignal());
    assertSame(signal("muller_1", "Y"), signal("register_1", "C"));
    assertSame(signal("register_1", "dP"), editor.findSimObject(new Point(22200, 10200))
      .getPort("A").getSignal());
  }
}
