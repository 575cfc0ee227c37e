/*
 * Reads a string argument by key and converts it into a ClassId or a Name.
 */
package com.bank

fun ArgumentSource.toPaymentInfo(key: Int) = readString(key)
    .let { rawId -> ClassId.fromString(rawId, readFlag(key)) }

fun ArgumentSource.guessBrandFromString(key: Int): Name =
    getString(key).let { rawId -> Name.guessByFirstCharacter(rawId) }
