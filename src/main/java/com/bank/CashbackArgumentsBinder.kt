/*
 * When invoked as a function, it writes the cashback screen arguments into a Bundle under fixed
 * extra keys. The receiving side must read the same key strings.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.design.Design

class CashbackArgumentsBinder(
    private val categories: List<Parcelable>,
    private val mcc: Int,
    private val merchant: Int,
    private val showPartnersCashBack: Boolean,
    private val design: Design
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.apply {
            // Copied into a new ArrayList because putParcelableArrayList accepts only an
            // ArrayList, not a List.
            putParcelableArrayList("EXTRA_CASHBACK_CATEGORIES", ArrayList(categories))
            putInt("EXTRA_MCC", mcc)
            putInt("EXTRA_MERCH", merchant)
            putBoolean("EXTRA_IS_SHOW_PARTNERS_CASH_BACK", showPartnersCashBack)
            putParcelable("EXTRA_SCREEN_DESIGN", design)
        }
    }
}
