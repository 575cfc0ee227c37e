package com.bank

import android.os.Bundle

/**
 * Writes the cashback screen's start options: open the category choice, open the charity choice,
 * show the partners' cashback. Read back by [CashBackFragment2].
 */
class CashBackArgs(
    private val selectCategories: Boolean,
    private val selectCharity: Boolean,
    private val isShowPartnersCashBack: Boolean
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putBoolean(CashBackFragment2.EXTRA_SELECT_CATEGORIES, selectCategories)
        bundle.putBoolean(CashBackFragment2.EXTRA_SELECT_CHARITY, selectCharity)
        bundle.putBoolean(CashBackFragment2.EXTRA_IS_SHOW_PARTNERS_CASH_BACK, isShowPartnersCashBack)
    }
}
