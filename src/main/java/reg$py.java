/*
 * Builds a two-stage circuit of registers, Muller components, small inverters, delays and pins,
 * wires it up and redraws the editor canvas. The runtime enters f$0 through the code object from
 * getMain and index 0 of call_function. f$0 first clears the design. For each stage it then
 * creates the components, stores their Point positions, places them, and connects ports by naming
 * both ends with a stored position and a port string. Between the stages it looks up a signal by
 * coordinate and the delay d_1 by position to attach d_1 to that signal. Later connections join
 * d_1 and the first register to the second stage.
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

public class reg$py extends PyFunctionTable implements PyRunnable {
    /**
     * Declared before the static block, so it already exists when newCode stores it as the
     * function table.
     */
    static final reg$py instance = new reg$py();
    static final PyInteger COORD_10200 = Py.newInteger(10200);
    /**
     * Wire routing is passed as Python source text in a string, not as Point objects. This string
     * holds one point, and its coordinate (8400, 10800) is repeated by the findSignal probe and
     * the connectToSignal call.
     */
    static final PyString WIRE_POINTS_SHORT = Py.newString(
            "Point(8400, 10800)");
    static final PyString REGISTER_NAME = Py.newString("register");
    static final PyInteger COORD_600 = Py.newInteger(600);
    static final PyInteger COORD_10800 = Py.newInteger(10800);
    static final PyString PORT_Y = Py.newString("Y");
    static final PyInteger COORD_1200 = Py.newInteger(1200);
    static final PyString REQ_IN_NAME = Py.newString("REQ_in");
    static final PyInteger COORD_12000 = Py.newInteger(12000);
    static final PyInteger COORD_22200 = Py.newInteger(22200);
    static final PyString PORT_P = Py.newString("P");
    static final PyString DATA_IN_NAME = Py.newString("data_in");
    static final PyInteger COORD_3000 = Py.newInteger(3000);
    static final PyString PORT_C = Py.newString("C");
    static final PyString PORT_B = Py.newString("B");
    static final PyString PORT_A = Py.newString("A");
    static final PyString FILE_NAME = Py.newString(
            "/home/devuser/devel/hades/./jpshell/examples/reg.py");
    static final PyString ACK_OUT_NAME = Py.newString("ACK_out");
    static final PyString NORTH = Py.newString("NORTH");
    static final PyInteger COORD_5400 = Py.newInteger(5400);
    static final PyString SIGNAL_DP = Py.newString("dP");
    static final PyInteger COORD_6000 = Py.newInteger(6000);
    static final PyString SOUTH = Py.newString("SOUTH");
    static final PyString MIRROR_Y = Py.newString("@Y");
    static final PyString MIRROR_X = Py.newString("@X");
    static final PyString SIGNAL_DC = Py.newString("dC");
    static final PyInteger COORD_7200 = Py.newInteger(7200);
    static final PyInteger COORD_17400 = Py.newInteger(17400);
    static final PyInteger COORD_8400 = Py.newInteger(8400);
    static final PyInteger COORD_9000 = Py.newInteger(9000);
    static final PyString MULLER_NAME = Py.newString("muller");
    static final PyInteger COORD_9600 = Py.newInteger(9600);
    static final PyInteger COORD_19800 = Py.newInteger(19800);
    static final PyInteger COORD_0 = Py.newInteger(0);
    /**
     * Three bend points for the register-to-delay wire that is added last, all given in one
     * string.
     */
    static final PyString WIRE_POINTS_LONG = Py.newString(
            "Point(12000,9600), Point(16800,9600), Point(16800,1200)");
    static final PyCode mainCode;

    static {
        String[] names = {"jp_design_os", "Muller", "Ipin", "Opin", "InvSmall",
                          "Point", "Register", "Delay", "reg_1", "muller_1",
                          "inv_c_1", "req_in", "data_in", "d_1", "ack_out",
                          "muller_1_pos", "reg_1_pos", "inv_c_1_pos",
                          "req_in_pos", "data_in_pos", "d_1_pos",
                          "ack_out_pos", "signal_name", "obj", "reg_2",
                          "muller_2", "inv_2", "d_2", "reg_2_pos",
                          "muller_2_pos", "inv_2_pos", "d_2_pos"};

        // No parameters and no *args or **kwargs. Function index 0 ties this code object to case 0
        // of call_function.
        mainCode = Py.newCode(0, names,
                "/home/devuser/devel/hades/./jpshell/examples/reg.py", "?", 0,
                false, false, instance, 0);
    }

    @Override
    public PyCode getMain() {
        return mainCode;
    }


    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", FILE_NAME);
        frame.setline(1);
        // Binds the module and then star-imports it. Bare names used below, such as clearDesign,
        // addComponentWithSymbol, connectWithSignalPos, findSignal, findSimObject, connectToSignal
        // and editor, are never bound here and must come from this import, or getname raises
        // NameError.
        frame.setlocal("jp_design_os", imp.importOne("jp_design_os", frame));
        frame.setline(2);
        imp.importAll("jp_design_os", frame);
        frame.setline(3);

        frame.setlocal("Muller", imp.importFrom("Muller", new String[]{"Muller"}, frame)[0]);
        frame.setline(4);

        PyObject[] imported = imp.importFrom("hades.models.io", new String[]{"Ipin", "Opin"}, frame);
        frame.setlocal("Ipin", imported[0]);
        frame.setlocal("Opin", imported[1]);
        frame.setline(5);

        frame.setlocal("InvSmall", imp.importFrom("hades.models.gates", new String[]{"InvSmall"}, frame)[0]);
        frame.setline(6);

        frame.setlocal("Point", imp.importFrom("java.awt", new String[]{"Point"}, frame)[0]);
        frame.setline(7);

        frame.setlocal("Register", imp.importFrom("Register", new String[]{"Register"}, frame)[0]);
        frame.setline(8);

        frame.setlocal("Delay", imp.importFrom("Delay", new String[]{"Delay"}, frame)[0]);
        frame.setline(10);
        // Runs before any component is created or placed.
        frame.getname("clearDesign").__call__();
        frame.setline(13);
        frame.setlocal("reg_1", frame.getname("Register").__call__());
        frame.setline(14);
        frame.setlocal("muller_1", frame.getname("Muller").__call__());
        frame.setline(15);
        // Set before placement; the second stage's Muller gets NORTH instead.
        frame.getname("muller_1").invoke("setSymbolType", SOUTH);
        frame.setline(16);
        frame.setlocal("inv_c_1", frame.getname("InvSmall").__call__());
        frame.setline(17);
        frame.setlocal("req_in", frame.getname("Ipin").__call__());
        frame.setline(18);
        frame.setlocal("data_in", frame.getname("Ipin").__call__());
        frame.setline(19);
        frame.setlocal("d_1", frame.getname("Delay").__call__());
        frame.setline(20);
        frame.setlocal("ack_out", frame.getname("Opin").__call__());
        frame.setline(23);
        // Stage one layout: the Muller at (7200, 0) is 3000 above the register at (7200, 3000),
        // and the inverter is at (12000, 600).
        frame.setlocal("muller_1_pos", frame.getname("Point").__call__(
                    COORD_7200, COORD_0));
        frame.setline(24);
        frame.setlocal("reg_1_pos", frame.getname("Point").__call__(COORD_7200,
                                                          COORD_3000));
        frame.setline(25);
        frame.setlocal("inv_c_1_pos",
                       frame.getname("Point").__call__(COORD_12000, COORD_600));
        frame.setline(26);
        // All three pins share x 5400, at y 1200, 6000 and 10800, to the left of the register.
        frame.setlocal("req_in_pos",
                       frame.getname("Point").__call__(COORD_5400, COORD_1200));
        frame.setline(27);
        frame.setlocal("data_in_pos",
                       frame.getname("Point").__call__(COORD_5400, COORD_6000));
        frame.setline(28);
        frame.setlocal("d_1_pos",
                       frame.getname("Point").__call__(COORD_9600, COORD_10200));
        frame.setline(29);
        frame.setlocal("ack_out_pos",
                       frame.getname("Point").__call__(COORD_5400, COORD_10800));
        frame.setline(32);
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("muller_1"), frame.getname("muller_1_pos"), MULLER_NAME);
        frame.setline(33);
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("reg_1"), frame.getname("reg_1_pos"), REGISTER_NAME);
        frame.setline(34);

        // Python keyword call: the array holds positional values followed by keyword values, one
        // per keyword name. Here the 3 elements are split into 2 positional arguments plus
        // mirror="@X".
        frame.getname("addComponentWithSymbol").__call__(new PyObject[]{frame.getname("inv_c_1"), frame.getname("inv_c_1_pos"), MIRROR_X},
                new String[]{"mirror"});
        frame.setline(35);
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("req_in"), frame.getname("req_in_pos"), REQ_IN_NAME);
        frame.setline(36);
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("data_in"), frame.getname("data_in_pos"), DATA_IN_NAME);
        frame.setline(37);
        // No name argument, like the inverters; d_2 is placed the same way.
        frame.getname("addComponentWithSymbol").__call__(frame.getname("d_1"),
                                                   frame.getname("d_1_pos"));
        frame.setline(38);

        // Four elements and one keyword name: ack_out, its position and "ACK_out" are positional,
        // and "@X" becomes mirror.
        frame.getname("addComponentWithSymbol").__call__(new PyObject[]{frame.getname("ack_out"), frame.getname("ack_out_pos"), ACK_OUT_NAME, MIRROR_X},
                new String[]{"mirror"});
        frame.setline(41);
        // The first three calls form a loop: Muller Y to register C, register dP to inverter A,
        // and inverter Y back to Muller B. The fourth feeds REQ_in into Muller A. Both components
        // of each pair must already be added.
        frame.getname("connectWithSignalPos").__call__(
        frame.getname("muller_1_pos"), PORT_Y, frame.getname("reg_1_pos"),
                PORT_C);
        frame.setline(42);
        frame.getname("connectWithSignalPos").__call__(frame.getname(
                "reg_1_pos"), SIGNAL_DP, frame.getname("inv_c_1_pos"), PORT_A);
        frame.setline(43);
        frame.getname("connectWithSignalPos").__call__(frame.getname(
                "inv_c_1_pos"), PORT_Y, frame.getname("muller_1_pos"), PORT_B);
        frame.setline(44);
        frame.getname("connectWithSignalPos").__call__(frame.getname(
                "req_in_pos"), PORT_Y, frame.getname("muller_1_pos"), PORT_A);
        frame.setline(45);
        frame.getname("connectWithSignalPos").__call__(frame.getname(
                "data_in_pos"), PORT_Y, frame.getname("reg_1_pos"), PORT_A);
        frame.setline(46);

        // Five elements with keyword wire_points: register dC goes to ACK_out port A, routed
        // through the point in WIRE_POINTS_SHORT.
        frame.getname("connectWithSignalPos").__call__(new PyObject[]{frame.getname("reg_1_pos"), SIGNAL_DC, frame.getname("ack_out_pos"), PORT_A, WIRE_POINTS_SHORT},
                new String[]{"wire_points"});
        frame.setline(47);
        // The probe coordinate (8400, 10800) matches the point in WIRE_POINTS_SHORT, and this call
        // runs after the connection that receives that string. A new Point with the same values is
        // built again for connectToSignal, so all three must change together. The chain reads the
        // name of the signal found at that coordinate.
        frame.setlocal("signal_name", frame.getname("findSignal").__call__(
        frame.getname("Point").__call__(COORD_8400, COORD_10800)).invoke(
                "getSignal").invoke("getName"));
        frame.setline(48);
        // Gets d_1's object by the d_1_pos Point it was placed with, not from the d_1 local.
        frame.setlocal("obj",
                       frame.getname("findSimObject").__call__(frame.getname(
                    "d_1_pos")));
        frame.setline(49);
        // Passes the found object, its port A, the signal name read above and the same coordinate
        // (8400, 10800) again.
        frame.getname("connectToSignal").__call__(
        frame.getname("obj"), PORT_A, frame.getname("signal_name"),
                frame.getname("Point").__call__(COORD_8400, COORD_10800));
        frame.setline(52);
        // The second stage repeats the first with a NORTH Muller, no pins of its own, and
        // positions farther right.
        frame.setlocal("reg_2", frame.getname("Register").__call__());
        frame.setline(53);
        frame.setlocal("muller_2", frame.getname("Muller").__call__());
        frame.setline(54);
        frame.getname("muller_2").invoke("setSymbolType", NORTH);
        frame.setline(55);
        frame.setlocal("inv_2", frame.getname("InvSmall").__call__());
        frame.setline(56);
        frame.setlocal("d_2", frame.getname("Delay").__call__());
        frame.setline(59);
        // The register at (17400, 9000) and the Muller at (17400, 9600) share x. The inverter is
        // 4800 to the right at (22200, 10200), and d_2 is at (19800, 600).
        frame.setlocal("reg_2_pos", frame.getname("Point").__call__(COORD_17400,
                                                          COORD_9000));
        frame.setline(60);
        frame.setlocal("muller_2_pos", frame.getname("Point").__call__(
                    COORD_17400, COORD_9600));
        frame.setline(61);
        frame.setlocal("inv_2_pos",
                       frame.getname("Point").__call__(COORD_22200, COORD_10200));
        frame.setline(62);
        frame.setlocal("d_2_pos",
                       frame.getname("Point").__call__(COORD_19800, COORD_600));
        frame.setline(65);
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("muller_2"), frame.getname("muller_2_pos"), MULLER_NAME);
        frame.setline(66);

        // Three positional values (object, position, "register") plus mirror '@Y'.
        frame.getname("addComponentWithSymbol").__call__(new PyObject[]{frame.getname("reg_2"), frame.getname("reg_2_pos"), REGISTER_NAME, MIRROR_Y},
                new String[]{"mirror"});
        frame.setline(67);

        // No name: two positional values plus mirror '@X', matching inv_c_1.
        frame.getname("addComponentWithSymbol").__call__(new PyObject[]{frame.getname("inv_2"), frame.getname("inv_2_pos"), MIRROR_X},
                new String[]{"mirror"});
        frame.setline(68);
        frame.getname("addComponentWithSymbol").__call__(frame.getname("d_2"),
                                                   frame.getname("d_2_pos"));
        frame.setline(71);
        // The same three-connection loop as stage one, using the stage-two positions.
        frame.getname("connectWithSignalPos").__call__(
        frame.getname("muller_2_pos"), PORT_Y, frame.getname("reg_2_pos"),
                PORT_C);
        frame.setline(72);
        frame.getname("connectWithSignalPos").__call__(frame.getname(
                "reg_2_pos"), SIGNAL_DP, frame.getname("inv_2_pos"), PORT_A);
        frame.setline(73);
        frame.getname("connectWithSignalPos").__call__(frame.getname(
                "inv_2_pos"), PORT_Y, frame.getname("muller_2_pos"), PORT_B);
        frame.setline(76);
        // Links the stages: d_1's Y goes to muller_2 port A.
        frame.getname("connectWithSignalPos").__call__(frame.getname(
                "d_1_pos"), PORT_Y, frame.getname("muller_2_pos"), PORT_A);
        frame.setline(77);

        // Register one's P goes to d_2 port A, routed through the three points in
        // WIRE_POINTS_LONG.
        frame.getname("connectWithSignalPos").__call__(new PyObject[]{frame.getname("reg_1_pos"), PORT_P, frame.getname("d_2_pos"), PORT_A, WIRE_POINTS_LONG},
                new String[]{"wire_points"});
        frame.setline(81);
        // Runs once, after every placement and connection of both stages.
        frame.getname("editor").invoke("getObjectCanvas").invoke("doFullRedraw");
        return Py.None;
    }

    @Override
    public PyObject call_function(int index, PyFrame frame) {
        // Only index 0 exists; any other index returns null.
        switch (index){
            case 0:
                return f$0(frame);
            default:
                return null;
        }
    }

}
