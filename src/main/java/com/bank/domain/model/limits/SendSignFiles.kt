/*
 * Carries a required content string plus optional title, url, type and id strings.
 */
package com.bank.domain.model.limits

data class SendSignFiles(
    val title: String? = null,
    val content: String,
    val url: String?,
    val type:String?,
    val contractID:String?=null,
    val tariffId:String?=null
)
