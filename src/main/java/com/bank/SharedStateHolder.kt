/*
 * Exposes a Koin module whose declaration block is MultiplexFunction(9).
 */
package com.bank

import org.koin.core.module.Module
import org.koin.dsl.module

object SharedStateHolder {
    @Suppress("UNCHECKED_CAST")
    val DEFAULT_STATE = module(moduleDeclaration = MultiplexFunction(9) as Module.() -> Unit)
}
