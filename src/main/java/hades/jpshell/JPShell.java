package hades.jpshell;

import java.util.Properties;

import org.python.core.PySystemState;
import org.python.util.InteractiveConsole;

import hades.gui.Editor;

/**
 * The script shell of the circuit editor: a Python console (Jython 2.1) with the shell's commands
 * loaded and the editor set. Run it from the project's root, where its registry is found.
 */
public class JPShell
{
  /** The JDK packages the command modules import (Jython 2.1 cannot list them on Java 17). */
  static final String[] JDK_PACKAGES = {
    "java.lang", "java.lang.reflect", "java.io", "java.util", "java.awt" };

  /**
   * Starts Jython with the project's registry and returns a console whose namespace holds the
   * shell's commands, with jp_design_os working on the given editor.
   */
  public static InteractiveConsole createInterpreter(Editor editor)
  {
    Properties properties = new Properties();
    properties.setProperty("python.home", "jpshell");
    PySystemState.initialize(System.getProperties(), properties, new String[0]);
    for (int i = 0; i < JDK_PACKAGES.length; i++)
      PySystemState.add_package(JDK_PACKAGES[i]);

    InteractiveConsole console = new InteractiveConsole();
    console.set("_editor", editor);
    console.exec("import jp_design_os");
    console.exec("jp_design_os.setEditor(_editor)");
    console.exec("jp_design_os.updateDesign()");
    console.exec("del _editor");
    console.exec("from jp_design_os import *");
    console.exec("from jp_tools import *");
    console.exec("from jp_sim_control import *");
    console.exec("from jp_stl import *");
    console.exec("from jp_meta_tools import *");
    return console;
  }

  public static void main(String[] args)
  {
    InteractiveConsole console = createInterpreter(new Editor());
    console.exec("jp_tools._welcome()");
    console.interact("");
  }
}
