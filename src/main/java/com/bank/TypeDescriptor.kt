/*
 * Describes a serializable type by its name, kind, nullability and inline flag, plus the name,
 * descriptor and optional flag of each element, looked up by index.
 */
package com.bank

import kotlinx.serialization.descriptors.SerialKind

interface TypeDescriptor {
    fun isNullable(): Boolean

    fun getElementCount(): Int

    fun getElementName(index: Int): String

    /**
     * Returns another TypeDescriptor, so nested element types can be walked recursively.
     */
    fun getElementDescriptor(index: Int): TypeDescriptor

    fun getSerialName(): String

    fun isElementOptional(index: Int): Boolean

    val kind: SerialKind

    fun isInline(): Boolean
}
