package com.bank

import kotlin.jvm.internal.Lambda

// Accepts a flag and does nothing with it
object IgnoreBooleanFunction : Lambda(1), Function1<Boolean, Unit> {
    public override operator fun invoke(p1: Boolean): Unit {
    }
}
