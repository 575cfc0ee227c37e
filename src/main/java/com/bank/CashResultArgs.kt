package com.bank

import android.os.Bundle
import com.bank.domain.model.cashcredit.CashCreditCard
import com.bank.domain.model.cashcredit.Section

/**
 * Arguments of the cash result screen ([CashCreditResultFragment]), under the keys its design
 * observer and confirm listener read; null values are not written.
 */
class CashResultArgs(
    private val title: String?,
    private val isBackStep: Boolean?,
    private val sections: List<Section>?,
    private val cards: CashCreditCard?,
    private val header: Section?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        title?.let { bundle.putString("EXTRA_TITLE", it) }
        isBackStep?.let { bundle.putBoolean("EXTRA_IS_BACK_STEP", it) }
        sections?.let { bundle.putParcelableArrayList("EXTRA_SECTIONS", ArrayList(it)) }
        cards?.let { bundle.putParcelable("EXTRA_CARDS", it) }
        header?.let { bundle.putParcelable("EXTRA_HEADER", it) }
    }
}
