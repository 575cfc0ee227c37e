package com.bank

// Accepts a flag and does nothing with it
object IgnoreBooleanFunction : LambdaBase(1), Function1<Boolean, Unit> {
    public override operator fun invoke(p1: Boolean): Unit {
    }
}
