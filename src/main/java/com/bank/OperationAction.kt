/*
 * Runs one of two actions chosen by kind. Kind 0 invokes the wrapped function, logs any Throwable
 * it throws instead of propagating it, and returns Unit. Any other kind returns the value of a
 * call reached through fields of target.
 */
package com.bank

import kotlin.jvm.internal.Lambda

class OperationAction(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                try {
                    (target as Function0<*>).invoke()
                } catch (th: Throwable) {
                    Logger2.e(OperationAnalytics.TAG, "addOperationAfterDelay(): ", th)
                }
                return Unit
            }
            else -> return (target as com.reteno.core.b).j.n.b()
        }
    }
}
