/*
 * Pairs a content string with its type string; both are required.
 */
package com.bank.data.network.model.auth

data class FileMulti(
    val content: String,
    val type: String
)
