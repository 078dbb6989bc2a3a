package de.lorvabex.caldatra;

/**
 * Signalisiert die Abweisung des ganzen Satzes: ein Merkmal steht auf J, aber der Datenbaustein
 * fehlt. Die Meldung ist dann schon gesetzt, die übrigen Felder werden nicht mehr geprüft.
 */
public class TotalabweisungException extends Exception {
	private static final long serialVersionUID = 1L;
}
