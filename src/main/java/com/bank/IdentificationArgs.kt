package com.bank

import android.os.Bundle
import com.bank.domain.model.auth.PersonalInfoDomain

/**
 * Arguments of [IdentificationFragment]; null values are not written, so the fragment keeps its
 * defaults.
 */
class IdentificationArgs(
    private val isBackStep: Boolean?,
    private val form: PersonalInfoDomain?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        isBackStep?.let { bundle.putBoolean(IdentificationFragment.EXTRA_IS_BACK_STEP, it) }
        form?.let { bundle.putParcelable(IdentificationFragment.EXTRA_FORM, it) }
    }
}
