/*
 * Zero-argument function that branches on kind. Kind 0 performs the receiver's ActionHost action
 * and returns Unit. Any other kind casts the receiver and returns the result of a chained call.
 */
package com.bank

import kotlin.jvm.internal.Lambda

public final class DispatchFunction0(target: Any, kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    private val receiver: Any
    private val kind: Int

    init {
        this.receiver = target
        this.kind = kind
    }

    override fun invoke(): Any? {
        if (this.kind == 0) {
            (this.receiver as ActionHost).action.perform()
            return Unit
        } else return (this.receiver as com.reteno.core.b).j.c.b()
    }
}
