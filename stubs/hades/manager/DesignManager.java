/*
 * Plain stand-in for the circuit editor's design manager (host program, not rebuilt); only
 * imported.
 */
package hades.manager;

public class DesignManager { }
