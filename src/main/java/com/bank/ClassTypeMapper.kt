/*
 * Maps a Java Class to a type built by KTypeFactory from its cached class reference, with one
 * shared instance kept in the companion.
 */
package com.bank

import kotlin.jvm.functions.Function1

open class ClassTypeMapper : Function1<Class<*>, Any> {
    override fun invoke(javaClass: Class<*>): Any =
        KTypeFactory.createType(KClassCache.getOrCreate(javaClass), emptyList(), false, emptyList())
    companion object {
        @JvmField
        val instance = ClassTypeMapper()
    }
}
