/*
 * Zero-argument function that returns the result of retenoCore.j.f.b() when invoked.
 */
package com.bank

import com.reteno.core.b

class RetenoCoreProvider(
    val retenoCore: b,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return retenoCore.j.f.b()
    }
}
