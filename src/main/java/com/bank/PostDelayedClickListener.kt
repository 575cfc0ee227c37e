/*
 * On click, disables the view, opens a contacts progress sheet holding a new ContactsFragment with
 * the current source type, then re-enables the view 400 ms later.
 */
package com.bank

import android.view.View

class PostDelayedClickListener(
    private val fragment: ContactsFragment
) : View.OnClickListener {

    override fun onClick(bodyContainer: View?) {
        bodyContainer!!.disable()

        fragment.showContactsProgressBottomSheet(
            ContactsFragment.newInstance(true, sourceType = fragment.getSourceType())
        )

        // re-enable the clicked view after a short delay
        bodyContainer.postDelayed(ViewEnableRunnable(bodyContainer), 400L)
    }
}
