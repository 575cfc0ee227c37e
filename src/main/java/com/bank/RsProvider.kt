package com.bank

/**
 * Single-method contract for obtaining a KoinScope without depending on its source.
 */
interface RsProvider {

    fun provide(): KoinScope
}
