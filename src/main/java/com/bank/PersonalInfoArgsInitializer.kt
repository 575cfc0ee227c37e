/*
 * When invoked, writes personal-info screen arguments into a Bundle: the personal info (which may
 * be null), the reidentification flag, and the design info only when it is present.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo

internal class PersonalInfoArgsInitializer(
    private val personalInfo: PersonalInfoDomain?,
    private val reidentification: Boolean,
    private val designInfo: DesignInfo?
) : Function1<Bundle, Unit> {
    override fun invoke(args: Bundle) {
        with(args) {
            putParcelable("EXTRA_PERSONAL_INFO_FORM", personalInfo)
            putBoolean("EXTRA_REIDENTIFICATION", reidentification)
            // When designInfo is null, its key is left out of the bundle rather than stored as
            // null.
            designInfo
                ?.let {
                    putParcelable("DESIGN_INFO", designInfo)
                }
        }
    }
}
