/*
 * Tests the design commands the shell imports by typing Python lines through ShellTestCase.type
 * and then inspecting the editor's design from Java. Each test gets a fresh editor and console,
 * and placePinsAndInverter fills the untitled design with input pin A, inverter inv and output pin
 * Y. Results are checked two ways: by the text the shell prints, and through eval, which turns a
 * Python value into a Java object so assertSame can test identity.
 */
package hades.jpshell;

import static org.junit.Assert.*;

import java.awt.Point;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import hades.gui.Editor;
import hades.models.Design;
import hades.signals.SignalStdLogic1164;
import hades.simulator.SimObject;
import hades.symbols.WireSegment;

public class DesignCommandsTest extends ShellTestCase
{
  /**
   * Holds the .hds files the tests open; it is deleted after each test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Searches the editor's current design, which is not the design a shell cd moves to.
   */
  SimObject part(String name) { return editor.getDesign().getComponent(name); }

  void placePinsAndInverter()
  {
    // Places the inverter at (4800, 1200); the wire and position tests below depend on this
    // layout.
    type("from hades.models.io import Ipin, Opin",
      "from hades.models.gates import Inv",
      "addComponentWithSymbol(Ipin(), Point(2400, 2400), \"A\")",
      "addComponentWithSymbol(Inv(), Point(4800, 1200), \"inv\")",
      "addComponentWithSymbol(Opin(), Point(9600, 2400), \"Y\")");
  }

  @Test public void editorAndDesignAreSetAndFound() throws Exception
  {
    Editor other = new Editor();
    // Opening an empty other.hds gives a design named "other", which getEditorByDesign then finds.
    other.doOpenDesign(tmp.newFile("other.hds").getPath(), false);
    console.set("other", other);
    type("setEditor(other)");
    assertSame(other, eval("getEditor()"));
    type("setEditor(editor)");
    // Looking up an editor by design name also makes that editor the current one, as the next
    // assertion shows.
    assertSame(other, eval("getEditorByDesign(\"other\")"));
    assertSame(other, eval("getEditor()"));
    assertNull(eval("getEditorByDesign(\"none\")"));
    type("setDesign(editor.getDesign())");
    assertSame(editor.getDesign(), eval("getDesign()"));
    // updateDesign discards the design set by setDesign and takes the current editor's design
    // again, which is other's.
    type("updateDesign()");
    assertSame(other.getDesign(), eval("getDesign()"));
  }

  @Test public void infoDesignListsTheParts()
  {
    placePinsAndInverter();
    // One line per part in insertion order: the short name and the full path, each padded to a
    // fixed column width.
    assertEquals("Design untitled\nA                    - /untitled/A         \n"
      + "inv                  - /untitled/inv       \nY                    - /untitled/Y         \n",
      type("infoDesign()"));
  }

  @Test public void openDesignNamesItAfterTheFile() throws Exception
  {
    File file = tmp.newFile("top.hds");
    type("openDesign(\"" + file + "\")");
    assertEquals("top", ((Design) eval("getDesign()")).getName());
    assertSame(editor, eval("getEditor()"));
    // openDesign loads into the current editor; openNewEditorWithDesign makes a new editor the
    // current one.
    type("openNewEditorWithDesign(\"" + file + "\")");
    assertNotSame(editor, eval("getEditor()"));
    assertEquals("top", ((Design) eval("getDesign()")).getName());
  }

  @Test public void openingAMissingDesignPrintsTheError()
  {
    // The missing file is reported as printed text rather than a raised Python error, and the
    // current editor stays the same.
    assertEquals("jp_stl.openNewEditorWithDesign error:  java.io.FileNotFoundException "
      + "java.io.FileNotFoundException: /no/such.hds\n",
      type("openNewEditorWithDesign(\"/no/such.hds\")"));
    assertSame(editor, eval("getEditor()"));
  }

  @Test public void navigateByNameAndPattern()
  {
    placePinsAndInverter();
    assertEquals("A                    - hades.models.io.Ipin /untitled/A\n", type("ls(\"A\")"));
    assertEquals(3, type("ls()").split("\n").length);
    // A pattern that matches exactly one part, as "in" matches inv, returns that part itself;
    // get() with no pattern returns a Vector of every part.
    assertSame(part("inv"), eval("get(\"in\")"));
    assertSame(part("inv"), eval("getByName(\"inv\")"));
    assertEquals(3, ((java.util.Vector) eval("get()")).size());
    // pwd prints the path as a list of names even when its result is assigned.
    assertEquals("['', 'untitled']\n", type("p = pwd()"));
    type("cd(\"inv\")");
    assertSame(part("inv"), eval("getDesign()"));
    type("cd(\"..\")");
    assertSame(editor.getDesign(), eval("getDesign()"));
    // cd("/") returns to the top design from any depth.
    type("cd(\"inv\")", "cd(\"/\")");
    assertSame(editor.getDesign(), eval("getDesign()"));
  }

  @Test public void partsGetUniqueNamesAndSymbols()
  {
    placePinsAndInverter();
    // A second "p" is renamed "p_1", and a part added without a name is still added, bringing the
    // total to six.
    type("addComponent(Ipin(), \"p\")", "addComponent(Ipin(), \"p\")", "addComponent(Ipin())");
    assertNotNull(part("p"));
    assertNotNull(part("p_1"));
    assertEquals(6, ((java.util.Vector) eval("get()")).size());
    // The orientation can be the fourth argument or the mirror keyword; the unknown "@Z" leaves
    // the orientation empty.
    type("addComponentWithSymbol(Inv(), Point(0, 0), \"inv1\", \"@X\")",
      "addComponentWithSymbol(Inv(), Point(0, 4800), \"inv2\", mirror=\"@Y\")",
      "addComponentWithSymbol(Inv(), Point(0, 9600), \"inv3\", \"@Z\")");
    assertEquals("@X", part("inv1").getSymbol().getOrientation());
    // The @Y mirror places port A at offset (2400, 1200) from the part, where an unmirrored
    // inverter has its Y port, as (7200, 2400) shows for inv at (4800, 1200).
    assertEquals(new Point(2400, 6000), part("inv2").getSymbol().getPortPosition("A"));
    assertEquals("", part("inv3").getSymbol().getOrientation());
    assertTrue(editor.getObjectList().contains(part("inv1").getSymbol()));
  }

  @Test public void pythonPartsAreWrapped()
  {
    // The class is defined in the console's main module, which is why toString below begins with
    // "main.Buf".
    type("from hades.simulator import SimObject, Port",
      "class Buf(SimObject):",
      "    def __init__(self):",
      "        SimObject.__init__(self)",
      "        self.ports = [Port(self, \"A\", Port.IN, None), Port(self, \"Y\", Port.OUT, None)]",
      "        self.pyWriteArgs = \"\"",
      "    def getSymbolResourceName(self):",
      "        return \"/buf.sym\"",
      "");
    // Adding a Python SimObject puts a JPWrapper into the design; its setName and setParent pass
    // the name and parent on to b.
    type("b = Buf()", "addComponentWithSymbol(b, Point(2400, 0), \"buf\")");
    JPWrapper wrapper = (JPWrapper) part("buf");
    assertSame(eval("b"), wrapper.getPyObj());
    assertEquals("buf", eval("b.getName()"));
    assertSame(editor.getDesign(), eval("b.getParent()"));
    assertEquals("/buf.sym", wrapper.getSymbol().getResourceName());
    // toString builds module.class(pyWriteArgs), using the empty argument text, followed by the
    // full name.
    assertEquals("main.Buf() /untitled/buf", wrapper.toString());
    assertEquals(new Point(4800, 1200), wrapper.getSymbol().getPortPosition("Y"));
  }

  @Test public void wiresJoinPortsAndSplice()
  {
    placePinsAndInverter();
    // Arguments are: source part, source port, target part, target port, signal name; the pin's Y
    // port is the only sender of the new signal "a".
    type("connect(getByName(\"A\"), \"Y\", getByName(\"inv\"), \"A\", \"a\")");
    SignalStdLogic1164 a = editor.getDesign().getSignal("a");
    assertSame(a, part("inv").getPort("A").getSignal());
    assertEquals(1, a.getSenders().size());
    // Parts are found by position, and wire_points adds a bend, so the segment runs from inv's Y
    // at (7200, 2400) through (8400, 2400) to pin Y's A at (9600, 2400).
    type("connectWithSignalPos(Point(4800, 1200), \"Y\", Point(9600, 2400), \"A\", "
      + "wire_points=\"Point(8400, 2400)\")");
    SignalStdLogic1164 y = part("Y").getPort("A").getSignal();
    assertSame(y, part("inv").getPort("Y").getSignal());
    assertArrayEquals(new Point[] { new Point(7200, 2400), new Point(8400, 2400),
      new Point(9600, 2400) }, y.getSegments().get(0).getPoints());
    assertNotNull(y.getName());

    // The splice at (8400, 2400) inserts a branch down to Z at (8400, 6000) and back, growing the
    // segment's point list from three to six.
    type("addComponentWithSymbol(Opin(), Point(8400, 6000), \"Z\")",
      "connectToSignal(getByName(\"Z\"), \"A\", \"" + y.getName() + "\", Point(8400, 2400))");
    assertSame(y, part("Z").getPort("A").getSignal());
    assertArrayEquals(new Point[] { new Point(7200, 2400), new Point(8400, 2400),
      new Point(8400, 6000), new Point(8400, 2400), new Point(8400, 2400),
      new Point(9600, 2400) }, y.getSegments().get(0).getPoints());
  }

  @Test public void findPartsAndWiresByPosition()
  {
    placePinsAndInverter();
    type("connectWithSignalPos(Point(2400, 2400), \"Y\", Point(4800, 1200), \"A\")");
    // The inverter's hit area reaches x 7200 inclusive, so (7200, 3600) finds it and (7201, 3600)
    // does not.
    assertSame(part("inv"), eval("findSimObject(Point(4800, 1200))"));
    assertSame(part("inv"), eval("findSimObject(Point(7200, 3600))"));
    assertNull(eval("findSimObject(Point(7201, 3600))"));
    assertSame(part("A").getPort("Y").getSignal(),
      ((WireSegment) eval("findSignal(Point(3600, 2400))")).getSignal());
    // findSignal returns whatever object lies at the point, here the inverter's symbol rather than
    // a wire.
    assertSame(part("inv").getSymbol(), eval("findSignal(Point(6000, 2000))"));
  }

  @Test public void clearDesignLeavesNothing()
  {
    placePinsAndInverter();
    type("connectWithSignalPos(Point(2400, 2400), \"Y\", Point(4800, 1200), \"A\")",
      "clearDesign()");
    // clearDesign empties components, signals and the editor's object list but keeps the same
    // Design object current.
    assertFalse(editor.getDesign().getComponents().hasMoreElements());
    assertFalse(editor.getDesign().getSignals().hasMoreElements());
    assertTrue(editor.getObjectList().isEmpty());
    assertSame(editor.getDesign(), eval("getDesign()"));
  }
}
