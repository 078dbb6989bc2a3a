/*
 * Message texts for the DBAA checks, each starting with its own code; DefaultRueckgabe prefixes
 * DBFE and pads them to 76 characters.
 */
package de.lorvabex.caldatra.aag;

public interface BausteinDBAAPrueferFehlerkatalog {
    public static final String F_001 = "DBAA001 KENNUNG muss DBAA sein";
    public static final String F_010 = "DBAA010 NAME ANSPRECHPARTNER darf nicht leer sein";
    public static final String F_020 = "DBAA020 RUFNUMMER ANSPRECHPARTNER darf nicht leer sein";
    public static final String F_910 = "DBAA910 DBAA darf nur 321 Zeichen lang sein";
}
