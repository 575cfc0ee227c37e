package com.bank

import android.os.Bundle
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo

/**
 * Writes the arguments AddressFormFragment reads: the form, the design info, whether the back
 * arrow shows, and the onboarding step (the progress block is shown only when a step is given).
 */
internal class AddressFormArgsInitializer(
    private val form: PersonalInfoDomain?,
    private val designInfo: DesignInfo?,
    private val isBackStep: Boolean,
    private val step: String?
) : Function1<Bundle, Unit> {
    override fun invoke(args: Bundle) {
        with(args) {
            putParcelable("EXTRA_PERSONAL_INFO_FORM", form)
            putParcelable("EXTRA_DESIGN_INFO", designInfo)
            putBoolean("EXTRA_IS_BACK_STEP", isBackStep)
            putString("EXTRA_STEP", step)
        }
    }
}
