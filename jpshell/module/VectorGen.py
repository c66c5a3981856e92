# Stimulus test for the script shell: drives input pins with rows of values and checks the
# values of probes against the expected ones.
import jp_design_os
import jp_sim_control
from hades.models import StdLogic1164
from hades.models.io import Ipin

class VectorGen:
    """ <VectorGen> VectorGen()
    a stimulus test: defFormat names the pins to drive and the probes to
    check, defStimuli gives one row of values (0, 1, X or U) per step,
    one value per format entry, and start() runs the simulator and
    reports each probe value that differs from the expected one.
    For example:
    - v = VectorGen()
    - v.defTiming(start=0.0, end=0.001)
    - v.defFormat([A, B, probe])
    - v.defStimuli([1,1,1, 0,0,0])
    - v.start()
    """
    def __init__(self):
        self.start_time = 0.0
        self.end_time = 0.001
        self.format = []
        self.stimuli = []
        self.debug = 0

    def defTiming(self, start=0.0, end=0.001):
        """ <None> defTiming([start=0.0], [end=0.001])
        the simulated time of the test in seconds; the rows share it evenly.
        """
        self.start_time = start
        self.end_time = end

    def defFormat(self, format):
        """ <None> defFormat(list)
        the input pins (Ipin) to drive and the probes to check, in row order.
        """
        self.format = format

    def defStimuli(self, stimuli):
        """ <None> defStimuli(list)
        the rows of values one after another, in a flat list.
        """
        self.stimuli = stimuli

    def setDebug(self, debug):
        """ <None> setDebug(debug)
        with debug on, start() prints every row.
        """
        self.debug = debug

    def start(self):
        """ <int> start()
        resets the simulator, drives the pins row by row, runs to the end
        time, checks each probe in the middle of each row, prints every
        mismatch and a summary, and returns the number of errors.
        """
        simulator = jp_sim_control.getSimulator()
        simulator.initializeSimulator()
        width = len(self.format)
        rows = len(self.stimuli) / width
        step = (self.end_time - self.start_time) / rows
        for i in range(rows):
            for j in range(width):
                entry = self.format[j]
                if isinstance(entry, Ipin):
                    simulator.scheduleEvent(self.start_time + i * step,
                                            entry.getPort("Y").getSignal(),
                                            StdLogic1164(str(self.stimuli[i * width + j])))
        simulator.runUntil(self.end_time)

        errors = 0
        for i in range(rows):
            time = self.start_time + (i + 0.5) * step
            row = self.stimuli[i * width:(i + 1) * width]
            for j in range(width):
                entry = self.format[j]
                if not isinstance(entry, Ipin):
                    value = str(entry.getValue(time))
                    if value != str(row[j]):
                        errors = errors + 1
                        print "row %d: probe %s is %s, expected %s" % (i, entry.getName(),
                                                                      value, row[j])
            if self.debug:
                print "row %d at %g:" % (i, time), row
        print "VectorGen: %d rows, %d errors" % (rows, errors)
        return errors

    def clearDesign(self):
        """ <None> clearDesign()
        clears the design of the test.
        """
        jp_design_os.clearDesign()
