/*
 * Coroutine context element with a fixed name, registered under its companion Key2 so a context
 * holds at most one of it; equality and hash use only the name.
 */
package com.bank

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine name element.
 */
class RoomRefreshCoroutineName : AbstractCoroutineContextElement(RoomRefreshCoroutineName) {
    /**
     * Key for [RoomRefreshCoroutineName] instances.
     */
    companion object Key2 : CoroutineContext.Key<RoomRefreshCoroutineName>

    /**
     * Name of the coroutine.
     */
    val name: String = "Room Invalidation Tracker Refresh"

    /**
     * Since name is the same constant for every instance, any two instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RoomRefreshCoroutineName) {
            return false
        }

        val otherName = other.name
        if (name != otherName) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String = "CoroutineName($name)"
}
