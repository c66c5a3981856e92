# Stand-in for Jython's javaos module, which Jython 2.1's jar does not carry: reading the os
# module's attributes loads it. Empty: the shell uses none of its functions.
