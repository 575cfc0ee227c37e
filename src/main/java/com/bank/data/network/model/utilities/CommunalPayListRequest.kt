/*
 * Wraps a list of CommunalPayRequest items under a single data field.
 */
package com.bank.data.network.model.utilities

data class CommunalPayListRequest(
    val data: List<CommunalPayRequest>
)
