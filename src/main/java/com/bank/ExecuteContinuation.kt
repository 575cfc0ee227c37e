/*
 * Holds the suspended locals of EngineExecutor.execute. invokeSuspend stores the incoming result
 * and re-enters execute with null arguments, passing this object so that the saved fields and step
 * can be read back.
 */
package com.bank

class ExecuteContinuation(
    private val engineRef: EngineExecutor,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var engine: EngineExecutor? = null
    var dataSource: DataSource? = null
    var keyA: Any? = null
    var keyB: Any? = null
    var stepOne: ValueHolder? = null
    var stepTwo: ValueHolder? = null
    var stepThree: ValueHolder? = null
    var stepFour: ValueHolder? = null
    var resultValue: Any? = null
    var labelState: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.resultValue = result
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the step number in the low
        // bits, so 2 becomes 0x80000002.
        this.labelState = this.labelState or Integer.MIN_VALUE
        return engineRef.execute(null, null, null, null, this)
    }
}
