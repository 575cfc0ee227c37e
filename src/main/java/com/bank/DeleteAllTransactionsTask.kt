package com.bank

/**
 * The id picks the body. Any id other than 2 returns Unit.
 */
class DeleteAllTransactionsTask(val id: Int) : (Any?) -> Any? {
    /**
     * Every branch casts p1 unchecked, so a wrong argument type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when(id) {
            2 -> (p1 as Pair<*, *>).first as Comparable<*>
            else -> Unit
        }
}
