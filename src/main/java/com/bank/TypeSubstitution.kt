package com.bank

abstract class TypeSubstitution {

    open val isEmpty: Boolean get() = false

    open val approximatesCapturedTypes: Boolean get() = false

    /**
     * Create substitutor for this substitution.
     */
    val substitutor: BuilderOptions
        get() = BuilderOptions.create(this)


    /**
     * Override this to filter substituted annotations.
     */
    open fun filterAnnotations(annotations: AnnotationSet): AnnotationSet = annotations

    open fun prepareTopLevelType(topLevelType: KotlinTypeBase, position: TypePosition): KotlinTypeBase = topLevelType

    /**
     * Get replacement for specified [key] or null if no replacement.
     */
    abstract public fun getReplacement(key: KotlinTypeBase): TypeProjection?

    open val isEmptySubstitution: Boolean get() = (this === EMPTY)

    companion object {

        /**
         * Substitution that does not change types.
         */
        @JvmField
        val EMPTY: TypeSubstitution = object : TypeSubstitution() {
            // Null for every key leaves all types unchanged; isEmpty is not overridden here, so
            // isEmptySubstitution is what recognises this object, by identity.
            override fun getReplacement(key: KotlinTypeBase): TypeProjection? = null

            override fun toString(): String {
                return "Empty TypeSubstitution"
            }
        }
    }
}
