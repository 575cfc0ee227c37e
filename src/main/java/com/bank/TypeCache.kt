/*
 * Contract for producing a KSerializer of T for a given class.
 */
package com.bank

import org.jetbrains.annotations.NotNull
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

interface TypeCache<T> {
    fun create(@NotNull kclass: KClass<Any>): KSerializer<T>
}
