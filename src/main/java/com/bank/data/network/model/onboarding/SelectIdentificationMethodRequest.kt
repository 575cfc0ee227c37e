/*
 * Carries the chosen identification method as a single string field.
 */
package com.bank.data.network.model.onboarding

data class SelectIdentificationMethodRequest(
    val selectIdentificationMethod: String
)
