/*
 * Holds a list of file paths with optional design settings; stepName defaults to null, so callers
 * may omit it.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

import java.util.ArrayList

data class ConfirmMultiPhotoScreen(
    val pathToFile: ArrayList<String>,
    val designInfo: DesignInfo? = null,
    override val stepName: String? = null
) : AuthScreen()
