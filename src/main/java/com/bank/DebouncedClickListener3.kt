/*
 * Locks the clicked view and submits the location with geolocation disallowed. Clicks are restored
 * 400 ms later.
 */
package com.bank

import android.view.View

class DebouncedClickListener3(
    private val presenter: IncreaseCreditLimitLocationFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.lockClicks(v)

        presenter.submitLocation(geoAllowed = false)

        v.postDelayed(ClickRestoreRunnable(v), 400)
    }
}
