package com.bank

import android.view.View

/**
 * The "to main" button of [VisitBranchFragment]: closes the re-identification flow, so the user is
 * back on the main screen that opened it. Written from its only caller; like the screen's other
 * buttons ([OpenBranchesClickListener], [SupportClickListener2]) it finishes the activity, and
 * clicks stay disabled for 400 ms.
 */
class MainClickListener(private val fragment: VisitBranchFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableClicks(view)
        fragment.requireActivity().finish()
        view.postDelayed({ ViewUtils.enableClicks(view) }, 400)
    }
}
