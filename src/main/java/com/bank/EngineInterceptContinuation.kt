/*
 * Holds suspension state for EngineInterceptor.intercept. On resume it stores the incoming data
 * and ORs Int.MIN_VALUE into labelBits, which sets its top bit. It then calls intercept again with
 * a null pipeline and itself as the continuation.
 */
package com.bank

class EngineInterceptContinuation(
    val owner: EngineInterceptor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var engine: EngineInterceptor? = null
    var chain: DataSourceProvider? = null
    var data: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(data: Any?): Any? {
        this.data = data
        labelBits = labelBits or Int.MIN_VALUE
        return owner.intercept(pipeline = null, continuation = this)
    }
}
