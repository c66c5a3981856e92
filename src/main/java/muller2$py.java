/*
 * Lays out a small circuit from a Python module body run through the Jython runtime: one Muller
 * component and three pins are placed at fixed points, then joined by three connections. getMain
 * returns the code object made in the static block, and running it makes the runtime call
 * call_function with index 0, which enters f$0. f$0 keeps all of its state in the frame it is
 * given, storing the imports and the four Point positions as locals and reading them back by name.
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

public class muller2$py extends PyFunctionTable implements PyRunnable {
    /**
     * Declared before the static block, so it already exists when newCode stores it as the
     * function table.
     */
    static final muller2$py instance = new muller2$py();
    static final PyInteger COORD_10800 = Py.newInteger(10800);
    static final PyString PORT_Y = Py.newString("Y");
    static final PyInteger COORD_2400 = Py.newInteger(2400);
    static final PyString PORT_B = Py.newString("B");
    static final PyString PORT_A = Py.newString("A");
    static final PyInteger COORD_3600 = Py.newInteger(3600);
    static final PyString FILE_NAME = Py.newString(
            "/home/devuser/devel/hades/./jpshell/examples/muller2.py");
    static final PyInteger COORD_4800 = Py.newInteger(4800);
    static final PyInteger COORD_6000 = Py.newInteger(6000);
    static final PyInteger COORD_7200 = Py.newInteger(7200);
    static final PyString MULLER_NAME = Py.newString("muller");
    static final PyCode mainCode;

    static {
        String[] names = {"Muller", "Ipin", "Opin", "Point", "muller_pos",
                          "a_pos", "b_pos", "y_pos"};

        mainCode = Py.newCode(0, names,
                "/home/devuser/devel/hades/./jpshell/examples/muller2.py", "?",
                0, false, false, instance, 0);
    }

    @Override
    public PyCode getMain() {
        return mainCode;
    }


    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", FILE_NAME);
        frame.setline(1);
        // The star import must supply addComponentWithSymbol and connectWithSignalPos, which are
        // never bound in this body; without them getname raises NameError at their first use. Each
        // setline call records the current Python line for tracebacks.
        imp.importAll("jp_design_os", frame);
        frame.setline(2);

        frame.setlocal("Muller", imp.importFrom("Muller", new String[]{"Muller"}, frame)[0]);
        frame.setline(3);

        PyObject[] imported = imp.importFrom("hades.models.io", new String[]{"Ipin", "Opin"}, frame);
        frame.setlocal("Ipin", imported[0]);
        frame.setlocal("Opin", imported[1]);
        frame.setline(4);

        frame.setlocal("Point", imp.importFrom("java.awt", new String[]{"Point"}, frame)[0]);
        frame.setline(6);
        // Both inputs sit at x 4800, which is 1200 left of the Muller at x 6000. a_pos is 1200
        // above it (2400 vs 3600) and b_pos is 3600 below it (7200). The output pin is at x 10800.
        frame.setlocal("muller_pos",
                       frame.getname("Point").__call__(COORD_6000, COORD_3600));
        frame.setline(7);
        frame.setlocal("a_pos",
                       frame.getname("Point").__call__(COORD_4800, COORD_2400));
        frame.setline(8);
        frame.setlocal("b_pos",
                       frame.getname("Point").__call__(COORD_4800, COORD_7200));
        frame.setline(9);
        frame.setlocal("y_pos",
                       frame.getname("Point").__call__(COORD_10800, COORD_4800));
        frame.setline(11);
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("Muller").__call__(), frame.getname("muller_pos"),
                MULLER_NAME);
        frame.setline(12);
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("Ipin").__call__(), frame.getname("a_pos"), PORT_A);
        frame.setline(13);
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("Ipin").__call__(), frame.getname("b_pos"), PORT_B);
        frame.setline(14);
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("Opin").__call__(), frame.getname("y_pos"), PORT_Y);
        frame.setline(16);
        // Each end is named by a Point stored above plus a port string, so these calls must follow
        // the placements. They join pin A's Y to Muller A, pin B's Y to Muller B, and Muller Y to
        // the output pin's A.
        frame.getname("connectWithSignalPos").__call__(frame.getname("a_pos"),
                                            PORT_Y, frame.getname("muller_pos"),
                                            PORT_A);
        frame.setline(17);
        frame.getname("connectWithSignalPos").__call__(frame.getname("b_pos"),
                                            PORT_Y, frame.getname("muller_pos"),
                                            PORT_B);
        frame.setline(18);
        frame.getname("connectWithSignalPos").__call__(frame.getname(
                "muller_pos"), PORT_Y, frame.getname("y_pos"), PORT_A);
        return Py.None;
    }

    @Override
    public PyObject call_function(int index, PyFrame frame) {
        // Only index 0 exists; any other index returns null instead of a Python object.
        switch (index){
            case 0:
                return f$0(frame);
            default:
                return null;
        }
    }

}
