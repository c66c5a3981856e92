/*
 * Plain stand-in for the circuit editor's solder dot (host program, not rebuilt); only imported.
 */
package hades.symbols;

public class SolderDot { }
