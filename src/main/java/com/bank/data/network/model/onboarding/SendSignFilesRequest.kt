/*
 * Pairs required content text with a url and type that may both be null.
 */
package com.bank.data.network.model.onboarding

data class SendSignFilesRequest(
    val content: String,
    val url: String?,
    val type: String?
)
