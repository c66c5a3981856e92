/*
 * Provides a Python module of helpers for a hades logic design shell, run by the Jython runtime
 * through a PyFunctionTable. f$0 builds the module namespace and binds each helper as a PyFunction
 * whose PyCode carries an index, and call_function sends that index back to the matching Java
 * method. Each method keeps its arguments and variables in numbered frame slots, whose names are
 * set in the static initializer. The helpers reach the design, editor and simulator through the
 * jp_design_os and jp_sim_control modules that f$0 imports, so f$0 must run before any helper is
 * called. Together they look up pins and probes, attach probes to signals, print probe values at a
 * time and add a clock generator.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class jp_stl$py extends PyFunctionTable implements PyRunnable {
	/**
	 * The one shared table object, passed to every Py.newCode below, so that a call to any helper
	 * comes back into call_function on this object.
	 */
	static final jp_stl$py instance = new jp_stl$py();

	/**
	 * Published by f$0 as the module global X, with U beside it as the global U.
	 */
	static final PyString X_VALUE = Py.newString("X");
	static final PyString U_VALUE = Py.newString("U");
	/**
	 * Each PyCode field is built in the static block, and its last Py.newCode argument is the case
	 * number that call_function dispatches on.
	 */
	static final PyCode MODULE_CODE;
	static final PyCode GET_DESIGN_NAME_CODE;
	static final PyCode PRINT_ALL_PROBES_CODE;
	/**
	 * Prefix, suffix and labels of the lines printAllProbes prints, both for a time past the
	 * simulator clock and for each probe.
	 */
	static final PyString PRINT_PROBES_PREFIX = Py.newString("printAllProbesAtTime(");
	static final PyString PROBE_LABEL = Py.newString("probe: ");
	static final PyString VALUE_LABEL = Py.newString(", value: ");
	static final PyString TIME_LABEL = Py.newString(", time: ");
	static final PyString PRINT_PROBES_SUFFIX = Py.newString(") are in future, canceld !");
	/**
	 * Serves as the length tested for single-probe results, and negated to -1 for Python's
	 * last-item index.
	 */
	static final PyInteger ONE = Py.newInteger(1);
	static final PyString DOT = Py.newString(".");
	static final PyString PATH_SEPARATOR = Py.newString("/");
	/**
	 * ALL, TOPLEVEL and TOPLEVELIO are the modes addProbes accepts, compared after the argument is
	 * uppercased.
	 */
	static final PyString PROBE_ALL = Py.newString("ALL");
	static final PyCode DEF_ALL_PINS_CODE;
	static final PyCode DEF_PIN_BY_NAME_CODE;
	static final PyCode ADD_PROBES_CODE;
	static final PyString PROBE_TOPLEVEL = Py.newString("TOPLEVEL");
	static final PyString PROBE_TOPLEVEL_IO = Py.newString("TOPLEVELIO");
	static final PyCode ADD_PROBE_BY_NAME_CODE;
	static final PyCode DEF_ALL_PROBES_CODE;
	static final PyCode DEF_PROBE_BY_NAME_CODE;
	static final PyCode DEF_PROBES_BEVOR_CODE;
	static final PyCode DEF_PROBES_AFTER_CODE;
	static final PyInteger ZERO = Py.newInteger(0);
	static final PyCode ADD_CLOCK_CODE;
	/**
	 * Component name addClock gives each clock generator it adds to the design.
	 */
	static final PyString CLOCK_COMPONENT_NAME = Py.newString("STL_CLOCK");
	/**
	 * Name of the port on the pin passed to addClock whose signal the clock drives.
	 */
	static final PyString PORT_Y = Py.newString("Y");
	static final PyString FILE_PATH = Py.newString("/home/builder/devel/hades/./jpshell/module/jp_stl.py");
	/**
	 * Module body, run once through getMain. It imports the modules, sets X and U, then binds each
	 * helper with no default arguments and the module globals as its globals.
	 */
	public PyObject f$0(PyFrame frame) {
		frame.setglobal("__file__", FILE_PATH);
		frame.setline(1);
		// At module level setlocal writes into the module namespace, which is why helpers can read
		// string, jp_design_os and defPinByName through getglobal.
		frame.setlocal("sys", imp.importOne("sys", frame));
		frame.setline(2);
		frame.setlocal("string", imp.importOne("string", frame));
		frame.setline(3);
		frame.setlocal("time", imp.importOne("time", frame));
		frame.setline(4);
		frame.setlocal("jp_design_os", imp.importOne("jp_design_os", frame));
		frame.setline(5);
		frame.setlocal("jp_sim_control", imp.importOne("jp_sim_control", frame));
		frame.setline(6);
		// importFrom returns the imported objects in the order of the names asked for, so [0] is
		// the single name requested.
		String[] hadesModelNames = new String[1];
		hadesModelNames[0] = "StdLogic1164";
		frame.setlocal("StdLogic1164", imp.importFrom("hades.models", hadesModelNames, frame)[0]);
		frame.setline(7);
		String[] hadesSignalNames = new String[1];
		hadesSignalNames[0] = "SignalStdLogic1164";
		frame.setlocal("SignalStdLogic1164", imp.importFrom("hades.signals", hadesSignalNames, frame)[0]);
		frame.setline(8);
		String[] hadesIoNames = new String[1];
		hadesIoNames[0] = "ClockGen";
		frame.setlocal("ClockGen", imp.importFrom("hades.models.io", hadesIoNames, frame)[0]);
		frame.setline(12);
		frame.setglobal("X", X_VALUE);
		frame.setline(13);
		frame.setglobal("U", U_VALUE);
		frame.setline(28);
		frame.setlocal("_getDesignName", new PyFunction(frame.f_globals, Py.EmptyObjects, GET_DESIGN_NAME_CODE, (PyObject) null));
		frame.setline(37);
		frame.setlocal("printAllProbes", new PyFunction(frame.f_globals, Py.EmptyObjects, PRINT_ALL_PROBES_CODE, (PyObject) null));
		frame.setline(111);
		frame.setlocal("defAllPins", new PyFunction(frame.f_globals, Py.EmptyObjects, DEF_ALL_PINS_CODE, (PyObject) null));
		frame.setline(116);
		frame.setlocal("defPinByName", new PyFunction(frame.f_globals, Py.EmptyObjects, DEF_PIN_BY_NAME_CODE, (PyObject) null));
		frame.setline(122);
		frame.setlocal("addProbes", new PyFunction(frame.f_globals, Py.EmptyObjects, ADD_PROBES_CODE, (PyObject) null));
		frame.setline(133);
		frame.setlocal("addProbeByName", new PyFunction(frame.f_globals, Py.EmptyObjects, ADD_PROBE_BY_NAME_CODE, (PyObject) null));
		frame.setline(138);
		frame.setlocal("defAllProbes", new PyFunction(frame.f_globals, Py.EmptyObjects, DEF_ALL_PROBES_CODE, (PyObject) null));
		frame.setline(147);
		frame.setlocal("defProbeByName", new PyFunction(frame.f_globals, Py.EmptyObjects, DEF_PROBE_BY_NAME_CODE, (PyObject) null));
		frame.setline(154);
		frame.setlocal("defProbesBevor", new PyFunction(frame.f_globals, Py.EmptyObjects, DEF_PROBES_BEVOR_CODE, (PyObject) null));
		frame.setline(174);
		frame.setlocal("defProbesAfter", new PyFunction(frame.f_globals, Py.EmptyObjects, DEF_PROBES_AFTER_CODE, (PyObject) null));
		frame.setline(193);
		frame.setlocal("addClock", new PyFunction(frame.f_globals, Py.EmptyObjects, ADD_CLOCK_CODE, (PyObject) null));
		return Py.None;
	}

	/**
	 * Strips the directory and extension from a path: "designs/adder.hds" splits on "/" into
	 * ["designs", "adder.hds"], the last item splits on "." into ["adder", "hds"], and "adder" is
	 * returned. A name with no dot comes back whole, and an empty path gives an empty string.
	 */
	public PyObject _getDesignName$1(PyFrame frame) {
		frame.setline(29);
		frame.setlocal(1, frame.getglobal("string").__getattr__("split").__call__(frame.getlocal(0), PATH_SEPARATOR));
		frame.setline(30);
		// ONE negated is -1, so this takes the last path segment even when there is no "/".
		frame.setlocal(2, frame.getlocal(1).__getitem__(ONE.__neg__()));
		frame.setline(31);
		frame.setlocal(3, frame.getglobal("string").__getattr__("split").__call__(frame.getlocal(2), DOT));
		frame.setline(32);
		frame.setlocal(4, frame.getlocal(3).__getitem__(ZERO));
		frame.setline(33);
		return frame.getlocal(4);
	}

	/**
	 * Prints one line per signal probe with its value at the given time, read from each probe's
	 * history. A time later than the simulator's current time only prints the cancel message,
	 * while an equal or earlier time is accepted.
	 */
	public PyObject printAllProbes$2(PyFrame frame) {
		frame.setline(38);
		frame.setlocal(1, frame.getglobal("jp_sim_control").__getattr__("getSimulator").__call__());
		frame.setline(39);
		if (frame.getlocal(0)._gt(frame.getlocal(1).__getattr__("getSimTime").__call__()).__nonzero__()) {
			frame.setline(40);
			Py.println(PRINT_PROBES_PREFIX._add(frame.getglobal("str").__call__(frame.getlocal(0)))._add(PRINT_PROBES_SUFFIX));
		} else {
			frame.setline(42);
			frame.setlocal(2, frame.getglobal("jp_design_os").__getattr__("getDesign").__call__());
			frame.setline(43);
			frame.setlocal(3, frame.getlocal(2).__getattr__("getSignals").__call__());
			// getSignals is walked here as a Java Enumeration with hasMoreElements and
			// nextElement.
			while (true) {
				frame.setline(44);
				if (!frame.getlocal(3).__getattr__("hasMoreElements").__call__().__nonzero__()) {
					break;
				}
				frame.setline(45);
				frame.setlocal(4, frame.getlocal(3).__getattr__("nextElement").__call__());
				frame.setline(46);
				// Every signal reached here needs a probe, since getName is called on the result
				// with no check.
				frame.setlocal(5, frame.getlocal(4).__getattr__("getProbe").__call__());
				frame.setline(47);
				frame.setlocal(6, frame.getlocal(5).__getattr__("getName").__call__());
				frame.setline(48);
				// The raw probe value is wrapped in StdLogic1164, and the print shows that object.
				frame.setlocal(7, frame.getglobal("StdLogic1164").__call__(frame.getlocal(5).__getattr__("getValue").__call__(frame.getlocal(0))));
				frame.setline(49);
				Py.printComma(PROBE_LABEL);
				Py.printComma(frame.getlocal(6));
				Py.printComma(VALUE_LABEL);
				Py.printComma(frame.getlocal(7));
				Py.printComma(TIME_LABEL);
				Py.println(frame.getlocal(0));
			}
		}
		return Py.None;
	}

	/**
	 * Returns whatever jp_design_os.get gives for the pattern, with no change.
	 */
	public PyObject defAllPins$3(PyFrame frame) {
		frame.setline(112);
		frame.setlocal(1, frame.getglobal("jp_design_os").__getattr__("get").__call__(frame.getlocal(0)));
		frame.setline(113);
		return frame.getlocal(1);
	}

	/**
	 * The pin is found through jp_design_os.getByName, not through the design object fetched just
	 * before it.
	 */
	public PyObject defPinByName$4(PyFrame frame) {
		frame.setline(117);
		frame.setlocal(1, frame.getglobal("jp_design_os").__getattr__("getDesign").__call__());
		frame.setline(118);
		frame.setlocal(2, frame.getglobal("jp_design_os").__getattr__("getByName").__call__(frame.getlocal(0)));
		frame.setline(119);
		return frame.getlocal(2);
	}

	/**
	 * Attaches probes through the editor in one of three modes, matched without regard to case:
	 * "toplevelio" becomes "TOPLEVELIO" and calls addProbesToToplevelIO. Any other mode does
	 * nothing and returns None.
	 */
	public PyObject addProbes$5(PyFrame frame) {
		frame.setline(123);
		frame.setlocal(1, frame.getglobal("jp_design_os").__getattr__("getEditor").__call__());
		frame.setline(124);
		// The uppercased text replaces the mode argument in slot 0, so the comparisons below see
		// only the uppercase form.
		frame.setlocal(0, frame.getglobal("string").__getattr__("upper").__call__(frame.getlocal(0)));
		frame.setline(125);
		if (frame.getlocal(0)._eq(PROBE_ALL).__nonzero__()) {
			frame.setline(126);
			frame.getlocal(1).__getattr__("addProbesToAllSignals").__call__();
		} else {
			frame.setline(127);
			if (frame.getlocal(0)._eq(PROBE_TOPLEVEL).__nonzero__()) {
				frame.setline(128);
				frame.getlocal(1).__getattr__("addProbesToToplevelSignals").__call__();
			} else {
				frame.setline(129);
				if (frame.getlocal(0)._eq(PROBE_TOPLEVEL_IO).__nonzero__()) {
					frame.setline(130);
					frame.getlocal(1).__getattr__("addProbesToToplevelIO").__call__();
				}
			}
		}
		return Py.None;
	}

	/**
	 * Passes the signal name unchanged to the editor's addProbeToSignal and returns None.
	 */
	public PyObject addProbeByName$6(PyFrame frame) {
		frame.setline(134);
		frame.setlocal(1, frame.getglobal("jp_design_os").__getattr__("getEditor").__call__());
		frame.setline(135);
		frame.getlocal(1).__getattr__("addProbeToSignal").__call__(frame.getlocal(0));
		return Py.None;
	}

	/**
	 * Takes no arguments and returns a list of the probe of each design signal, in the order
	 * getSignals gives them. A design with no signals gives an empty list.
	 */
	public PyObject defAllProbes$7(PyFrame frame) {
		frame.setline(139);
		frame.setlocal(0, frame.getglobal("jp_design_os").__getattr__("getDesign").__call__());
		frame.setline(140);
		frame.setlocal(1, frame.getlocal(0).__getattr__("getSignals").__call__());
		frame.setline(141);
		frame.setlocal(2, new PyList(Py.EmptyObjects));
		frame.setline(142);
		PyObject signals = frame.getlocal(1);
		int index = 0;
		// This is the Python for-loop protocol: index counts up from 0, and __finditem__ returns
		// Java null past the last item, which ends the loop.
		while (true) {
			frame.setline(142);
			PyObject signal = signals.__finditem__(index);
			if (signal == null) {
				break;
			}
			frame.setlocal(3, signal);
			frame.setline(143);
			frame.getlocal(2).__getattr__("append").__call__(frame.getlocal(3).__getattr__("getProbe").__call__());
			index++;
		}
		frame.setline(144);
		return frame.getlocal(2);
	}

	public PyObject defProbeByName$8(PyFrame frame) {
		frame.setline(148);
		frame.setlocal(1, frame.getglobal("jp_design_os").__getattr__("getDesign").__call__());
		frame.setline(149);
		frame.setlocal(2, frame.getlocal(1).__getattr__("getSignal").__call__(frame.getlocal(0)));
		frame.setline(150);
		frame.setlocal(3, frame.getlocal(2).__getattr__("getProbe").__call__());
		frame.setline(151);
		return frame.getlocal(3);
	}

	/**
	 * Collects the probes of signals attached to the input ports of a component, or of a pin named
	 * by a string. One probe is returned by itself, while zero or several come back as a list,
	 * such as two connected inputs giving a two-item list.
	 */
	public PyObject defProbesBevor$9(PyFrame frame) {
		try {
			frame.setline(156);
			frame.setlocal(1, frame.getlocal(0).__getattr__("getPorts").__call__());
		} catch (Throwable thrown) {
			// not a component object, so treat the argument as a pin name
			Py.setException(thrown, frame);
			frame.setline(157);
			frame.setline(158);
			frame.setlocal(0, frame.getglobal("defPinByName").__call__(frame.getlocal(0)));
			frame.setline(159);
			frame.setlocal(1, frame.getlocal(0).__getattr__("getPorts").__call__());
		}
		frame.setline(161);
		frame.setlocal(2, new PyList(Py.EmptyObjects));
		frame.setline(162);
		PyObject ports = frame.getlocal(1);
		int index = 0;
		while (true) {
			frame.setline(162);
			PyObject port = ports.__finditem__(index);
			if (port == null) {
				break;
			}
			frame.setlocal(3, port);
			frame.setline(163);
			if (frame.getlocal(3).__getattr__("isInputPort").__call__().__nonzero__()) {
				frame.setline(164);
				frame.setlocal(4, frame.getlocal(3).__getattr__("getSignal").__call__());
				frame.setline(165);
				// A port whose signal is None or otherwise false is unconnected and adds nothing.
				if (frame.getlocal(4).__nonzero__()) {
					frame.setline(166);
					frame.getlocal(2).__getattr__("append").__call__(frame.getlocal(4).__getattr__("getProbe").__call__());
				}
			}
			index++;
		}
		frame.setline(168);
		// Exactly one probe returns the probe itself rather than a one-item list, so callers must
		// handle both shapes.
		if (frame.getglobal("len").__call__(frame.getlocal(2))._eq(ONE).__nonzero__()) {
			frame.setline(169);
			return frame.getlocal(2).__getitem__(ZERO);
		} else {
			frame.setline(171);
			return frame.getlocal(2);
		}
	}

	/**
	 * Same lookup, fallback and return shapes as defProbesBevor, but it keeps ports for which
	 * isInputPort is false.
	 */
	public PyObject defProbesAfter$10(PyFrame frame) {
		try {
			frame.setline(176);
			frame.setlocal(1, frame.getlocal(0).__getattr__("getPorts").__call__());
		} catch (Throwable thrown) {
			// not a component object, so treat the argument as a pin name
			Py.setException(thrown, frame);
			frame.setline(177);
			frame.setline(178);
			frame.setlocal(0, frame.getglobal("defPinByName").__call__(frame.getlocal(0)));
			frame.setline(179);
			frame.setlocal(1, frame.getlocal(0).__getattr__("getPorts").__call__());
		}
		frame.setline(181);
		frame.setlocal(2, new PyList(Py.EmptyObjects));
		frame.setline(182);
		PyObject ports = frame.getlocal(1);
		int index = 0;
		while (true) {
			frame.setline(182);
			PyObject port = ports.__finditem__(index);
			if (port == null) {
				break;
			}
			frame.setlocal(3, port);
			frame.setline(183);
			if (frame.getlocal(3).__getattr__("isInputPort").__call__().__not__().__nonzero__()) {
				frame.setline(184);
				frame.setlocal(4, frame.getlocal(3).__getattr__("getSignal").__call__());
				frame.setline(185);
				if (frame.getlocal(4).__nonzero__()) {
					frame.setline(186);
					frame.getlocal(2).__getattr__("append").__call__(frame.getlocal(4).__getattr__("getProbe").__call__());
				}
			}
			index++;
		}
		frame.setline(187);
		if (frame.getglobal("len").__call__(frame.getlocal(2))._eq(ONE).__nonzero__()) {
			frame.setline(188);
			return frame.getlocal(2).__getitem__(ZERO);
		} else {
			frame.setline(190);
			return frame.getlocal(2);
		}
	}

	/**
	 * Builds a ClockGen from offset, period and duty cycle, adds it to the design under the fixed
	 * name, and then joins its first port to the signal on the pin's Y port. The pin's Y port must
	 * already carry a signal, because connect is called on it with no check.
	 */
	public PyObject addClock$11(PyFrame frame) {
		frame.setline(194);
		frame.setlocal(4, frame.getglobal("ClockGen").__call__());
		frame.setline(195);
		frame.getlocal(4).__getattr__("setOffset").__call__(frame.getlocal(1));
		frame.setline(196);
		frame.getlocal(4).__getattr__("setPeriod").__call__(frame.getlocal(2));
		frame.setline(197);
		frame.getlocal(4).__getattr__("setDutycycle").__call__(frame.getlocal(3));
		frame.setline(198);
		frame.setlocal(5, frame.getglobal("jp_design_os").__getattr__("getDesign").__call__());
		frame.setline(199);
		// The clock is added to the design before it is wired, so the connect below works on a
		// component that is already part of the design.
		frame.getlocal(5).__getattr__("addComponent").__call__(frame.getlocal(4), CLOCK_COMPONENT_NAME);
		frame.setline(200);
		frame.setlocal(6, frame.getlocal(0).__getattr__("getPort").__call__(PORT_Y).__getattr__("getSignal").__call__());
		frame.setline(201);
		frame.getlocal(6).__getattr__("connect").__call__(frame.getlocal(4).__getattr__("getPorts").__call__().__getitem__(ZERO));
		return Py.None;
	}

	/**
	 * The runtime runs this module code first, which reaches f$0 through case 0 of call_function.
	 */
	public PyCode getMain() {
		return MODULE_CODE;
	}

	/**
	 * Indices come from the last argument of each Py.newCode, and an index with no case returns
	 * Java null.
	 */
	public PyObject call_function(int index, PyFrame frame) {
		switch (index) {
		case 0:
			return f$0(frame);
		case 1:
			return _getDesignName$1(frame);
		case 2:
			return printAllProbes$2(frame);
		case 3:
			return defAllPins$3(frame);
		case 4:
			return defPinByName$4(frame);
		case 5:
			return addProbes$5(frame);
		case 6:
			return addProbeByName$6(frame);
		case 7:
			return defAllProbes$7(frame);
		case 8:
			return defProbeByName$8(frame);
		case 9:
			return defProbesBevor$9(frame);
		case 10:
			return defProbesAfter$10(frame);
		case 11:
			return addClock$11(frame);
		default:
			return null;
		}
	}

	static {
		// Each Py.newCode gets the argument count, slot names, source file, function name, first
		// source line and the table index. The first argcount names are the parameters, so for
		// ADD_CLOCK_CODE, with 4, slots 0 to 3 are ipin, offset, period and dutycycle and slot 4
		// is clk. The instance field is declared above this block, so it is already set here, and
		// moving the block above it would pass null.
		MODULE_CODE = Py.newCode(0, new String[] { 
			"sys", "string", "time", "jp_design_os", "jp_sim_control",		 
			"StdLogic1164", "SignalStdLogic1164", "ClockGen", 
			"_getDesignName", "printAllProbes", "defAllPins", "defPinByName", 
			"addProbes", "addProbeByName", "defAllProbes", "defProbeByName",
			"defProbesBevor", "defProbesAfter", "addClock" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "?", 0, false, false, instance, 0);

		GET_DESIGN_NAME_CODE = Py.newCode(1, new String[] {
			"resourcename", 
			"sl",
			"n_tmp",
			"s",
			"design_name" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "_getDesignName", 28, false, false, instance, 1);

		// The parameter named time takes slot 0 and hides the imported time module inside
		// printAllProbes.
		PRINT_ALL_PROBES_CODE = Py.newCode(1, new String[] {
			"time", 
			"simulator", 
			"design", 
			"signals", 
			"signal", 
			"p_tmp", 
			"p_name", 
			"p_value" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "printAllProbes", 37, false, false, instance, 2);

		DEF_ALL_PINS_CODE = Py.newCode(1 , new String[] {
			"pattern",
			"pins" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "defAllPins", 111, false, false, instance, 3);

		DEF_PIN_BY_NAME_CODE = Py.newCode(1, new String[] {
			"name",
			"design",
			"pin" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "defPinByName", 116, false, false, instance, 4);

		ADD_PROBES_CODE = Py.newCode(1, new String[] {
			"mode",
			"editor" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "addProbes", 122, false, false, instance, 5);

		ADD_PROBE_BY_NAME_CODE = Py.newCode(1, new String[] {
			"signal_name",
			"editor" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "addProbeByName", 133, false, false, instance, 6);

		// With an argument count of 0, every name here is a plain local, so design is slot 0.
		DEF_ALL_PROBES_CODE = Py.newCode(0, new String[] {
			"design",
			"signals",
			"probes",
			"s" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "defAllProbes", 138, false, false, instance, 7);

		DEF_PROBE_BY_NAME_CODE = Py.newCode(1, new String[] {
			"name",
			"design", 
			"signal", 
			"probe" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "defProbeByName", 147, false, false, instance, 8);

		DEF_PROBES_BEVOR_CODE = Py.newCode(1, new String[] {
			"component", 
			"ports", 
			"probes", 
			"port", 
			"signal" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "defProbesBevor", 154, false, false, instance, 9);

		DEF_PROBES_AFTER_CODE = Py.newCode(1, new String[] {
			"component", 
			"ports", 
			"probes", 
			"port", 
			"signal" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "defProbesAfter", 174, false, false, instance, 10);

		// Four parameters, matching addClock's reads of slots 0 to 3 before it stores clk, design
		// and signal in slots 4 to 6.
		ADD_CLOCK_CODE = Py.newCode(4, new String[] {
			"ipin",
			"offset",
			"period",
			"dutycycle",
			"clk",
			"design",
			"signal" }, 
			"/home/builder/devel/hades/./jpshell/module/jp_stl.py", "addClock", 193, false, false, instance, 11);
	}
}
