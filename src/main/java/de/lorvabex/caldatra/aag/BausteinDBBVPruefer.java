package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.Utility;

/**
 * Prüft den Aag1 Baustein DBBV
 *
 */
public class BausteinDBBVPruefer extends Pruefer implements BausteinDBBVPrueferFehlerkatalog, BausteinDBBVPrueferLaenderKatalog {

	private static final String IBAN_LAENDERCODE_DE = "DE";

	private static final int BAUSTEIN_LAENGE = 174;

	/**
	 * Kennung des Bausteins. Wert: DBBV
	 */
	public static final String KENNUNG = "DBBV";


	/**
	 * Liegt das Erstellungsdatum vor <code>REFERENZDATUM_BIC</code>, muss der BIC
	 * auch beim Ländercode DE gefüllt sein. Wert: 20140201
	 */
	private static final String REFERENZDATUM_BIC = "20140201";

	private String laendercode;

	private SatzDSERPruefer satzPruefer;

	private boolean storno = false;

	/**
	 * This is a scratch field. Every check overwrites it with the slice it reads.
	 */
	private String feld;
	
	private static final String KENNZEICHEN_UEBERWEISUNG = "0";

	private static final String KENNZEICHEN_VERRECHNUNG = "1";

	private static final String GUELTIGE_KENNZEICHEN_UEBERWEISUNG_VERRECHNUNG_GUTSCHRIFT = "012";

	private String ueberweisungVerrechnungGutschrift;
	
	@Override
	public int getLaenge() {
		return BAUSTEIN_LAENGE;
	}


	private boolean isLaenderkennzeichenAusKatalog(String kennzeichen) {
		// DE is always accepted, even if LAENDERKENNZEICHEN does not list it.
		if ( IBAN_LAENDERCODE_DE.equals( kennzeichen)) {
			return true;
		}
		for (String land: LAENDERKENNZEICHEN) {
			if (land.equals(kennzeichen)) {
				return true;
			}
		}
		return false;
	}

	private boolean isStorno() {
		return this.storno;
	}


	/**
	 * The order matters: pruefeUEBVERUndSetzeUeberweisungVerrechnungGutschrift must run before
	 * VERMO, IBAN, BIC and KTOINH, which read its flag, and pruefeIBAN must run before pruefeBIC,
	 * which reads laendercode. A DatenlaengeNichtErwartetException skips every later check and
	 * reports F_910.
	 */
	@Override
	public void pruefe() {
		try {
			pruefeKEFehler001();
			pruefeUEBVERUndSetzeUeberweisungVerrechnungGutschrift(); // DBBV010, DBBV012
			pruefeVERMO(); // DBBV020, DBBV022, DBBV024
			pruefeRESERVE1(); // DBBV034(11-20)
			pruefeRESERVE2(); // DBBV044(21-28)
			pruefeIBAN(); // setzt auch den Ländercode
			pruefeBIC();
			pruefeKTOINH();
			pruefeKEFehler910();

		} catch (DatenlaengeNichtErwartetException e) {
		    /** DBBV910(x): **/
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}


	/**
	 * Wird bei Storno nicht geprüft. Bei Stelle 005 = 0 muss der BIC gefüllt sein,
	 * wenn der Ländercode ungleich DE ist oder das Erstellungsdatum vor dem
	 * Referenzdatum liegt.
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeBIC() throws DatenlaengeNichtErwartetException {
		// The slice is read before the storno return, so a record that is too short still ends in
		// F_910 during a storno.
		feld = Utility.getSubstring(getSatz(), 63, 74);
		if (isStorno()) {
			return;
		}
		if (KENNZEICHEN_UEBERWEISUNG.equals(ueberweisungVerrechnungGutschrift)) {
			// The comparison is on YYYYMMDD strings, so a creation date of "20140131" sorts before
			// "20140201" and F_060 may apply. Without a SatzDSERPruefer or creation date, F_060 is
			// never reported.
			if (satzPruefer != null && satzPruefer.getDatumErstellung() != null
					&& REFERENZDATUM_BIC.compareTo(satzPruefer.getDatumErstellung()) > 0) {
				if (IBAN_LAENDERCODE_DE.equals( laendercode) && Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
					getRueckgabe().addRueckgabeMeldung(F_060);
				}
			}
			// Unlike F_060, this check does not depend on the creation date.
			if (!IBAN_LAENDERCODE_DE.equals(laendercode) && Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
				getRueckgabe().addRueckgabeMeldung(F_062);
			}
		}

	}

	/**
	 * Muss vorhanden sein, wenn Stelle 005 = 0 ist. Mögliche Länder sind im Katalog
	 * LAENDERKENNZEICHEN mit den zulässigen Ländern hinterlegt.
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeIBAN() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 29, 63);
		// The country code is set before the storno return, so pruefeBIC sees it in both cases.
		laendercode = feld.substring(0, 2);
		if (isStorno()) {
			return;
		}
		if (KENNZEICHEN_UEBERWEISUNG.equals(ueberweisungVerrechnungGutschrift)) {
			if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
				getRueckgabe().addRueckgabeMeldung(F_050);
				return;
			}
		    else if (!isLaenderkennzeichenAusKatalog(laendercode)) {
                getRueckgabe().addRueckgabeMeldung(F_052);
		    }
		}
		// This runs for every flag value, not only 0. An empty IBAN under flag 0 has already
		// returned above. Characters 3 to 22 of the IBAN are checked.
		if (IBAN_LAENDERCODE_DE.equals(laendercode)) {
			if(!Utility.bestehtNurAusDigits(feld.substring(2, 22))) {
			    getRueckgabe().addRueckgabeMeldung(F_054);
			}
		}
	}

	/**
	 * Muss: DBBV001
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 0, 4);
		if (!KENNUNG.equals(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_001);
		}
	}

	/**
	 * Muss: DBBV910
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {
		// The record length is checked last, after all substring reads have run.
		if (getSatz().length() != getLaenge()) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}


	/**
	 * Muss gefüllt sein, wenn Stelle 005 = 0 ist. Wird bei Storno nicht geprüft.
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeKTOINH() throws DatenlaengeNichtErwartetException {

		feld = Utility.getSubstring(getSatz(), 74, 124);
		if (!isStorno()) {
    		if (KENNZEICHEN_UEBERWEISUNG.equals( this.ueberweisungVerrechnungGutschrift) && Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
    			getRueckgabe().addRueckgabeMeldung(F_070);
    		}
		}
	}



	/**
	 * Muss leer sein, wird bei Storno nicht geprüft.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeRESERVE1() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 11, 21);
		if (!isStorno() && !Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
		    getRueckgabe().addRueckgabeMeldung(F_034);
		}
	}

	/**
	 * Muss leer sein, wird bei Storno nicht geprüft.
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeRESERVE2() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 21, 29);
		if (!isStorno() && !Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
		    getRueckgabe().addRueckgabeMeldung(F_044);
		}
	}


	/**
	 * Muss numerisch sein. Darf nur 0, 1, 2 enthalten.
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeUEBVERUndSetzeUeberweisungVerrechnungGutschrift() throws DatenlaengeNichtErwartetException {
		// The raw character at Stelle 005 is kept even if it is invalid. Later checks only compare
		// it with "0" or "1", so any other value turns them off.
		ueberweisungVerrechnungGutschrift = feld = Utility.getSubstring(getSatz(), 4, 5);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_010);
			return;
		}
		else {
			if (GUELTIGE_KENNZEICHEN_UEBERWEISUNG_VERRECHNUNG_GUTSCHRIFT.indexOf(feld) < 0) {
				getRueckgabe().addRueckgabeMeldung(F_012);
			}
		}

	}

	/**
	 * Muss numerisch sein. Jahr (4) und Monat(2)(logisch richtig: YYYYMM). Wenn
	 * ueberweisungVerrechnungGutschrift 1, dann muss Verrechnungsmonat gefuellt
	 * sein.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeVERMO() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 5, 11);

		// A value that is not numeric returns here, so F_022 and F_024 are not reported for it.
		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_020);
    		return;
		}
    	if (KENNZEICHEN_VERRECHNUNG.equals(ueberweisungVerrechnungGutschrift)) {
			if (!Utility.istJahrMonatLogischRichtig(feld)) {
				getRueckgabe().addRueckgabeMeldung(F_022);
			}
		}

		if (Utility.bestehtNurAusZero(feld)
				&& KENNZEICHEN_VERRECHNUNG.equals(ueberweisungVerrechnungGutschrift)) {
		    getRueckgabe().addRueckgabeMeldung(F_024);
		}

	}


	/**
	 * @param satzPruefer the satzPruefer to set
	 */
	public void setSatzPruefer(SatzDSERPruefer satzPruefer) {
		this.satzPruefer = satzPruefer;
	}

	/**
	 * @param storno the storno to set
	 */
	public void setStorno(boolean storno) {
		this.storno = storno;
	}


}
