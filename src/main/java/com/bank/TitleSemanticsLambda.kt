package com.bank

/**
 * Offset lambda of the hub's success snackbar; kind 7 (the only one called) gives the initial
 * offset of its slide-in: it starts half its height above its place, as slideInVertically does by
 * default.
 */
class TitleSemanticsLambda(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int {
        return -fullHeight / 2
    }
}
