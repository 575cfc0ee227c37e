/*
 * Fills a Bundle when invoked: each non-null constructor value goes under its own EXTRA_ key, and
 * a null value is skipped, so the bundle gets no entry for it.
 */
package com.bank

import android.os.Bundle

class InfoArgumentsBuilder(
    private val title: String?,
    private val isBackStep: Boolean?,
    private val description: String?,
    private val image: String?
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (this.isBackStep != null) {
            bundle.putBoolean("EXTRA_IS_BACK_STEP", this.isBackStep)
        }

        if (this.title != null) {
            bundle.putString("EXTRA_TITLE", this.title)
        }

        if (this.description != null) {
            bundle.putString("EXTRA_DESCRIPTION", this.description)
        }

        if (this.image != null) {
            bundle.putString("EXTRA_IMAGE", this.image)
        }
    }
}
