/*
 * Builds a small circuit in the shared design and defines a test routine for it. The module body
 * clears the design, places an object of the Muller class and three pin objects at fixed Point
 * coordinates, wires them with connectWithSignalPos and redraws the editor canvas. It then
 * star-imports VectorGen and jp_stl and defines stl_test without calling it. stl_test refreshes
 * the design and simulator, builds a VectorGen over pins A and B plus a probe, sets timing, format
 * and stimuli, starts it and finally calls clearDesign on it. The port-name strings and
 * MULLER_NAME tie the placement to the later lookups by name in stl_test.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class muller$py extends PyFunctionTable implements PyRunnable {
    static final muller$py instance = new muller$py();
    /**
     * Placement coordinates: both input pins share x 4800, left of the component at 6000, and the
     * output pin sits at x 10800.
     */
    static final PyInteger COORD_10800 = Py.newInteger(10800);
    /**
     * The port strings serve both as names given to placed components and as port names in the
     * connections; "A" and "B" are looked up again by defPinByName in stl_test.
     */
    static final PyString PORT_Y = Py.newString("Y");
    static final PyInteger COORD_2400 = Py.newInteger(2400);
    static final PyString PORT_B = Py.newString("B");
    static final PyString PORT_A = Py.newString("A");
    static final PyInteger COORD_3600 = Py.newInteger(3600);
    static final PyInteger COORD_4800 = Py.newInteger(4800);
    static final PyString FILE_NAME = Py.newString("/home/dipl/devel/hades/./jpshell/examples/muller.py");
    static final PyInteger COORD_6000 = Py.newInteger(6000);
    static final PyInteger COORD_7200 = Py.newInteger(7200);
    /**
     * Used both as the placed component's name and as the argument to defProbesAfter, so both uses
     * must agree.
     */
    static final PyString MULLER_NAME = Py.newString("muller");
    static final PyInteger ONE = Py.newInteger(1);
    static final PyInteger ZERO = Py.newInteger(0);
    /**
     * START_TIME and END_TIME become the start and end keywords of defTiming.
     */
    static final PyFloat END_TIME = Py.newFloat(0.001);
    static final PyString PROBE_ALL = Py.newString("ALL");
    static final PyFloat START_TIME = Py.newFloat(0.0);
    static final PyCode f$0;
    static final PyCode stl_test$1;

    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", muller$py.FILE_NAME);
        frame.setline(3);
        frame.setlocal("jp_design_os", imp.importOne("jp_design_os", frame));
        frame.setline(4);
        // The module is bound both as jp_design_os, for the qualified calls in stl_test, and
        // through its contents, for clearDesign and the other bare names used below.
        imp.importAll("jp_design_os", frame);

        frame.setline(5);
        String[] names = new String[1];
        names[0] = "Muller";
        frame.setlocal("Muller", imp.importFrom("Muller", names, frame)[0]);

        frame.setline(6);
        names = new String[2];
        names[0] = "Ipin";
        names[1] = "Opin";
        // importFrom returns the objects in the order of the names array, so index 0 is Ipin and
        // index 1 is Opin.
        PyObject[] imported = imp.importFrom("hades.models.io", names, frame);
        frame.setlocal("Ipin", imported[0]);
        frame.setlocal("Opin", imported[1]);

        frame.setline(7);
        names = new String[1];
        names[0] = "Point";
        frame.setlocal("Point", imp.importFrom("java.awt", names, frame)[0]);

        frame.setline(9);
        frame.setlocal("muller", frame.getname("Muller").__call__());

        frame.setline(11);
        frame.setlocal("ipin_a", frame.getname("Ipin").__call__());

        frame.setline(12);
        frame.setlocal("ipin_b", frame.getname("Ipin").__call__());

        frame.setline(13);
        frame.setlocal("opin", frame.getname("Opin").__call__());

        frame.setline(15);
        // Runs before any placement, so the design holds only the four components added below.
        frame.getname("clearDesign").__call__();

        frame.setline(18);
        frame.setlocal("muller_pos", frame.getname("Point").__call__(muller$py.COORD_6000, muller$py.COORD_3600));

        frame.setline(19);
        frame.setlocal("a_pos", frame.getname("Point").__call__(muller$py.COORD_4800, muller$py.COORD_2400));

        frame.setline(20);
        frame.setlocal("b_pos", frame.getname("Point").__call__(muller$py.COORD_4800, muller$py.COORD_7200));

        frame.setline(21);
        frame.setlocal("y_pos", frame.getname("Point").__call__(muller$py.COORD_10800, muller$py.COORD_4800));

        frame.setline(23);
        frame.getname("addComponentWithSymbol").__call__(frame.getname("muller"), frame.getname("muller_pos"), muller$py.MULLER_NAME);

        frame.setline(24);
        frame.getname("addComponentWithSymbol").__call__(frame.getname("ipin_a"), frame.getname("a_pos"), muller$py.PORT_A);

        frame.setline(25);
        frame.getname("addComponentWithSymbol").__call__(frame.getname("ipin_b"), frame.getname("b_pos"), muller$py.PORT_B);

        frame.setline(26);
        frame.getname("addComponentWithSymbol").__call__(frame.getname("opin"), frame.getname("y_pos"), muller$py.PORT_Y);

        frame.setline(28);
        // The same Point objects used for placement are passed again, each paired with a port
        // name.
        frame.getname("connectWithSignalPos").__call__(frame.getname("a_pos"), muller$py.PORT_Y, frame.getname("muller_pos"), muller$py.PORT_A);

        frame.setline(29);
        frame.getname("connectWithSignalPos").__call__(frame.getname("b_pos"), muller$py.PORT_Y, frame.getname("muller_pos"), muller$py.PORT_B);

        frame.setline(30);
        frame.getname("connectWithSignalPos").__call__(frame.getname("muller_pos"), muller$py.PORT_Y, frame.getname("y_pos"), muller$py.PORT_A);

        frame.setline(32);
        // The canvas is redrawn only after all components and connections exist.
        frame.getname("editor").invoke("getObjectCanvas").invoke("doFullRedraw");

        frame.setline(36);
        frame.setlocal("jp_sim_control", imp.importOne("jp_sim_control", frame));

        frame.setline(37);
        imp.importAll("VectorGen", frame);

        frame.setline(38);
        imp.importAll("jp_stl", frame);

        frame.setline(40);
        // No defaults and a null docstring; the body only defines stl_test, so it runs only when
        // called from outside.
        frame.setlocal("stl_test", new PyFunction(frame.f_globals, Py.EmptyObjects, stl_test$1, (PyObject) null));
        return Py.None;
    }

    /**
     * Slot 0 holds the VectorGen, slots 1 and 2 the pins found by name, slot 3 the probe.
     */
    public PyObject stl_test$1(PyFrame frame) {
        frame.setline(44);
        // Design and simulator are refreshed first, so the pins and probes found by name below
        // refer to their current state.
        frame.getglobal("jp_design_os").invoke("updateDesign");

        frame.setline(45);
        frame.getglobal("jp_sim_control").invoke("updateSimulator");

        frame.setline(46);
        frame.setlocal(0, frame.getglobal("VectorGen").__call__());

        frame.setline(48);
        frame.setlocal(1, frame.getglobal("defPinByName").__call__(muller$py.PORT_A));

        frame.setline(49);
        frame.setlocal(2, frame.getglobal("defPinByName").__call__(muller$py.PORT_B));

        frame.setline(54);
        // The two-array call form passes trailing arguments as keywords, so this calls
        // addProbes(mode="ALL").
        frame.getglobal("addProbes").__call__(new PyObject[] { muller$py.PROBE_ALL }, new String[] { "mode" });

        frame.setline(55);
        frame.setlocal(3, frame.getglobal("defProbesAfter").__call__(muller$py.MULLER_NAME));

        frame.setline(60);
        frame.getlocal(0).__getattr__("defTiming").__call__(new PyObject[] { muller$py.START_TIME,
                muller$py.END_TIME }, new String[] { "start", "end" });

        frame.setline(62);
        // The list order A, B, probe gives the column order that the stimuli below are read
        // against.
        frame.getlocal(0).invoke("defFormat",
                new PyList(new PyObject[] { frame.getlocal(1), frame.getlocal(2), frame.getlocal(3) }));

        frame.setline(66);
        // 21 values, which is 7 times the three entries given to defFormat.
        frame.getlocal(0).invoke("defStimuli",
                new PyList(new PyObject[] { muller$py.ONE, muller$py.ONE, muller$py.ONE, muller$py.ZERO,
                        muller$py.ONE, muller$py.ONE, muller$py.ONE, muller$py.ZERO, muller$py.ONE, muller$py.ZERO,
                        muller$py.ZERO, muller$py.ZERO, muller$py.ZERO, muller$py.ONE, muller$py.ZERO, muller$py.ONE,
                        muller$py.ZERO, muller$py.ZERO, muller$py.ONE, muller$py.ONE, muller$py.ONE }));

        frame.setline(76);
        frame.getlocal(0).invoke("setDebug", muller$py.ZERO);

        frame.setline(77);
        // Runs only after timing, format and stimuli have all been set.
        frame.getlocal(0).invoke("start");

        frame.setline(78);
        frame.getlocal(0).invoke("clearDesign");
        return Py.None;
    }

    public muller$py() {
    }

    public PyCode getMain() {
        return f$0;
    }

    /**
     * Index 1 runs stl_test, matching the last argument of its Py.newCode call.
     */
    public PyObject call_function(int index, PyFrame frame) {
        switch (index) {
        case 0:
            return f$0(frame);

        case 1:
            return stl_test$1(frame);

        default:
            return null;
        }
    }

    static {
        // Fifteen names bound by the module body, in the order it binds them.
        java.lang.String[] f$0_names = new java.lang.String[15];
        f$0_names[0] = "jp_design_os";
        f$0_names[1] = "Muller";
        f$0_names[2] = "Ipin";
        f$0_names[3] = "Opin";
        f$0_names[4] = "Point";
        f$0_names[5] = "muller";
        f$0_names[6] = "ipin_a";
        f$0_names[7] = "ipin_b";
        f$0_names[8] = "opin";
        f$0_names[9] = "muller_pos";
        f$0_names[10] = "a_pos";
        f$0_names[11] = "b_pos";
        f$0_names[12] = "y_pos";
        f$0_names[13] = "jp_sim_control";
        f$0_names[14] = "stl_test";
        f$0 = Py.newCode(0, f$0_names, "/home/dipl/devel/hades/./jpshell/examples/muller.py", "?", 0, false, false,
                instance, 0);

        // Argument count 0: all four slots are plain locals.
        java.lang.String[] stl_test$1_names = new java.lang.String[4];
        stl_test$1_names[0] = "v";
        stl_test$1_names[1] = "A";
        stl_test$1_names[2] = "B";
        stl_test$1_names[3] = "probe";
        stl_test$1 = Py.newCode(0, stl_test$1_names, "/home/dipl/devel/hades/./jpshell/examples/muller.py", "stl_test",
                40, false, false, instance, 1);
    }
}
