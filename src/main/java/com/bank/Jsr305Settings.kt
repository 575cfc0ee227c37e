/*
 * Holds a global report level, a migration report level and a per-annotation override map, and
 * equality compares all three. isDisabled is fixed at construction and is true only when both
 * levels are IGNORE.
 */
package com.bank

class Jsr305Settings(
    public val globalLevel: ReportLevel,
    public val migrationLevel: ReportLevel?,
) {
    /**
     * This map has no constructor parameter, so it is always empty here, yet equals, hashCode and
     * toString still include it.
     */
    public val userDefinedLevelForSpecificAnnotation: Map<FqName, ReportLevel> = emptyMap()

    init {
        // The lazy value is created but not kept
        lazy2(Jsr305SettingsSupplier(this, 1))
    }

    public val isDisabled: Boolean =
        globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Jsr305Settings) return false
        if (globalLevel != other.globalLevel) return false
        if (migrationLevel != other.migrationLevel) return false
        return userDefinedLevelForSpecificAnnotation == other.userDefinedLevelForSpecificAnnotation
    }

    override fun hashCode(): Int {
        var result = globalLevel.hashCode()
        // A null migration level hashes as 0.
        result = result * 31 + (migrationLevel?.hashCode() ?: 0)
        return result * 31 + userDefinedLevelForSpecificAnnotation.hashCode()
    }

    override fun toString(): String =
        "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel, userDefinedLevelForSpecificAnnotation=$userDefinedLevelForSpecificAnnotation)"
}
