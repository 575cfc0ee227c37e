package com.bank

class InvokeSafelyContinuation<T>(completion: Continuation2?) : ContinuationImpl(completion) {
    @JvmField var value: Any? = null
    @JvmField var resultState = 0
    @JvmField var exception: Throwable? = null
    override fun invokeSuspend(result: Any): Any? {
        value = result
        // Sets the sign bit of the label to mark the call as resumed.
        resultState = resultState or Int.MIN_VALUE
        return CoroutineDispatcherUtils.invokeSafely(null, null, null, this);
    }
}
