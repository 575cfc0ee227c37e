package com.bank

import kotlin.coroutines.CoroutineContext

// Продолжение, которое при первом запуске вызывает блок с заданным получателем в указанном контексте,
// а при повторном возвращает полученный результат.
class ContextContinuationWrapper(
    completion: nM<Any?>,
    context: CoroutineContext,
    val block: (Any?, Any?) -> Any?,
    val receiver: nM<*>
) : pM(completion, context) {
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Label 0 runs the block once, label 1 hands back the resumed result, and any further
        // resume throws, so each step runs only once.
        when (label) {
            0 -> {
                label = 1
                io1.b(result)
                return block(receiver, this)
            }
            1 -> {
                label = 2
                io1.b(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
