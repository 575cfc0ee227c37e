/*
 * Long-press handler that shows a message built from the credit's payNotesEarly text (empty
 * without a credit), vibrates with COPY, and returns true to consume the press.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R
import unnamed.DispatchHelper

class CopyRequisitesClickListener(
    @JvmField val fragment: SendCreditRequisitesFragment
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        fragment.showMessage(
            DispatchHelper.getFragmentStringWithContext(fragment, "requireActivity(...)",
                BankUtils,
                fragment.customerCredit?.payNotesEarly ?: "",
                R.string.send_requisites_screen_buffer_text,
            ),
        )
        BottomSheetHelper.vibrate(fragment, ClickEventType.COPY)
        return true
    }
}
