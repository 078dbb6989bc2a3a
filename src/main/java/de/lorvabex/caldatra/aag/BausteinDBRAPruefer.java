package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.Utility;

/**
 * <b>Baustein DBRA</b>
 */
public class BausteinDBRAPruefer extends Pruefer implements BausteinDBRAPrueferFehlerkatalog
{
  /**
   * This must be set through setSatzPruefer before pruefe runs, because pruefeGAB reads the
   * Abgabegrund from it without a null check.
   */
  private SatzDSRAPruefer satzPruefer;
  /**
   * Every check overwrites this shared field, so it only ever holds the field that was extracted
   * most recently.
   */
  private String wert;

  /**
   * Erstattungszeitraum von (EZEIT-VOM).
   */
  private String erstattungszeitraumVon;

  /**
   * The fields read here only reach position 40. The full 140 is enforced only by
   * pruefeKEFehler910.
   */
  private static final int BAUSTEIN_LAENGE = 140;
  private static final String ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "01";
  private static final String ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "02";
  private static final String ABGABEGRUND_MUTTERSCHAFT = "03";

  /**
   * Kennung des DBRA-Satzes soll "DBRA" sein.
   */
  public static final String KENNUNG = "DBRA";

  /**
   * Funktion liefert Baustein-Länge zurück.
   * 
   * @return Baustein-Länge.
   */
  public int getLaenge()
  {
    return BAUSTEIN_LAENGE;
  }

  /**
   * Prüfung des Bausteins DBRA.<br/>
   */
  public void pruefe() throws DatenlaengeNichtErwartetException
  {
    // The order matters. EZEIT-VOM must be checked before EZEIT-BIS, because that check compares
    // against erstattungszeitraumVon. The length check runs last.
    try
    {
      pruefeKEFehler001();
      pruefeEZEITVOMUndSetzeErstattungszeitraum();
      pruefeEZEITBIS();
      pruefeBEBU();
      pruefeFEBU();
      pruefeGAB();
      pruefeKEFehler910();
    }
    catch (DatenlaengeNichtErwartetException dex)
    {
      // If any step throws, the remaining checks are skipped and F_910 is added once. So F_910 can
      // come from this catch or from pruefeKEFehler910.
      getRueckgabe().addRueckgabeMeldung(F_910);
    }
  }

  /**
   * DBRA050 BEB-U muss numerisch sein.<br/>
   * <br/>
   * DBRA052 BEB-U ist nur ein Wert größer 0 zulässig.<br/>
   */
  private void pruefeBEBU() throws DatenlaengeNichtErwartetException
  {
    // BEB-U is the 9 characters at positions 20 to 28.
    wert = Utility.getSubstring(getSatz(), 20, 29);
    if (!Utility.bestehtNurAusDigits(wert))
    {
      // DBRA050 BEB-U muss numerisch sein.
      getRueckgabe().addRueckgabeMeldung(F_050);
    }
    // This is not an else branch, so a value can receive both F_050 and F_052.
    if (Utility.bestehtNurAusZero(wert))
    {
      // DBRA052 BEB-U ist nur ein Wert größer 0 zulässig.
      getRueckgabe().addRueckgabeMeldung(F_052);
    }
  }

  /**
   * DBRA040 EZEIT-BIS muss numerisch sein.<br/>
   * <br/>
   * <b>DBRA041 EZEIT-BIS muss ein logisch richtiges Datum sein.</b><br/>
   * <br/>
   * DBRA042 EZEIT-BIS darf nicht kleiner als EZEIT-VOM sein.<br/>
   */
  private void pruefeEZEITBIS() throws DatenlaengeNichtErwartetException
  {
    wert = Utility.getSubstring(getSatz(), 12, 20);
    if (!Utility.bestehtNurAusDigits(wert))
    {
      getRueckgabe().addRueckgabeMeldung(F_040);
    }
    else if (!Utility.istDatumLogischRichtig(wert))
    {
      getRueckgabe().addRueckgabeMeldung(F_041);
    }
    else
    {
      // If EZEIT-VOM was invalid it is null, and F_042 is skipped so that no further error is
      // stacked on it. Both values are 8 digits here, so string order is the same as numeric
      // order. For example, "20240131" sorts before "20240201".
      if ((erstattungszeitraumVon != null) && (wert.compareTo(erstattungszeitraumVon) < 0))
      {
        // DBRA042 EZEIT-BIS darf nicht kleiner als EZEIT-VOM sein.
        getRueckgabe().addRueckgabeMeldung(F_042);
      }
    }
  }

  /**
   * DBRA030 EZEIT-VOM muss numerisch sein.<br/>
   * <br/>
   * <b>DBRA031 EZEIT-VOM muss ein logisch richtiges Datum sein.</b><br/>
   * <br/>
   * Das Feld EZEIT-VOM wird in <b>erstattungszeitraumVon</b> gesetzt, bei Fehler auf null.<br/>
   */
  private void pruefeEZEITVOMUndSetzeErstattungszeitraum() throws DatenlaengeNichtErwartetException
  {
    // EZEIT-VOM is the 8 characters at positions 4 to 11, and EZEIT-BIS follows directly at
    // positions 12 to 19.
    wert = Utility.getSubstring(getSatz(), 4, 12);
    if (!Utility.bestehtNurAusDigits(wert))
    {
      // DBRA030 EZEIT-VOM muss numerisch sein.
      erstattungszeitraumVon = null;
      getRueckgabe().addRueckgabeMeldung(F_030);
    }
    else if (!Utility.istDatumLogischRichtig(wert))
    {
      // DBRA031 EZEIT-VOM muss ein logisch richtiges Datum sein.
      erstattungszeitraumVon = null;
      getRueckgabe().addRueckgabeMeldung(F_031);
    }
    else
    {
      // Only a numeric, logically valid date is stored. Every other case leaves the field null for
      // pruefeEZEITBIS.
      erstattungszeitraumVon = wert;
    }
  }

  /**
   * DBRA060 FEB-U muss numerisch sein.<br/>
   * <br/>
   * DBRA062 FEB-U ist nur ein Wert größer 0 zulässig.<br/>
   */
  private void pruefeFEBU() throws DatenlaengeNichtErwartetException
  {
    wert = Utility.getSubstring(getSatz(), 29, 38);
    if (!Utility.bestehtNurAusDigits(wert))
    {
      // DBRA060 FEB-U muss numerisch sein.
      getRueckgabe().addRueckgabeMeldung(F_060);
    }
    // As with BEB-U, both checks run independently. FEB-U is positions 29 to 37.
    if (Utility.bestehtNurAusZero(wert))
    {
      // DBRA062 FEB-U ist nur ein Wert größer 0 zulässig.
      getRueckgabe().addRueckgabeMeldung(F_062);
    }
  }

  /**
   * DBRA070 GAB muss numerisch sein.<br/>
   * <br/>
   * DBRA072 GAB darf nur 01 – 14 sein.<br/>
   * <br/>
   * DBRA074 GAB 01 – 08 nur, wenn GD = 01 (Arbeitsunfähigkeit).<br/>
   * <br/>
   * DBRA076 GAB 09 – 10 nur, wenn GD = 03 (Mutterschaft).<br/>
   * <br/>
   * DBRA078 GAB 11 – 12 nur, wenn GD = 01 oder 02 (Arbeitsunfähigkeit oder Beschäftigungsverbot).<br/>
   */
  private void pruefeGAB() throws DatenlaengeNichtErwartetException
  {
    // GAB consists of the two characters at positions 38 and 39.
    wert = Utility.getSubstring(getSatz(), 38, 40);
    if (!Utility.bestehtNurAusDigits(wert))
    {
      // DBRA070 GAB muss numerisch sein.
      getRueckgabe().addRueckgabeMeldung(F_070);
    }
    if (!Utility.istZwischen(wert, "01", "14"))
    {
      // DBRA072 GAB darf nur 01 – 14 sein.
      getRueckgabe().addRueckgabeMeldung(F_072);
    }

    // The Abgabegrund comes from the DSRA record checker, not from this component.
    String abgabegrund = satzPruefer.getAbgabegrund();

    // Ohne Abgabegrund keine Prüfung des GAB gegen den Abgabegrund.
    if (abgabegrund == null)
    {
      return;
    }

    // Nur bei bekanntem Abgabegrund (01, 02 oder 03) wird weiter geprüft.
    boolean bekannterAbgabegrund = false;

    if (ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund))
    {
      bekannterAbgabegrund = true;
    }
    else if (ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund))
    {
      bekannterAbgabegrund = true;
    }
    else if (ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund))
    {
      bekannterAbgabegrund = true;
    }

    // If the GD value is anything other than 01, 02 or 03, all combination checks are skipped.
    if (bekannterAbgabegrund)
    {
      // DBRA074 GAB 01 – 08 nur, wenn GD = 01 (Arbeitsunfähigkeit).
      if (Utility.istZwischen(wert, "01", "08"))
      {
        if (!Utility.sindGleich(satzPruefer.getAbgabegrund(), ABGABEGRUND_ARBEITSUNFAEHIGKEIT, true))
        {
          getRueckgabe().addRueckgabeMeldung(F_074);
        }
      }
      // DBRA076 GAB 09 – 10 nur, wenn GD = 03 (Mutterschaft).
      if (Utility.istZwischen(wert, "09", "10"))
      {
        if (!Utility.sindGleich(satzPruefer.getAbgabegrund(), ABGABEGRUND_MUTTERSCHAFT, true))
        {
          getRueckgabe().addRueckgabeMeldung(F_076);
        }
      }
      // DBRA078 GAB 11 – 12 nur, wenn GD = 01 oder 02 (Arbeitsunfähigkeit oder Beschäftigungsverbot).
      if (Utility.istZwischen(wert, "11", "12"))
      {
        // Only GD 01, 02 or 03 can reach this point, so rejecting 03 is the same as allowing only
        // 01 or 02. GAB 13 and 14 have no GD restriction here.
        if (Utility.sindGleich(satzPruefer.getAbgabegrund(), ABGABEGRUND_MUTTERSCHAFT, true))
        {
          getRueckgabe().addRueckgabeMeldung(F_078);
        }
      }
    }
  }

  /**
   * DBRA001 KENNUNG ungleich DBRA.<br/>
   */
  private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException
  {
    wert = Utility.getSubstring(getSatz(), 0, 4);
    if (!KENNUNG.equals(wert))
    {
      // DBRA001 KENNUNG ungleich DBRA.
      getRueckgabe().addRueckgabeMeldung(F_001);
    }
  }

  /**
   * Länge des Satzes prüfen (DBRA910 DBRA unzulässige Länge).<br/>
   */
  private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException
  {
    // The comparison requires exact equality, so both shorter and longer records report F_910.
    if (getSatz().length() != getLaenge())
    {
      // DBRA910 DBRA unzulässige Länge.
      getRueckgabe().addRueckgabeMeldung(F_910);
    }
  }

  /**
   * Satzprüfer für DSRA muss gesetzt werden.<br/>
   */
  public void setSatzPruefer(SatzDSRAPruefer pruefer)
  {
    satzPruefer = pruefer;
  }
}
