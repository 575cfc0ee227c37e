/*
 * Auth screen step for a document upload, holding document type and next page id.
 */
package com.bank.domain.model.auth

data class UploadDocumentScreen(
    val doc_type: String?,
    val next_page_id: String?,
    val isBackStep: Boolean?,
    override val stepName: String?
): AuthScreen()
