package com.bank

import android.view.View

/** Passes the category id to the adapter's callback and blocks repeated clicks for a short delay. */
class ActionClickListener2(
    private val owner: CashBackCategoryAdapter,
    private val action: CashBackCategory
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disabling before the callback blocks a second tap from firing onItemClick with the same
        // id while it runs; re-enabled 400 ms later.
        view.disable()
        owner.onItemClick.invoke(action.id)
        view.postDelayed({
            view.enable()
        }, 400L)
    }
}
