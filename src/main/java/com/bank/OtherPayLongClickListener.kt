/*
 * Handles a long click on one of two fragments, chosen by const. For 0 it copies the account
 * number on AccountDetailsFragment. For any other value it builds a full name from
 * SendCreditRequisitesFragment's profile, shows a formatted string message and vibrates with
 * ClickEventType.COPY. Both paths return true, so the long click counts as consumed.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.rebbix.telviro.R
import unnamed.DispatchHelper

class OtherPayLongClickListener(
    val owner: BaseFragment2,
    val const: Int,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when (const) {
            0 -> {
                (owner as AccountDetailsFragment).copyAccountNumber()
                return true
            }

            else -> {
                val fragment = owner as SendCreditRequisitesFragment
                // Lastname, firstname and middlename are joined with spaces. A missing profile or
                // personalData turns each part into the text "null", so the result is "null null
                // null".
                val namePersonal =
                    "${fragment.profile?.personalData?.lastName} ${fragment.profile?.personalData?.firstName} ${fragment.profile?.personalData?.middleName}"
                fragment.showMessage(
                    DispatchHelper.getFragmentStringWithContext(
                        fragment, "requireActivity(...)", BankUtils.Companion,
                        namePersonal,
                        R.string.send_requisites_screen_buffer_text,
                    ),
                )
                fragment.vibrate(ClickEventType.COPY)
                return true
            }
        }
    }
}
