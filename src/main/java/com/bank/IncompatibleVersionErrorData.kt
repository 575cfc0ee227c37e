/*
 * Holds the details of a metadata version mismatch for one file and class. Equality, hashing and
 * text are written by hand over all six fields, in the form a data class would produce.
 */
package com.bank

class IncompatibleVersionErrorData<out T>(
    val actualVersion: MetadataVersion,
    val compilerVersion: MetadataVersion?,
    val languageVersion: MetadataVersion?,
    val expectedVersion: MetadataVersion,
    val filePath: String,
    val classId: ClassId
) {
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is against the star-projected type, so instances that differ only in T compare
        // equal.
        if (other !is IncompatibleVersionErrorData<*>) return false
        // The nullable versions are compared with ==, so two nulls count as equal.
        return (actualVersion.equals(other.actualVersion) &&
                compilerVersion == other.compilerVersion &&
                languageVersion == other.languageVersion &&
                expectedVersion.equals(other.expectedVersion) &&
                (filePath == other.filePath) && (classId == other.classId))
    }

    override fun hashCode(): Int {
        var result: Int = actualVersion.hashCode()
        // A null version adds 0. With both optional versions null, the first three steps give 31 *
        // 31 * actual.hashCode().
        result = 31 * result + (compilerVersion?.hashCode() ?: 0)
        result = 31 * result + (languageVersion?.hashCode() ?: 0)
        result = 31 * result + expectedVersion.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + classId.hashCode()
        return result
    }

    override fun toString(): String = "IncompatibleVersionErrorData(actualVersion=" + actualVersion + ", compilerVersion=" + compilerVersion + ", languageVersion=" + languageVersion + ", expectedVersion=" + expectedVersion + ", filePath=" + filePath + ", classId=" + classId + ')'
}
