/*
 * Holds one entry with a required id and amount; otherDescription defaults to null.
 */
package com.bank.data.network.model.onboarding

data class SourceInfo(
    val id: String,
    val amount: String,
    val otherDescription: String? = null
)
