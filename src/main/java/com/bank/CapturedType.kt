/*
 * Represents a captured type projection as a type constructor that has no classifier, no
 * parameters and is not denotable, with its supertypes computed lazily. Equality and hashing
 * follow the outermost capture: two instances are equal when their outerCapture, or the instance
 * itself if it has none, is the same object.
 */
package com.bank

class CapturedType(
    override val projection: TypeProjection,
    var supertypesProvider: (() -> List<AbstractSimpleType>)? = null,
    val outerCapture: CapturedType? = null,
    val typeParameter: ContentTypeTwo? = null
) : TypeConstructor {

    /**
     * PUBLICATION mode is passed on, so the supertypes are computed at most once per published
     * result, and the getter below reads a null value as an empty list.
     */
    private val supertypesLazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, CapturedTypeSupertypes(this, 4))

    override val supertypes: Collection<AbstractSimpleType>
        get() = supertypesLazy.value ?: emptyList()

    override val declarationDescriptor: ClassifierDescriptor?
        get() = null

    override val parameters: List<ContentTypeTwo>
        get() = emptyList()

    override val isDenotable: Boolean
        get() = false

    override fun getBuiltIns(): BuiltIns = projection.type.builtIns

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            other.javaClass != this.javaClass -> false
            else -> (this.outerCapture ?: this) === ((other as CapturedType).outerCapture ?: other)
        }
    }

    override fun hashCode(): Int {
        // Mirrors equals, so captures that share an outerCapture hash alike.
        return outerCapture?.hashCode() ?: super.hashCode()
    }

    override fun toString(): String {
        return "CapturedType($projection)"
    }
}
