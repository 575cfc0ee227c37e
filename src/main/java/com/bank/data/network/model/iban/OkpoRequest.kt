/*
 * Request body that carries a list of okpo strings.
 */
package com.bank.data.network.model.iban

data class OkpoRequest(
    val okpo: List<String>
)
