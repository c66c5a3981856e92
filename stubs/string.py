# Stand-in for Python's string module, which Jython 2.1's jar does not carry: the four functions
# that the shell's modules call, handed on to the string methods.

def split(s, sep=None, maxsplit=-1):
    return s.split(sep, maxsplit)

def find(s, sub, start=0):
    return s.find(sub, start)

def upper(s):
    return s.upper()

def join(words, sep=' '):
    return sep.join(words)
