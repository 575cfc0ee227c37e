package com.bank

import android.view.View
import com.bank.domain.model.utilities.UtilityCategory

/**
 * Opens a payment category: while the list is enabled, the first tap disables it (the host turns
 * it back on in onResume) and hands the category to the adapter's listener.
 */
class CategoryClickListener(
    private val adapter: UtilityCategoryAdapter,
    private val category: UtilityCategory
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!adapter.enabled) return
        adapter.enabled = false
        adapter.listener(category)
    }
}
