/*
 * Keeps the suspended state of a lottieComposition call in its fields. invokeSuspend stores the
 * resumed result and calls SharedFunctions.lottieComposition again, passing this frame as the only
 * non-null argument.
 */
package com.bank

@CoroutineDebugInfo(
    className = "com.airbnb.lottie.compose.RememberLottieCompositionKt",
    fileName = "rememberLottieComposition.kt",
    lineNumbers = [125, 126, 127],
    methodName = "lottieComposition"
)
class LottieCompositionContinuation : CoroutineFrame {
    var state: Any? = null
    var cacheKey: String? = null
    var secondaryKey: String? = null
    var pending: Any? = null
    var result: Any? = null
    var label: Int = 0

    // Always throws.
    constructor() : super(null) {
        throw NullPointerException()
    }
    constructor(completion: CoroutineCallback?) : super(completion)

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The OR keeps the lower bits and sets the sign bit, so a label of 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return SharedFunctions.lottieComposition(null, null, null, null, null, null, this)
    }
}
