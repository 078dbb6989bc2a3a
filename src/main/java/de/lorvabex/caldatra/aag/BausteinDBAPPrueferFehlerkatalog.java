/*
 * Message texts for the DBAP checks, each led by its code. F_050 is the general e-mail message,
 * added once together with F_052 for bad characters or F_054 for a failed @ test; F_910 covers
 * both a wrong length and a DatenlaengeNichtErwartetException during field extraction.
 */
package de.lorvabex.caldatra.aag;

public interface BausteinDBAPPrueferFehlerkatalog {
    public static final String F_010 = "DBAP010 KENNUNG ungleich DBAP";
    public static final String F_020 = "DBAP020 ANREDE-ANSPRECHPARTNER ungleich M oder W oder S";
    public static final String F_030 = "DBAP030 NAME-ANSPRECHPARTNER ist leer";
    public static final String F_040 = "DBAP040 TELEFON-ANSPRECHPARTNER ist leer";
    public static final String F_050 = "DBAP050 EMAIL-ANSPRECHPARTNER unzulässig";
    public static final String F_052 = "DBAP052 EMAIL- ANSPRECHPARTNER enthält unzulässige Zeichen";
    public static final String F_054 = "DBAP054 EMAIL- ANSPRECHPARTNER enthält unzulässige Zeichen";
    public static final String F_060 = "DBAP060 NAME1 ist leer";
    public static final String F_070 = "DBAP070 PLZ ist leer";
    public static final String F_080 = "DBAP080 ORT ist leer";
    public static final String F_910 = "DBAP910 DBAP unzulässige Länge";
}
