/*
 * Checks the shell's general commands on a console made by createInterpreter: the welcome text and
 * the editor being set, help across every command module, doReload, info, infoObject and
 * fullUpdate. Output is matched on fragments of the printed text, so only the parts asserted are
 * fixed.
 */
package hades.jpshell;

import static org.junit.Assert.*;

import org.junit.Test;

public class ShellCommandsTest extends ShellTestCase
{
  @Test public void startsWithTheEditorSet()
  {
    assertTrue(type("jp_tools._welcome()").contains("Welcome to the"));
    // createInterpreter deletes _editor, yet the name editor still resolves to the same editor
    // through the star imports.
    assertSame(editor, eval("editor"));
    assertSame(editor, eval("getEditor()"));
    assertSame(editor.getDesign(), eval("getDesign()"));
  }

  @Test public void helpListsMatchingCommandsOfAllModules()
  {
    String help = type("help(\"ls\")");
    // Both the design command ls and jp_os.ls match the pattern, while cd does not.
    assertTrue(help, help.contains("NAME ls              - SYNTAX  <vector> ls([pattern=None])"));
    assertTrue(help, help.contains("NAME ls              - SYNTAX  <None> jp_os.ls()"));
    assertFalse(help, help.contains("NAME cd"));
    assertTrue(type("help(\"help\")").contains("NAME help            - SYNTAX  <None> help([pattern])"));
    String all = type("help()");
    assertTrue(all.contains("NAME doReload") && all.contains("NAME connectToSignal")
      && all.contains("NAME infoObject"));
    // a script module, whose parts c1 to c3 are Python objects with a doc string and no name
    type("import m");
    // getHelp searches one module by a name prefix, here finding createMicropipeline in m.
    assertTrue(type("jp_tools.getHelp(m, \"create\")").startsWith("NAME createMicropipeline "));
  }

  @Test public void reloadKeepsTheCommandsWorking()
  {
    // Reloading prints nothing and keeps the editor set in jp_design_os.
    assertEquals("", type("doReload()"));
    assertSame(editor, eval("jp_design_os.getEditor()"));
    assertTrue(type("help(\"pwd\")").contains("jp_os.pwd()"));
  }

  @Test public void infoListsGlobalsAndMethods()
  {
    String info = type("info(\"jp\")");
    for (String module : new String[] { "jp_os", "jp_tools", "jp_design_os", "jp_sim_control" })
      assertTrue(info, info.contains(module + " ") && info.contains("<module " + module));
    // The second argument filters the methods by text: the class name line plus exactly one
    // matching method.
    String methods = type("infoObject(editor, \"public hades.models.Design\")");
    assertTrue(methods, methods.startsWith("hades.gui.Editor\n"));
    assertTrue(methods, methods.contains("public hades.models.Design hades.gui.Editor.getDesign()"));
    assertEquals(1, methods.split("\n").length - 1);
    // fullUpdate copies the editor's design and simulator into jp_tools.
    type("fullUpdate()");
    assertSame(editor.getDesign(), eval("jp_tools.design"));
    assertSame(editor.getSimulator(), eval("jp_tools.simulator"));
  }
}
