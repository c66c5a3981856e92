/*
 * Star-imports the Micropipeline module, calls the name Micropipeline it supplies with the
 * argument 7, and binds the result to the module global m.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class mpipe$py extends PyFunctionTable implements PyRunnable {
    static final mpipe$py instance = new mpipe$py();
    static final PyInteger SEVEN = Py.newInteger(7);
    static final PyString FILE_NAME = Py.newString("/home/dipl/devel/hades/./jpshell/examples/mpipe.py");
    static final PyCode f$0;

    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", mpipe$py.FILE_NAME);
        frame.setline(1);
        imp.importAll("Micropipeline", frame);
        frame.setline(2);
        // getname searches locals, globals, then builtins, so the name must have been bound by the
        // star import above or the lookup fails.
        PyObject micropipeline = frame.getname("Micropipeline");
        PyObject pipeline = micropipeline.__call__(mpipe$py.SEVEN);
        frame.setlocal("m", pipeline);
        return Py.None;
    }

    public mpipe$py() {
    }

    public PyCode getMain() {
        return f$0;
    }

    /**
     * The module has no functions, so index 0, the body, is the only one that is run.
     */
    public PyObject call_function(int index, PyFrame frame) {
        switch (index) {
            case 0:
                return f$0(frame);

            default:
                return null;
        }
    }

    static {
        // m is the only name the body binds itself; names from the star import are not listed.
        java.lang.String[] f$0_names = new java.lang.String[1];
        f$0_names[0] = "m";
        f$0 = Py.newCode(0, f$0_names, "/home/dipl/devel/hades/./jpshell/examples/mpipe.py", "?", 0, false, false, instance, 0);
    }
}
