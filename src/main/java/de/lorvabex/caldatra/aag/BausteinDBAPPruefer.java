/*
 * Checks a DBAP block of 321 characters field by field: identifier, salutation, contact name,
 * phone, e-mail, NAME1, postal code and town, then the total length. Each failure adds an error
 * message from the catalog; the e-mail field is optional and can add two or three messages.
 * teilSatz holds the field under test and is overwritten by each check.
 */
package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.Utility;

public class BausteinDBAPPruefer extends Pruefer implements BausteinDBAPPrueferFehlerkatalog {

    public static final String KENNUNG = "DBAP";
    /**
     * Permitted one-character salutations at position 4; anything else there yields F_020.
     */
    private static final String[] ANREDEN = new String[] { "M", "W", "S" };
    private static final int BAUSTEIN_LAENGE = 321;

    private String teilSatz;

    @Override
    public int getLaenge() {
        return BAUSTEIN_LAENGE;
    }

    @Override
    public void pruefe() throws DatenlaengeNichtErwartetException {
        // The steps follow the field positions 0, 4, 5, 35, 75, 145, 235 and 245, with the length
        // comparison last; a DatenlaengeNichtErwartetException from any extraction stops the chain
        // and records F_910.
        try {
            pruefeKEFehler001();
            pruefeANRAP();
            pruefeNAMEAP();
            pruefeTELAP();
            pruefeEMAILAP();
            pruefeNAME1();
            pruefePLZ();
            pruefeORT();
            pruefeKEFehler910();
        } catch (DatenlaengeNichtErwartetException e) {
            getRueckgabe().addRueckgabeMeldung(F_910);
        }
    }

    private void pruefeANRAP() throws DatenlaengeNichtErwartetException {
        teilSatz = Utility.getSubstring(getSatz(), 4, 5);
        if (!Utility.istImStringArray(teilSatz, ANREDEN)) {
            getRueckgabe().addRueckgabeMeldung(F_020);
        }
    }

    private void pruefeEMAILAP() throws DatenlaengeNichtErwartetException {
        boolean isFehler050 = false;
        // abschließende Leerzeichen entfernen, damit nur die eigentliche
        // EMAIL-Adresse geprüft wird; ein leeres Feld wird nicht geprüft
        teilSatz = Utility.trimRechts(Utility.getSubstring(getSatz(), 75, 145));
        // An e-mail field of nothing but trailing blanks trims to empty and yields no message.
        if (teilSatz.length() == 0)
            return;
        // The flag keeps F_050 from being added twice: an address failing both tests gives F_050,
        // F_052 and F_054, while one failing only the @ test gives F_050 and F_054.
        if (!Utility.bestehtNurAusZeichenEinerEMailAdresse(teilSatz)) {
            getRueckgabe().addRueckgabeMeldung(F_050);
            isFehler050 = true;
            getRueckgabe().addRueckgabeMeldung(F_052);
        }
        if (!Utility.istAtZeichenEinerEMailAdresseOK(teilSatz)) {
            if (!isFehler050) {
                getRueckgabe().addRueckgabeMeldung(F_050);
            }
            getRueckgabe().addRueckgabeMeldung(F_054);
        }
    }

    private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
        teilSatz = Utility.getSubstring(getSatz(), 0, 4);
        if (!KENNUNG.equals(teilSatz)) {
            getRueckgabe().addRueckgabeMeldung(F_010);
        }
    }

    private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {
        if (getSatz().length() != getLaenge()) {
            getRueckgabe().addRueckgabeMeldung(F_910);
        }
    }

    private void pruefeNAME1() throws DatenlaengeNichtErwartetException {
        teilSatz = Utility.getSubstring(getSatz(), 145, 175);
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(teilSatz)) {
            // Goes through the inherited helper, as the name, phone, postal code and town checks
            // do, so the message is skipped when no Rueckgabe is set.
            addRueckgabeMeldung(F_060);
        }
    }

    private void pruefeNAMEAP() throws DatenlaengeNichtErwartetException {
        teilSatz = Utility.getSubstring(getSatz(), 5, 35);
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(teilSatz)) {
            addRueckgabeMeldung(F_030);
        }
    }

    private void pruefeORT() throws DatenlaengeNichtErwartetException {
        // The town spans positions 245-279, 34 characters, directly after the 10-character postal
        // code at 235-245.
        teilSatz = Utility.getSubstring(getSatz(), 245, 279);
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(teilSatz)) {
            addRueckgabeMeldung(F_080);
        }
    }

    private void pruefePLZ() throws DatenlaengeNichtErwartetException {
        teilSatz = Utility.getSubstring(getSatz(), 235, 245);
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(teilSatz)) {
            addRueckgabeMeldung(F_070);
        }
    }

    private void pruefeTELAP() throws DatenlaengeNichtErwartetException {
        teilSatz = Utility.getSubstring(getSatz(), 35, 55);
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(teilSatz)) {
            addRueckgabeMeldung(F_040);
        }
    }

}
