/*
 * Carries a file either as inline content or as a URL; both fields may be null.
 */
package com.bank.data.network.model.onboarding

data class FileData(
    val content: String?,
    val url: String?
)
