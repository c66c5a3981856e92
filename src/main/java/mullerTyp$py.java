/*
 * Places three Muller components in a row, one with its default symbol and two with symbol type
 * SOUTH and NORTH, then forces the editor canvas to redraw. The runtime enters f$0 through the
 * code object from getMain and index 0 of call_function. f$0 stores every import, component and
 * Point as a frame local and reads them back by name. The components are created and configured
 * before clearDesign runs, and are added to the design only after it.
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

public class mullerTyp$py extends PyFunctionTable implements PyRunnable {
    static final mullerTyp$py instance = new mullerTyp$py();
    static final PyString FILE_NAME = Py.newString(
            "/home/devuser/devel/hades/./jpshell/examples/mullerTyp.py");
    static final PyInteger COORD_3000 = Py.newInteger(3000);
    static final PyInteger COORD_3600 = Py.newInteger(3600);
    static final PyString NORTH = Py.newString("NORTH");
    static final PyInteger COORD_6000 = Py.newInteger(6000);
    static final PyString SOUTH = Py.newString("SOUTH");
    static final PyString MULLER_NAME = Py.newString("muller");
    static final PyInteger COORD_0 = Py.newInteger(0);
    static final PyCode mainCode;

    static {
        String[] names = {"jp_design_os", "Muller", "Ipin", "Opin", "Point",
                          "muller", "muller_s", "muller_n", "muller_pos",
                          "muller_s_pos", "muller_n_pos"};

        // Function index 0 ties this code object to case 0 of call_function. The name list matches
        // the locals that f$0 sets.
        mainCode = Py.newCode(0, names,
                "/home/devuser/devel/hades/./jpshell/examples/mullerTyp.py", "?",
                0, false, false, instance, 0);
    }

    @Override
    public PyCode getMain() {
        return mainCode;
    }


    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", FILE_NAME);
        frame.setline(3);
        // Binds the module object and then star-imports it. This lets bare names such as
        // clearDesign, addComponentWithSymbol and editor resolve through getname; otherwise
        // getname raises NameError.
        frame.setlocal("jp_design_os", imp.importOne("jp_design_os", frame));
        frame.setline(4);
        imp.importAll("jp_design_os", frame);
        frame.setline(5);

        frame.setlocal("Muller", imp.importFrom("Muller", new String[]{"Muller"}, frame)[0]);
        frame.setline(6);

        PyObject[] imported = imp.importFrom("hades.models.io", new String[]{"Ipin", "Opin"}, frame);
        frame.setlocal("Ipin", imported[0]);
        frame.setlocal("Opin", imported[1]);
        frame.setline(7);

        frame.setlocal("Point", imp.importFrom("java.awt", new String[]{"Point"}, frame)[0]);
        frame.setline(9);
        // This first Muller keeps its default symbol type.
        frame.setlocal("muller", frame.getname("Muller").__call__());
        frame.setline(11);
        frame.setlocal("muller_s", frame.getname("Muller").__call__());
        frame.setline(12);
        // The symbol type is set on the object before it is passed to addComponentWithSymbol.
        frame.getname("muller_s").invoke("setSymbolType", SOUTH);
        frame.setline(13);
        frame.setlocal("muller_n", frame.getname("Muller").__call__());
        frame.setline(14);
        frame.getname("muller_n").invoke("setSymbolType", NORTH);
        frame.setline(16);
        frame.getname("clearDesign").__call__();
        frame.setline(19);
        // All three share y 3600, while x steps down by 3000, from 6000 to 3000 to 0. This puts
        // the SOUTH and NORTH variants to the left of the default one.
        frame.setlocal("muller_pos",
                       frame.getname("Point").__call__(COORD_6000, COORD_3600));
        frame.setline(20);
        frame.setlocal("muller_s_pos",
                       frame.getname("Point").__call__(COORD_3000, COORD_3600));
        frame.setline(21);
        frame.setlocal("muller_n_pos",
                       frame.getname("Point").__call__(COORD_0, COORD_3600));
        frame.setline(23);
        // Every component gets the same name string "muller"; they differ only in symbol type and
        // position.
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("muller"), frame.getname("muller_pos"), MULLER_NAME);
        frame.setline(24);
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("muller_s"), frame.getname("muller_s_pos"), MULLER_NAME);
        frame.setline(25);
        frame.getname("addComponentWithSymbol").__call__(
        frame.getname("muller_n"), frame.getname("muller_n_pos"), MULLER_NAME);
        frame.setline(26);
        // Runs last, once all three components are placed.
        frame.getname("editor").invoke("getObjectCanvas").invoke(
                "doFullRedraw");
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
