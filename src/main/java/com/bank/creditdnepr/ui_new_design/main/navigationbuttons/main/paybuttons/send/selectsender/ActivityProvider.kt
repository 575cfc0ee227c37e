/*
 * Returns the fragment's hosting activity, fetched anew on each call; requireActivity throws
 * IllegalStateException if the fragment is not attached at that moment.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class ActivityProvider(val fragment: SelectSenderFragment) :
    Lambda<FragmentActivity>(0), () -> FragmentActivity {

    override fun invoke(): FragmentActivity {
        val activity = fragment.requireActivity()
        return activity
    }
}
