/*
 * Stateless singleton screen for selfie permissions; its step always yields null.
 */
package com.bank.domain.model.reidentification

object SelfiePermissions : ReIdentificationScreen() {
    override val step: String?
        get() = null
}
