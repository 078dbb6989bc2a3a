/*
 * Read-only version data of a module: project name, version string, compatibility index and its
 * internal and external dependencies; serializable.
 */
package de.lorvabex.caldatra;

import java.io.Serializable;

/**
 * Versionsangaben eines Caldatra-Moduls.
 */
public interface CaldatraVersion extends Serializable {

	public long getCompatibilityIndex();

	public String getExternalDependancies();

	public String getInternalDependancies();

	public String getProject();

	public String getVersion();
}
