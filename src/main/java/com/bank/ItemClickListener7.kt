/*
 * Forwards a click on a settings button to the adapter's onButtonClick with that button's item.
 * Clicks are locked first and unlocked 400 ms later.
 */
package com.bank

import android.view.View

class ItemClickListener7(
    private val holder: SettingsButtonsAdapter,
    private val item: SettingsButton
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockClicks(view)
        holder.onButtonClick.invoke(item)
        view.postDelayed({ ViewUtils.unlockClicks(view) }, 400)
    }
}
