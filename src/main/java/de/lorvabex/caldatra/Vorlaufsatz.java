package de.lorvabex.caldatra;

/**
 * Der Vorlaufsatz (VOSZ) einer Datei. Der Aufrufer erzeugt ihn aus dem Satz und reicht ihn an
 * jeden Satzprüfer weiter.
 */
public class Vorlaufsatz {

	/**
	 * VERFAHRENSMERKMAL (VFMM), Stellen 005-009, z.B. AGAAG.
	 */
	private final String verfahrensmerkmal;

	/**
	 * @param satz - der VOSZ-Satz
	 *
	 * @throws DatenlaengeNichtErwartetException - wenn der Satz null oder für das VFMM zu kurz ist
	 */
	public Vorlaufsatz(String satz) throws DatenlaengeNichtErwartetException {
		verfahrensmerkmal = Utility.getSubstring(satz, 4, 9);
	}

	public String getVerfahrensmerkmal() {
		return verfahrensmerkmal;
	}

	/**
	 * @return die letzten 3 Stellen des VFMM, z.B. TWL bei KVTWL
	 */
	public String getVerfahrensmerkmalLetzten3Stellen() {
		return verfahrensmerkmal.substring(2);
	}
}
