/*
 * Holds one non-null ref string and, unlike the response models, no mapping.
 */
package com.bank.data.network.model.credit

data class InfoRequest(
    val ref: String
)
