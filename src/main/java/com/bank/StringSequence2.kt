/*
 * Wraps text as a sequence, and each iterator() call starts a fresh LineSplitIterator.
 */
package com.bank

class StringSequence2(@JvmField val text: String) : Sequence<String> {
    override fun iterator(): Iterator<String> {
        return LineSplitIterator(text)
    }
}
