/*
 * Singleton re-identification screen state that carries no data; its step is always null.
 */
package com.bank.domain.model.reidentification

object PermissionsDeclined : ReIdentificationScreen() {
    override val step: String? = null
}
