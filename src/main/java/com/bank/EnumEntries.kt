package com.bank

/**
 * A list of the constants of an enum type.
 */
interface EnumEntries<E : Enum<E>> : List<E>
