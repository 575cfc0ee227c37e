package com.bank

internal class MemoizedCache<T>(private val compute: (IA0<*>) -> IB0<T>) :
    mw1<T> {
    private val cache = eF<et<T>>()

    // reuses the cached entry, computing it only when none is stored yet
    @Suppress("UNCHECKED_CAST")
    override fun a(c: IA0<Any>): IB0<T> =
        cache.get(NW.c(c)).let { it.a.get() ?: it.a { et(compute(c)) } }.a
}
