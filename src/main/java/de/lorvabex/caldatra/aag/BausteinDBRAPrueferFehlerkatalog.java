/*
 * Holds the message texts that BausteinDBRAPruefer adds through
 * getRueckgabe().addRueckgabeMeldung, reached by bare name because that class implements this
 * interface.
 */
package de.lorvabex.caldatra.aag;

public interface BausteinDBRAPrueferFehlerkatalog
{
  public static final String F_001 = "DBRA001 KENNUNG ungleich DBRA";
  public static final String F_030 = "DBRA030 BEGINN DES ERSTATTUNGSZEITRAUM muss numerisch sein";
  public static final String F_031 = "DBRA031 BEGINN DES ERSTATTUNGSZEITRAUM muss logisch richtig sein";
  public static final String F_040 = "DBRA040 ENDE DES ERSTATTUNGSZEITRAUM muss numerisch sein";
  public static final String F_041 = "DBRA041 ENDE DES ERSTATTUNGSZEITRAUM muss logisch richtig sein";
  /**
   * F_042 is only possible when EZEIT-VOM passed the checks behind F_030 and F_031; the comparison
   * is on the 8-character strings, not on parsed dates.
   */
  public static final String F_042 = "DBRA042 EZEIT-BIS darf nicht kleiner als EZEIT-VOM sein";
  public static final String F_050 = "DBRA050 BEB-U muss numerisch sein";
  public static final String F_052 = "DBRA052 BEB-U ist nur ein Wert größer 0 zulässig";
  public static final String F_060 = "DBRA060 FEB-U muss numerisch sein";
  public static final String F_062 = "DBRA062 FEB-U ist nur ein Wert größer 0 zulässig";
  public static final String F_070 = "DBRA070 GAB muss numerisch sein";
  public static final String F_072 = "DBRA072 GAB darf nur 01 – 14 sein";
  public static final String F_074 = "DBRA074 GAB 01 – 08 nur, wenn GD = 01";
  public static final String F_076 = "DBRA076 GAB 09 – 10 nur, wenn GD = 03";
  /**
   * F_078 is raised only when the reason from SatzDSRAPruefer is 03.
   */
  public static final String F_078 = "DBRA078 GAB 11 – 12 nur, wenn GD = 01 oder 02";
  /**
   * F_910 covers a length other than 140 and also a DatenlaengeNichtErwartetException caught in
   * pruefe.
   */
  public static final String F_910 = "DBRA910 DBRA unzulässige Länge";
}
