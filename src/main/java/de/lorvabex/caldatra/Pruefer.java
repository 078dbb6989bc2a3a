/*
 * Base for record checkers: a caller sets the record, the Rueckgabe to fill and optional context
 * (processing date, Vorlaufsatz), then calls pruefe, which subclasses implement to test the
 * record's fixed-position fields and report failures. The processing date is stored together with
 * its string form, so subclasses need not convert it again.
 */
package de.lorvabex.caldatra;

import java.util.Calendar;

public abstract class Pruefer {
    private DefaultRueckgabe rueckgabe = null;
    private String satz = null;
    private Calendar verarbeitungsdatum = null;
    private String verarbeitungsdatumString = null;
    private Vorlaufsatz vorlaufsatz = null;

    /**
     * @return Satzlänge
     */
    public abstract int getLaenge();

    public final DefaultRueckgabe getRueckgabe() {
        return rueckgabe;
    }

    public final String getSatz() {
        return satz;
    }

    public Calendar getVerarbeitungsdatum() {
        return verarbeitungsdatum;
    }

    public String getVerarbeitungsdatumString() {
        return verarbeitungsdatumString;
    }

    public Vorlaufsatz getVorlaufsatz() {
        return vorlaufsatz;
    }

    /**
     * führt die Prüfung auf Gültigkeit des Satzes durch
     * 
     * @throws DatenlaengeNichtErwartetException
     */
    public abstract void pruefe() throws DatenlaengeNichtErwartetException;

    public final void setRueckgabe(DefaultRueckgabe rueckgabe) {
        this.rueckgabe = rueckgabe;
    }

    public void setSatz(String satz) {
        this.satz = satz;
    }

    /**
     * Keeps both fields in step; this setter is the only way the string form gets filled.
     */
    public void setVerarbeitungsdatum(Calendar verarbeitungsdatum) {
        this.verarbeitungsdatum = verarbeitungsdatum;
        this.verarbeitungsdatumString = Utility.getDatumAlsString(verarbeitungsdatum);
    }

    public void setVorlaufsatz(Vorlaufsatz vorlaufsatz) {
        this.vorlaufsatz = vorlaufsatz;
    }

    /**
     * Does nothing when no Rueckgabe has been set, so checks can run without collecting messages;
     * the one-argument form records an error (code 2).
     */
    protected void addRueckgabeMeldung(String meldung) {
        if (getRueckgabe() != null) {
            getRueckgabe().addRueckgabeMeldung(meldung);
        }
    }

    protected void addRueckgabeMeldung(String meldung, int returnCode) {
        if (getRueckgabe() != null) {
            getRueckgabe().addRueckgabeMeldung(meldung, returnCode);
        }
    }

}
