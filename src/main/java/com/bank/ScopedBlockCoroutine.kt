package com.bank

class ScopedBlockCoroutine(completion: SuspendContinuation?, private val receiver: SuspendContinuation?, private val block: (Any?,Any?) -> Any?) : ContinuationBase(completion) {

    private var label = 0

    // Runs the block on the first resume and passes the result through on the second.
    override fun invokeSuspend(result: Any?):Any? {
        when (label) {
            0 -> {
                // Label is advanced before the block runs, so the next resume takes the
                // pass-through branch.
                label = 1
                ResultUtils.throwOnFailure(result)
                // The block may suspend; its result then comes back through the second resume.
                return block(receiver ,this)
            }
            1 -> {
                label = 2
                // A failed result is rethrown here instead of being returned as a value.
                ResultUtils.throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
