/*
 * Holds the next page id and a step name that defaults to null.
 */
package com.bank.domain.model.auth

data class ConfirmPhotoScreen(
    val nextPageId: String?,
    override val stepName: String? = null
) : AuthScreen()
