# A Muller C-element for the script shell, written in Python, and the two helpers that the
# example components share.
from hades.simulator import SimObject, Port
from hades.models import StdLogic1164

class Muller(SimObject):
    """ <Muller> Muller()
    Muller C-element with the inputs A, B and the output Y: Y follows A
    when A and B are equal ('0' or '1'), and holds its value otherwise.
    """
    DELAY = 1.0e-8

    def __init__(self):
        SimObject.__init__(self)
        self.ports = [Port(self, "A", Port.IN, None),
                      Port(self, "B", Port.IN, None),
                      Port(self, "Y", Port.OUT, None)]
        self.pyWriteArgs = ""
        self.symbolType = None
        self.state = "0"

    def setSymbolType(self, type):
        """ <None> setSymbolType(type)
        chooses the symbol variant: "SOUTH", "NORTH" or None (default).
        """
        self.symbolType = type

    def getSymbolResourceName(self):
        if self.symbolType == None:
            return "/jpshell/examples/Muller.sym"
        return "/jpshell/examples/Muller" + self.symbolType + ".sym"

    def evaluate(self, arg):
        a = valueOf(self.getPort("A"))
        b = valueOf(self.getPort("B"))
        if a == b and a in ("0", "1"):
            self.state = a
        y = self.getPort("Y").getSignal()
        if y != None and str(y.getValue()) != self.state:
            drive(self, "Y", self.state, self.DELAY)

def valueOf(port):
    """ <string> valueOf(port)
    the value of the signal at the port as a character, 'U' without a signal.
    """
    if port.getSignal() == None:
        return "U"
    return str(port.getSignal().getValue())

def drive(component, port_name, value, delay):
    """ <None> drive(component, port_name, value, delay)
    schedules the value on the signal at the component's port, delay
    seconds from now; nothing happens when the port has no signal.
    """
    signal = component.getPort(port_name).getSignal()
    if signal != None:
        simulator = component.getSimulator()
        simulator.scheduleEvent(simulator.getSimTime() + delay, signal,
                                StdLogic1164(str(value)))
