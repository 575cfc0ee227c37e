/*
 * Converts a Java Class to its Kotlin class and returns the definition DefinitionFactory.create
 * builds for it.
 */
package com.bank

internal class ClassToBeanDefinition : Function1<Class<*>, Any?> {

    companion object {
        val instance = ClassToBeanDefinition()
    }

    override fun invoke(clazz: Class<*>): Any? {
        val kotlinClass = ClassMapping.toKotlinClass(clazz)
        return DefinitionFactory.create(kotlinClass, C30.a, true, C30.a)
    }
}
