/*
 * Holds an optional next page id for a photo-taking auth step.
 */
package com.bank.domain.model.auth

data class TakePhotoScreen(val nextPageId: String?, override val stepName: String? = null) :
    AuthScreen()
