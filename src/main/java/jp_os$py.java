/*
 * Provides shell-style file commands over java.io.File, resolved against the module-global path
 * string, which the module body sets to the working directory when it loads. Relative names go
 * through inPath, which joins them to path. mkdir, rm and rename turn a false result from File
 * into an OSError with a fixed message. pwd and getPath report directories, and ls prints each
 * entry of path with the text built by stat. call_function maps the PyCode indexes 0 to 9 to their
 * method bodies.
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

/**
 * Shell-style file commands built on java.io.File. The module global "path" holds the shell's
 * current directory. cd and setPath change it, and pwd, ls and the file commands read it.
 */
public class jp_os$py extends PyFunctionTable implements PyRunnable {
    /**
     * Function table shared by every PyCode in this module; its index selects the method in
     * call_function.
     */
    static final jp_os$py instance;
    static final PyString MKDIR_ERROR;
    static final PyString PWD_DOC;
    static final PyString SET_PATH_DOC;
    static final PyString GET_PATH_DOC;
    static final PyString STAT_DOC;
    static final PyString RENAME_DOC;
    static final PyString LS_DOC;
    static final PyString RENAME_ERROR;
    static final PyString LS_LINE_FORMAT;
    static final PyString FOO_SUFFIX;
    static final PyString FILE_PATH;
    static final PyString SEPARATOR;
    static final PyString CURDIR;
    static final PyString RM_ERROR;
    static final PyString FOO;
    static final PyString PARDIR;
    static final PyString RM_DOC;
    /**
     * Upper bound of the slice taken from str(java.util.Date) in stat; the slice runs from
     * DATE_START_INDEX up to but not including this.
     */
    static final PyInteger DATE_END_INDEX;
    static final PyString MKDIR_DOC;
    /**
     * Readable and writable flags in 2 columns each, size in 10, then the date slice.
     */
    static final PyString STAT_FORMAT;
    static final PyInteger DATE_START_INDEX;
    static final PyString CD_DOC;
    static final PyInteger ONE;
    static final PyInteger ZERO;
    static final PyCode moduleCode;
    static final PyCode mkdirCode;
    static final PyCode rmCode;
    static final PyCode renameCode;
    static final PyCode pwdCode;
    static final PyCode getPathCode;
    static final PyCode setPathCode;
    static final PyCode lsCode;
    static final PyCode cdCode;
    static final PyCode statCode;

    static {
        instance = new jp_os$py();
        MKDIR_ERROR = Py.newString("couldn't make directory");
        PWD_DOC = Py.newString(" <string> jp_os.pwd()\n    pwd displays and return the current path.\n    For example:\n    - my_path = pwd()\n    ");
        SET_PATH_DOC = Py.newString(" <None> jp_os.setPath(new_path)\n    change the current path to new_path\n    ");
        GET_PATH_DOC = Py.newString(" <string> jp_os.getPath()\n    getPath return the current path.\n    ");
        STAT_DOC = Py.newString(" <string> jp_os.stat(file)\n    stat get all file infos of a file, the format is:\n    readable, writable, size, date\n    ");
        RENAME_DOC = Py.newString(" <None> jp_os.rename(file, new_file)\n    rename change a file- or directory-name in the current path.\n    ");
        LS_DOC = Py.newString(" <None> jp_os.ls()\n    ls displays all files in the current path.\n    ");
        RENAME_ERROR = Py.newString("couldn't rename file or directory");
        // Entry name padded to 30 columns, then the stat text padded to 20.
        LS_LINE_FORMAT = Py.newString("%-30s %-20s");
        // pwd appends this to path to make a dummy child whose parent is path itself.
        FOO_SUFFIX = Py.newString("/foo");
        FILE_PATH = Py.newString("/home/jdoe/devel/hades/./jpshell/module/jp_os.py");
        SEPARATOR = Py.newString("/");
        CURDIR = Py.newString(".");
        RM_ERROR = Py.newString("couldn't delete file or directory");
        FOO = Py.newString("foo");
        PARDIR = Py.newString("..");
        RM_DOC = Py.newString(" <None> jp_os.rm(file)\n    rm delete a file or directory in the current path\n    ");
        DATE_END_INDEX = Py.newInteger(16);
        MKDIR_DOC = Py.newString(" <None> jp_os.mkdir(dir_name)\n    mkdir make a new directory in the current path.\n    ");
        STAT_FORMAT = Py.newString("%-2s %-2s %-10s %s");
        DATE_START_INDEX = Py.newInteger(3);
        CD_DOC = Py.newString(" <None> jp_os.cd(new_path)\n    cd change the current directory to new_path.\n    ");
        ONE = Py.newInteger(1);
        ZERO = Py.newInteger(0);
        String[] names0 = new String[]{"java", "File", "curdir", "pardir", "mkdir", "rm", "rename", "pwd", "getPath", "setPath", "ls", "cd", "stat", "path"};
        moduleCode = Py.newCode(0, names0, "/home/jdoe/devel/hades/./jpshell/module/jp_os.py", "?", 0, false, false, instance, 0);
        String[] names1 = new String[]{"dir_name"};
        mkdirCode = Py.newCode(1, names1, "/home/jdoe/devel/hades/./jpshell/module/jp_os.py", "mkdir", 7, false, false, instance, 1);
        String[] names2 = new String[]{"file"};
        rmCode = Py.newCode(1, names2, "/home/jdoe/devel/hades/./jpshell/module/jp_os.py", "rm", 15, false, false, instance, 2);
        String[] names3 = new String[]{"file", "new_file"};
        renameCode = Py.newCode(2, names3, "/home/jdoe/devel/hades/./jpshell/module/jp_os.py", "rename", 23, false, false, instance, 3);
        String[] names4 = new String[]{"foo"};
        // pwd and getPath keep their dummy File in local slot 0, the name "foo".
        pwdCode = Py.newCode(0, names4, "/home/jdoe/devel/hades/./jpshell/module/jp_os.py", "pwd", 31, false, false, instance, 4);
        String[] names5 = new String[]{"foo"};
        getPathCode = Py.newCode(0, names5, "/home/jdoe/devel/hades/./jpshell/module/jp_os.py", "getPath", 41, false, false, instance, 5);
        String[] names6 = new String[]{"new_path"};
        setPathCode = Py.newCode(1, names6, "/home/jdoe/devel/hades/./jpshell/module/jp_os.py", "setPath", 50, false, false, instance, 6);
        String[] names7 = new String[]{"l", "file"};
        lsCode = Py.newCode(0, names7, "/home/jdoe/devel/hades/./jpshell/module/jp_os.py", "ls", 59, false, false, instance, 7);
        String[] names8 = new String[]{"new_path", "string", "tmp", "up_path"};
        cdCode = Py.newCode(1, names8, "/home/jdoe/devel/hades/./jpshell/module/jp_os.py", "cd", 73, false, false, instance, 8);
        String[] names9 = new String[]{"file", "readable", "writeable", "d", "date", "size", "result"};
        statCode = Py.newCode(1, names9, "/home/jdoe/devel/hades/./jpshell/module/jp_os.py", "stat", 87, false, false, instance, 9);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Dispatch by the index given to Py.newCode; any index outside 0 to 9 returns Java null.
     */
    public PyObject call_function(int index, PyFrame frame) {
        switch(index) {
            case 0:
                return this.f$0(frame);
            case 1:
                return this.mkdir$1(frame);
            case 2:
                return this.rm$2(frame);
            case 3:
                return this.rename$3(frame);
            case 4:
                return this.pwd$4(frame);
            case 5:
                return this.getPath$5(frame);
            case 6:
                return this.setPath$6(frame);
            case 7:
                return this.ls$7(frame);
            case 8:
                return this.cd$8(frame);
            case 9:
                return this.stat$9(frame);
            default:
                return null;
        }
    }

    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", FILE_PATH);
        frame.setline(1);
        frame.setlocal("java", imp.importOne("java", frame));
        frame.setline(2);
        String[] importNames = new String[]{"File"};
        // importFrom returns the imported objects in the order of importNames, so element 0 is the
        // File class.
        frame.setlocal("File", imp.importFrom("java.io", importNames, frame)[0]);
        // mkdir, rm and rename raise this error, as os.error is OSError
        frame.setlocal("error", frame.getname("OSError"));
        frame.setline(4);
        frame.setlocal("curdir", CURDIR);
        frame.setline(5);
        frame.setlocal("pardir", PARDIR);
        frame.setline(7);
        frame.setlocal("mkdir", new PyFunction(frame.f_globals, Py.EmptyObjects, mkdirCode, MKDIR_DOC));
        frame.setline(15);
        frame.setlocal("rm", new PyFunction(frame.f_globals, Py.EmptyObjects, rmCode, RM_DOC));
        frame.setline(23);
        frame.setlocal("rename", new PyFunction(frame.f_globals, Py.EmptyObjects, renameCode, RENAME_DOC));
        frame.setline(31);
        frame.setlocal("pwd", new PyFunction(frame.f_globals, Py.EmptyObjects, pwdCode, PWD_DOC));
        frame.setline(41);
        frame.setlocal("getPath", new PyFunction(frame.f_globals, Py.EmptyObjects, getPathCode, GET_PATH_DOC));
        frame.setline(50);
        frame.setlocal("setPath", new PyFunction(frame.f_globals, Py.EmptyObjects, setPathCode, SET_PATH_DOC));
        frame.setline(59);
        frame.setlocal("ls", new PyFunction(frame.f_globals, Py.EmptyObjects, lsCode, LS_DOC));
        frame.setline(73);
        frame.setlocal("cd", new PyFunction(frame.f_globals, Py.EmptyObjects, cdCode, CD_DOC));
        frame.setline(87);
        frame.setlocal("stat", new PyFunction(frame.f_globals, Py.EmptyObjects, statCode, STAT_DOC));
        frame.setline(102);
        // Runs after every def so getPath is already bound; path starts as the absolute working
        // directory, which File resolves from the user.dir system property.
        frame.setlocal("path", frame.getname("getPath").__call__());
        return Py.None;
    }

    /** The file of that name in the current path; an absolute name stays as it is. */
    static PyObject inPath(PyFrame frame, PyObject name) {
        // Example: with path "/tmp", name "a.txt" becomes File("/tmp", "a.txt"), that is
        // /tmp/a.txt, while the absolute "/etc/x" is returned unchanged.
        PyObject file = frame.getglobal("File").__call__(name);
        return file.invoke("isAbsolute").__nonzero__() ? file : frame.getglobal("File").__call__(frame.getglobal("path"), name);
    }

    public PyObject mkdir$1(PyFrame frame) {
        frame.setline(8);
        PyString doc = MKDIR_DOC;
        frame.setline(11);
        // File.mkdir returns false when the directory exists, a parent is missing or creation
        // fails; negating that makes failure truthy.
        PyObject failed = inPath(frame, frame.getlocal(0)).invoke("mkdir").__not__();
        if (failed.__nonzero__()) {
            frame.setline(12);
            throw Py.makeException(frame.getglobal("error"), MKDIR_ERROR);
        }
        return Py.None;
    }

    public PyObject rm$2(PyFrame frame) {
        frame.setline(16);
        PyString doc = RM_DOC;
        frame.setline(19);
        // File.delete returns false on failure, which includes a directory that is not empty.
        PyObject failed = inPath(frame, frame.getlocal(0)).invoke("delete").__not__();
        if (failed.__nonzero__()) {
            frame.setline(20);
            throw Py.makeException(frame.getglobal("error"), RM_ERROR);
        }
        return Py.None;
    }

    public PyObject rename$3(PyFrame frame) {
        frame.setline(24);
        PyString doc = RENAME_DOC;
        frame.setline(27);
        // Both names are resolved against path, so rename("a", "b") moves path/a to path/b; an
        // absolute second name can move the file outside path.
        PyObject failed = inPath(frame, frame.getlocal(0)).invoke("renameTo", inPath(frame, frame.getlocal(1))).__not__();
        if (failed.__nonzero__()) {
            frame.setline(28);
            throw Py.makeException(frame.getglobal("error"), RENAME_ERROR);
        }
        return Py.None;
    }

    public PyObject pwd$4(PyFrame frame) {
        frame.setline(32);
        PyString doc = PWD_DOC;
        frame.setline(37);
        // Appending "/foo" and taking the parent of the absolute form gives path in absolute form:
        // "/tmp" becomes "/tmp/foo", whose parent is "/tmp"; a relative "work" becomes the working
        // directory plus "/work".
        PyObject dummy = frame.getglobal("File").__call__(frame.getglobal("File").__call__(frame.getglobal("path")._add(FOO_SUFFIX)).invoke("getAbsolutePath"));
        frame.setlocal(0, dummy);
        frame.setline(38);
        // Prints the parent, then computes it again for the return value.
        Py.println(frame.getlocal(0).invoke("getParent"));
        frame.setline(39);
        return frame.getlocal(0).invoke("getParent");
    }

    public PyObject getPath$5(PyFrame frame) {
        frame.setline(42);
        PyString doc = GET_PATH_DOC;
        frame.setline(45);
        // the parent of a relative dummy file is the working directory
        PyObject dummy = frame.getglobal("File").__call__(frame.getglobal("File").__call__(FOO).invoke("getAbsolutePath"));
        frame.setlocal(0, dummy);
        frame.setline(46);
        // The absolute form of "foo" is the working directory plus "/foo", so its parent is the
        // working directory itself.
        return frame.getlocal(0).invoke("getParent");
    }

    public PyObject setPath$6(PyFrame frame) {
        frame.setline(51);
        PyString doc = SET_PATH_DOC;
        frame.setline(55);
        // Stored as given with no check that the directory exists; every later inPath, ls and cd
        // uses the new value.
        frame.setglobal("path", frame.getlocal(0));
        frame.setline(56);
        Py.println(frame.getglobal("path"));
        return Py.None;
    }

    public PyObject ls$7(PyFrame frame) {
        frame.setline(60);
        PyString doc = LS_DOC;
        frame.setline(63);
        // The fixed entries "." and ".." are printed before the real listing, because File.list
        // does not include them.
        Py.println(frame.getglobal("curdir"));
        frame.setline(64);
        Py.println(frame.getglobal("pardir"));
        frame.setline(65);
        // File.list returns bare names, with no guaranteed order.
        frame.setlocal(0, frame.getglobal("File").__call__(frame.getglobal("path")).invoke("list"));
        frame.setline(66);
        PyObject entries = frame.getlocal(0);
        int index = 0;

        while(true) {
            frame.setline(66);
            // __finditem__ returns null past the last element, which ends the loop.
            PyObject entry = entries.__finditem__(index);
            if (entry == null) {
                return Py.None;
            }

            frame.setlocal(1, entry);
            frame.setline(67);
            // Names from list are relative, so inPath resolves them against path before the
            // directory test.
            PyObject isDirectory = inPath(frame, frame.getlocal(1)).invoke("isDirectory");
            if (isDirectory.__nonzero__()) {
                frame.setline(68);
                PyObject format = LS_LINE_FORMAT;
                // A trailing "/" marks directories; stat gets the bare name and resolves it again
                // itself.
                PyTuple values = new PyTuple(new PyObject[]{frame.getlocal(1)._add(SEPARATOR), frame.getglobal("stat").__call__(frame.getlocal(1))});
                Py.println(format._mod(values));
            } else {
                frame.setline(70);
                PyObject format = LS_LINE_FORMAT;
                PyTuple values = new PyTuple(new PyObject[]{frame.getlocal(1), frame.getglobal("stat").__call__(frame.getlocal(1))});
                Py.println(format._mod(values));
            }
            index++;
        }
    }

    public PyObject cd$8(PyFrame frame) {
        frame.setline(74);
        PyString doc = CD_DOC;
        frame.setline(77);
        // The string module is imported on each call into local slot 1.
        frame.setlocal(1, imp.importOne("string", frame));
        frame.setline(78);
        // Only the exact string ".." moves up; anything else, including "." or an absolute path,
        // is appended to path.
        PyObject isParent = frame.getlocal(0)._eq(PARDIR);
        if (isParent.__nonzero__()) {
            frame.setline(79);
            PyObject parts = frame.getlocal(1).invoke("split", frame.getglobal("path"), SEPARATOR);
            frame.setlocal(2, parts);
            frame.setline(80);
            // Example: "/home/a/b" splits into ['', 'home', 'a', 'b'], the slice [0:-1] drops 'b',
            // and joining with "/" gives "/home/a".
            PyObject upPath = frame.getlocal(1).invoke("join", frame.getlocal(2).__getslice__(ZERO, ONE.__neg__(), null), SEPARATOR);
            frame.setlocal(3, upPath);
            frame.setline(81);
            frame.getglobal("setPath").__call__(frame.getlocal(3));
        } else {
            frame.setline(83);
            // Example: path "/tmp" and cd("x") give "/tmp/x"; the target is not checked to exist.
            frame.getglobal("setPath").__call__(frame.getglobal("path")._add(SEPARATOR)._add(frame.getlocal(0)));
        }
        return Py.None;
    }

    public PyObject stat$9(PyFrame frame) {
        frame.setline(88);
        PyString doc = STAT_DOC;
        frame.setline(92);
        PyObject file = inPath(frame, frame.getlocal(0));
        frame.setlocal(0, file);
        frame.setline(93);
        frame.setlocal(1, frame.getlocal(0).invoke("canRead"));
        frame.setline(94);
        frame.setlocal(2, frame.getlocal(0).invoke("canWrite"));
        frame.setline(95);
        // File.lastModified gives milliseconds since the epoch, and 0 for a missing file;
        // Date.toString uses the layout "EEE MMM dd HH:mm:ss zzz yyyy".
        PyObject dateText = frame.getglobal("str").__call__(frame.getglobal("java").__getattr__("util").invoke("Date", frame.getlocal(0).invoke("lastModified")));
        frame.setlocal(3, dateText);
        frame.setline(96);
        // In that layout, [3:16] keeps the leading space, month, day and HH:mm, and drops the
        // weekday, seconds, zone and year.
        frame.setlocal(4, frame.getlocal(3).__getslice__(DATE_START_INDEX, DATE_END_INDEX, null));
        frame.setline(97);
        // File.length gives the size in bytes, and 0 for a missing file, before it is turned into
        // text.
        frame.setlocal(5, frame.getlocal(0).invoke("length").invoke("toString"));
        frame.setline(98);
        PyObject format = STAT_FORMAT;
        PyObject[] values = new PyObject[4];
        // The readable and writable results are converted with str before formatting.
        values[0] = frame.getglobal("str").__call__(frame.getlocal(1));
        values[1] = frame.getglobal("str").__call__(frame.getlocal(2));
        // The slice [:-1] drops the last character of the size text before it is padded to 10
        // columns.
        values[2] = frame.getglobal("str").__call__(frame.getlocal(5).__getslice__(null, ONE.__neg__(), null));
        values[3] = frame.getlocal(4);
        frame.setlocal(6, format._mod(new PyTuple(values)));
        frame.setline(99);
        return frame.getlocal(6);
    }
}
