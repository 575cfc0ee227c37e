/*
 * Click handler that disables the view, sends the categories whose ids are selected to the view
 * model, and re-enables the view later.
 */
package com.bank

import android.view.View

class CashBackCategoryClickListener2(private val viewModel: CashBackListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        val fragment = viewModel
        fragment.viewModelLazy.value.selectCategories(
            fragment.categories.filter { it.categoryId in fragment.selectedIds },
        )
        // Keeping the view disabled for 400 ms blocks repeat taps during that window.
        view.postDelayed(
            Runnable {
                view.enable()
            }, 400L
        )
    }
}
