package hades.jpshell;

import hades.gui.Editor;
import hades.simulator.SimObject;

/**
 * Stands in the design for a component written in Python (a Python subclass of SimObject). The
 * name and parent that the design gives the wrapper also go to the Python object, which scripts
 * keep and look up again by name; the Python object's ports stay its own, so the simulator
 * evaluates the Python object itself.
 */
public class JPWrapper extends SimObject
{
  Editor editor;
  SimObject pyObj;
  String pyWriteArgs, pyModul, pyClass;

  public void setEditor(Editor editor) { this.editor = editor; }
  public Editor getEditor() { return editor; }
  public void setPyObj(SimObject pyObj) { this.pyObj = pyObj; }
  public SimObject getPyObj() { return pyObj; }
  /** The text of the Python constructor's arguments. */
  public void setPyWriteArgs(String pyWriteArgs) { this.pyWriteArgs = pyWriteArgs; }
  public void setPyModul(String pyModul) { this.pyModul = pyModul; }
  public void setPyClass(String pyClass) { this.pyClass = pyClass; }

  public void setName(String name)
  {
    super.setName(name);
    pyObj.setName(name);
  }

  public void setParent(SimObject parent)
  {
    super.setParent(parent);
    pyObj.setParent(parent);
  }

  public String getSymbolResourceName() { return pyObj.getSymbolResourceName(); }

  public String toString()
  {
    return pyModul + "." + pyClass + "(" + pyWriteArgs + ") " + getFullName();
  }
}
