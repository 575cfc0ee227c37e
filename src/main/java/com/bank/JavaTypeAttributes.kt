/*
 * Holds the settings used when a Java type is resolved: how it is used, its flexibility, the raw
 * and annotation-parameter flags, the visited type parameters and a default type. withFlexibility
 * derives a modified copy. equals and hashCode both leave visitedTypeParameters out, so two
 * instances that differ only there are equal.
 */
package com.bank

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<ContentTypeTwo>? = null,
    val defaultType: SimpleType? = null
) {
    fun withFlexibility(flexibility: Flexibility): JavaTypeAttributes {
        return this.copy(flexibility = flexibility)
    }

    /**
     * howThisTypeIsUsed and flexibility are compared by reference, and the other fields with
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) {
            return false
        } else if (other.defaultType != this.defaultType) {
            return false
        } else if (other.howThisTypeIsUsed !== this.howThisTypeIsUsed) {
            return false
        } else if (other.flexibility !== this.flexibility) {
            return false
        } else if (other.isRaw != this.isRaw) {
            return false
        } else {
            return other.isForAnnotationParameter == this.isForAnnotationParameter
        }
    }

    override fun hashCode(): Int {
        val defaultTypeHash: Int = if (this.defaultType != null) this.defaultType.hashCode() else 0
        // Adding x*31 and x multiplies x by 32; a null defaultType contributes 0, so the start is
        // just howThisTypeIsUsed's hash.
        var result: Int = this.howThisTypeIsUsed.hashCode() + defaultTypeHash * 31 + defaultTypeHash
        result = this.flexibility.hashCode() + result * 31 + result
        result = result * 31 + (if (this.isRaw) 1 else 0) + result
        return result * 31 + (if (this.isForAnnotationParameter) 1 else 0) + result
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + howThisTypeIsUsed + ", flexibility=" + flexibility + ", isRaw=" + isRaw +
                ", isForAnnotationParameter=" + isForAnnotationParameter + ", visitedTypeParameters=" + visitedTypeParameters + ", defaultType=" + defaultType + ")"
    }
}
