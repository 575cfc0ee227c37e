/*
 * Combines Scope with SendChannel and exposes the underlying channel sent to.
 */
package com.bank

interface ChannelWrapper<in E>: Scope, SendChannel<E> {
    val channel: SendChannel<E>
}
