/*
 * Flips the fragment's wasShown flag, mirrors it into the checkbox and keeps the view disabled for
 * 400 ms.
 */
package com.bank

import android.view.View

class ToggleClickListener3(
    private val settings: DepositConditionsFragment,
    private val binding: DepositBinding2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disableView(view)
        settings.wasShown = !settings.wasShown

        binding.checkbox.isChecked = settings.wasShown

        view.postDelayed({ ViewUtils.enableView(view) }, 400)
    }
}
