# A delay line for the script shell, written in Python.
from hades.simulator import SimObject, Port
from Muller import valueOf, drive

class Delay(SimObject):
    """ <Delay> Delay()
    delay line with the input A and the output Y: Y takes A's value
    after a fixed delay (DELAY seconds).
    """
    DELAY = 5.0e-8

    def __init__(self):
        SimObject.__init__(self)
        self.ports = [Port(self, "A", Port.IN, None),
                      Port(self, "Y", Port.OUT, None)]
        self.pyWriteArgs = ""

    def evaluate(self, arg):
        drive(self, "Y", valueOf(self.getPort("A")), self.DELAY)
