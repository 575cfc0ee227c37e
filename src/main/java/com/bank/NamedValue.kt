/*
 * Pairs a value with an optional name that getName returns; the factory picks the subclass from
 * the value's runtime class.
 */
package com.bank

abstract class NamedValue(private val name: Identifier?) : Named2 {
    companion object {
        // Wraps the value in the type that matches its runtime kind.
        fun create(name: Identifier?, value: Any): NamedValue {
            val c: Class<*> = value.javaClass
            // The checks run in order: enum, annotation, array, class. Anything else, including
            // strings and boxed numbers, becomes a literal.
            return if (Enum::class.java.isAssignableFrom(c)) {
                EnumNamedValue(name, value as Enum<*>)
            } else if (value is Annotation) {
                AnnotationNamedValue(name, value)
            } else if (value is Array<*>) {
                ArrayNamedValue(name, value)
            } else if (value is Class<*>) {
                ClassNamedValue(name, value)
            } else {
                LiteralNamedValue(name, value)
            }
        }
    }

    override fun getName(): Identifier? {
        return name
    }
}
