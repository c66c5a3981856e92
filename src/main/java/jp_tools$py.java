/*
 * Provides interactive helpers for a scripting shell: a welcome banner, regex-filtered listings of
 * an object's public Java methods, of a module's documented members and of the global names, and a
 * refresh of the editor, design and simulator globals. The module body (f$0) imports its helper
 * modules, then wraps each routine in a PyFunction that shares the module's globals. Jython later
 * runs each function through call_function, using the index its PyCode was given in the static
 * block. Every listing compiles its pattern with re and tests it with re.match, which only anchors
 * at the start of the string, so the default empty pattern lists everything. fullUpdate writes
 * editor, design and simulator into the shared globals, where info can list them afterwards.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.PyTuple;
import org.python.core.imp;

public class jp_tools$py extends PyFunctionTable implements PyRunnable {
    /**
     * Created before the static block runs, so every Py.newCode call there can name this table as
     * the one that executes the code.
     */
    static final jp_tools$py instance = new jp_tools$py();
    /**
     * The DOC_ strings become the functions' __doc__ values; getHelp prints them in its SYNTAX
     * column, so their first line doubles as the shown signature.
     */
    static final PyString DOC_GET_HELP = Py.newString(" <None> getHelp(module)\n    get_help displays the document string of all methods in a module\n    which are matched with the pattern.\n    ");
    static final PyString ITEM_FORMAT = Py.newString("%-20s - %-20s");
    static final PyString DOC_WELCOME = Py.newString(" <None> welcome()\n    welcome diplays the welcome start text.\n    ");
    static final PyString DOC_FULL_UPDATE = Py.newString(" <None> fulUpdate()\n    the basics toplevel objects design und simulator are updated.\n    ");
    static final PyString DOC_ATTR = Py.newString("__doc__");
    static final PyString NAME_ATTR = Py.newString("__name__");
    /**
     * Both fields are left-justified minimum widths: a name longer than 15 characters or a
     * docstring longer than 20 is printed in full, not cut.
     */
    static final PyString HELP_FORMAT = Py.newString("NAME %-15s - SYNTAX %-20s");
    static final PyString FILE_NAME = Py.newString("/techSun/tech1/tech_1/jsmith/java/hades/./jpshell/module/jp_tools.py");
    static final PyString WELCOME_TEXT = Py.newString("\n    Welcome to the HADES-Script-Shell\n\n    use the help() command for displaing all available\n    methods, or try help(\"help\"). \n    If there is a different between the design in the \n    HADES-editor and the shell, please use the\n    updateDesign() command. \n    ");
    /**
     * DUNDER, TWO and ZERO serve only info: it takes key[0:2] and compares it with "__".
     */
    static final PyString DUNDER = Py.newString("__");
    static final PyInteger TWO = Py.newInteger(2);
    static final PyInteger ZERO = Py.newInteger(0);
    static final PyString DOC_INFO = Py.newString(" <None> info([pattern])\n    info displays all global items which are matched with the pattern.\n    ");
    static final PyString EMPTY = Py.newString("");
    static final PyString DOC_INFO_OBJECT = Py.newString(" <None> infoObject(object[, pattern])   \n    infoObject displays a list of all methods which are machted\n    with the pattern.\n    ");
    /**
     * Assigned in the static block; the last argument of each Py.newCode call must match the case
     * that call_function uses to run it.
     */
    static final PyCode f$0;
    static final PyCode _welcome$1;
    static final PyCode infoObject$2;
    static final PyCode getHelp$3;
    static final PyCode info$4;
    static final PyCode fullUpdate$5;

    /**
     * Module body, run once on import: every setlocal here binds a module-level name, so the
     * functions created below see these imports as globals.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", jp_tools$py.FILE_NAME);
        frame.setline(3);
        frame.setlocal("re", imp.importOne("re", frame));
        frame.setline(4);
        frame.setlocal("os", imp.importOne("os", frame));
        frame.setline(5);
        frame.setlocal("sys", imp.importOne("sys", frame));
        frame.setline(6);
        // Importing a dotted name binds only its top-level package, which is why the local is
        // called java.
        frame.setlocal("java", imp.importOne("java.lang.reflect", frame));
        frame.setline(7);
        frame.setlocal("jp_os", imp.importOne("jp_os", frame));
        frame.setline(8);
        frame.setlocal("jp_tools", imp.importOne("jp_tools", frame));
        frame.setline(9);
        frame.setlocal("jp_design_os", imp.importOne("jp_design_os", frame));
        frame.setline(10);
        frame.setlocal("jp_sim_control", imp.importOne("jp_sim_control", frame));
        frame.setline(12);
        // The defaults array fills parameters from the right; an empty one, as here and for
        // fullUpdate, leaves every parameter required.
        frame.setlocal("_welcome", new PyFunction(frame.f_globals, Py.EmptyObjects, _welcome$1, jp_tools$py.DOC_WELCOME));
        frame.setline(27);
        // the pattern argument defaults to the empty string
        frame.setlocal("infoObject", new PyFunction(frame.f_globals, new PyObject[]{jp_tools$py.EMPTY}, infoObject$2, jp_tools$py.DOC_INFO_OBJECT));
        frame.setline(42);
        frame.setlocal("getHelp", new PyFunction(frame.f_globals, new PyObject[]{jp_tools$py.EMPTY}, getHelp$3, jp_tools$py.DOC_GET_HELP));
        frame.setline(59);
        frame.setlocal("info", new PyFunction(frame.f_globals, new PyObject[]{jp_tools$py.EMPTY}, info$4, jp_tools$py.DOC_INFO));
        frame.setline(69);
        frame.setlocal("fullUpdate", new PyFunction(frame.f_globals, Py.EmptyObjects, fullUpdate$5, jp_tools$py.DOC_FULL_UPDATE));
        return Py.None;
    }

    /**
     * Takes no arguments and only prints WELCOME_TEXT; it returns None like every function here.
     */
    public PyObject _welcome$1(PyFrame frame) {
        frame.setline(13);
        PyString doc = jp_tools$py.DOC_WELCOME;
        frame.setline(16);
        Py.println(jp_tools$py.WELCOME_TEXT);
        return Py.None;
    }

    /**
     * Local slots follow the names array in the static block: 0 is the object, 1 the pattern, 2
     * the compiled regex, 3 the class, 4 the method array, 5 the current method.
     */
    public PyObject infoObject$2(PyFrame frame) {
        frame.setline(28);
        PyString doc = jp_tools$py.DOC_INFO_OBJECT;
        frame.setline(32);
        frame.setlocal(2, frame.getglobal("re").invoke("compile", frame.getlocal(1)));
        frame.setline(34);
        // The class is printed first, as a header for the method list that follows.
        frame.setlocal(3, frame.getlocal(0).invoke("getClass"));
        frame.setline(35);
        Py.println(frame.getlocal(3));
        frame.setline(36);
        // Class.getMethods returns the public methods, inherited ones included, so the list also
        // holds those of java.lang.Object.
        frame.setlocal(4, frame.getlocal(3).invoke("getMethods"));
        frame.setline(37);
        PyObject methods = frame.getlocal(4);
        int index = 0;
        while (true) {
            frame.setline(37);
            // __finditem__ returns null once the index passes the end, which ends the loop and the
            // call with None.
            PyObject item = methods.__finditem__(index);
            if (item == null) {
                return Py.None;
            }
            frame.setlocal(5, item);
            frame.setline(38);
            // Method.toString starts with the modifiers, such as "public boolean
            // java.lang.Object.equals(java.lang.Object)", so since re.match anchors at the start,
            // a pattern like ".*equals" is needed to pick one name.
            PyObject matched = frame.getlocal(2).invoke("match", frame.getlocal(5).invoke("toString"));
            if (matched.__nonzero__()) {
                frame.setline(39);
                Py.println(frame.getlocal(5));
            }
            index++;
        }
    }

    /**
     * Slot 0 is the module, 1 the pattern, 2 the compiled regex, 3 the dir() list, 4 the current
     * entry. Example: getHelp(jp_tools, "info") prints both info and infoObject, since "info"
     * matches the start of each name.
     */
    public PyObject getHelp$3(PyFrame frame) {
        frame.setline(43);
        PyString doc = jp_tools$py.DOC_GET_HELP;
        frame.setline(47);
        frame.setlocal(2, frame.getglobal("re").invoke("compile", frame.getlocal(1)));
        frame.setline(49);
        // dir yields attribute names as strings; each one is looked up again below.
        frame.setlocal(3, frame.getglobal("dir").__call__(frame.getlocal(0)));
        frame.setline(51);
        PyObject entries = frame.getlocal(3);
        int index = 0;
        while (true) {
            frame.setline(51);
            PyObject item = entries.__finditem__(index);
            if (item == null) {
                return Py.None;
            }
            frame.setlocal(4, item);
            frame.setline(53);

            // resolve the dir() entry to the field's object, taken from the module itself, so any
            // module works, not only the ones imported here. Slot 4 then holds that object
            // instead of the name string.
            frame.setlocal(4, frame.getglobal("getattr").__call__(frame.getlocal(0), frame.getlocal(4)));

            frame.setline(55);
            PyObject matched = frame.getglobal("hasattr").__call__(frame.getlocal(4), jp_tools$py.DOC_ATTR);

            // These checks run only when hasattr was true, like an "and". Objects without __doc__
            // or __name__ skip them and are not printed.
            if (matched.__nonzero__()) {
                matched = frame.getglobal("hasattr").__call__(frame.getlocal(4), jp_tools$py.NAME_ATTR);
            }
            if (matched.__nonzero__()) {
                matched = frame.getlocal(2).invoke("match", frame.getglobal("str").__call__(frame.getlocal(4).__getattr__("__name__")));
            }

            if (matched.__nonzero__()) {

                frame.setline(56);
                PyObject format = jp_tools$py.HELP_FORMAT;
                PyObject[] values = new PyObject[2];
                values[0] = frame.getlocal(4).__getattr__("__name__");
                values[1] = frame.getlocal(4).__getattr__("__doc__");
                // The name fills the 15-character NAME column and the whole docstring, newlines
                // included, follows SYNTAX.
                Py.println(format._mod(new PyTuple(values)));
            }
            index++;
        }
    }

    /**
     * Slot 0 is the pattern, 1 the compiled regex, 2 and 3 the current key and value.
     */
    public PyObject info$4(PyFrame frame) {
        frame.setline(60);
        PyString doc = jp_tools$py.DOC_INFO;
        frame.setline(63);
        frame.setlocal(1, frame.getglobal("re").invoke("compile", frame.getlocal(0)));
        frame.setline(64);
        // The builtin globals() is called with no arguments; its items() pairs are walked by index
        // with the same stop-on-null loop as the other listings.
        PyObject items = frame.getglobal("globals").__call__().invoke("items");
        int index = 0;
        while (true) {
            frame.setline(64);
            PyObject item = items.__finditem__(index);
            if (item == null) {
                return Py.None;
            }
            // Each pair must have exactly two elements, or unpacking raises before anything is
            // printed.
            PyObject[] itemarr = Py.unpackSequence(item, 2);

            frame.setlocal(2, itemarr[0]);

            frame.setlocal(3, itemarr[1]);

            frame.setline(65);

            // skip names starting with "__", otherwise match the key or the value
            PyObject matched = frame.getlocal(2).__getslice__(jp_tools$py.ZERO, jp_tools$py.TWO, null)._ne(jp_tools$py.DUNDER);
            if (matched.__nonzero__()) {
                matched = frame.getlocal(1).invoke("match", frame.getglobal("str").__call__(frame.getlocal(2)));
                if (!matched.__nonzero__()) {
                    // Only tried when the key fails, so a name is printed at most once even when
                    // both the key and str(value) match.
                    matched = frame.getlocal(1).invoke("match", frame.getglobal("str").__call__(frame.getlocal(3)));
                }
            }

            if (matched.__nonzero__()) {

                frame.setline(66);
                PyObject format = jp_tools$py.ITEM_FORMAT;
                PyObject[] values = new PyObject[2];
                values[0] = frame.getlocal(2);

                values[1] = frame.getlocal(3);

                // The key is padded to 20 characters; the value is formatted with %s, so its str()
                // form is printed.
                Py.println(format._mod(new PyTuple(values)));
            }
            index++;
        }
    }

    /**
     * Rebinds three module globals from the getters; code that reads editor, design or simulator
     * afterwards sees the fresh objects.
     */
    public PyObject fullUpdate$5(PyFrame frame) {
        frame.setline(70);
        PyString doc = jp_tools$py.DOC_FULL_UPDATE;
        frame.setline(74);
        frame.setglobal("editor", frame.getglobal("jp_design_os").invoke("getEditor"));
        frame.setline(75);
        frame.setglobal("design", frame.getglobal("jp_design_os").invoke("getDesign"));
        frame.setline(76);
        frame.setglobal("simulator", frame.getglobal("jp_sim_control").invoke("getSimulator"));
        return Py.None;
    }

    public jp_tools$py() {
    }

    /**
     * Returns the module-body code that Jython runs when the module is loaded.
     */
    public PyCode getMain() {
        return f$0;
    }

    /**
     * The index comes from the last Py.newCode argument; an index with no case returns null.
     */
    public PyObject call_function(int index, PyFrame frame) {
        switch (index) {
            case 0:
                return f$0(frame);

            case 1:
                return _welcome$1(frame);

            case 2:
                return infoObject$2(frame);

            case 3:
                return getHelp$3(frame);

            case 4:
                return info$4(frame);

            case 5:
                return fullUpdate$5(frame);

            default:
                return null;
        }
    }

    static {
        // For each PyCode, the first argument counts the leading parameters in its names array,
        // and that array fixes the slot numbers that getlocal and setlocal use in its function.
        java.lang.String[] f$0_names = new java.lang.String[13];
        f$0_names[0] = "re";
        f$0_names[1] = "os";
        f$0_names[2] = "sys";
        f$0_names[3] = "java";
        f$0_names[4] = "jp_os";
        f$0_names[5] = "jp_tools";
        f$0_names[6] = "jp_design_os";
        f$0_names[7] = "jp_sim_control";
        f$0_names[8] = "_welcome";
        f$0_names[9] = "infoObject";
        f$0_names[10] = "getHelp";
        f$0_names[11] = "info";
        f$0_names[12] = "fullUpdate";
        f$0 = Py.newCode(0, f$0_names, "/techSun/tech1/tech_1/jsmith/java/hades/./jpshell/module/jp_tools.py", "?", 0, false, false, instance, 0);

        java.lang.String[] welcome$1_names = new java.lang.String[0];
        _welcome$1 = Py.newCode(0, welcome$1_names, "/techSun/tech1/tech_1/jsmith/java/hades/./jpshell/module/jp_tools.py", "_welcome", 12, false, false, instance, 1);

        java.lang.String[] infoObject$2_names = new java.lang.String[6];
        infoObject$2_names[0] = "object";
        infoObject$2_names[1] = "pattern";
        infoObject$2_names[2] = "p";
        infoObject$2_names[3] = "object_class";
        infoObject$2_names[4] = "object_methods";
        infoObject$2_names[5] = "method";
        // An argument count of 2 makes slots 0 and 1 parameters, the object and the pattern; the
        // remaining names are plain locals.
        infoObject$2 = Py.newCode(2, infoObject$2_names, "/techSun/tech1/tech_1/jsmith/java/hades/./jpshell/module/jp_tools.py", "infoObject", 27, false, false, instance, 2);

        java.lang.String[] getHelp$3_names = new java.lang.String[5];
        getHelp$3_names[0] = "module";
        getHelp$3_names[1] = "pattern";
        getHelp$3_names[2] = "p";
        getHelp$3_names[3] = "l";
        getHelp$3_names[4] = "field";
        getHelp$3 = Py.newCode(2, getHelp$3_names, "/techSun/tech1/tech_1/jsmith/java/hades/./jpshell/module/jp_tools.py", "getHelp", 42, false, false, instance, 3);

        java.lang.String[] info$4_names = new java.lang.String[4];
        info$4_names[0] = "pattern";
        info$4_names[1] = "p";
        info$4_names[2] = "key";
        info$4_names[3] = "value";
        info$4 = Py.newCode(1, info$4_names, "/techSun/tech1/tech_1/jsmith/java/hades/./jpshell/module/jp_tools.py", "info", 59, false, false, instance, 4);

        java.lang.String[] fullUpdate$5_names = new java.lang.String[0];
        fullUpdate$5 = Py.newCode(0, fullUpdate$5_names, "/techSun/tech1/tech_1/jsmith/java/hades/./jpshell/module/jp_tools.py", "fullUpdate", 69, false, false, instance, 5);
    }
}
