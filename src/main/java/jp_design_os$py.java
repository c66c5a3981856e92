/*
 * Gives a Jython shell a set of functions for inspecting and editing a circuit design. Users can
 * move through components like a file system, add components with their symbols, and wire ports
 * together with signals and drawn wire segments. The module body f$0 imports the Java and Python
 * names it needs and binds every function into the module namespace, and call_function routes each
 * code object's index back to its method. All functions share two module globals: editor, assigned
 * by setEditor, and design, assigned by updateDesign, setDesign and cd. Most functions reach these
 * through getEditor and getDesign, so setEditor has to run before anything that needs the editor,
 * while getDesign loads design from the editor on first use.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyException;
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
 * Holds every function body of the module as a method. Each PyCode built in the static block
 * carries an index that call_function maps back to one of these methods, run on the shared self
 * instance.
 */
public class jp_design_os$py extends PyFunctionTable implements PyRunnable {
    /**
     * The one instance passed to every Py.newCode call, so every code object dispatches through
     * this table.
     */
    static final jp_design_os$py self = new jp_design_os$py();
    /**
     * Search radius that connectToSignal passes to the editor's findNearestWireSegment when
     * looking for the segment nearest to the given point.
     */
    static final PyInteger SEARCH_DISTANCE = Py.newInteger(200);
    /**
     * Docstrings for the module's functions. Each is attached to its PyFunction in f$0 and loaded
     * again at the start of that function's body, and most begin with the kind of value returned.
     */
    static final PyString DOC_OPEN_DESIGN = Py.newString(" <None> openDesign(resourcename)\n    openDesign try to open a hades-file (.hds) specified \n    by the resourcename in a new HADES-Editor and update the\n    design. \n    For examble:\n    - openDesign(\"/hades/examples/simple/dlatch.hds\")\n    ");
    static final PyString DOC_GET_BY_NAME = Py.newString(" <None> get(name)\n    getByName return the sim-object specified by his name.\n    ");
    static final PyString DOC_UPDATE_DESIGN = Py.newString(" <None> updateDesign()\n    updateDesign update the interpreters design-object with the design \n    get from the editor-object.\n    ");
    static final PyString DOC_GET = Py.newString(" <vector> ls([pattern=\"\"])\n    get return all objects from the design-path which\n    are matched with the pattern\n    For example:\n    - all_designs = get(\"design\")\n    ");
    static final PyString DOC_SET_EDITOR = Py.newString(" <None> setEditor(editor)\n    The current editor-object is replaced to the editor-argument.\n    ");
    static final PyString DOC_INFO_DESIGN = Py.newString(" <None> infoDesign()\n    infoDesign displays all the info about the design and its components.\n    ");
    /**
     * One of the three letters addComponentWithSymbol looks for in its mirror argument; a mirror
     * string holding any of them is passed to the symbol's setOrientation.
     */
    static final PyString ORIENTATION_Y = Py.newString("Y");
    static final PyString DOC_ADD_COMPONENT = Py.newString("<void> addComponent(SimObject, [c_name])\n\tadd an SimObject to the current design,\n\this name is the second option.\n\t");
    static final PyString ORIENTATION_X = Py.newString("X");
    static final PyString DOC_SET_DESIGN = Py.newString(" <None> setDesign(design)\n    setDesign change the global interpreter design-object.\n    ");
    static final PyString ORIENTATION_R = Py.newString("R");
    static final PyString DOC_OPEN_NEW_EDITOR_WITH_DESIGN = Py.newString(" <None> openNewEditorWithDesign(resourcename)\n    openDesign try to open a hades-file (.hds) specified \n    by the resourcename in a new HADES-Editor. \n    For examble:\n    - openNewEditorWithDesign(\"/hades/examples/simple/dlatch.hds\")\n    ");
    /**
     * ls pads the name on the right and the object text on the left, each to 20 characters. For
     * example, name "g1" prints as "g1", then 18 spaces, " - ", then the object text right-aligned
     * in 20 columns.
     */
    static final PyString FORMAT_LS = Py.newString("%-20s - %20s");
    static final PyString DOC_ADD_COMPONENT_WITH_SYMBOL = Py.newString("<void> addComponentWithSymbol(SimObject, position, [c_name=None], [mirror=None])\n\tadd an SimObject to the current designi with an Symbol,\n\this name is the second option and it can by mirrored.\n\t");
    static final PyString DOC_CONNECT = Py.newString("<void> connect(sender, sender_port_name, receiver, receiver_port_name, [signalName=None]\n    the sender with his port are connected to the receivers port, the name fort his signal\n\tis an option argument.\n    ");
    /**
     * Pads both columns on the right to 20 characters; infoDesign uses it for each component's
     * short name and full name.
     */
    static final PyString FORMAT_INFO = Py.newString("%-20s - %-20s");
    static final PyString DOC_CONNECT_WITH_SIGNAL = Py.newString("<void> connectWithSignal(sender, sender_port_name, receiver, receiver_port_name, [signalName=None], [wire_points=None]\n    the sender with his port are connected to the receivers port, with an grafical Signal.\n\tThe name for his signal and the wire-point are optional arguments.\n    ");
    static final PyString DOC_GET_EDITOR_BY_DESIGN = Py.newString(" editor  getEditorByDesign(design_name)\n    getEditorByDesign return the editor, thats contains the design \n    specified by his name.\n    ");
    static final PyString FILE_NAME = Py.newString("/home/developer/devel/hades/./jpshell/module/jp_design_os.py");
    /**
     * Printed before the exception type and value when openNewEditorWithDesign fails.
     */
    static final PyString MSG_OPEN_ERROR = Py.newString("jp_stl.openNewEditorWithDesign error: ");
    static final PyString DOC_CONNECT_WITH_SIGNAL_POS = Py.newString("<void> connectWithSignalPos(pos_sender, sender_port_name, pos_receiver, receiver_port_name, [signalName=None], [wire_points=None]\n\tthe sender at the specified position  with his port are connected to the receivers port.\n\tThe name for his signal and the wire-point are optional arguments.\n\t");
    /**
     * Used both as the separator pwd splits full names on and as the path cd treats as the
     * editor's top design.
     */
    static final PyString SLASH = Py.newString("/");
    /**
     * Splits the text of a Python class into its module and class parts when a Python component is
     * wrapped.
     */
    static final PyString DOT = Py.newString(".");
    static final PyString DOC_CD = Py.newString(" <None> cd(design_name)\n    cd change the design-path, to the \"design_name\".\n    For example:\n    - cd(\"..\") change to the parent design\n    - cd(\"/\") change to the topdesign\n    ");
    /**
     * Closes the wire-point expression that WIRE_ARRAY_PREFIX opens.
     */
    static final PyString WIRE_ARRAY_SUFFIX = Py.newString(", pos_receiver_port], Point)");
    /**
     * The cd argument that moves to the parent of the current design.
     */
    static final PyString PARENT_DESIGN = Py.newString("..");
    static final PyString DOC_PWD = Py.newString(" <string> pwd()\n    pwd displays and return the current design-path.\n    ");
    /**
     * With WIRE_ARRAY_SUFFIX, surrounds the text of the wire_points argument, giving an expression
     * that connectWithSignal evaluates into a Point array. The array runs from the sender port
     * through the given points to the receiver port.
     */
    static final PyString WIRE_ARRAY_PREFIX = Py.newString("array([pos_sender_port,");
    static final PyString DOC_CONNECT_TO_SIGNAL = Py.newString("<void>  connectToSignal(obj, obj_port, target_signal, WP)\n    this method connect the SimObject to an existing Signal.\n    ");
    /**
     * This package prefix appears in the Java class name of a Python subclass of a Java class.
     * Finding it in str(c.getClass()) tells addComponent and addComponentWithSymbol to wrap c in a
     * JPWrapper.
     */
    static final PyString PROXY_PREFIX = Py.newString("org.python.proxies.");
    static final PyString DOC_LS = Py.newString(" <vector> ls([pattern=None])\n    ls diplays all objects from the design-path which\n    are matched with the pattern\n    For example:\n    - ls(\"design\")\n    ");
    static final PyString DOC_GET_EDITOR = Py.newString(" editor getEditor()\n    getEditor return the current editor-object.\n    ");
    static final PyString DOC_GET_DESIGN = Py.newString(" <design> getDesign()\n    getDesign return the current design-object, if there\n    is no interpreter design-object, the \"updateDesign()\" method\n    is called.\n    ");
    /**
     * Shared Python integers. ONE also serves as the true flag passed to setVisible and as the
     * default at_pos, and ONE.__neg__() gives -1, both the no-match result of string.find and the
     * end bound of pwd's slice.
     */
    static final PyInteger THREE = Py.newInteger(3);
    static final PyInteger TWO = Py.newInteger(2);
    static final PyInteger ONE = Py.newInteger(1);
    /**
     * Default pattern for ls and get; re.match with an empty pattern matches at position 0 of any
     * string, so every component is taken.
     */
    static final PyString EMPTY = Py.newString("");
    static final PyInteger ZERO = Py.newInteger(0);
    /**
     * Module body code for import; each field after it is the code object of the function of the
     * same name.
     */
    static final PyCode f$0;
    static final PyCode setEditor$1;
    static final PyCode getEditor$2;
    static final PyCode getEditorByDesign$3;
    static final PyCode updateDesign$4;
    static final PyCode getDesign$5;
    static final PyCode setDesign$6;
    static final PyCode openDesign$7;
    static final PyCode openNewEditorWithDesign$8;
    static final PyCode infoDesign$9;
    static final PyCode pwd$10;
    static final PyCode ls$11;
    static final PyCode cd$12;
    static final PyCode getByName$13;
    static final PyCode get$14;
    static final PyCode addComponent$15;
    static final PyCode addComponentWithSymbol$16;
    static final PyCode connect$17;
    static final PyCode connectWithSignalPos$18;
    static final PyCode connectWithSignal$19;
    static final PyCode connectToSignal$20;
    static final PyCode clearDesign$21;
    static final PyCode findSimObject$22;
    static final PyCode findSignal$23;

    static {
        // Source path recorded in every code object and, through FILE_NAME, as __file__.
        String fileName = "/home/developer/devel/hades/./jpshell/module/jp_design_os.py";
        // Local names of the module body. Each later array lists a function's parameters first,
        // their count being the first newCode argument, then its other locals. frame.getlocal(n)
        // reads the n-th entry: in connectToSignal, getlocal(4) is at_pos and getlocal(12) is
        // wcp_org.
        String[] names = new String[]{"re", "string", "Vector", "Point", "DesignManager", "SignalStdLogic1164", "SymbolManager", "WireSegment", "SolderDot", "Port", "JPWrapper", "setEditor", "getEditor", "getEditorByDesign", "updateDesign", "getDesign", "setDesign", "openDesign", "openNewEditorWithDesign", "infoDesign", "pwd", "ls", "cd", "getByName", "get", "addComponent", "addComponentWithSymbol", "connect", "connectWithSignalPos", "connectWithSignal", "connectToSignal", "clearDesign", "findSimObject", "findSignal"};
        // The last argument is the index call_function switches on; index 0 runs the module body.
        f$0 = Py.newCode(0, names, fileName, "?", 0, false, false, self, 0);
        names = new String[]{"edi"};
        setEditor$1 = Py.newCode(1, names, fileName, "setEditor", 12, false, false, self, 1);
        names = new String[0];
        getEditor$2 = Py.newCode(0, names, fileName, "getEditor", 20, false, false, self, 2);
        names = new String[]{"design_name", "editor", "editor_list", "e", "found"};
        getEditorByDesign$3 = Py.newCode(1, names, fileName, "getEditorByDesign", 28, false, false, self, 3);
        names = new String[]{"editor"};
        updateDesign$4 = Py.newCode(0, names, fileName, "updateDesign", 42, false, false, self, 4);
        names = new String[0];
        getDesign$5 = Py.newCode(0, names, fileName, "getDesign", 52, false, false, self, 5);
        names = new String[]{"d"};
        setDesign$6 = Py.newCode(1, names, fileName, "setDesign", 66, false, false, self, 6);
        names = new String[]{"resourcename", "editor"};
        openDesign$7 = Py.newCode(1, names, fileName, "openDesign", 74, false, false, self, 7);
        names = new String[]{"resourcename", "tmp_editor", "editor"};
        openNewEditorWithDesign$8 = Py.newCode(1, names, fileName, "openNewEditorWithDesign", 87, false, false, self, 8);
        names = new String[]{"d", "e", "tmp"};
        infoDesign$9 = Py.newCode(0, names, fileName, "infoDesign", 103, false, false, self, 9);
        names = new String[]{"path", "e", "tmp", "tmp_path", "tmp_list"};
        pwd$10 = Py.newCode(0, names, fileName, "pwd", 115, false, false, self, 10);
        names = new String[]{"pattern", "p", "d", "e", "tmp", "tmp_name", "tmp_info", "m", "n"};
        ls$11 = Py.newCode(1, names, fileName, "ls", 130, false, false, self, 11);
        names = new String[]{"design_name", "d", "design"};
        cd$12 = Py.newCode(1, names, fileName, "cd", 151, false, false, self, 12);
        names = new String[]{"name", "d", "sim_object"};
        getByName$13 = Py.newCode(1, names, fileName, "getByName", 168, false, false, self, 13);
        names = new String[]{"pattern", "result", "p", "d", "e", "tmp", "tmp_name", "tmp_info", "m", "n"};
        get$14 = Py.newCode(1, names, fileName, "get", 177, false, false, self, 14);
        names = new String[]{"c", "c_name", "d", "jpw", "tmp"};
        addComponent$15 = Py.newCode(2, names, fileName, "addComponent", 204, false, false, self, 15);
        names = new String[]{"c", "pos", "c_name", "mirror", "d", "editor", "jpw", "tmp", "symbol_c"};
        addComponentWithSymbol$16 = Py.newCode(4, names, fileName, "addComponentWithSymbol", 230, false, false, self, 16);
        names = new String[]{"sender", "sender_port_name", "receiver", "receiver_port_name", "signalName", "d", "editor", "sender_port", "receiver_port", "signal"};
        connect$17 = Py.newCode(5, names, fileName, "connect", 273, false, false, self, 17);
        names = new String[]{"pos_sender", "sender_port_name", "pos_receiver", "receiver_port_name", "signalName", "wire_points"};
        connectWithSignalPos$18 = Py.newCode(6, names, fileName, "connectWithSignalPos", 307, false, false, self, 18);
        names = new String[]{"sender", "sender_port_name", "receiver", "receiver_port_name", "signalName", "wire_points", "d", "editor", "signal", "pos_sender_port", "pos_receiver_port", "ws", "wp", "stmt"};
        connectWithSignal$19 = Py.newCode(6, names, fileName, "connectWithSignal", 317, false, false, self, 19);
        names = new String[]{"obj", "obj_port", "target_signal", "WP", "at_pos", "d", "editor", "canvas", "signal", "segment", "obj_pos", "wcp_org", "tmp_wcp", "i", "wp"};
        // Five parameters, obj, obj_port, target_signal, WP and at_pos; only at_pos has a default,
        // the 1 bound in f$0.
        connectToSignal$20 = Py.newCode(5, names, fileName, "connectToSignal", 352, false, false, self, 20);
        names = new String[]{"d", "editor", "signals", "signal"};
        clearDesign$21 = Py.newCode(0, names, fileName, "clearDesign", 421, false, false, self, 21);
        names = new String[]{"wp", "editor"};
        findSimObject$22 = Py.newCode(1, names, fileName, "findSimObject", 436, false, false, self, 22);
        names = new String[]{"wp", "editor"};
        findSignal$23 = Py.newCode(1, names, fileName, "findSignal", 440, false, false, self, 23);
    }

    /**
     * Runs when the module is loaded. It sets __file__, binds the imported Java and Python names,
     * then creates each function with the module globals as its namespace, so every function reads
     * and writes the same editor and design. It binds neither of those two globals itself.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", FILE_NAME);

        frame.setline(1);
        frame.setlocal("re", imp.importOne("re", frame));

        frame.setline(2);
        frame.setlocal("string", imp.importOne("string", frame));
        // setEditor is called through the module itself, and sys names the caught exception
        frame.setlocal("sys", imp.importOne("sys", frame));
        frame.setlocal("jp_design_os", imp.importOne("jp_design_os", frame));

        frame.setline(3);
        // Brings jarray's array and zeros into the module; connectWithSignal and connectToSignal
        // build their Point arrays with them.
        imp.importAll("jarray", frame);

        frame.setline(4);
        frame.setlocal("Vector", imp.importFrom("java.util", new String[]{"Vector"}, frame)[0]);

        frame.setline(5);
        frame.setlocal("Point", imp.importFrom("java.awt", new String[]{"Point"}, frame)[0]);

        frame.setline(6);
        frame.setlocal("DesignManager", imp.importFrom("hades.manager", new String[]{"DesignManager"}, frame)[0]);

        frame.setline(7);
        frame.setlocal("SignalStdLogic1164", imp.importFrom("hades.signals", new String[]{"SignalStdLogic1164"}, frame)[0]);

        frame.setline(8);
        // One import returns the three symbol classes in the order requested, so the indices must
        // stay in step with the name array.
        PyObject[] imported = imp.importFrom("hades.symbols", new String[]{"SymbolManager", "WireSegment", "SolderDot"}, frame);
        frame.setlocal("SymbolManager", imported[0]);
        frame.setlocal("WireSegment", imported[1]);
        frame.setlocal("SolderDot", imported[2]);

        frame.setline(9);
        frame.setlocal("Port", imp.importFrom("hades.simulator", new String[]{"Port"}, frame)[0]);

        frame.setline(10);
        // JPWrapper is what Python-defined components are wrapped in before the design receives
        // them.
        frame.setlocal("JPWrapper", imp.importFrom("hades.jpshell", new String[]{"JPWrapper"}, frame)[0]);

        frame.setline(12);
        frame.setlocal("setEditor", new PyFunction(frame.f_globals, new PyObject[0], setEditor$1, DOC_SET_EDITOR));

        frame.setline(20);
        frame.setlocal("getEditor", new PyFunction(frame.f_globals, new PyObject[0], getEditor$2, DOC_GET_EDITOR));

        frame.setline(28);
        frame.setlocal("getEditorByDesign", new PyFunction(frame.f_globals, new PyObject[0], getEditorByDesign$3, DOC_GET_EDITOR_BY_DESIGN));

        frame.setline(42);
        frame.setlocal("updateDesign", new PyFunction(frame.f_globals, new PyObject[0], updateDesign$4, DOC_UPDATE_DESIGN));

        frame.setline(52);
        frame.setlocal("getDesign", new PyFunction(frame.f_globals, new PyObject[0], getDesign$5, DOC_GET_DESIGN));

        frame.setline(66);
        frame.setlocal("setDesign", new PyFunction(frame.f_globals, new PyObject[0], setDesign$6, DOC_SET_DESIGN));

        frame.setline(74);
        frame.setlocal("openDesign", new PyFunction(frame.f_globals, new PyObject[0], openDesign$7, DOC_OPEN_DESIGN));

        frame.setline(87);
        frame.setlocal("openNewEditorWithDesign", new PyFunction(frame.f_globals, new PyObject[0], openNewEditorWithDesign$8, DOC_OPEN_NEW_EDITOR_WITH_DESIGN));

        frame.setline(103);
        frame.setlocal("infoDesign", new PyFunction(frame.f_globals, new PyObject[0], infoDesign$9, DOC_INFO_DESIGN));

        frame.setline(115);
        frame.setlocal("pwd", new PyFunction(frame.f_globals, new PyObject[0], pwd$10, DOC_PWD));

        frame.setline(130);
        // ls and get take the empty string as their default pattern, which matches every
        // component.
        PyObject[] defaults = new PyObject[]{EMPTY};
        frame.setlocal("ls", new PyFunction(frame.f_globals, defaults, ls$11, DOC_LS));

        frame.setline(151);
        frame.setlocal("cd", new PyFunction(frame.f_globals, new PyObject[0], cd$12, DOC_CD));

        frame.setline(168);
        frame.setlocal("getByName", new PyFunction(frame.f_globals, new PyObject[0], getByName$13, DOC_GET_BY_NAME));

        frame.setline(177);
        defaults = new PyObject[]{EMPTY};
        frame.setlocal("get", new PyFunction(frame.f_globals, defaults, get$14, DOC_GET));

        frame.setline(204);
        // None is looked up when the function is created and becomes the default for c_name.
        defaults = new PyObject[]{frame.getname("None")};
        frame.setlocal("addComponent", new PyFunction(frame.f_globals, defaults, addComponent$15, DOC_ADD_COMPONENT));

        frame.setline(230);
        // Defaults fill the trailing parameters, here c_name and mirror.
        defaults = new PyObject[]{frame.getname("None"), frame.getname("None")};
        frame.setlocal("addComponentWithSymbol", new PyFunction(frame.f_globals, defaults, addComponentWithSymbol$16, DOC_ADD_COMPONENT_WITH_SYMBOL));

        frame.setline(273);
        defaults = new PyObject[]{frame.getname("None")};
        frame.setlocal("connect", new PyFunction(frame.f_globals, defaults, connect$17, DOC_CONNECT));

        frame.setline(307);
        defaults = new PyObject[]{frame.getname("None"), frame.getname("None")};
        frame.setlocal("connectWithSignalPos", new PyFunction(frame.f_globals, defaults, connectWithSignalPos$18, DOC_CONNECT_WITH_SIGNAL_POS));

        frame.setline(317);
        defaults = new PyObject[]{frame.getname("None"), frame.getname("None")};
        frame.setlocal("connectWithSignal", new PyFunction(frame.f_globals, defaults, connectWithSignal$19, DOC_CONNECT_WITH_SIGNAL));

        frame.setline(352);
        // at_pos defaults to 1, so by default the detour is inserted right after the segment's
        // first point.
        defaults = new PyObject[]{ONE};
        frame.setlocal("connectToSignal", new PyFunction(frame.f_globals, defaults, connectToSignal$20, DOC_CONNECT_TO_SIGNAL));

        frame.setline(421);
        // clearDesign, findSimObject and findSignal are created without a docstring.
        frame.setlocal("clearDesign", new PyFunction(frame.f_globals, new PyObject[0], clearDesign$21, (PyObject) null));

        frame.setline(436);
        frame.setlocal("findSimObject", new PyFunction(frame.f_globals, new PyObject[0], findSimObject$22, (PyObject) null));

        frame.setline(440);
        frame.setlocal("findSignal", new PyFunction(frame.f_globals, new PyObject[0], findSignal$23, (PyObject) null));
        return Py.None;
    }

    /**
     * Stores the given editor as the module global read by getEditor. design is left as it was, so
     * getDesign keeps returning the previous editor's design until updateDesign or setDesign runs.
     */
    public PyObject setEditor$1(PyFrame frame) {
        frame.setline(13);
        PyString docString = DOC_SET_EDITOR;

        frame.setline(17);
        frame.setglobal("editor", frame.getlocal(0));
        return Py.None;
    }

    /**
     * Returns the editor global; reading it raises NameError while no editor has been set.
     */
    public PyObject getEditor$2(PyFrame frame) {
        frame.setline(21);
        PyString docString = DOC_GET_EDITOR;

        frame.setline(25);
        return frame.getglobal("editor");
    }

    /**
     * Scans every editor reachable from the current editor for a design named design_name. Each
     * match becomes the current editor through jp_design_os.setEditor, so with several matches the
     * last one wins; it is returned, and None when no editor holds the design.
     */
    public PyObject getEditorByDesign$3(PyFrame frame) {
        frame.setline(29);
        PyString docString = DOC_GET_EDITOR_BY_DESIGN;

        frame.setline(33);
        frame.setlocal(1, frame.getglobal("getEditor").__call__());

        frame.setline(34);
        frame.setlocal(2, frame.getlocal(1).invoke("getEditors"));
        // found starts as None, which is what the caller gets when no editor's design has the
        // requested name.
        frame.setlocal(4, Py.None);

        while(true) {
            frame.setline(36);
            // getEditors is walked as an enumeration, through hasMoreElements and nextElement.
            if (!frame.getlocal(2).invoke("hasMoreElements").__nonzero__()) {
                return frame.getlocal(4);
            }

            frame.setline(37);
            frame.setlocal(3, frame.getlocal(2).invoke("nextElement"));

            frame.setline(38);
            // The design name is compared with design_name by Python equality. Each match switches
            // the module's editor at once, through the module reference bound in f$0, and the scan
            // then goes on.
            if (frame.getlocal(3).invoke("getDesign").invoke("getName")._eq(frame.getlocal(0)).__nonzero__()) {
                frame.setline(39);
                frame.getglobal("jp_design_os").invoke("setEditor", frame.getlocal(3));
                frame.setlocal(4, frame.getlocal(3));
            }
        }
    }

    /**
     * Reloads design from the current editor. Because cd works by replacing design, this also
     * drops any position chosen with cd.
     */
    public PyObject updateDesign$4(PyFrame frame) {
        frame.setline(43);
        PyString docString = DOC_UPDATE_DESIGN;

        frame.setline(48);
        frame.setlocal(0, frame.getglobal("getEditor").__call__());

        frame.setline(49);
        frame.setglobal("design", frame.getlocal(0).invoke("getDesign"));
        return Py.None;
    }

    /**
     * Returns design. Only NameError, raised while design has never been assigned, is handled, by
     * loading design from the editor; any other exception propagates to the caller.
     */
    public PyObject getDesign$5(PyFrame frame) {
        frame.setline(53);
        PyString docString = DOC_GET_DESIGN;

        try {
            frame.setline(60);
            return frame.getglobal("design");
        } catch (Throwable thrown) {
            PyException exception = Py.setException(thrown, frame);
            frame.setline(61);
            if (!Py.matchException(exception, frame.getglobal("NameError"))) {
                throw exception;
            } else {
                // no design set yet: fetch it from the editor
                frame.setline(62);
                frame.getglobal("updateDesign").__call__();
                frame.setline(63);
                return frame.getglobal("design");
            }
        }
    }

    /**
     * Replaces the design global that getDesign and every design-walking function read; cd moves
     * through the design tree by calling this.
     */
    public PyObject setDesign$6(PyFrame frame) {
        frame.setline(67);
        PyString docString = DOC_SET_DESIGN;

        frame.setline(71);
        frame.setglobal("design", frame.getlocal(0));
        return Py.None;
    }

    /**
     * Asks the current editor to open resourcename, with 0 as the second argument. It then runs
     * updateDesign so that later calls work on the opened design.
     */
    public PyObject openDesign$7(PyFrame frame) {
        frame.setline(75);
        PyString docString = DOC_OPEN_DESIGN;

        frame.setline(82);
        frame.setlocal(1, frame.getglobal("getEditor").__call__());

        frame.setline(83);
        frame.getlocal(1).invoke("doOpenDesign", frame.getlocal(0), ZERO);

        frame.setline(84);
        frame.getglobal("updateDesign").__call__();
        return Py.None;
    }

    /**
     * Opens resourcename in a new editor and makes it current. Any exception from either step is
     * caught and printed as the prefix, sys.exc_type and sys.exc_value on one line, and None is
     * returned either way. design is not refreshed, so updateDesign is needed before getDesign
     * follows the new editor.
     */
    public PyObject openNewEditorWithDesign$8(PyFrame frame) {
        frame.setline(88);
        PyString docString = DOC_OPEN_NEW_EDITOR_WITH_DESIGN;

        try {
            frame.setline(96);
            frame.setlocal(1, frame.getglobal("getEditor").__call__());

            frame.setline(97);
            frame.setlocal(2, frame.getlocal(1).invoke("doCreateNewEditorWithDesign", frame.getlocal(0)));

            frame.setline(98);
            // Goes through the module-level setEditor, so the new editor becomes the global editor
            // that later calls use.
            frame.getglobal("setEditor").__call__(frame.getlocal(2));
        } catch (Throwable thrown) {
            Py.setException(thrown, frame);
            frame.setline(99);
            frame.setline(100);
            Py.printComma(MSG_OPEN_ERROR);
            // printComma keeps the exception type on the same output line as the prefix; println
            // ends the line after the value.
            Py.printComma(frame.getglobal("sys").__getattr__("exc_type"));
            Py.println(frame.getglobal("sys").__getattr__("exc_value"));
        }

        return Py.None;
    }

    /**
     * Prints the current design, then one FORMAT_INFO row per component with its short name and
     * full name. It returns None once the enumeration is exhausted, at once for a design with no
     * components.
     */
    public PyObject infoDesign$9(PyFrame frame) {
        frame.setline(104);
        PyString docString = DOC_INFO_DESIGN;

        frame.setline(107);
        frame.setlocal(0, frame.getglobal("getDesign").__call__());

        frame.setline(108);
        Py.println(frame.getlocal(0));

        frame.setline(109);
        frame.setlocal(1, frame.getlocal(0).invoke("getComponents"));

        while(true) {
            frame.setline(110);
            if (!frame.getlocal(1).invoke("hasMoreElements").__nonzero__()) {
                return Py.None;
            }

            frame.setline(111);
            frame.setlocal(2, frame.getlocal(1).invoke("nextElement"));

            frame.setline(112);
            Py.println(FORMAT_INFO._mod(new PyTuple(new PyObject[]{frame.getlocal(2).invoke("getName"), frame.getlocal(2).invoke("getFullName")})));
        }
    }

    /**
     * Derives the path from the first component's full name, not from the design itself. With no
     * components, nothing is printed and the design object is returned instead of a list.
     */
    public PyObject pwd$10(PyFrame frame) {
        frame.setline(116);
        PyString docString = DOC_PWD;

        frame.setline(119);
        frame.setlocal(0, frame.getglobal("getDesign").__call__());

        frame.setline(120);
        frame.setlocal(1, frame.getlocal(0).invoke("getComponents"));

        frame.setline(121);
        if (frame.getlocal(1).invoke("hasMoreElements").__nonzero__()) {
            frame.setline(122);
            frame.setlocal(2, frame.getlocal(1).invoke("nextElement"));

            frame.setline(123);
            frame.setlocal(3, frame.getlocal(2).invoke("getFullName"));

            frame.setline(124);
            // For a full name "/top/sub/g1", splitting on "/" gives ['', 'top', 'sub', 'g1']. The
            // slice below keeps ['', 'top', 'sub'], which is printed and returned as a list.
            frame.setlocal(4, frame.getglobal("string").invoke("split", frame.getlocal(3), SLASH));

            // the path is the component's full name without its last part
            frame.setline(125);
            frame.setlocal(0, frame.getlocal(4).__getslice__((PyObject)null, ONE.__neg__(), (PyObject)null));

            frame.setline(126);
            Py.println(frame.getlocal(0));
        }

        frame.setline(127);
        return frame.getlocal(0);
    }

    /**
     * Compiles pattern once and prints each component whose name or toString text matches from the
     * start, because re.match anchors at position 0. For example, "and" lists "and1" but not
     * "nand1". Nothing is collected, and None is returned.
     */
    public PyObject ls$11(PyFrame frame) {
        frame.setline(131);
        PyString docString = DOC_LS;

        frame.setline(137);
        frame.setlocal(1, frame.getglobal("re").invoke("compile", frame.getlocal(0)));

        frame.setline(139);
        frame.setlocal(2, frame.getglobal("getDesign").__call__());

        frame.setline(140);
        frame.setlocal(3, frame.getlocal(2).invoke("getComponents"));

        while(true) {
            frame.setline(141);
            if (!frame.getlocal(3).invoke("hasMoreElements").__nonzero__()) {
                return Py.None;
            }

            frame.setline(142);
            frame.setlocal(4, frame.getlocal(3).invoke("nextElement"));

            frame.setline(143);
            frame.setlocal(5, frame.getlocal(4).invoke("getName"));

            frame.setline(144);
            frame.setlocal(6, frame.getlocal(4).invoke("toString"));

            frame.setline(145);
            frame.setlocal(7, frame.getlocal(1).invoke("match", frame.getlocal(5)));

            frame.setline(146);
            frame.setlocal(8, frame.getlocal(1).invoke("match", frame.getlocal(6)));

            frame.setline(147);
            // Python's or: the toString match decides only when the name did not match, and a
            // match object counts as true.
            PyObject matched = frame.getlocal(7);
            if (!matched.__nonzero__()) {
                matched = frame.getlocal(8);
            }
            if (matched.__nonzero__()) {
                frame.setline(148);
                Py.println(FORMAT_LS._mod(new PyTuple(new PyObject[]{frame.getglobal("str").__call__(frame.getlocal(4).invoke("getName")), frame.getglobal("str").__call__(frame.getlocal(4))})));
            }
        }
    }

    /**
     * Resolves design_name against the current design: ".." takes its parent, "/" takes the
     * editor's own design, and anything else is looked up as a child component. Whatever that
     * lookup yields becomes design through setDesign. A name such as "a/b" reaches getComponent
     * unchanged.
     */
    public PyObject cd$12(PyFrame frame) {
        frame.setline(152);
        PyString docString = DOC_CD;

        frame.setline(158);
        frame.setlocal(1, frame.getglobal("getDesign").__call__());

        frame.setline(159);
        // Equality against the constant, so only the exact string ".." selects the parent.
        if (frame.getlocal(0)._eq(PARENT_DESIGN).__nonzero__()) {
            frame.setline(160);
            frame.setlocal(2, frame.getlocal(1).invoke("getParent"));
        } else {
            frame.setline(161);
            if (frame.getlocal(0)._eq(SLASH).__nonzero__()) {
                frame.setline(162);
                // Reads the editor global directly rather than through getEditor, so setEditor
                // must already have run.
                frame.setlocal(2, frame.getglobal("editor").invoke("getDesign"));
            } else {
                frame.setline(164);
                frame.setlocal(2, frame.getlocal(1).invoke("getComponent", frame.getlocal(0)));
            }
        }

        frame.setline(165);
        frame.getglobal("setDesign").__call__(frame.getlocal(2));
        return Py.None;
    }

    /**
     * Looks name up among the current design's components and returns what getComponent gives.
     */
    public PyObject getByName$13(PyFrame frame) {
        frame.setline(169);
        PyString docString = DOC_GET_BY_NAME;

        frame.setline(172);
        frame.setlocal(1, frame.getglobal("getDesign").__call__());

        frame.setline(173);
        frame.setlocal(2, frame.getlocal(1).invoke("getComponent", frame.getlocal(0)));

        frame.setline(174);
        return frame.getlocal(2);
    }

    /**
     * Uses the same matching as ls but collects the matches in a java.util.Vector instead of
     * printing them. The result type depends on the count: if only h1 matches, h1 itself is
     * returned, while zero or several matches return the Vector.
     */
    public PyObject get$14(PyFrame frame) {
        frame.setline(178);
        PyString docString = DOC_GET;

        frame.setline(184);
        frame.setlocal(1, frame.getglobal("Vector").__call__());

        frame.setline(185);
        frame.setlocal(2, frame.getglobal("re").invoke("compile", frame.getlocal(0)));

        frame.setline(187);
        frame.setlocal(3, frame.getglobal("getDesign").__call__());

        frame.setline(188);
        frame.setlocal(4, frame.getlocal(3).invoke("getComponents"));

        while(true) {
            frame.setline(189);
            if (!frame.getlocal(4).invoke("hasMoreElements").__nonzero__()) {
                // a single match is returned by itself, otherwise the whole vector
                frame.setline(197);
                if (frame.getglobal("len").__call__(frame.getlocal(1))._eq(ONE).__nonzero__()) {
                    frame.setline(198);
                    return frame.getlocal(1).__getitem__(ZERO);
                }

                frame.setline(200);
                return frame.getlocal(1);
            }

            frame.setline(190);
            frame.setlocal(5, frame.getlocal(4).invoke("nextElement"));

            frame.setline(191);
            frame.setlocal(6, frame.getlocal(5).invoke("getName"));

            frame.setline(192);
            frame.setlocal(7, frame.getlocal(5).invoke("toString"));

            frame.setline(193);
            frame.setlocal(8, frame.getlocal(2).invoke("match", frame.getlocal(6)));

            frame.setline(194);
            frame.setlocal(9, frame.getlocal(2).invoke("match", frame.getlocal(7)));

            frame.setline(195);
            PyObject matched = frame.getlocal(8);
            if (!matched.__nonzero__()) {
                matched = frame.getlocal(9);
            }
            if (matched.__nonzero__()) {
                frame.setline(196);
                // A component is added at most once, because the name test and the toString test
                // are combined before adding.
                frame.getlocal(1).invoke("addElement", frame.getlocal(5));
            }
        }
    }

    /**
     * Adds c to the current design. A Python-defined component is first wrapped in a JPWrapper
     * that records the editor, the Python object, its ports and pyWriteArgs attributes, and its
     * module and class names, and the design receives the wrapper. c_name None selects the
     * one-argument addComponent; any other value is passed as the name.
     */
    public PyObject addComponent$15(PyFrame frame) {
        frame.setline(205);
        PyString docString = DOC_ADD_COMPONENT;

        frame.setline(209);
        frame.setlocal(2, frame.getglobal("getDesign").__call__());

        // components written in Python are wrapped in a JPWrapper
        frame.setline(211);
        // string.find gives -1 when the prefix is absent, so any other result means c's Java class
        // stands for a Python class.
        if (frame.getglobal("string").invoke("find", frame.getglobal("str").__call__(frame.getlocal(0).invoke("getClass")), PROXY_PREFIX)._ne(ONE.__neg__())
           .__nonzero__()) {
            frame.setline(212);
            frame.setlocal(3, frame.getglobal("JPWrapper").__call__());

            frame.setline(213);
            // The wrapper takes its editor from the design, not from the editor global.
            frame.getlocal(3).invoke("setEditor", frame.getlocal(2).invoke("getEditor"));

            frame.setline(214);
            frame.getlocal(3).invoke("setPyObj", frame.getlocal(0));

            frame.setline(215);
            frame.getlocal(3).invoke("setPorts", frame.getlocal(0).__getattr__("ports"));

            frame.setline(216);
            frame.getlocal(3).invoke("setPyWriteArgs", frame.getlocal(0).__getattr__("pyWriteArgs"));

            frame.setline(217);
            // If str(c.__class__) is "gates.MyAnd", splitting on "." gives module "gates" for
            // setPyModul and class "MyAnd" for setPyClass.
            frame.setlocal(4, frame.getglobal("str").__call__(frame.getlocal(0).__getattr__("__class__")));

            frame.setline(219);
            frame.getlocal(3).invoke("setPyModul", frame.getglobal("string").invoke("split", frame.getlocal(4), DOT).__getitem__(ZERO));

            frame.setline(220);
            frame.getlocal(3).invoke("setPyClass", frame.getglobal("string").invoke("split", frame.getlocal(4), DOT).__getitem__(ONE));

            frame.setline(222);
            // From here on c is the wrapper, so the design and the name choice below both work
            // with it.
            frame.setlocal(0, frame.getlocal(3));
        }

        frame.setline(224);
        // c_name is compared with None by equality to choose between the two design calls.
        if (frame.getlocal(1)._eq(frame.getglobal("None")).__nonzero__()) {
            frame.setline(225);
            frame.getlocal(2).invoke("addComponent", frame.getlocal(0));
        } else {
            frame.setline(227);
            frame.getlocal(2).invoke("addComponent", frame.getlocal(0), frame.getlocal(1));
        }

        return Py.None;
    }

    /**
     * Adds c to the design in the same way as addComponent, then gives it a symbol. The symbol
     * comes from the SymbolManager singleton and may be reoriented by mirror. It gets the current
     * editor canvas's transform, is moved to pos.x and pos.y, and is inserted into the editor's
     * object list. pos needs x and y attributes, as java.awt.Point has.
     */
    public PyObject addComponentWithSymbol$16(PyFrame frame) {
        frame.setline(231);
        PyString docString = DOC_ADD_COMPONENT_WITH_SYMBOL;

        frame.setline(236);
        frame.setlocal(4, frame.getglobal("getDesign").__call__());

        frame.setline(237);
        frame.setlocal(5, frame.getglobal("getEditor").__call__());

        // components written in Python are wrapped in a JPWrapper
        frame.setline(239);
        if (frame.getglobal("string").invoke("find", frame.getglobal("str").__call__(frame.getlocal(0).invoke("getClass")), PROXY_PREFIX)._ne(ONE.__neg__())
           .__nonzero__()) {
            frame.setline(240);
            frame.setlocal(6, frame.getglobal("JPWrapper").__call__());

            frame.setline(241);
            // As in addComponent, the wrapper's editor comes from the design, while the canvas and
            // object list below come from getEditor.
            frame.getlocal(6).invoke("setEditor", frame.getlocal(4).invoke("getEditor"));

            frame.setline(242);
            frame.getlocal(6).invoke("setPyObj", frame.getlocal(0));

            frame.setline(243);
            frame.getlocal(6).invoke("setPorts", frame.getlocal(0).__getattr__("ports"));

            frame.setline(244);
            frame.getlocal(6).invoke("setPyWriteArgs", frame.getlocal(0).__getattr__("pyWriteArgs"));

            frame.setline(245);
            frame.setlocal(7, frame.getglobal("str").__call__(frame.getlocal(0).__getattr__("__class__")));

            frame.setline(247);
            frame.getlocal(6).invoke("setPyModul", frame.getglobal("string").invoke("split", frame.getlocal(7), DOT).__getitem__(ZERO));

            frame.setline(248);
            frame.getlocal(6).invoke("setPyClass", frame.getglobal("string").invoke("split", frame.getlocal(7), DOT).__getitem__(ONE));

            frame.setline(250);
            frame.setlocal(0, frame.getlocal(6));
        }

        frame.setline(252);
        if (frame.getlocal(2)._eq(frame.getglobal("None")).__nonzero__()) {
            frame.setline(253);
            frame.getlocal(4).invoke("addComponent", frame.getlocal(0));
        } else {
            frame.setline(255);
            frame.getlocal(4).invoke("addComponent", frame.getlocal(0), frame.getlocal(2));
        }

        frame.setline(257);
        frame.getlocal(0).invoke("setVisible", ONE);

        frame.setline(259);
        frame.setlocal(8, frame.getglobal("SymbolManager").invoke("getSymbolManager").invoke("getSymbol", frame.getlocal(0)));

        frame.setline(261);
        // mirror is applied only when it is not None and contains X, Y or R as a substring. For
        // example, "XR" is passed whole to setOrientation, while "Z" is ignored and the symbol
        // keeps its default orientation.
        if (frame.getlocal(3)._ne(frame.getglobal("None")).__nonzero__()) {
            frame.setline(262);
            PyObject hasOrientation = ORIENTATION_X._in(frame.getlocal(3));
            if (!hasOrientation.__nonzero__()) {
                hasOrientation = ORIENTATION_Y._in(frame.getlocal(3));
            }

            if (!hasOrientation.__nonzero__()) {
                hasOrientation = ORIENTATION_R._in(frame.getlocal(3));
            }

            if (hasOrientation.__nonzero__()) {
                frame.setline(263);
                frame.getlocal(8).invoke("setOrientation", frame.getlocal(3));
            }
        }

        frame.setline(265);
        frame.getlocal(0).invoke("setSymbol", frame.getlocal(8));

        frame.setline(267);
        // The transform from the current editor's canvas is set on the symbol before it is moved
        // to pos.
        frame.getlocal(0).invoke("getSymbol").invoke("setTrafo", frame.getlocal(5).invoke("getObjectCanvas").invoke("getTrafo"));

        frame.setline(268);
        frame.getlocal(0).invoke("getSymbol").invoke("move", frame.getlocal(1).__getattr__("x"), frame.getlocal(1).__getattr__("y"));

        frame.setline(270);
        frame.getlocal(5).invoke("insertIntoObjectList", frame.getlocal(0).invoke("getSymbol"));
        return Py.None;
    }

    /**
     * Links sender's port to receiver's port and returns the signal. The sender port's signal is
     * reused if it has one; otherwise a new SignalStdLogic1164 is created and connected to it. The
     * receiver port is joined with connect when it has no signal yet and with addReceiver
     * otherwise. The signal is named only when signalName is given, and it is added to the design
     * on every call, including when it was reused.
     */
    public PyObject connect$17(PyFrame frame) {
        frame.setline(274);
        PyString docString = DOC_CONNECT;

        frame.setline(278);
        frame.setlocal(5, frame.getglobal("getDesign").__call__());

        frame.setline(279);
        frame.setlocal(6, frame.getglobal("getEditor").__call__());

        frame.setline(282);
        // Ports are fetched from the component objects themselves, so sender and receiver must be
        // components, not names.
        frame.setlocal(7, frame.getlocal(0).invoke("getPort", frame.getlocal(1)));

        frame.setline(283);
        frame.setlocal(8, frame.getlocal(2).invoke("getPort", frame.getlocal(3)));

        frame.setline(285);
        frame.setlocal(9, frame.getlocal(7).invoke("getSignal"));

        frame.setline(286);
        // A None signal means the sender port is unconnected, so a fresh signal is created for it.
        if (frame.getlocal(9)._eq(frame.getglobal("None")).__nonzero__()) {
            frame.setline(287);
            frame.setlocal(9, frame.getglobal("SignalStdLogic1164").__call__());

            frame.setline(288);
            frame.getlocal(9).invoke("connect", frame.getlocal(7));
        } else {
            frame.setline(291);
            frame.getlocal(9).invoke("addSender", frame.getlocal(7));
        }

        frame.setline(293);
        if (frame.getlocal(8).invoke("getSignal")._eq(frame.getglobal("None")).__nonzero__()) {
            frame.setline(294);
            frame.getlocal(9).invoke("connect", frame.getlocal(8));
        } else {
            frame.setline(297);
            frame.getlocal(9).invoke("addReceiver", frame.getlocal(8));
        }

        frame.setline(299);
        // A missing name leaves the signal with whatever name it already had.
        if (frame.getlocal(4)._ne(frame.getglobal("None")).__nonzero__()) {
            frame.setline(300);
            frame.getlocal(9).invoke("setName", frame.getlocal(4));
        }

        frame.setline(302);
        frame.getlocal(5).invoke("addSignal", frame.getlocal(9));

        frame.setline(304);
        return frame.getlocal(9);
    }

    /**
     * Finds the components at pos_sender and pos_receiver through the editor and passes them, with
     * the remaining arguments unchanged, to connectWithSignal; its result is dropped and None
     * returned.
     */
    public PyObject connectWithSignalPos$18(PyFrame frame) {
        frame.setline(308);
        PyString docString = DOC_CONNECT_WITH_SIGNAL_POS;

        frame.setline(314);
        frame.getglobal("connectWithSignal").__call__(new PyObject[]{frame.getglobal("findSimObject").__call__(frame.getlocal(0)), frame.getlocal(1), frame.getglobal("findSimObject").__call__(frame.getlocal(2)), frame.getlocal(3), frame.getlocal(4), frame.getlocal(5)});
        return Py.None;
    }

    /**
     * Connects through connect, then draws the signal. The signal is made visible and one
     * WireSegment is built from the sender's port position to the receiver's, optionally passing
     * through wire_points. The segment is added, the canvas transform set, the vertex table and
     * solder dots rebuilt, and the signal inserted into the editor's object list. Both components
     * need symbols, since the port positions are read from them.
     */
    public PyObject connectWithSignal$19(PyFrame frame) {
        frame.setline(318);
        PyString docString = DOC_CONNECT_WITH_SIGNAL;

        frame.setline(322);
        frame.setlocal(6, frame.getglobal("getDesign").__call__());

        frame.setline(323);
        frame.setlocal(7, frame.getglobal("getEditor").__call__());

        frame.setline(325);
        // Both components are looked up again by name in the current design, so the objects
        // actually connected are the design's own components with those names.
        frame.setlocal(2, frame.getglobal("getByName").__call__(frame.getlocal(2).invoke("getName")));

        frame.setline(326);
        frame.setlocal(0, frame.getglobal("getByName").__call__(frame.getlocal(0).invoke("getName")));

        frame.setline(328);
        frame.setlocal(8, frame.getglobal("connect").__call__(new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4)}));

        frame.setline(330);
        // The signal is made visible before its wire segment is built.
        frame.getlocal(8).invoke("setVisible", ONE);

        frame.setline(331);
        frame.setlocal(9, frame.getlocal(0).invoke("getSymbol").invoke("getPortPosition", frame.getlocal(1)));

        frame.setline(332);
        frame.setlocal(10, frame.getlocal(2).invoke("getSymbol").invoke("getPortPosition", frame.getlocal(3)));

        frame.setline(334);
        // The segment is created for this signal and gets its points below.
        frame.setlocal(11, frame.getglobal("WireSegment").__call__(frame.getlocal(8)));

        frame.setline(335);
        if (frame.getlocal(5)._eq(frame.getglobal("None")).__nonzero__()) {
            frame.setline(336);
            // Without wire_points the wire is a straight two-point array, from the sender port
            // position to the receiver port position, built with jarray's array.
            frame.setlocal(12, frame.getglobal("array").__call__(new PyList(new PyObject[]{frame.getlocal(9), frame.getlocal(10)}), frame.getglobal("Point")));
        } else {
            // the wire points are placed between the two port positions
            frame.setline(338);
            frame.setlocal(13, WIRE_ARRAY_PREFIX._add(frame.getglobal("str").__call__(frame.getlocal(5)))._add(WIRE_ARRAY_SUFFIX));

            frame.setline(341);
            // If wire_points is the string "Point(10,20)", the expression reads
            // "array([pos_sender_port,Point(10,20), pos_receiver_port], Point)". eval turns it
            // into a three-point array built on the local port positions.
            frame.setlocal(12, frame.getglobal("eval").__call__(frame.getlocal(13)));
        }

        frame.setline(343);
        frame.getlocal(11).invoke("setPoints", frame.getlocal(12));

        frame.setline(344);
        frame.getlocal(8).invoke("addSegment", frame.getlocal(11));

        frame.setline(346);
        frame.getlocal(8).invoke("setTrafo", frame.getlocal(7).invoke("getObjectCanvas").invoke("getTrafo"));

        frame.setline(347);
        // The vertex table and then the solder dots are rebuilt after the segment and transform
        // are in place, the same order connectToSignal uses.
        frame.getlocal(8).invoke("createVertexTable");

        frame.setline(348);
        frame.getlocal(8).invoke("rebuildSolderDots");

        frame.setline(349);
        frame.getlocal(7).invoke("insertIntoObjectList", frame.getlocal(8));
        return Py.None;
    }

    /**
     * Attaches obj's port obj_port to the existing signal named target_signal, then edits its
     * drawing. The wire segment nearest to point WP, searched within SEARCH_DISTANCE, gets a
     * detour from WP to the port position and back to WP, inserted at index at_pos of its point
     * array. Finally the signal's vertex table and solder dots are rebuilt and it is inserted into
     * the editor's object list.
     */
    public PyObject connectToSignal$20(PyFrame frame) {
        frame.setline(353);
        PyString docString = DOC_CONNECT_TO_SIGNAL;

        frame.setline(357);
        frame.setlocal(5, frame.getglobal("getDesign").__call__());

        frame.setline(358);
        frame.setlocal(6, frame.getglobal("getEditor").__call__());

        frame.setline(359);
        frame.setlocal(7, frame.getlocal(6).invoke("getObjectCanvas"));

        frame.setline(361);
        // target_signal is a name looked up in the current design, not a signal object.
        frame.setlocal(8, frame.getlocal(5).invoke("getSignal", frame.getlocal(2)));

        frame.setline(363);
        // Electrical connection comes first; the following steps only change how the wire is
        // drawn.
        frame.getlocal(8).invoke("connect", frame.getlocal(0).invoke("getPort", frame.getlocal(1)));

        frame.setline(365);
        frame.setlocal(9, frame.getlocal(6).invoke("findNearestWireSegment", frame.getlocal(3), SEARCH_DISTANCE));

        frame.setline(366);
        frame.setlocal(10, frame.getlocal(0).invoke("getSymbol").invoke("getPortPosition", frame.getlocal(1)));

        frame.setline(369);
        frame.setlocal(11, frame.getlocal(9).invoke("getPoints"));

        // room for the original points plus WP, the port position and WP again
        frame.setline(371);
        frame.setlocal(12, frame.getglobal("zeros").__call__(frame.getglobal("len").__call__(frame.getlocal(9).invoke("getPoints"))._add(THREE), frame.getglobal("Point")));

        frame.setline(374);
        frame.setlocal(13, ZERO);

        frame.setline(375);
        // The new array is filled in three passes. For example, points [A, B, C] with at_pos 1
        // become [A, WP, port, WP, B, C]: A is copied first, the three inserted points take
        // indices 1 to 3, and i restarts at 4 for B and C.
        PyObject leadingPoints = frame.getlocal(11).__getslice__(ZERO, frame.getlocal(4), (PyObject)null);
        // The loop walks the slice with __finditem__, which returns null past the end and so ends
        // the pass.
        int index = 0;

        while(true) {
            frame.setline(375);
            PyObject point = leadingPoints.__finditem__(index);
            if (point == null) {
                frame.setline(383);
                frame.getlocal(12).__setitem__(frame.getlocal(4), frame.getlocal(3));

                frame.setline(384);
                frame.getlocal(12).__setitem__(frame.getlocal(4)._add(ONE), frame.getlocal(10));

                frame.setline(385);
                frame.getlocal(12).__setitem__(frame.getlocal(4)._add(TWO), frame.getlocal(3));

                frame.setline(388);
                // i moves past the three inserted points so the remaining original points follow
                // them.
                frame.setlocal(13, frame.getlocal(4)._add(THREE));

                frame.setline(389);
                PyObject trailingPoints = frame.getlocal(11).__getslice__(frame.getlocal(4), frame.getglobal("len").__call__(frame.getlocal(11)), (PyObject)null);
                int trailingIndex = 0;

                while(true) {
                    frame.setline(389);
                    PyObject trailingPoint = trailingPoints.__finditem__(trailingIndex);
                    if (trailingPoint == null) {
                        frame.setline(409);
                        // setPoints replaces the segment's points with the enlarged array, and the
                        // canvas transform is set again afterwards.
                        frame.getlocal(9).invoke("setPoints", frame.getlocal(12));

                        frame.setline(410);
                        frame.getlocal(9).invoke("setTrafo", frame.getlocal(7).invoke("getTrafo"));

                        frame.setline(416);
                        frame.getlocal(8).invoke("createVertexTable");

                        frame.setline(417);
                        frame.getlocal(8).invoke("rebuildSolderDots");

                        frame.setline(418);
                        frame.getlocal(6).invoke("insertIntoObjectList", frame.getlocal(8));
                        return Py.None;
                    }

                    frame.setlocal(14, trailingPoint);
                    frame.setline(391);
                    frame.getlocal(12).__setitem__(frame.getlocal(13), frame.getlocal(14));

                    frame.setline(392);
                    frame.setlocal(13, frame.getlocal(13)._add(ONE));
                    trailingIndex++;
                }
            }

            frame.setlocal(14, point);
            frame.setline(377);
            frame.getlocal(12).__setitem__(frame.getlocal(13), frame.getlocal(14));

            frame.setline(378);
            frame.setlocal(13, frame.getlocal(13)._add(ONE));
            index++;
        }
    }

    /**
     * Empties the editor and the current design. The editor deletes all objects and removes probes
     * from all signals. Each signal the design still enumerates is disconnected, deleted from the
     * design and removed from the editor's object list, and the canvas is then fully redrawn.
     */
    public PyObject clearDesign$21(PyFrame frame) {
        frame.setline(422);
        frame.setlocal(0, frame.getglobal("getDesign").__call__());

        frame.setline(424);
        frame.setlocal(1, frame.getglobal("getEditor").__call__());

        frame.setline(425);
        // The editor-side deletion and probe removal run before the design's signals are walked.
        frame.getlocal(1).invoke("doDeleteAll");

        frame.setline(426);
        frame.getlocal(1).invoke("removeProbesFromAllSignals");

        frame.setline(428);
        frame.setlocal(2, frame.getlocal(0).invoke("getSignals"));

        while(true) {
            frame.setline(429);
            if (!frame.getlocal(2).invoke("hasMoreElements").__nonzero__()) {
                frame.setline(434);
                // The full redraw runs once, after every signal has been removed.
                frame.getlocal(1).invoke("getObjectCanvas").invoke("doFullRedraw");
                return Py.None;
            }

            frame.setline(430);
            frame.setlocal(3, frame.getlocal(2).invoke("nextElement"));

            frame.setline(431);
            // Ports are detached from the signal before the signal is deleted from the design.
            frame.getlocal(3).invoke("disconnectAll");

            frame.setline(432);
            frame.getlocal(0).invoke("deleteSignal", frame.getlocal(3));

            frame.setline(433);
            frame.getlocal(1).invoke("deleteFromObjectList", frame.getlocal(3));
        }
    }

    /**
     * Asks the current editor for the simulation object at wp; connectWithSignalPos uses this to
     * turn positions into components.
     */
    public PyObject findSimObject$22(PyFrame frame) {
        frame.setline(437);
        frame.setlocal(1, frame.getglobal("getEditor").__call__());

        frame.setline(438);
        return frame.getlocal(1).invoke("findSimObject", frame.getlocal(0));
    }

    /**
     * Delegates to the editor's findSymbolOrSignal, so the object found at wp may be a symbol
     * rather than a signal.
     */
    public PyObject findSignal$23(PyFrame frame) {
        frame.setline(441);
        frame.setlocal(1, frame.getglobal("getEditor").__call__());

        frame.setline(442);
        return frame.getlocal(1).invoke("findSymbolOrSignal", frame.getlocal(0));
    }

    /**
     * Hands Jython the module body's code object, which runs f$0 when the module is loaded.
     */
    public PyCode getMain() {
        return f$0;
    }

    /**
     * Sends a code object's index, fixed in the static block, to its method; an unknown index
     * returns null.
     */
    public PyObject call_function(int index, PyFrame frame) {
        switch (index) {
            case 0:
                return this.f$0(frame);
            case 1:
                return this.setEditor$1(frame);
            case 2:
                return this.getEditor$2(frame);
            case 3:
                return this.getEditorByDesign$3(frame);
            case 4:
                return this.updateDesign$4(frame);
            case 5:
                return this.getDesign$5(frame);
            case 6:
                return this.setDesign$6(frame);
            case 7:
                return this.openDesign$7(frame);
            case 8:
                return this.openNewEditorWithDesign$8(frame);
            case 9:
                return this.infoDesign$9(frame);
            case 10:
                return this.pwd$10(frame);
            case 11:
                return this.ls$11(frame);
            case 12:
                return this.cd$12(frame);
            case 13:
                return this.getByName$13(frame);
            case 14:
                return this.get$14(frame);
            case 15:
                return this.addComponent$15(frame);
            case 16:
                return this.addComponentWithSymbol$16(frame);
            case 17:
                return this.connect$17(frame);
            case 18:
                return this.connectWithSignalPos$18(frame);
            case 19:
                return this.connectWithSignal$19(frame);
            case 20:
                return this.connectToSignal$20(frame);
            case 21:
                return this.clearDesign$21(frame);
            case 22:
                return this.findSimObject$22(frame);
            case 23:
                return this.findSignal$23(frame);
            default:
                return null;
        }
    }
}
