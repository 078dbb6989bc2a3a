package de.lorvabex.caldatra.aag;

/**
 * Katalog der Vorsatzworte für das Feld VOSA des Bausteins DBNA (DBNA050).
 */
public interface BausteinDBNAPrueferVorsatzwortKatalog {

	/**
	 * Die Vorsatzworte nach DEÜV Anlage 6; verglichen wird ohne Groß-/Kleinschreibung.
	 */
	public static final String[] VORSATZWORTE = {
		"a", "aan de", "aan den", "al", "am", "an", "an der", "auf", "auf dem", "auf der",
		"auf m", "aufm", "auff m", "aus", "aus dem", "aus den", "aus der", "b", "be", "bei",
		"bei der", "beim", "ben", "bey", "bey der", "che", "cid", "d", "d.", "d'",
		"da", "da costa", "da las", "da silva", "dal", "dall", "dall'", "dalla", "dalle", "dallo",
		"das", "de", "degli", "dei", "den", "de l '", "de la", "de las", "de le", "de los",
		"del", "del coz", "deli", "dell", "dell'", "della", "delle", "delli", "dello", "der",
		"des", "di", "dit", "do", "do ceu", "don", "don le", "dos", "dos santos", "du",
		"dy", "el", "g", "gen", "gil", "gli", "grosse", "große", "i", "im",
		"in", "in de", "in den", "in der", "in het", "in't", "kl", "kleine", "l", "l.",
		"l'", "la", "le", "lee", "li", "lo", "m", "mc", "mac", "n",
		"o", "o'", "op", "op de", "op den", "op gen", "op het", "op te", "op ten", "oude",
		"pla", "pro", "s", "st.", "t", "te", "ten", "ter", "thi", "tho",
		"thom", "thor", "thum", "to", "tom", "tor", "tu", "tum", "unten", "unter",
		"unterm", "v.", "v. d.", "v. dem", "v. den", "v. der", "v.d.", "v.dem", "v.den", "v.der",
		"van", "van de", "van dem", "van den", "van der", "vande", "vandem", "vanden", "vander", "van gen",
		"van het", "van t", "ven", "ven der", "ver", "vo", "vom", "vom und zu", "von", "von und zu",
		"von und zu der", "von und zur", "von de", "von dem", "von den", "von der", "von la", "von zu", "von zum", "von zur",
		"vonde", "vonden", "vondem", "vonder", "von einem", "von mast", "vor", "vor dem", "vor den", "vor der",
		"vorm", "vorn", "y", "y del", "zu", "zum", "zur"
	};
}
