package com.bank

class ServiceProvider(val core: com.reteno.core.b): LambdaBase(0), Function0<Any?> {
    /**
     * Throws ClassCastException if the returned object is not a ProvidedService.
     */
    override fun invoke(): Any? {
        return core.j.q.b() as ProvidedService
    }
}
