package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.Utility;

/**
 * Basis der Satzprüfer für DSER und DSRA. Beide Sätze haben denselben Kopf (Stellen 001-063).
 */
public abstract class SatzPruefer extends Pruefer {

	/**
	 * Die im Vorlaufsatz zulässigen Verfahrensmerkmale (DSER010, DSRA004).
	 */
	private static final String[] GUELTIGE_VERFAHRENSMERKMALE = { "AGAAG", "KVAAG", "WLTKV", "KVTWL" };

	/**
	 * @return FEHLER-KENNZEICHEN, Stelle 062 des Satzes
	 *
	 * @throws DatenlaengeNichtErwartetException - wenn der Satz dafür zu kurz ist
	 */
	protected String getFehlerkennzeichen() throws DatenlaengeNichtErwartetException {
		return Utility.getSubstring(getSatz(), 61, 62);
	}

	/**
	 * @return true, wenn das VFMM des Vorlaufsatzes AGAAG, KVAAG, WLTKV oder KVTWL ist
	 */
	protected boolean istVerfahrensmerkmalAusVorlaufsatzGueltig() {
		return Utility.istImStringArray(getVorlaufsatz().getVerfahrensmerkmal(), GUELTIGE_VERFAHRENSMERKMALE);
	}
}
