/*
 * Builds a shell help module. Loading it runs f$0, which imports re, jp_os, jp_tools and
 * jp_design_os and binds two functions into the module namespace: help, whose pattern defaults to
 * the empty string, and doReload. Python calls reach Java through call_function, which uses the
 * index stored in each PyCode to pick the method body. help compiles its pattern and prints a line
 * for each of the module's own two functions whose name matches. It then hands the pattern to
 * jp_tools.getHelp for the three imported modules. doReload re-executes those three modules.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.PyTuple;
import org.python.core.imp;

public class jp_meta_tools$py extends PyFunctionTable implements PyRunnable {
    /**
     * Shared function table; each PyCode below stores it with its index, so the runtime calls back
     * into call_function on this one object.
     */
    static final jp_meta_tools$py instance;
    /**
     * Two-value line: the name padded to 15 columns, then the doc text padded to 20.
     */
    static final PyString HELP_LINE_FORMAT;
    static final PyString DO_RELOAD_DOC;
    static final PyString HELP_DOC;
    static final PyString FILE_PATH;
    static final PyString EMPTY_STRING;
    static final PyCode moduleCode;
    static final PyCode helpCode;
    static final PyCode doReloadCode;

    static {
        instance = new jp_meta_tools$py();
        HELP_LINE_FORMAT = Py.newString("NAME %-15s - SYNTAX %-20s");
        DO_RELOAD_DOC = Py.newString(" <None> do_reload()   \n    do_reload reimports the basic modules (jp_tools, jp_design, jp_os).\n    ");
        HELP_DOC = Py.newString(" <None> help([pattern])   \n    help diplays the help of all methods which are matched with the pattern.\n    The help format is:\n    <return-value> method(arguments[,optional arguments])\n    For examble:\n    - help(\"info\") or\n    - help()\n    ");
        FILE_PATH = Py.newString("/home/jdoe/devel/hades/./jpshell/module/jp_meta_tools.py");
        EMPTY_STRING = Py.newString("");
        String[] names0 = new String[]{"re", "jp_os", "jp_tools", "jp_design_os", "help", "doReload"};
        // Index 0 is the module body run by f$0; the names array lists the names it binds at
        // module level.
        moduleCode = Py.newCode(0, names0, "/home/jdoe/devel/hades/./jpshell/module/jp_meta_tools.py", "?", 0, false, false, instance, 0);
        String[] names1 = new String[]{"pattern", "p"};
        // One argument; local slot 0 is pattern and slot 1 holds the compiled regex p, matching
        // the setlocal(1, ...) and getlocal(0) calls in help$1.
        helpCode = Py.newCode(1, names1, "/home/jdoe/devel/hades/./jpshell/module/jp_meta_tools.py", "help", 7, false, false, instance, 1);
        doReloadCode = Py.newCode(0, new String[0], "/home/jdoe/devel/hades/./jpshell/module/jp_meta_tools.py", "doReload", 28, false, false, instance, 2);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Dispatch by the index given to Py.newCode: 0 module body, 1 help, 2 doReload; any other
     * index returns Java null.
     */
    public PyObject call_function(int index, PyFrame frame) {
        switch(index) {
            case 0:
                return this.f$0(frame);
            case 1:
                return this.help$1(frame);
            case 2:
                return this.doReload$2(frame);
            default:
                return null;
        }
    }

    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", FILE_PATH);
        frame.setline(1);
        frame.setlocal("re", imp.importOne("re", frame));
        frame.setline(2);
        frame.setlocal("jp_os", imp.importOne("jp_os", frame));
        frame.setline(3);
        frame.setlocal("jp_tools", imp.importOne("jp_tools", frame));
        frame.setline(4);
        frame.setlocal("jp_design_os", imp.importOne("jp_design_os", frame));
        frame.setline(7);
        // The default tuple gives pattern the empty string, and an empty regex matches at the
        // start of any string, so help() with no argument prints every entry.
        frame.setlocal("help", new PyFunction(frame.f_globals, new PyObject[]{EMPTY_STRING}, helpCode, HELP_DOC));
        frame.setline(28);
        frame.setlocal("doReload", new PyFunction(frame.f_globals, Py.EmptyObjects, doReloadCode, DO_RELOAD_DOC));
        return Py.None;
    }

    public PyObject help$1(PyFrame frame) {
        frame.setline(8);
        PyString doc = HELP_DOC;
        frame.setline(17);
        // re.compile raises re.error on an invalid pattern before anything is printed.
        frame.setlocal(1, frame.getglobal("re").invoke("compile", frame.getlocal(0)));
        frame.setline(19);
        PyObject regex = frame.getlocal(1);
        PyObject subject = frame.getglobal("str").__call__(frame.getglobal("help").__getattr__("__name__"));
        if (!subject.__nonzero__()) {
            subject = frame.getglobal("str").__call__(frame.getglobal("help").__getattr__("__doc___"));
        }

        // match anchors only at the start of the name: pattern "he" matches "help", but "lp" does
        // not.
        if (regex.invoke("match", subject).__nonzero__()) {
            frame.setline(20);
            PyObject format = HELP_LINE_FORMAT;
            PyObject[] items = new PyObject[]{frame.getglobal("help").__getattr__("__name__"), frame.getglobal("help").__getattr__("__doc__")};
            Py.println(format._mod(new PyTuple(items)));
        }

        frame.setline(21);
        regex = frame.getlocal(1);
        subject = frame.getglobal("str").__call__(frame.getglobal("doReload").__getattr__("__name__"));
        if (!subject.__nonzero__()) {
            subject = frame.getglobal("str").__call__(frame.getglobal("doReload").__getattr__("__doc___"));
        }

        if (regex.invoke("match", subject).__nonzero__()) {
            frame.setline(22);
            PyObject format = HELP_LINE_FORMAT;
            PyObject[] items = new PyObject[]{frame.getglobal("doReload").__getattr__("__name__"), frame.getglobal("doReload").__getattr__("__doc__")};
            Py.println(format._mod(new PyTuple(items)));
        }

        frame.setline(23);
        // Each call passes a module object and the raw pattern string, so output follows this
        // order: jp_design_os, then jp_os, then jp_tools.
        frame.getglobal("jp_tools").invoke("getHelp", frame.getglobal("jp_design_os"), frame.getlocal(0));
        frame.setline(24);
        frame.getglobal("jp_tools").invoke("getHelp", frame.getglobal("jp_os"), frame.getlocal(0));
        frame.setline(25);
        frame.getglobal("jp_tools").invoke("getHelp", frame.getglobal("jp_tools"), frame.getlocal(0));
        return Py.None;
    }

    public PyObject doReload$2(PyFrame frame) {
        frame.setline(29);
        PyString doc = DO_RELOAD_DOC;
        frame.setline(32);
        // reload re-executes each module into its existing module object, so the globals here see
        // the new code; reloading jp_os also resets its path global to the working directory,
        // because its module body reassigns path.
        frame.getglobal("reload").__call__(frame.getglobal("jp_tools"));
        frame.setline(33);
        frame.getglobal("reload").__call__(frame.getglobal("jp_design_os"));
        frame.setline(34);
        frame.getglobal("reload").__call__(frame.getglobal("jp_os"));
        return Py.None;
    }
}
