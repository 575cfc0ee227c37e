/*
 * Wraps a Qa value as a VP1 subtype whose equality and hash depend on that value alone.
 */
package com.bank

class AnnotationsAttribute(val annotations: Qa) : VP1<AnnotationsAttribute>() {
    override fun b(): IA0<out AnnotationsAttribute> {
        return hl1.a.b(AnnotationsAttribute::class.java)
    }

    override fun a(other: VP1<AnnotationsAttribute>?): AnnotationsAttribute {
        // A null other returns this unchanged; otherwise the annotations of both attributes go
        // through Ua.g.
        val otherNotNull = other as AnnotationsAttribute? ?: return this
        return AnnotationsAttribute(Ua.g(annotations, otherNotNull.annotations))
    }

    /**
     * when compares using equals, so an equal attribute returns this, and any other, null
     * included, gives null.
     */
    override fun c(other: VP1<AnnotationsAttribute>?): AnnotationsAttribute? = when (other as AnnotationsAttribute?) {
        this -> this
        else -> null
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AnnotationsAttribute) return false

        return other.annotations == annotations
    }

    override fun hashCode(): Int {
        return annotations.hashCode()
    }
}
