/*
 * Handles a back click by disabling the clicked view, popping the activity's fragment back stack,
 * then re-enabling the view 400 ms later.
 */
package com.bank

import android.view.View

class BackClickListener8(private val fragment: TransactionHistoryFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            ViewUtils.disableView(view)
            fragment.requireActivity().supportFragmentManager.popBackStack()
            view.postDelayed({ ViewUtils.enableView(view) }, 400)
        }
    }
