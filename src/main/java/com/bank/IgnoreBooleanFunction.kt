package com.bank

import kotlin.jvm.internal.Lambda

// Accepts a flag and does nothing with it
object IgnoreBooleanFunction : Lambda<Unit>(1), Function1<Boolean, Unit> {
    public override operator fun invoke(p1: Boolean): Unit {
    }
}
