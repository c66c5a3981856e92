# The control of a micropipeline for the script shell, built from Muller C-elements and inverters.
from jp_design_os import addComponentWithSymbol, connectWithSignal
from Muller import Muller
from hades.models.io import Ipin, Opin
from hades.models.gates import Inv
from java.awt import Point

class Micropipeline:
    """ <Micropipeline> Micropipeline(length)
    builds the control of a micropipeline with length stages into the
    current design: per stage a Muller C-element and an inverter, the
    input pins REQ_in and ACK_in and the output pins REQ_out and ACK_out.
    Stage i's Muller drives stage i+1's Muller (A) and stage i-1's
    inverter, whose output feeds stage i-1's Muller (B).
    """
    STAGE_WIDTH = 7200

    def __init__(self, length):
        self.length = length
        self.mullers = []
        self.inverters = []
        for i in range(length):
            x = 2400 + i * self.STAGE_WIDTH
            muller = Muller()
            inverter = Inv()
            addComponentWithSymbol(muller, Point(x, 0), "C%d" % i)
            addComponentWithSymbol(inverter, Point(x + 3600, 0), "INV%d" % i)
            self.mullers.append(muller)
            self.inverters.append(inverter)
        x_end = 2400 + length * self.STAGE_WIDTH
        req_in, ack_out, req_out, ack_in = Ipin(), Opin(), Opin(), Ipin()
        addComponentWithSymbol(req_in, Point(0, 1200), "REQ_in")
        addComponentWithSymbol(ack_out, Point(0, 4800), "ACK_out")
        addComponentWithSymbol(req_out, Point(x_end, 1200), "REQ_out")
        addComponentWithSymbol(ack_in, Point(x_end, 4800), "ACK_in")

        first, last = self.mullers[0], self.mullers[-1]
        connectWithSignal(req_in, "Y", first, "A")
        connectWithSignal(first, "Y", ack_out, "A")
        for i in range(length):
            connectWithSignal(self.inverters[i], "Y", self.mullers[i], "B")
            if i + 1 < length:
                connectWithSignal(self.mullers[i], "Y", self.mullers[i + 1], "A")
                connectWithSignal(self.mullers[i + 1], "Y", self.inverters[i], "A")
        connectWithSignal(last, "Y", req_out, "A")
        connectWithSignal(ack_in, "Y", self.inverters[-1], "A")
