/*
 * Picks one of three optional strings by design type name; unknown names fall back to bank.
 */
package com.bank.data.network.model.design

data class TypeStringRemote(
    val bank: String?,
    val nortazo: String?,
    val ultra: String?,
) {
    fun getByDesignType(type: String): String? = when (type) {
        "nortazo" -> nortazo
        "ultra" -> ultra
        "bank" -> bank
        else -> bank
    }
}
