/*
 * Message texts the DBBF checker adds to its result, each led by the block name and a code.
 */
package de.lorvabex.caldatra.aag;

/**
 * Error catalog for the block DBBF (Event).<br>
 *
 */
public interface BausteinDBBFPrueferFehlerkatalog {

	public static final String F_001 = "DBBF001 KENNUNG muss DBBF sein";

	public static final String F_010 = "DBBF010 ANZAHL-BF ungleich 1 bis 9";

	public static final String F_020 = "DBBF020 Reservefeld muss leer sein";

	public static final String F_030 = "DBBF030 Fehlercode ungültig";

	/**
	 * Also added when a field read throws, which ends the remaining checks.
	 */
	public static final String F_910 = "DBBF910 Länge DBBF falsch, Abbruch";

}
