package com.bank

class ReTenoCoreProvider(
    private val coreComponent: com.reteno.core.b
) : () -> DeeplinkViewModel {
    override fun invoke(): DeeplinkViewModel {
        return coreComponent.j.h.b()
    }
}
