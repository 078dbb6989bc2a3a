package de.lorvabex.caldatra;

/**
 * Wird geworfen, wenn ein Satz null oder zu kurz ist, um ein Feld an der erwarteten Stelle zu
 * lesen. Die Prüfer fangen sie und melden die Längenfehler des Satzes oder Bausteins (…910).
 */
public class DatenlaengeNichtErwartetException extends Exception {
	private static final long serialVersionUID = 1L;

	public DatenlaengeNichtErwartetException(String meldung) {
		super(meldung);
	}
}
