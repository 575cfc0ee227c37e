package com.bank

import org.jetbrains.annotations.NotNull
import kotlinx.serialization.KSerializer

interface TypeCache<T> {
    /**
     * This returns a serializer for the given class reference. kclass must not be null.
     */
    fun create(@NotNull kclass: KClassRef<Any>): KSerializer<T>
}
