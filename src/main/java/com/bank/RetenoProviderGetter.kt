/*
 * Exposes a Reteno core object as a no-argument function returning its RetenoConfig.
 */
package com.bank

import com.reteno.core.RetenoConfig

internal class RetenoProviderGetter(private val reteno: com.reteno.core.b): () -> RetenoConfig {
    override fun invoke(): RetenoConfig {
        return reteno.j.p.b()
    }
}
