/*
 * Runs one deferred UI action chosen by kind against target, whose expected type depends on the
 * kind. Each branch casts target, so a wrong pairing throws ClassCastException. Every kind other
 * than 2, 4 and 8, including 0, goes to the contact-list branch.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import com.rebbix.telviro.R

class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val companion = EnterIpnFragment.Companion
                (target as FragmentEnterIpnBinding).scrollView.fullScroll(130)
            }
            4 -> {
                val fragment = target as SelfieCameraFragment
                val message = fragment.getString(R.string.face_analysis_error)
                fragment.showMessage(message, false)
            }
            8 -> {
                // Scrolls to a y offset equal to the view's own height.
                val scrollView = (target as TopUpBinding).scrollView
                scrollView.scrollTo(0, scrollView.height)
            }
            else -> {
                // Taps on the contact list, stopped when a contact was picked, are taken again.
                (target as TopUpPhoneContactsFragment).contactsAdapter.isClickable = true
            }
        }
    }
}
