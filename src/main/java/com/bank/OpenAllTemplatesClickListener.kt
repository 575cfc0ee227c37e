package com.bank

import android.view.View

/**
 * "All templates" on the phone top-up contacts screen: opens the templates list, as the top-up
 * main screen does. The click is locked for 400 ms so a double tap does not push the list twice.
 */
class OpenAllTemplatesClickListener(private val fragment: TopUpPhoneContactsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableClick(view)
        fragment.replaceWithLeftAnimation(TemplatesListFragment())
        view.postDelayed({ ViewUtils.enableClick(view) }, 400L)
    }
}
