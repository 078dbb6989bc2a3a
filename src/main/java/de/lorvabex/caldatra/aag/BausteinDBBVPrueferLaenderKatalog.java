package de.lorvabex.caldatra.aag;

/**
 * Katalog der zulässigen IBAN-Ländercodes für den Baustein DBBV (DBBV052).
 */
public interface BausteinDBBVPrueferLaenderKatalog {

	/**
	 * Die Ländercodes der SEPA-Staaten.
	 */
	public static final String[] LAENDERKENNZEICHEN = {
		"AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR", "HR", "HU",
		"IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO", "SE", "SI", "SK", "IS",
		"LI", "NO", "CH", "GB", "GI", "MC", "SM", "AD", "VA", "AL", "ME", "MD", "MK", "RS"
	};
}
