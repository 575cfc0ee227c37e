/*
 * Reports whether a type's constructor is a SpecialConstructor. A shared INSTANCE is exposed to
 * Java as a static field.
 */
package com.bank

public open class InstanceOfSpecialConstructorPredicate : (KotlinTypeBase) -> Boolean {
    final override fun invoke(type: KotlinTypeBase): Boolean {
        val constructor = type.typeConstructor()
        return constructor is SpecialConstructor
    }

    public companion object {
        @JvmField
        public val INSTANCE: InstanceOfSpecialConstructorPredicate = InstanceOfSpecialConstructorPredicate()
    }
}
