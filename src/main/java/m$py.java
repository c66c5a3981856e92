/*
 * Clears the editor's design and places a fixed chain of three Muller components, three inverters
 * and four I/O pins at absolute coordinates. It then wires them by named signals and builds a
 * second chain with createMicropipeline, which calls _createOneStep and _createMullerInvPair for
 * each step. Finally it defines stl_test for the simulator. The module body in f$0 binds each
 * function as a module name, and the functions look each other up as globals when called. Because
 * of that, createMicropipeline may only run after the two helpers are bound. The runtime reaches
 * every body through call_function, using the index stored in each code object.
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
import org.python.core.PyTuple;
import org.python.core.imp;

/**
 * Holds one module body and four functions as Python code objects. Each PyCode built below carries
 * this instance and an index, and the runtime calls back into call_function with that index to run
 * the matching method.
 */
public class m$py extends PyFunctionTable implements PyRunnable {
    /**
     * Single shared table handed to every Py.newCode call below, so all five code objects dispatch
     * into this one instance.
     */
    static final m$py self = new m$py();
    static final PyInteger COORD_20400 = Py.newInteger(20400);
    static final PyInteger COORD_600 = Py.newInteger(600);
    /**
     * Also used as the per-step x stride (local r_shift) in createMicropipeline, which is twice
     * R_SHIFT.
     */
    static final PyInteger COORD_10800 = Py.newInteger(10800);
    static final PyString PORT_Y = Py.newString("Y");
    /**
     * Base offset used throughout for pins and bend points, for example an input pin at (x - 600,
     * y + 1200) or a bend at (x + 1200, y + 6000).
     */
    static final PyInteger UNIT = Py.newInteger(1200);
    static final PyInteger COORD_21600 = Py.newInteger(21600);
    static final PyString INV3_NAME = Py.newString("INV3");
    static final PyString INV2_NAME = Py.newString("INV2");
    static final PyInteger COORD_1800 = Py.newInteger(1800);
    static final PyString INV1_NAME = Py.newString("INV1");
    static final PyInteger COORD_12000 = Py.newInteger(12000);
    static final PyString SIG_INV3 = Py.newString("inv3");
    static final PyString SIG_ACK_IN = Py.newString("ack[in]");
    static final PyString SIG_INV2 = Py.newString("inv2");
    static final PyString REQ_OUT_LABEL = Py.newString("REQ[out]");
    static final PyString SIG_INV1 = Py.newString("inv1");
    static final PyInteger COORD_2400 = Py.newInteger(2400);
    static final PyString SIG_C2_A = Py.newString("C2.A");
    static final PyInteger COORD_13200 = Py.newInteger(13200);
    static final PyString PORT_B = Py.newString("B");
    static final PyString PORT_A = Py.newString("A");
    static final PyInteger COORD_3600 = Py.newInteger(3600);
    /**
     * Probe mode passed by keyword to addProbes in stl_test.
     */
    static final PyString PROBE_ALL = Py.newString("ALL");
    static final PyString ACK_OUT_LABEL = Py.newString("ACK[out]");
    /**
     * Fixed bend points for the module-level chain, passed as wire_points text rather than as
     * Point objects.
     */
    static final PyString WIRE_PT_1 = Py.newString("Point(4800,7800)");
    static final PyInteger COORD_4800 = Py.newInteger(4800);
    static final PyString FILE_PATH = Py.newString("/home/builder/devel/hades/./jpshell/examples/m.py");
    static final PyString WIRE_PT_3 = Py.newString("Point(21600,7800)");
    static final PyString NORTH = Py.newString("NORTH");
    /**
     * Spacing between a Muller component and its inverter in _createMullerInvPair, and between the
     * two pairs of one step in _createOneStep.
     */
    static final PyInteger R_SHIFT = Py.newInteger(5400);
    static final PyInteger COORD_6000 = Py.newInteger(6000);
    static final PyString SOUTH = Py.newString("SOUTH");
    static final PyString REQ_IN_LABEL = Py.newString("REQ[in]");
    static final PyInteger COORD_6600 = Py.newInteger(6600);
    static final PyString ACK_IN_LABEL = Py.newString("ACK[in]");
    /**
     * Passed as the mirror keyword wherever addComponentWithSymbol places a symbol mirrored.
     */
    static final PyString ORIENT = Py.newString("@X");
    static final PyString SIG_C3_A = Py.newString("C3.A");
    static final PyInteger COORD_27600 = Py.newInteger(27600);
    static final PyInteger COORD_7800 = Py.newInteger(7800);
    /**
     * Formats integer coordinates into the wire-point text that _createOneStep hands to
     * connectWithSignal.
     */
    static final PyString WIRE_POINT_FORMAT = Py.newString("Point(%d, %d)");
    static final PyString SIG_C1_A = Py.newString("C1.A");
    static final PyInteger COORD_28800 = Py.newInteger(28800);
    static final PyString SIG_REQ_IN = Py.newString("req[in]");
    static final PyInteger COORD_19200 = Py.newInteger(19200);
    static final PyString C3 = Py.newString("C3");
    static final PyString C2 = Py.newString("C2");
    static final PyString C1 = Py.newString("C1");
    static final PyInteger TWO = Py.newInteger(2);
    static final PyInteger ONE = Py.newInteger(1);
    static final PyString WIRE_PT_2 = Py.newString("Point(13800,2400)");
    /**
     * Start and end of the vector timing window set in stl_test.
     */
    static final PyFloat END_TIME = Py.newFloat(0.001);
    static final PyFloat START_TIME = Py.newFloat(0.0);
    static final PyInteger ZERO = Py.newInteger(0);
    /**
     * Code objects for the module body and its four functions; their indexes 0 to 4 match the
     * cases in call_function.
     */
    static final PyCode moduleCode;
    static final PyCode createMicropipelineCode;
    static final PyCode createOneStepCode;
    static final PyCode createMullerInvPairCode;
    static final PyCode stlTestCode;

    static  {
        // Names the module body binds or looks up; an argument count of 0 and index 0 make this
        // the code that getMain returns.
        String[] names = {"jp_design_os", "Muller", "Ipin", "Opin", "Inv", "Point", "editor", "c1", "c2", "c3", "req_in", "ack_in", "req_out", "ack_out", "inv1", "inv2", "inv3", "createMicropipeline", "_createOneStep", "_createMullerInvPair", "jp_sim_control", "stl_test"};
        moduleCode = Py.newCode(0, names, "/home/builder/devel/hades/./jpshell/examples/m.py", "?", 0, false, false, self, 0);
        // Local slot order for createMicropipeline: getlocal(0) is length, 1 is x, 2 is y, 3 is
        // r_shift, 4 is s, 5 is i, 6 is obj, and 7 is x_end. The leading 3 is the parameter count.
        String[] names_1 = {"length", "x", "y", "r_shift", "s", "i", "obj", "x_end"};
        createMicropipelineCode = Py.newCode(3, names_1, "/home/builder/devel/hades/./jpshell/examples/m.py", "createMicropipeline", 62, false, false, self, 1);
        // Slots for _createOneStep: 0 is x, 1 is y, 2 is y_offset and 3 is r_shift; only the first
        // two are parameters.
        String[] names_2 = {"x", "y", "y_offset", "r_shift"};
        createOneStepCode = Py.newCode(2, names_2, "/home/builder/devel/hades/./jpshell/examples/m.py", "_createOneStep", 115, false, false, self, 2);
        // Slots for _createMullerInvPair: x, y and type are the three parameters, followed by
        // r_shift, c and inv.
        String[] names_3 = {"x", "y", "type", "r_shift", "c", "inv"};
        createMullerInvPairCode = Py.newCode(3, names_3, "/home/builder/devel/hades/./jpshell/examples/m.py", "_createMullerInvPair", 128, false, false, self, 3);
        // stl_test takes no parameters; slots 0 to 4 hold v, REQ_IN, ACK_IN, probe_ack_out and
        // probe_req_out.
        String[] names_4 = {"v", "REQ_IN", "ACK_IN", "probe_ack_out", "probe_req_out"};
        stlTestCode = Py.newCode(0, names_4, "/home/builder/devel/hades/./jpshell/examples/m.py", "stl_test", 147, false, false, self, 4);
    }

    /**
     * Runs the module body from top to bottom. It does the imports, the fixed chain, the function
     * definitions with one createMicropipeline call, and then the simulator imports.
     */
    public PyObject f$0(PyFrame callFrame) {
        callFrame.setglobal("__file__", FILE_PATH);
        callFrame.setline(10);
        callFrame.setlocal("jp_design_os", imp.importOne("jp_design_os", callFrame));
        callFrame.setline(11);
        imp.importAll("jp_design_os", callFrame);
        callFrame.setline(12);
        String[] mullerImports = {"Muller"};
        callFrame.setlocal("Muller", imp.importFrom("Muller", mullerImports, callFrame)[0]);
        callFrame.setline(13);
        String[] ioImports = {"Ipin", "Opin"};
        PyObject[] imported = imp.importFrom("hades.models.io", ioImports, callFrame);
        callFrame.setlocal("Ipin", imported[0]);
        callFrame.setlocal("Opin", imported[1]);
        callFrame.setline(14);
        String[] gateImports = {"Inv"};
        callFrame.setlocal("Inv", imp.importFrom("hades.models.gates", gateImports, callFrame)[0]);
        callFrame.setline(15);
        String[] awtImports = {"Point"};
        callFrame.setlocal("Point", imp.importFrom("java.awt", awtImports, callFrame)[0]);
        callFrame.setline(17);
        // getname resolves getEditor, addComponentWithSymbol, connectWithSignal and
        // connectToSignal at each call. None of them is assigned in this module, so they rely on
        // the star import above.
        callFrame.setlocal("editor", callFrame.getname("getEditor").__call__());
        callFrame.setline(18);
        // Runs before any component is added, so every placement and positional lookup below acts
        // on the editor after this reset.
        callFrame.getname("editor").invoke("doDeleteAll");
        callFrame.setline(21);
        // c1 and c3 use the SOUTH symbol and c2 uses NORTH. c2 sits at y 6600 while the other two
        // sit at y 1200, so the chain alternates in y.
        callFrame.setlocal("c1", callFrame.getname("Muller").__call__());
        callFrame.setline(22);
        callFrame.getname("c1").invoke("setSymbolType", SOUTH);
        callFrame.setline(23);
        callFrame.setlocal("c2", callFrame.getname("Muller").__call__());
        callFrame.setline(24);
        callFrame.getname("c2").invoke("setSymbolType", NORTH);
        callFrame.setline(25);
        callFrame.setlocal("c3", callFrame.getname("Muller").__call__());
        callFrame.setline(26);
        callFrame.getname("c3").invoke("setSymbolType", SOUTH);
        callFrame.setline(27);
        callFrame.setlocal("req_in", callFrame.getname("Ipin").__call__());
        callFrame.setline(28);
        callFrame.setlocal("ack_in", callFrame.getname("Ipin").__call__());
        callFrame.setline(29);
        callFrame.setlocal("req_out", callFrame.getname("Opin").__call__());
        callFrame.setline(30);
        callFrame.setlocal("ack_out", callFrame.getname("Opin").__call__());
        callFrame.setline(31);
        callFrame.setlocal("inv1", callFrame.getname("Inv").__call__());
        callFrame.setline(32);
        callFrame.setlocal("inv2", callFrame.getname("Inv").__call__());
        callFrame.setline(33);
        callFrame.setlocal("inv3", callFrame.getname("Inv").__call__());
        callFrame.setline(36);
        // Each call passes the component, its placement point and a name. The calls that add the
        // mirror keyword place their symbol mirrored.
        callFrame.getname("addComponentWithSymbol").__call__(callFrame.getname("c1"), callFrame.getname("Point").__call__(COORD_3600, UNIT), C1);
        callFrame.setline(37);
        callFrame.getname("addComponentWithSymbol").__call__(callFrame.getname("c2"), callFrame.getname("Point").__call__(COORD_12000, COORD_6600), C2);
        callFrame.setline(38);
        callFrame.getname("addComponentWithSymbol").__call__(callFrame.getname("c3"), callFrame.getname("Point").__call__(COORD_20400, UNIT), C3);
        callFrame.setline(39);
        callFrame.getname("addComponentWithSymbol").__call__(callFrame.getname("req_in"), callFrame.getname("Point").__call__(COORD_2400, COORD_2400), REQ_IN_LABEL);
        callFrame.setline(40);
        callFrame.getname("addComponentWithSymbol").__call__(new PyObject[]{callFrame.getname("ack_in"), callFrame.getname("Point").__call__(COORD_28800, COORD_2400), ACK_IN_LABEL, ORIENT}, new String[]{"mirror"});
        callFrame.setline(41);
        callFrame.getname("addComponentWithSymbol").__call__(callFrame.getname("req_out"), callFrame.getname("Point").__call__(COORD_28800, COORD_7800), REQ_OUT_LABEL);
        callFrame.setline(42);
        callFrame.getname("addComponentWithSymbol").__call__(new PyObject[]{callFrame.getname("ack_out"), callFrame.getname("Point").__call__(COORD_2400, COORD_7800), ACK_OUT_LABEL, ORIENT}, new String[]{"mirror"});
        callFrame.setline(43);
        callFrame.getname("addComponentWithSymbol").__call__(new PyObject[]{callFrame.getname("inv1"), callFrame.getname("Point").__call__(COORD_10800, UNIT), INV1_NAME, ORIENT}, new String[]{"mirror"});
        callFrame.setline(44);
        callFrame.getname("addComponentWithSymbol").__call__(new PyObject[]{callFrame.getname("inv2"), callFrame.getname("Point").__call__(COORD_19200, COORD_6600), INV2_NAME, ORIENT}, new String[]{"mirror"});
        callFrame.setline(45);
        callFrame.getname("addComponentWithSymbol").__call__(new PyObject[]{callFrame.getname("inv3"), callFrame.getname("Point").__call__(COORD_27600, UNIT), INV3_NAME, ORIENT}, new String[]{"mirror"});
        callFrame.setline(48);
        // Signal names carry the Muller outputs forward: req_in drives c1.A, c1.Y drives c2.A on
        // signal C1.A, c2.Y drives c3.A on C2.A, and c3.Y drives req_out on C3.A. Each inverter
        // then drives B of one Muller, and ack_in feeds inv3.
        callFrame.getname("connectWithSignal").__call__(new PyObject[]{callFrame.getname("req_in"), PORT_Y, callFrame.getname("c1"), PORT_A, SIG_REQ_IN});
        callFrame.setline(49);
        // Keyword wire_points supplies a bend point as text, given after the five positional
        // arguments.
        callFrame.getname("connectWithSignal").__call__(new PyObject[]{callFrame.getname("c1"), PORT_Y, callFrame.getname("c2"), PORT_A, SIG_C1_A, WIRE_PT_1}, new String[]{"wire_points"});
        callFrame.setline(50);
        callFrame.getname("connectWithSignal").__call__(new PyObject[]{callFrame.getname("c2"), PORT_Y, callFrame.getname("c3"), PORT_A, SIG_C2_A, WIRE_PT_2}, new String[]{"wire_points"});
        callFrame.setline(51);
        callFrame.getname("connectWithSignal").__call__(new PyObject[]{callFrame.getname("c3"), PORT_Y, callFrame.getname("req_out"), PORT_A, SIG_C3_A, WIRE_PT_3}, new String[]{"wire_points"});
        callFrame.setline(52);
        callFrame.getname("connectWithSignal").__call__(new PyObject[]{callFrame.getname("inv1"), PORT_Y, callFrame.getname("c1"), PORT_B, SIG_INV1});
        callFrame.setline(53);
        callFrame.getname("connectWithSignal").__call__(new PyObject[]{callFrame.getname("inv2"), PORT_Y, callFrame.getname("c2"), PORT_B, SIG_INV2});
        callFrame.setline(54);
        callFrame.getname("connectWithSignal").__call__(new PyObject[]{callFrame.getname("inv3"), PORT_Y, callFrame.getname("c3"), PORT_B, SIG_INV3});
        callFrame.setline(55);
        callFrame.getname("connectWithSignal").__call__(new PyObject[]{callFrame.getname("ack_in"), PORT_Y, callFrame.getname("inv3"), PORT_A, SIG_ACK_IN});
        callFrame.setline(57);
        // These calls tap existing nets by name: ack_out joins C1.A, the input of inv1 joins C2.A,
        // and the input of inv2 joins C3.A, each at the given point. The names come from the
        // connectWithSignal calls above, so these calls stay after them.
        callFrame.getname("connectToSignal").__call__(callFrame.getname("ack_out"), PORT_A, SIG_C1_A, callFrame.getname("Point").__call__(COORD_4800, COORD_7800));
        callFrame.setline(58);
        callFrame.getname("connectToSignal").__call__(callFrame.getname("inv1"), PORT_A, SIG_C2_A, callFrame.getname("Point").__call__(COORD_13200, COORD_2400));
        callFrame.setline(59);
        callFrame.getname("connectToSignal").__call__(callFrame.getname("inv2"), PORT_A, SIG_C3_A, callFrame.getname("Point").__call__(COORD_21600, COORD_7800));
        callFrame.setline(62);
        // These defaults cover the last two of the three parameters, so x and y fall back to 0
        // when omitted.
        PyObject[] defaultArgs = {ZERO, ZERO};
        callFrame.setlocal("createMicropipeline", new PyFunction(callFrame.f_globals, defaultArgs, createMicropipelineCode, (PyObject) null));
        callFrame.setline(115);
        callFrame.setlocal("_createOneStep", new PyFunction(callFrame.f_globals, Py.EmptyObjects, createOneStepCode, (PyObject) null));
        callFrame.setline(128);
        callFrame.setlocal("_createMullerInvPair", new PyFunction(callFrame.f_globals, Py.EmptyObjects, createMullerInvPairCode, (PyObject) null));
        callFrame.setline(138);
        // Runs only after both helpers are bound, because createMicropipeline fetches them with
        // getglobal. The call gives length 2, x 0 and y 12000, so the second chain sits at y
        // 12000, away from the first chain's y range of 1200 to 7800.
        callFrame.getname("createMicropipeline").__call__(new PyObject[]{TWO, COORD_12000}, new String[]{"y"});
        callFrame.setline(141);
        // Called once, after both chains are fully wired.
        callFrame.getname("editor").invoke("initSignals", ZERO);
        callFrame.setline(143);
        // The simulation imports come after the design is built. stl_test looks up VectorGen,
        // defPinByName, addProbes and defProbesBevor as globals only when it runs.
        imp.importAll("VectorGen", callFrame);
        callFrame.setline(144);
        imp.importAll("jp_stl", callFrame);
        callFrame.setline(145);
        callFrame.setlocal("jp_sim_control", imp.importOne("jp_sim_control", callFrame));
        callFrame.setline(147);
        // Defined here but never called by the module body.
        callFrame.setlocal("stl_test", new PyFunction(callFrame.f_globals, Py.EmptyObjects, stlTestCode, (PyObject) null));
        return Py.None;
    }

    /**
     * Builds a chain of length steps starting at (x, y). It adds input and output pins on the
     * left, adds length - 1 further steps each joined to the one before, and closes the chain with
     * a Muller/inverter pair and two pins on the right. Trace for the module's call (2, 0, 12000):
     * steps sit at x 0 and 10800, and the closing pair at x 22200.
     */
    public PyObject createMicropipeline$1(PyFrame callFrame) {
        callFrame.setline(63);
        // The step stride is 10800, twice the 5400 spacing used inside a step.
        callFrame.setlocal(3, COORD_10800);
        callFrame.setline(66);
        callFrame.getglobal("_createOneStep").__call__(callFrame.getlocal(1), callFrame.getlocal(2));
        callFrame.setline(68);
        // Places the input pin 600 left of and 1200 below the step origin. The next call finds the
        // pin again at that same point and joins its Y to A of the object at (x, y).
        callFrame.getglobal("addComponentWithSymbol").__call__(callFrame.getglobal("Ipin").__call__(), callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._sub(COORD_600), callFrame.getlocal(2)._add(UNIT)));
        callFrame.setline(69);
        callFrame.getglobal("connectWithSignal").__call__(callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._sub(COORD_600), callFrame.getlocal(2)._add(UNIT))), PORT_Y, callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1), callFrame.getlocal(2))), PORT_A);
        callFrame.setline(71);
        // (x + 1200, y + 6000) is the bend point _createOneStep gives its first wire, so this
        // lookup returns that net.
        callFrame.setlocal(4, callFrame.getglobal("findSignal").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._add(UNIT), callFrame.getlocal(2)._add(COORD_6000))));
        callFrame.setline(72);
        // Places a mirrored output pin at (x - 600, y + 6000) and taps it into that net's name at
        // the same bend point.
        callFrame.getglobal("addComponentWithSymbol").__call__(new PyObject[]{callFrame.getglobal("Opin").__call__(), callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._sub(COORD_600), callFrame.getlocal(2)._add(COORD_6000)), ORIENT}, new String[]{"mirror"});
        callFrame.setline(73);
        callFrame.getglobal("connectToSignal").__call__(callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._sub(COORD_600), callFrame.getlocal(2)._add(COORD_6000))), PORT_A, callFrame.getlocal(4).invoke("getSignal").invoke("getName"), callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._add(UNIT), callFrame.getlocal(2)._add(COORD_6000)));
        callFrame.setline(75);
        // Loops over range(length - 1). For length 2 this runs once; for length 1 or less the
        // range is empty and control goes straight to the closing part.
        PyObject iterable = callFrame.getglobal("range").__call__(callFrame.getlocal(0)._sub(ONE));
        int index = 0;
        while (true) {
            PyObject item;
            callFrame.setline(75);
            // __finditem__ returns null past the end of the sequence, which ends the loop. The
            // else branch holds the code that follows the loop, and it returns from there.
            if ((item = iterable.__finditem__(index)) != null) {
                callFrame.setlocal(5, item);
                callFrame.setline(76);
                // x advances by 10800, so after the loop x is the origin of the last step, not one
                // stride past it.
                callFrame.setlocal(1, callFrame.getlocal(1)._add(callFrame.getlocal(3)));
                callFrame.setline(77);
                callFrame.getglobal("_createOneStep").__call__(callFrame.getlocal(1), callFrame.getlocal(2));
                callFrame.setline(79);
                // x - r_shift + 6600 is the previous step's second bend point, so the new step's
                // object at (x, y) gets its A joined to the previous step's last net. Trace:
                // previous x 0, new x 10800, y 12000 give the point (6600, 13200).
                callFrame.setlocal(4, callFrame.getglobal("findSignal").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._sub(callFrame.getlocal(3))._add(COORD_6600), callFrame.getlocal(2)._add(UNIT))));
                callFrame.setline(80);
                callFrame.setlocal(6, callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1), callFrame.getlocal(2))));
                callFrame.setline(81);
                callFrame.getglobal("connectToSignal").__call__(callFrame.getlocal(6), PORT_A, callFrame.getlocal(4).invoke("getSignal").invoke("getName"), callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._sub(callFrame.getlocal(3))._add(COORD_6600), callFrame.getlocal(2)._add(UNIT)));
                callFrame.setline(84);
                // Uses the new step's first bend point (x + 1200, y + 6000) and joins A of the
                // object at (x, y + 6000) to that net.
                callFrame.setlocal(4, callFrame.getglobal("findSignal").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._add(UNIT), callFrame.getlocal(2)._add(COORD_6000))));
                callFrame.setline(85);
                callFrame.setlocal(6, callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1), callFrame.getlocal(2)._add(COORD_6000))));
                callFrame.setline(86);
                callFrame.getglobal("connectToSignal").__call__(callFrame.getlocal(6), PORT_A, callFrame.getlocal(4).invoke("getSignal").invoke("getName"), callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._add(UNIT), callFrame.getlocal(2)._add(COORD_6000)));
                index++;
            } else {
                callFrame.setline(90);
                // x_end = last x + 10800 + 600. For the module call this is 10800 + 10800 + 600 =
                // 22200.
                callFrame.setlocal(7, callFrame.getlocal(1)._add(callFrame.getlocal(3))._add(COORD_600));
                callFrame.setline(91);
                // Places the closing pair with its Muller at (x_end, y) and its inverter at (x_end
                // + 5400, y).
                callFrame.getglobal("_createMullerInvPair").__call__(callFrame.getlocal(7), callFrame.getlocal(2), SOUTH);
                callFrame.setline(92);
                // Places a mirrored input pin at (x_end + 6000, y + 1200), which is (28200, 13200)
                // in the trace. The next call joins the pin's Y to A of the object at (x_end +
                // 5400, y), where the closing inverter sits.
                callFrame.getglobal("addComponentWithSymbol").__call__(new PyObject[]{callFrame.getglobal("Ipin").__call__(), callFrame.getglobal("Point").__call__(callFrame.getlocal(7)._add(R_SHIFT)._add(COORD_600), callFrame.getlocal(2)._add(UNIT)), ORIENT}, new String[]{"mirror"});
                callFrame.setline(94);
                callFrame.getglobal("connectWithSignal").__call__(callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(7)._add(R_SHIFT)._add(COORD_600), callFrame.getlocal(2)._add(UNIT))), PORT_Y, callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(7)._add(R_SHIFT), callFrame.getlocal(2))), PORT_A);
                callFrame.setline(96);
                // (x + 6600, y + 1200) is the last step's second bend point. A of the object found
                // at (x_end, y + 1200) is tapped into that net.
                callFrame.setlocal(4, callFrame.getglobal("findSignal").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._add(COORD_6600), callFrame.getlocal(2)._add(UNIT))));
                callFrame.setline(97);
                callFrame.getglobal("connectToSignal").__call__(callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(7), callFrame.getlocal(2)._add(UNIT))), PORT_A, callFrame.getlocal(4).invoke("getSignal").invoke("getName"), callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._add(COORD_6600), callFrame.getlocal(2)._add(UNIT)));
                callFrame.setline(99);
                // Places an unmirrored output pin at (x_end + 6000, y + 6000) and joins its A to A
                // of the object at (x + 10800, y + 6000).
                callFrame.getglobal("addComponentWithSymbol").__call__(callFrame.getglobal("Opin").__call__(), callFrame.getglobal("Point").__call__(callFrame.getlocal(7)._add(R_SHIFT)._add(COORD_600), callFrame.getlocal(2)._add(COORD_6000)));
                callFrame.setline(100);
                callFrame.getglobal("connectWithSignal").__call__(callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(7)._add(R_SHIFT)._add(COORD_600), callFrame.getlocal(2)._add(COORD_6000))), PORT_A, callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._add(callFrame.getlocal(3)), callFrame.getlocal(2)._add(COORD_6000))), PORT_A);
                callFrame.setline(103);
                // Prints the bend point used by the final tap, then two nets found at y + 6000.
                // The net at x is only printed; the one at x + r_shift stays in s for the last
                // call.
                Py.println(callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._add(callFrame.getlocal(3))._add(COORD_1800), callFrame.getlocal(2)._add(COORD_6000)));
                callFrame.setline(104);
                callFrame.setlocal(4, callFrame.getglobal("findSignal").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1), callFrame.getlocal(2)._add(COORD_6000))));
                callFrame.setline(105);
                Py.println(callFrame.getlocal(4));
                callFrame.setline(106);
                callFrame.setlocal(4, callFrame.getglobal("findSignal").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._add(callFrame.getlocal(3)), callFrame.getlocal(2)._add(COORD_6000))));
                callFrame.setline(107);
                Py.println(callFrame.getlocal(4));
                callFrame.setline(112);
                // Final tap: Y of the object at (x_end, y + 1200) joins s with a bend at (x +
                // r_shift + 1800, y + 6000), which is (23400, 18000) in the trace.
                callFrame.getglobal("connectToSignal").__call__(callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(7), callFrame.getlocal(2)._add(UNIT))), PORT_Y, callFrame.getlocal(4).invoke("getSignal").invoke("getName"), callFrame.getglobal("Point").__call__(callFrame.getlocal(1)._add(callFrame.getlocal(3))._add(COORD_1800), callFrame.getlocal(2)._add(COORD_6000)));
                return Py.None;
            }
        }
    }

    /**
     * Builds one step from two Muller/inverter pairs: a SOUTH pair at (x, y) and a NORTH pair at
     * (x + 5400, y + 4800). The first Muller's Y drives the second Muller's A. The second Muller's
     * Y drives A at (x + 5400, y), where the first pair's inverter sits.
     */
    public PyObject _createOneStep$2(PyFrame callFrame) {
        callFrame.setline(116);
        callFrame.setlocal(2, COORD_4800);
        callFrame.setline(117);
        callFrame.setlocal(3, R_SHIFT);
        callFrame.setline(119);
        callFrame.getglobal("_createMullerInvPair").__call__(callFrame.getlocal(0), callFrame.getlocal(1), SOUTH);
        callFrame.setline(120);
        callFrame.getglobal("_createMullerInvPair").__call__(callFrame.getlocal(0)._add(callFrame.getlocal(3)), callFrame.getlocal(1)._add(callFrame.getlocal(2)), NORTH);
        callFrame.setline(122);
        // This bend point (x + 1200, y + 6000) and the one below (x + 6600, y + 1200) are the
        // points createMicropipeline passes to findSignal; changing y_offset or r_shift here
        // breaks those lookups. The numbers go into the text here: connectWithSignal evals it
        // where x, y, y_offset and r_shift don't exist.
        callFrame.getglobal("connectWithSignal").__call__(new PyObject[]{callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(0), callFrame.getlocal(1))), PORT_Y, callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(0)._add(callFrame.getlocal(3)), callFrame.getlocal(1)._add(callFrame.getlocal(2)))), PORT_A, WIRE_POINT_FORMAT._mod(new PyTuple(new PyObject[]{callFrame.getlocal(0)._add(UNIT), callFrame.getlocal(1)._add(callFrame.getlocal(2))._add(UNIT)}))}, new String[]{"wire_points"});
        callFrame.setline(124);
        // Trace for x 0, y 12000: the wire runs from the object at (5400, 16800) to the object at
        // (5400, 12000), with the bend text "Point(6600, 13200)".
        callFrame.getglobal("connectWithSignal").__call__(new PyObject[]{callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(0)._add(callFrame.getlocal(3)), callFrame.getlocal(1)._add(callFrame.getlocal(2)))), PORT_Y, callFrame.getglobal("findSimObject").__call__(callFrame.getglobal("Point").__call__(callFrame.getlocal(0)._add(callFrame.getlocal(3)), callFrame.getlocal(1))), PORT_A, WIRE_POINT_FORMAT._mod(new PyTuple(new PyObject[]{callFrame.getlocal(0)._add(callFrame.getlocal(3))._add(UNIT), callFrame.getlocal(1)._add(UNIT)}))}, new String[]{"wire_points"});
        return Py.None;
    }

    /**
     * Places a Muller with the given symbol type at (x, y) and a mirrored inverter 5400 to its
     * right, then wires the inverter's Y to the Muller's B. The inverter's A is not connected
     * here; _createOneStep and createMicropipeline connect it.
     */
    public PyObject _createMullerInvPair$3(PyFrame callFrame) {
        callFrame.setline(129);
        // This local 5400 is separate from createMicropipeline's 10800, although both are named
        // r_shift.
        callFrame.setlocal(3, R_SHIFT);
        callFrame.setline(131);
        callFrame.setlocal(4, callFrame.getglobal("Muller").__call__());
        callFrame.setline(132);
        callFrame.getlocal(4).invoke("setSymbolType", callFrame.getlocal(2));
        callFrame.setline(133);
        callFrame.setlocal(5, callFrame.getglobal("Inv").__call__());
        callFrame.setline(134);
        callFrame.getglobal("addComponentWithSymbol").__call__(callFrame.getlocal(4), callFrame.getglobal("Point").__call__(callFrame.getlocal(0), callFrame.getlocal(1)));
        callFrame.setline(135);
        callFrame.getglobal("addComponentWithSymbol").__call__(new PyObject[]{callFrame.getlocal(5), callFrame.getglobal("Point").__call__(callFrame.getlocal(0)._add(callFrame.getlocal(3)), callFrame.getlocal(1)), ORIENT}, new String[]{"mirror"});
        callFrame.setline(136);
        callFrame.getglobal("connectWithSignal").__call__(callFrame.getlocal(5), PORT_Y, callFrame.getlocal(4), PORT_B);
        return Py.None;
    }

    /**
     * Refreshes the design and the simulator, then builds a vector generator that drives REQ[in]
     * and ACK[in]. It sets probes on ACK[out] and REQ[out] and starts the generator.
     */
    public PyObject stl_test$4(PyFrame callFrame) {
        callFrame.setline(152);
        callFrame.getglobal("jp_design_os").invoke("updateDesign");
        callFrame.setline(153);
        callFrame.getglobal("jp_sim_control").invoke("updateSimulator");
        callFrame.setline(154);
        callFrame.setlocal(0, callFrame.getglobal("VectorGen").__call__());
        callFrame.setline(156);
        // Looks up the pins by the labels given at module level. The second chain's pins are added
        // without names, so they cannot be found this way.
        callFrame.setlocal(1, callFrame.getglobal("defPinByName").__call__(REQ_IN_LABEL));
        callFrame.setline(157);
        callFrame.setlocal(2, callFrame.getglobal("defPinByName").__call__(ACK_IN_LABEL));
        callFrame.setline(162);
        // Adds probes in mode ALL before the two named probe lookups.
        callFrame.getglobal("addProbes").__call__(new PyObject[]{PROBE_ALL}, new String[]{"mode"});
        callFrame.setline(163);
        callFrame.setlocal(3, callFrame.getglobal("defProbesBevor").__call__(ACK_OUT_LABEL));
        callFrame.setline(164);
        callFrame.setlocal(4, callFrame.getglobal("defProbesBevor").__call__(REQ_OUT_LABEL));
        callFrame.setline(165);
        // printComma followed by println prints both probes on one line.
        Py.printComma(callFrame.getlocal(3));
        Py.println(callFrame.getlocal(4));
        callFrame.setline(170);
        // Sets timing by keyword, from 0.0 to 0.001.
        callFrame.getlocal(0).__getattr__("defTiming").__call__(new PyObject[]{START_TIME, END_TIME}, new String[]{"start", "end"});
        callFrame.setline(172);
        // Passes the two pin objects to defFormat as a list in the order REQ[in], ACK[in];
        // defStimuli then receives four integers.
        callFrame.getlocal(0).invoke("defFormat", new PyList(new PyObject[]{callFrame.getlocal(1), callFrame.getlocal(2)}));
        callFrame.setline(173);
        callFrame.getlocal(0).invoke("defStimuli", new PyList(new PyObject[]{ZERO, ONE, ZERO, ZERO}));
        callFrame.setline(197);
        // start comes last, after timing, format and stimuli are all set.
        callFrame.getlocal(0).invoke("start");
        return Py.None;
    }

    /**
     * Returns the module body's code object, index 0, which f$0 runs.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    // Maps a code object's index to the matching function body.
    public PyObject call_function(int index, PyFrame callFrame) {
        // An index outside 0 to 4 returns a Java null rather than a Python object.
        switch (index) {
            case 0:
                return f$0(callFrame);
            case 1:
                return createMicropipeline$1(callFrame);
            case 2:
                return _createOneStep$2(callFrame);
            case 3:
                return _createMullerInvPair$3(callFrame);
            case 4:
                return stl_test$4(callFrame);
            default:
                return null;
        }
    }
}
