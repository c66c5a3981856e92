# A capture-pass register of a bundled-data pipeline, for the script shell, written in Python.
from hades.simulator import SimObject, Port
from Muller import valueOf, drive

class Register(SimObject):
    """ <Register> Register()
    capture-pass register with the inputs A (data), C (capture) and
    P (pass) and the outputs Y (data), dC and dP: a change of C captures
    A onto Y and, after DELAY seconds, sets dC to C's value; a change of
    P sets dP to P's value after DELAY seconds.
    """
    DELAY = 2.0e-8

    def __init__(self):
        SimObject.__init__(self)
        self.ports = [Port(self, "A", Port.IN, None),
                      Port(self, "C", Port.IN, None),
                      Port(self, "P", Port.IN, None),
                      Port(self, "Y", Port.OUT, None),
                      Port(self, "dC", Port.OUT, None),
                      Port(self, "dP", Port.OUT, None)]
        self.pyWriteArgs = ""
        self.capture = "U"
        self.passed = "U"

    def evaluate(self, arg):
        c = valueOf(self.getPort("C"))
        if c != self.capture:
            self.capture = c
            drive(self, "Y", valueOf(self.getPort("A")), 0.0)
            drive(self, "dC", c, self.DELAY)
        p = valueOf(self.getPort("P"))
        if p != self.passed:
            self.passed = p
            drive(self, "dP", p, self.DELAY)
