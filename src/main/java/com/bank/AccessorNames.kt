package com.bank

import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Shared Name constants for the getFirst and getLast accessor identifiers.
 */
object AccessorNames {
    @JvmField
    val GET_FIRST: Name = Name.identifier("getFirst")

    @JvmField
    val GET_LAST: Name = Name.identifier("getLast")
}
