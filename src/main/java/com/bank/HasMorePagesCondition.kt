/*
 * Loop condition that holds while the index is at most the state's limit, so the limit itself
 * still passes.
 */
package com.bank

class HasMorePagesCondition(state: LoopState) : BaseLoopCondition(state) {
    override fun check(): Boolean {
        return index <= state.limit
    }
}
