/*
 * A predicate over Descriptor2 that accepts every descriptor except a BaseBuilder.
 */
package com.bank

object NonMkFilter : (Descriptor2) -> Boolean {
    override fun invoke(descriptor: Descriptor2): Boolean = descriptor !is BaseBuilder
}
