/*
 * Names the chosen document type, with diya_link and step both allowed to be null.
 */
package com.bank.data.network.model.onboarding

data class SelectAuthDocRequest (
    val doc_type: String,
    val diya_link: String?,
    val step: String?,
)
