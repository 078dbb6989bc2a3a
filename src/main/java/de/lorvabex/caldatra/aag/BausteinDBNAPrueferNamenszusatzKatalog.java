package de.lorvabex.caldatra.aag;

/**
 * Katalog der Namenszusätze für das Feld NAZU des Bausteins DBNA (DBNA070).
 */
public interface BausteinDBNAPrueferNamenszusatzKatalog {

	/**
	 * Die Namenszusätze nach DEÜV Anlage 7; verglichen wird ohne Groß-/Kleinschreibung.
	 */
	public static final String[] NAMENSZUSAETZE = {
		"Bar", "Baron", "Baroness", "Baronesse", "Baronin", "Brand", "Burggraf", "Burggräfin", "Condesa", "Earl",
		"Edle", "Edler", "Erbgraf", "Erbgräfin", "Erbprinz", "Erbprinzessin", "Ffr", "Freifr", "Freifräulein", "Freifrau",
		"Freih", "Freiherr", "Freiin", "Frf", "Frf.", "Frfr", "Frfr.", "Frh", "Frh.", "Frhr",
		"Frhr.", "Fst", "Fst.", "Fstn", "Fstn.", "Fürst", "Fürstin", "Gr", "Graf", "Gräfin",
		"Grf", "Grfn", "Grossherzog", "Großherzog", "Grossherzogin", "Großherzogin", "Herzog", "Herzogin", "Jhr", "Jhr.",
		"Jonkheer", "Junker", "Landgraf", "Landgräfin", "Markgraf", "Markgräfin", "Marques", "Marquis", "Marschall", "Ostoja",
		"Prinz", "Prinzessin", "Przin", "Rabe", "Reichsgraf", "Reichsgräfin", "Ritter", "Rr", "Truchsess", "Truchseß"
	};
}
