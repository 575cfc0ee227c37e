/*
 * Two static factories wrap a block: a stores tv0.a(iterator, iterator, block) in a new Cv1's e_3;
 * b returns Fv1(block).
 */
package com.bank

open class Gv1 {
    companion object {
        @JvmStatic
        fun a(block: Function2<*, *, *>): Cv1<Any?> {
            val iterator = Cv1<Any?>()
            iterator.e_3 = tv0.a(iterator, iterator, block)
            return iterator
        }

        @JvmStatic
        fun b(block: Function2<*, *, *>): Fv1 {
            return Fv1(block)
        }
    }
}
