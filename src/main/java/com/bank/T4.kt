/*
 * Holds a member's identity: arity, receiver, owner class, name, signature and flags. equals and
 * hashCode use exactly these fields, while owner lookup and toString go through hl1.a.
 */
package com.bank

import java.io.Serializable

open class T4(
    override val arity: Int,
    protected val receiver: Any?,
    private val owner: Class<*>?,
    private val name: String,
    private val signature: String,
    flags: Int
) : Hj0, Serializable {
    /**
     * Bit 0 of flags becomes isTopLevel, and the rest is stored shifted right by one. For example,
     * flags 5 gives isTopLevel true and stored flags 2.
     */
    private val isTopLevel: Boolean = (flags and 1) == 1
    private val flags: Int = flags shr 1

    /**
     * Without a receiver, Wt.NO_RECEIVER fills that slot.
     */
    constructor(arity: Int, owner: Class<*>?, name: String, signature: String, flags: Int) : this(arity, Wt.NO_RECEIVER, owner, name, signature, flags)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is T4) return false
        return isTopLevel == other.isTopLevel &&
                arity == other.arity &&
                flags == other.flags &&
                receiver == other.receiver &&
                owner == other.owner &&
                name == other.name &&
                signature == other.signature
    }

    open fun getOwner(): YA0? {
        return if (owner == null) null else if (isTopLevel) hl1.a.c(owner, "") else hl1.a.b(owner)
    }

    override fun hashCode(): Int {
        var result = receiver?.hashCode() ?: 0
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + if (isTopLevel) 1231 else 1237
        result = 31 * result + arity
        result = 31 * result + flags
        return result
    }

    override fun toString(): String {
        return hl1.a.i(this)
    }
}
