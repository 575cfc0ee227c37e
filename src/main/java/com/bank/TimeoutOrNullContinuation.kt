package com.bank

// Continuation state kept while the timeout call is suspended
class TimeoutOrNullContinuation
<T>(completion: nM<Any?>?) : pM(completion) {

    var result: Any? = null
    var label = 0
    var block: Function2<*, *, *>? = null
    var coroutine: Jj1? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the top bit without clearing the lower bits, so label's step number survives.
        this.label = this.label or Int.MIN_VALUE
        return RL1.c(0.toLong(), null, this)
    }
}
