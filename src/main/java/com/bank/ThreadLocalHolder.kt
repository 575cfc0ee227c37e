/*
 * Holds four eagerly created ThreadLocal slots and an initial index of zero.
 */
package com.bank

object ThreadLocalHolder {

    private val threadLocals = Array<ThreadLocal<Any?>>(4) {
        ThreadLocal()
    }

    const val INITIAL_INDEX: Int = 0

}
