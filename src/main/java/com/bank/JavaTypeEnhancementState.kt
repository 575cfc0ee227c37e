/*
 * Holds JSR-305 settings together with a per-annotation report-level lookup, and derives from both
 * whether nullability annotations are ignored. The default lookup first asks a provider for a
 * configured level. If there is none, it falls back to a defaults table and picks the before or
 * after level by comparing versions. DEFAULT builds its global settings with the same version
 * rule, but against the current version instead of a fixed one.
 */
package com.bank

class JavaTypeEnhancementState(
    val jsr305Settings: Jsr305Settings,
    private val getReportLevelForAnnotation: DefaultReportLevelGetter
) {
    object DefaultReportLevelGetter : (FqName) -> ReportLevel {
        override fun invoke(annotation: FqName): ReportLevel {
            val configuredKotlinVersion = KotlinVersionInfo(1, 7, 20)
            val configuredLevel = ReportLevelsProvider.instance.lookup(annotation)
            if (configuredLevel != null) {
                return configuredLevel
            }
            // An annotation that is in neither the provider nor the defaults table yields IGNORE.
            val status = Jsr305Defaults.annotationStatuses.lookup(annotation) ?: return ReportLevel.IGNORE
            val sinceVersion = status.sinceVersion
            // The later level applies once the configured version has reached the status' version
            return if (sinceVersion != null && sinceVersion.version - configuredKotlinVersion.version <= 0) {
                status.reportLevelAfter
            } else {
                status.reportLevelBefore
            }
        }
    }

    /**
     * Either one suffices: ignored settings, or an IGNORE level for the JSR-305 annotation itself.
     */
    val ignoresNullability: Boolean = jsr305Settings.isIgnored
            || getReportLevelForAnnotation(Jsr305Defaults.fqName) == ReportLevel.IGNORE

    override fun toString() = "JavaTypeEnhancementState(jsr305=$jsr305Settings, getReportLevelForAnnotation=$getReportLevelForAnnotation)"

    companion object {
        val DEFAULT = JavaTypeEnhancementState(
            run {
                val jsr305Status = Jsr305Defaults.jsr305Status
                val sinceVersion = jsr305Status.sinceVersion
                // A null sinceVersion always falls through to reportLevelBefore.
                val globalLevel = if (sinceVersion != null && sinceVersion.version - KotlinVersionInfo.CURRENT.version <= 0) {
                    jsr305Status.reportLevelAfter
                } else {
                    jsr305Status.reportLevelBefore
                }
                // A global level of WARN leaves the migration level unset
                Jsr305Settings(globalLevel, if (globalLevel == ReportLevel.WARN) null else globalLevel)
            },
            DefaultReportLevelGetter
        )
    }
}
