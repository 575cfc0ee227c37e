/*
 * Returns the DeeplinkViewModel read through the given core component on each invoke.
 */
package com.bank

class ReTenoCoreProvider2(
    private val coreComponent: com.reteno.core.b
) : () -> DeeplinkViewModel {
    override fun invoke(): DeeplinkViewModel {
        return coreComponent.j.h.b()
    }
}
