package com.bank

import okio.AsyncTimeout

/** A timeout that cancels a [CancellableCall] when it times out.  */
class CallTimeout(val call: CancellableCall) : AsyncTimeout() {
    /**
     * Runs when the deadline passes without the timeout being exited, and cancels the call.
     */
    override fun timedOut() {
        call.cancel()
    }
}
