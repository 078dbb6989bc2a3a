/*
 * Checks a DBAA block of 321 characters: the identifier at positions 0-4, a non-blank contact name
 * at 5-35 and a non-blank phone number at 35-55, then the total length. Each failed check adds its
 * catalog message as an error to the Rueckgabe, and teilSatz is reused for the field being tested.
 */
package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.Utility;

public class BausteinDBAAPruefer extends Pruefer implements BausteinDBAAPrueferFehlerkatalog {

    private static final int BAUSTEIN_LAENGE = 321;
    public static final String KENNUNG = "DBAA";
    private String teilSatz;

    @Override
    public int getLaenge() {
        return BAUSTEIN_LAENGE;
    }

    @Override
    public void pruefe() throws DatenlaengeNichtErwartetException {
        // The length check runs last, so field messages come first; a
        // DatenlaengeNichtErwartetException from any extraction skips the remaining checks and
        // records F_910 instead.
        try {
            pruefeKEFehler001();
            pruefeNAMEAA();
            pruefeTELAA();
            pruefeKEFehler910();
        } catch (DatenlaengeNichtErwartetException e) {
            getRueckgabe().addRueckgabeMeldung(F_910);
        }
    }

    private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
        teilSatz = Utility.getSubstring(getSatz(), 0, 4);
        if (!KENNUNG.equals(teilSatz)) {
            getRueckgabe().addRueckgabeMeldung(F_001);
        }
    }

    private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {
        if (getSatz().length() != getLaenge()) {
            getRueckgabe().addRueckgabeMeldung(F_910);
        }
    }

    private void pruefeNAMEAA() throws DatenlaengeNichtErwartetException {
        teilSatz = Utility.getSubstring(getSatz(), 5, 35);
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(teilSatz)) {
            getRueckgabe().addRueckgabeMeldung(F_010);
        }

    }

    private void pruefeTELAA() throws DatenlaengeNichtErwartetException {
        teilSatz = Utility.getSubstring(getSatz(), 35, 55);
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(teilSatz)) {
            getRueckgabe().addRueckgabeMeldung(F_020);
        }
    }

}
