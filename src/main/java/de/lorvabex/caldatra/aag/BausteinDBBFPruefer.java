package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.Utility;

/**
 * Checks the "standard" content of the block DBBF (Event).</p>
 *
 */
public class BausteinDBBFPruefer
extends Pruefer
implements BausteinDBBFPrueferFehlerkatalog{

	/**
	 * Length of the field holding the number of event-indicators.
	 */
	private static final int ANZAHL_BESTANDSFEHLER_LAENGE = 1;

	/**
	 * Position of number of the event-indicators in the block.
	 */
	private static final int ANZAHL_BESTANDSFEHLER_POSITION = 4;

	/**
	 * The static basic length of the block DBBF (without event-indicators).
	 */
	private static final int BAUSTEIN_LAENGE = 20;

	/**
	 * Length of one event-indicator entry.
	 */
	private static final int BESTANDSFEHLER_LAENGE = 72;

	/**
	 * The block name.
	 */
	public static final String KENNUNG = "DBBF";

	/**
	 * Number of given event-indicators.<br>
	 */
	private int anzahlBestandsfehler = 0;

	/**
	 * For temporary use
	 */

	private String feldWert;

	/**
	 * Reads the number of event-indicators and takes the block (as far as
	 * available) from the given data.
	 */
	public void extractSatz(String bausteinPlusRest)
		throws DatenlaengeNichtErwartetException
	{
		// Number of event-indicators
		try{
			// The count is the single character at position 4. A non-digit or a missing character
			// falls back to 0, so only the 20-character base is taken. Example: '2' gives 20 + 2 *
			// 72 = 164 characters.
			anzahlBestandsfehler =
			Integer.parseInt(
				Utility.getSubstring(
					bausteinPlusRest,
					ANZAHL_BESTANDSFEHLER_POSITION,
					ANZAHL_BESTANDSFEHLER_POSITION + ANZAHL_BESTANDSFEHLER_LAENGE));
		}
		catch(Throwable t){
			// Catching Throwable also covers a data string too short to hold position 4.
			anzahlBestandsfehler = 0;
		}

		// Set length
		setSatz(
			Utility.getSubstringSoweitMoeglich(
				bausteinPlusRest,
				0,
				BAUSTEIN_LAENGE + anzahlBestandsfehler * BESTANDSFEHLER_LAENGE));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.lorvabex.caldatra.Pruefer#getLaenge()
	 */
	@Override
	public int getLaenge() {
		// The expected length follows the count inside the block itself. Example: a count of 3
		// expects 20 + 3 * 72 = 236 characters.
		return BAUSTEIN_LAENGE + anzahlBestandsfehler * BESTANDSFEHLER_LAENGE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.lorvabex.caldatra.Pruefer#pruefe()
	 */
	@Override
	public void pruefe()
		throws DatenlaengeNichtErwartetException
	{
		// The length check runs last, so it is only reached when the field checks have not already
		// stopped processing.
		try {
			this.pruefeKEFehler001();
			this.pruefeANBF();
			this.pruefeRESERVE();

			// If a check throws, this is skipped and F_910 is reported once in the catch instead.
			this.pruefeKEFehler910();
		}
		catch (DatenlaengeNichtErwartetException e) {
			// Throwing this exception just signals: "Stop processing".
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	/**
	 * {@link BausteinDBBFPrueferFehlerkatalog#F_010}
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeANBF()
		throws DatenlaengeNichtErwartetException
	{
		// This reads the same character that setSatz parses as the count. '0' is rejected here
		// even though it yields a valid length of 20.
		feldWert = Utility.getSubstring(getSatz(), ANZAHL_BESTANDSFEHLER_POSITION,
			ANZAHL_BESTANDSFEHLER_POSITION + ANZAHL_BESTANDSFEHLER_LAENGE);
		char c = feldWert.charAt(0);
		if (c < '1' || c > '9')
			getRueckgabe().addRueckgabeMeldung(F_010);
	}

	/**
	 * {@link BausteinDBBFPrueferFehlerkatalog#F_001}
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeKEFehler001()
		throws DatenlaengeNichtErwartetException
	{
		feldWert = Utility.getSubstring(getSatz(), 0, 4);
		if (!KENNUNG.equals(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_001);
		}
	}

	/**
	 * {@link BausteinDBBFPrueferFehlerkatalog#F_910}
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeKEFehler910()
		throws DatenlaengeNichtErwartetException
	{
		// F_910 is reported when the actual data does not match the length implied by the count
		// character.
		if (getSatz().length() != getLaenge()) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	/**
	 * {@link BausteinDBBFPrueferFehlerkatalog#F_020}
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeRESERVE()
		throws DatenlaengeNichtErwartetException
	{
		// Only the reserve up to the end of the 20-character base is checked. Event-indicator
		// entries after position 20 are not examined.
		feldWert = Utility.getSubstring(getSatz(), 5, BAUSTEIN_LAENGE);
		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert))
			getRueckgabe().addRueckgabeMeldung(F_020);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lorvabex.caldatra.Pruefer#setSatz(java.lang.String)
	 */
	@Override
	public void setSatz(String satz)
	{
		// The superclass is updated first, so getSatz returns the new data before the count is
		// derived.
		super.setSatz(satz);

		// With no data the count is 0, so getLaenge gives the base length of 20.
		if (satz==null) {
			anzahlBestandsfehler = 0;
			return;
		}

		// Number of event-indicators

		try {
			// The count is parsed again here so that calling setSatz directly keeps getLaenge
			// consistent with the data.
			anzahlBestandsfehler =
			Integer.parseInt(
				Utility.getSubstring(
					satz,
					ANZAHL_BESTANDSFEHLER_POSITION,
					ANZAHL_BESTANDSFEHLER_POSITION + ANZAHL_BESTANDSFEHLER_LAENGE));
		}
		catch(Throwable t){
			anzahlBestandsfehler = 0;
		}

	}

}
