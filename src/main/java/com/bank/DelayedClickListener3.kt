package com.bank

import android.view.View

/**Passes the clicked item to the adapter's click callback; the view is locked on click and unlocked 400 ms later.*/
class DelayedClickListener3(val adapter: ItemsAdapter, val item: ItemsAdapter.Item.Entry) : View.OnClickListener {
    override fun onClick(view: View) {
        // Locking before the callback keeps a second tap from firing it twice.
        DoubleClickUtils.lockClicks(view)
        adapter.onItemClick.invoke(item, null)
        // Clicks come back on this view 400 ms after the tap.
        view.postDelayed({
            DoubleClickUtils.unlockClicks(view)
        }, 400L)
    }
}
