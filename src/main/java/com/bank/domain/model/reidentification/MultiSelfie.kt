/*
 * Re-identification screen state whose only data is an optional step, null by default.
 */
package com.bank.domain.model.reidentification

data class MultiSelfie(
    override val step: String? = null
) : ReIdentificationScreen()
