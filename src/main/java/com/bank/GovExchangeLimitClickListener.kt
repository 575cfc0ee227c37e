/*
 * Handles taps on a government exchange limit row by asking the fragment's view model to load that
 * limit's details.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitsFragment
import com.bank.domain.model.limits.GovExchangeLimit

class GovExchangeLimitClickListener(private val limit: GovExchangeLimit,
                                    private val fragment: NbuLimitsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.preventDoubleClick(v)
        // A limit without a nameConfig does nothing on tap, though the view is still re-enabled
        // afterwards.
        limit.nameConfig?.let {
            fragment.viewModel.loadLimitDetails(it)
        }
        // Re-enable the view once the click has been handled
        v.postDelayed({ ViewUtils.allowClick(v) }, 400)
    }
}
