/*
 * Request key compared by owner, name and kind. hashCode mixes the same three fields with factor
 * 31 and counts a null name as 0. For example, owner hash 1, a null name and kind hash 2 give
 * (1*31+0)*31+2 = 963.
 */
package com.bank

internal class RequestSource(val owner: RequestOwner,
                             val name: String?,
                             val kind: RequestKind) : EngineRequest(0) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is RequestSource && this.owner == other.owner && this.name == other.name && this.kind == other.kind
    }

    override fun hashCode(): Int {
        val result = (this.owner.hashCode() * 31 + (this.name?.hashCode() ?: 0)) * 31
        return result + this.kind.hashCode()
    }
}
