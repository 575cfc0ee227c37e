/*
 * Disables the clicked view, calls notifyCardFlow on designFlag if non-null, and re-enables clicks
 * 400 ms later.
 */
package com.bank

import android.view.View

internal class DebouncedClickListener6(
    private val presenter: PersonalInfoEditTextFormFragment2
) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.disableClicks(v)
        presenter.designFlag?.notifyCardFlow()
        v.postDelayed({ ViewUtils.enableClicks(v) }, 400L)
    }
}
