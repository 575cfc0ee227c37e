/*
 * Fills a Bundle with a card form, its auto work type and optional extras, usable as any (Bundle)
 * -> Unit initializer.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.opencreditcard.Form

class ExtrasWriter(
    private val form: Form,
    private val autoWorkType: AutoWorkTypeDomain,
    private val isBackStep: Boolean?,
    private val design: Design?
) : ((Bundle) -> Unit) {

    override fun invoke(bundle: Bundle) {
        bundle.putParcelable("EXTRA_FORM", form)
        bundle.putParcelable("EXTRA_AUTO_VALUE", autoWorkType)
        // A null flag or design writes no key, so the reader sees it as absent.
        isBackStep?.let {
            bundle.putBoolean("EXTRA_IS_BACK_STEP", it)
        }
        design?.let {
            bundle.putParcelable("EXTRA_SCREEN_DESIGN", it)
        }
    }
}
