/*
 * Plain stand-in for the circuit editor's logic value (host program, not rebuilt): one of the
 * characters '0', '1', 'X', 'U' (and the rest of the std_logic set).
 */
package hades.models;

public class StdLogic1164
{
  char value;

  public StdLogic1164(char value) { this.value = value; }

  public char getChar() { return value; }

  public String toString() { return String.valueOf(value); }
}
