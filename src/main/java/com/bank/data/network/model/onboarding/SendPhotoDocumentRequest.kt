/*
 * Pairs one document page's content with its page_id; callers may omit comment.
 */
package com.bank.data.network.model.onboarding

data class SendPhotoDocumentRequest(
    val page_id: String,
    val content: String,
    val comment: String =""
)
