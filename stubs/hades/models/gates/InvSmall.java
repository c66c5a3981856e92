/*
 * Plain stand-in for the circuit editor's small inverter symbol (host program, not rebuilt): an
 * inverter that is drawn smaller.
 */
package hades.models.gates;

public class InvSmall extends Inv { }
