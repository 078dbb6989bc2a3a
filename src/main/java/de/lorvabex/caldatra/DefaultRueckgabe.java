/*
 * Collects the messages and the combined return code of one record check. Codes 1, 2 and 4 are bit
 * flags OR-ed into returnCode, an abort empties the list, at most nine messages are kept, and
 * toString packs code, count and messages into one fixed-width string.
 */
package de.lorvabex.caldatra;

import java.util.ArrayList;

import caldatra.Rueckgabe;

public class DefaultRueckgabe implements Rueckgabe {
    private static final int MAX_ANZAHL_FEHLER = 9;
    private static final String PRAEFIX_DBFE = "DBFE";

    public final static int RETURN_CODE_OK = 0;
    public final static int RETURN_CODE_FEHLER = 2;
    public final static int RETURN_CODE_ABBRUCH = 4;
    public static final int RETURN_CODE_HINWEIS = 1;

    private ArrayList<String> meldungen = null;
    private int returnCode = RETURN_CODE_OK;

    public void addRueckgabeMeldung(String meldung) {
        addRueckgabeMeldung(meldung, RETURN_CODE_FEHLER);
    }

    public void addRueckgabeMeldung(String meldung, int returnCode) {
        // Null texts and codes other than 1, 2 or 4 are dropped silently, so OK (0) can never be
        // added.
        if (meldung == null || returnCode != RETURN_CODE_FEHLER && returnCode != RETURN_CODE_ABBRUCH && returnCode != RETURN_CODE_HINWEIS) {
            return;
        }
        // The first abort discards earlier messages and flags, so the abort message starts a fresh
        // list.
        if (returnCode == RETURN_CODE_ABBRUCH && (this.returnCode & RETURN_CODE_ABBRUCH) == RETURN_CODE_OK) {
            this.returnCode = RETURN_CODE_ABBRUCH;
            meldungen = null;
        }
        // With nine messages stored, the only accepted case is an error while only notes are
        // recorded; that error replaces the ninth entry.
        if (meldungen != null && meldungen.size() == MAX_ANZAHL_FEHLER) {
            if (returnCode == RETURN_CODE_HINWEIS || (this.returnCode & RETURN_CODE_FEHLER) != 0 || (this.returnCode & RETURN_CODE_ABBRUCH) != 0) {
                return;
            }
            meldungen.remove(MAX_ANZAHL_FEHLER - 1);
        }
        this.returnCode = this.returnCode | returnCode;
        if (meldungen == null) {
            meldungen = new ArrayList<String>();
        }
        // Each entry is DBFE plus the text, padded or cut to 76 characters; F_001 of the DBAA
        // catalog gives 4 + 30 = 34 characters plus 42 spaces.
        meldungen.add(String.format("%-76.76s", PRAEFIX_DBFE
                + meldung));
    }

    @Override
    public int getReturnCode() {
        return returnCode;
    }

    @Override
    public String[] getRueckgabeMeldungen() {
        if (meldungen == null) {
            return null;
        }
        return meldungen.toArray(new String[0]);
    }

    public void setAbbruch() {
        returnCode = returnCode | RETURN_CODE_ABBRUCH;
    }

    @Override
    public String toString() {
        String[] meldungen = getRueckgabeMeldungen();
        if (meldungen == null) {
            return getReturnCode() + "0";
        }
        // Both header parts are one digit, because flags add up to at most 7 and at most nine
        // messages are kept; code 2 with three messages gives "23" followed by 228 characters.
        StringBuffer buffer = new StringBuffer(getReturnCode() + "" + meldungen.length);

        for (String meldung : meldungen) {
            buffer.append(String.format("%-76.76s", meldung));
        }
        return buffer.toString();
    }

}
