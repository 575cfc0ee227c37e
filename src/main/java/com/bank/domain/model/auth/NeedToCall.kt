/*
 * An AuthScreen variant with an image, texts, a url and design info, plus a flag derived from the
 * description.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class NeedToCall(
    val img: String?,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen() {
    /**
     * True when description is null or empty; for example, "" gives true, while " " gives false.
     */
    val requireDataRequest: Boolean get() = description.isNullOrEmpty()
}
