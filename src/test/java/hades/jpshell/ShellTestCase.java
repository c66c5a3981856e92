package hades.jpshell;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.python.core.Py;
import org.python.util.InteractiveConsole;

import hades.gui.Editor;

/** Starts the shell on a new editor; lines are typed into it as a user would. */
public abstract class ShellTestCase
{
  protected Editor editor;
  protected InteractiveConsole console;
  protected ByteArrayOutputStream out = new ByteArrayOutputStream();

  @Before public void startShell()
  {
    editor = new Editor();
    console = JPShell.createInterpreter(editor);
    console.setOut(out);
    console.setErr(out);
  }

  /** The next test starts as a new session, with the modules imported anew. */
  @After public void forgetModules()
  {
    Py.getSystemState().modules.invoke("clear");
  }

  /** Types the lines and returns what the shell printed. */
  protected String type(String... lines)
  {
    out.reset();
    for (String line : lines) console.push(line);
    console.push("");
    return out.toString();
  }

  /** The value of a Python expression in the shell, as Java object. */
  protected Object eval(String expression)
  {
    return console.eval(expression).__tojava__(Object.class);
  }
}
