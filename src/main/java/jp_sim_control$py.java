/*
 * Defines a Python module of six functions that find and drive the current editor's simulator,
 * each backed by one Java method here. Running the module body (f$0) first star-imports
 * jp_design_os and then binds the six functions as module names. Jython runs a function body by
 * passing its frame to call_function, which picks the method from the index fixed in its PyCode.
 * getSimulator, setSimulator and updateSimulator write the module global "simulator".
 * pauseSimulator, resetSimulator and runSimulator reach the simulator by calling whatever the
 * global getSimulator is bound to when they run.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

/**
 * Compiled Jython module jp_sim_control: helper functions to access and
 * control the simulator of the current editor.
 */
public class jp_sim_control$py extends PyFunctionTable implements PyRunnable {
    /**
     * Shared table instance given to every Py.newCode call below, so each code object calls back
     * into this object's call_function.
     */
    static final jp_sim_control$py self = new jp_sim_control$py();
    static final PyString FILE_PATH = Py.newString("/techSun/tech18/tech_1/user/java/hades/./jpshell/module/jp_sim_control.py");
    static final PyString EMPTY = Py.newString("");
    static final PyCode f$0;
    static final PyCode getSimulator$1;
    static final PyCode setSimulator$2;
    static final PyCode updateSimulator$3;
    static final PyCode pauseSimulator$4;
    static final PyCode resetSimulator$5;
    static final PyCode runSimulator$6;

    static {
        // Names that the module body binds, in the order it defines them.
        String[] names = new String[]{"getSimulator", "setSimulator", "updateSimulator", "pauseSimulator", "resetSimulator", "runSimulator"};
        // The Py.newCode arguments are the argument count, local variable names, file name, code
        // name, first source line, varargs and kwargs flags, the table, and the function index
        // that call_function switches on.
        f$0 = Py.newCode(0, names, "/techSun/tech18/tech_1/user/java/hades/./jpshell/module/jp_sim_control.py", "?", 0, false, false, self, 0);
        getSimulator$1 = Py.newCode(0, new String[]{"editor"}, "/techSun/tech18/tech_1/user/java/hades/./jpshell/module/jp_sim_control.py", "getSimulator", 3, false, false, self, 1);
        // An argument count of 1 with locals {"sim"} makes the caller's argument local slot 0.
        setSimulator$2 = Py.newCode(1, new String[]{"sim"}, "/techSun/tech18/tech_1/user/java/hades/./jpshell/module/jp_sim_control.py", "setSimulator", 10, false, false, self, 2);
        updateSimulator$3 = Py.newCode(0, new String[]{"editor"}, "/techSun/tech18/tech_1/user/java/hades/./jpshell/module/jp_sim_control.py", "updateSimulator", 15, false, false, self, 3);
        pauseSimulator$4 = Py.newCode(0, new String[]{"simulator"}, "/techSun/tech18/tech_1/user/java/hades/./jpshell/module/jp_sim_control.py", "pauseSimulator", 21, false, false, self, 4);
        resetSimulator$5 = Py.newCode(0, new String[]{"simulator"}, "/techSun/tech18/tech_1/user/java/hades/./jpshell/module/jp_sim_control.py", "resetSimulator", 26, false, false, self, 5);
        // Slot 0 "time" is the single parameter; slot 1 "simulator" is a plain local, so it does
        // not touch the global of that name.
        runSimulator$6 = Py.newCode(1, new String[]{"time", "simulator"}, "/techSun/tech18/tech_1/user/java/hades/./jpshell/module/jp_sim_control.py", "runSimulator", 31, false, false, self, 6);
    }

    public PyObject f$0(PyFrame container) {
        // Lets the module's Python code find its own source path.
        container.setglobal("__file__", FILE_PATH);
        container.setline(1);
        // The star import runs before the definitions below, so an imported name equal to one of
        // the six function names is replaced by the definition here.
        imp.importAll("jp_design_os", container);
        container.setline(3);
        // Each function gets the module's globals dict, so its setglobal("simulator") and
        // getglobal calls act on this module's namespace.
        container.setlocal("getSimulator", new PyFunction(container.f_globals, Py.EmptyObjects, getSimulator$1, (PyObject) null));
        container.setline(10);
        container.setlocal("setSimulator", new PyFunction(container.f_globals, Py.EmptyObjects, setSimulator$2, (PyObject) null));
        container.setline(15);
        container.setlocal("updateSimulator", new PyFunction(container.f_globals, Py.EmptyObjects, updateSimulator$3, (PyObject) null));
        container.setline(21);
        container.setlocal("pauseSimulator", new PyFunction(container.f_globals, Py.EmptyObjects, pauseSimulator$4, (PyObject) null));
        container.setline(26);
        container.setlocal("resetSimulator", new PyFunction(container.f_globals, Py.EmptyObjects, resetSimulator$5, (PyObject) null));
        container.setline(31);
        // runSimulator's "time" parameter defaults to the empty string
        container.setlocal("runSimulator", new PyFunction(container.f_globals, new PyObject[]{EMPTY}, runSimulator$6, (PyObject) null));
        return Py.None;
    }

    public PyObject getSimulator$1(PyFrame container) {
        container.setline(5);
        // getEditor is looked up as a global at call time, so the call fails if nothing has bound
        // that name.
        container.setlocal(0, container.getglobal("getEditor").__call__());
        container.setline(6);
        // Stores the editor's simulator in the global before returning it, which overwrites any
        // value stored earlier by setSimulator.
        container.setglobal("simulator", container.getlocal(0).invoke("getSimulator"));
        container.setline(7);
        return container.getglobal("simulator");
    }

    public PyObject setSimulator$2(PyFrame container) {
        container.setline(12);
        // Only replaces the global; the editor is not consulted or changed.
        container.setglobal("simulator", container.getlocal(0));
        return Py.None;
    }

    public PyObject updateSimulator$3(PyFrame container) {
        container.setline(17);
        // Does the same refresh as getSimulator but returns None instead of the simulator.
        container.setlocal(0, container.getglobal("getEditor").__call__());
        container.setline(18);
        container.setglobal("simulator", container.getlocal(0).invoke("getSimulator"));
        return Py.None;
    }

    public PyObject pauseSimulator$4(PyFrame container) {
        container.setline(22);
        // When the global getSimulator is the function defined here, this call reloads the
        // simulator from the editor rather than using the stored global.
        container.setlocal(0, container.getglobal("getSimulator").__call__());
        container.setline(23);
        container.getlocal(0).invoke("pauseSimulation");
        return Py.None;
    }

    public PyObject resetSimulator$5(PyFrame container) {
        container.setline(27);
        container.setlocal(0, container.getglobal("getSimulator").__call__());
        container.setline(28);
        // Resetting is done through the simulator's initializeSimulator method.
        container.getlocal(0).invoke("initializeSimulator");
        return Py.None;
    }

    public PyObject runSimulator$6(PyFrame container) {
        container.setline(32);
        // The simulator is fetched again on every call, not read from the cached global.
        container.setlocal(1, container.getglobal("getSimulator").__call__());
        container.setline(33);
        // Uses Python truthiness. runSimulator(5.0) calls runUntil(5.0), while runSimulator(),
        // with the default "", and runSimulator(0) both fall through to runForever.
        if (container.getlocal(0).__nonzero__()) {
            // a given time runs the simulator up to that time
            container.setline(34);
            container.getlocal(1).invoke("runUntil", container.getlocal(0));
        } else {
            container.setline(36);
            container.getlocal(1).invoke("runForever");
        }

        return Py.None;
    }

    /**
     * Code object for the module body that Jython runs to load this module.
     */
    public PyCode getMain() {
        return f$0;
    }

    /**
     * Indices 0 to 6 match the last Py.newCode argument of each code object; any other index falls
     * out of the switch and returns null.
     */
    public PyObject call_function(int index, PyFrame container) {
        switch (index) {
            case 0:
                return f$0(container);
            case 1:
                return getSimulator$1(container);
            case 2:
                return setSimulator$2(container);
            case 3:
                return updateSimulator$3(container);
            case 4:
                return pauseSimulator$4(container);
            case 5:
                return resetSimulator$5(container);
            case 6:
                return runSimulator$6(container);
            default:
        }

        return null;
    }
}
