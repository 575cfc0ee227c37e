/*
 * Handles a tap by applying the MCC category filter to the owning cashback list, with the tapped
 * view disabled for 400 ms.
 */
package com.bank

import android.view.View
import com.bank.domain.model.cashback.CashBackCategoryDomain

class CashBackClickListener2(
    private val owner: CashBackListFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Stays disabled until the delayed post below re-enables it.
        ViewUtils.disable(view)

        val allCategoriesFilter = CashBackCategoryDomain.MCC
        owner.applyFilter(allCategoriesFilter)

        // Enable the button after delay
        view.postDelayed({
            ViewUtils.enable(view)
        }, 400L)
    }
}
