/*
 * Applies the MERCHANT cashback filter on the list fragment when tapped, locking clicks until
 * CashBackViewResetRunnable releases them 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.cashback.CashBackCategoryDomain

/**
 * Обработчик нажатия на категорию кешбэка MERCHANT
 */
class CashBackCategoryClickListener(
    private val fragment: CashBackListFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockClicks(view)
        
        fragment.applyFilter(CashBackCategoryDomain.MERCHANT)
        view.postDelayed(CashBackViewResetRunnable(view), 400L)
    }
}
