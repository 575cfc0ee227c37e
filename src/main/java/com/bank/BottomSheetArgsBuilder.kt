/*
 * Writes bottom-sheet arguments into a Bundle, putting each value under its fixed key only when it
 * is non-null, so an absent value leaves its key unset instead of storing null.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.cashcredit.CashCreditCheckBoxDomain
import com.bank.domain.model.cashcredit.HyperLinkDomain

class BottomSheetArgsBuilder(
    private val isBaskStep: Boolean?,
    private val title: String?,
    private val description: String?,
    private val hyperlinks: List<HyperLinkDomain>?,
    private val checkBoxes: List<CashCreditCheckBoxDomain>?,
    private val defaultAmount: String?,
    private val minMaxError: String?
) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        isBaskStep?.let { bundle.putBoolean("EXTRA_IS_BASK_STEP", it) }
        title?.let { bundle.putString("EXTRA_TITLE", it) }
        description?.let { bundle.putString("EXTRA_DESCRIPTION", it) }
        // The lists are copied into ArrayList because putParcelableArrayList accepts only that
        // type, and their items must be Parcelable.
        hyperlinks?.let { bundle.putParcelableArrayList("EXTRA_HYPERLINKS", ArrayList(it)) }
        checkBoxes?.let { bundle.putParcelableArrayList("EXTRA_CHECK_BOXES", ArrayList(it)) }
        defaultAmount?.let { bundle.putString("EXTRA_DEFAULT_AMOUNT", it) }
        minMaxError?.let { bundle.putString("EXTRA_MIN_MAX_ERROR", it) }
    }
}
