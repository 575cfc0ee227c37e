/*
 * Bundle-filling callback that writes only the non-null step arguments, each under its own EXTRA_
 * key.
 */
package com.bank

import android.os.Bundle

class StepArgumentsPutter(
    private val isBackStep: Boolean?,
    private val step: String?,
    private val title: String?,
    private val image: String?,
    private val description: String?
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        // Nulls are skipped, leaving any existing entry for that key untouched.
        if (step != null) bundle.putString("EXTRA_STEP", step)
        if (isBackStep != null) bundle.putBoolean("EXTRA_IS_BACK_STEP", isBackStep)
        if (title != null) bundle.putString("EXTRA_TITLE", title)
        if (image != null) bundle.putString("EXTRA_IMAGE", image)
        if (description != null) bundle.putString("EXTRA_DESCRIPTION", description)
    }
}
