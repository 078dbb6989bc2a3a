/*
 * Holds build and dependency information in a single instance returned by getInstance. getVersion
 * derives the version string at call time by passing a revision-control keyword string to
 * Utility.getVersionsnummer.
 */
package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.CaldatraVersion;
import de.lorvabex.caldatra.Utility;

public class Version implements CaldatraVersion {
	private static final long serialVersionUID = 1553163208621512774L;
	private static Version current;
	private static long compatibilityIndex = 10;
	private static String project = "EinheitlicheCaldatraAAG";
	private static String externalDependancies = "JDK 1.6";
	private static String internalDependancies = "EinheitlicheCaldatra1.2";

	public static Version getInstance() {
		// The instance is created on the first call and reused afterward. Because the constructor
		// is private, this is the only way to obtain an instance.
		if (current == null) {
			current = new Version();
		}
		return current;
	}

	private Version() {
	}

	public long getCompatibilityIndex() {
		return compatibilityIndex;
	}

	public String getExternalDependancies() {
		return externalDependancies;
	}

	public String getInternalDependancies() {
		return internalDependancies;
	}

	public String getProject() {
		return project;
	}

	public String getVersion() {
		return Utility.getVersionsnummer("$Name: V1-6 $");
	}

}
