/*
 * Receives a MessageWhat with its Descriptor2 sender; NoOpMessageListener ignores all.
 */
package com.bank

interface MessageListener {
    fun onMessage(what: MessageWhat, from: Descriptor2)

    object NoOpMessageListener : MessageListener {
        override fun onMessage(what: MessageWhat, from: Descriptor2) {}
    }
}
