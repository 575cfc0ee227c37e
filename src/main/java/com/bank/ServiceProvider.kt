/*
 * Supplies a value from core, cast to ProvidedService; other types throw ClassCastException.
 */
package com.bank

import kotlin.jvm.internal.Lambda

class ServiceProvider(val core: com.reteno.core.b): Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return core.j.q.b() as ProvidedService
    }
}
