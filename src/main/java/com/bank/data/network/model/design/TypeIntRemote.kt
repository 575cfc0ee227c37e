/*
 * Holds one integer per design type and returns the one matching a design name.
 */
package com.bank.data.network.model.design

data class TypeIntRemote(
    val bank: Int?,

    val nortazo: Int?,

    val ultra: Int?
) {
    fun getByDesignType(type: String) : Int? {
        // Unknown names fall back to bank, e.g. "dark" returns bank's value.
        return when(type) {
            "bank" -> bank
            "nortazo" -> nortazo
            "ultra" -> ultra
            else -> bank
        }
    }
}
