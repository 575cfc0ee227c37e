/*
 * Carries selfie content; callers may leave out the comment field.
 */
package com.bank.data.network.model.onboarding

data class SendSelfieRequest(
    val content: String,
    val comment: String = ""
)
