/*
 * Re-identification screen state that carries a list of file paths and an optional step.
 */
package com.bank.domain.model.reidentification

import java.util.ArrayList

data class ConfirmMultiSelfie(
    val pathToFile: ArrayList<String>,
    override val step: String? = null
) : ReIdentificationScreen()
