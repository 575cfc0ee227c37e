/*
 * Used as a function on a Bundle, it fills the bundle with completed referrals, tariff, accrued
 * amount and screen design under fixed keys.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design

class ReferralArgumentsBuilder(
    private val completedReferrals: ArrayList<Referral>,
    private val tariff: Int,
    private val accrued: Int,
    private val screenDesign: Design?
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        // Puts a new ArrayList copy into the bundle, not the held list.
        bundle.putParcelableArrayList(
            "EXTRA_LIST_COMPLETED_REFERRAL",
            ArrayList(completedReferrals)
        )
        bundle.putInt("EXTRA_REFERRAL_TARIFF", tariff)
        bundle.putInt("EXTRA_ACCRUED", accrued)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", screenDesign)
    }
}
