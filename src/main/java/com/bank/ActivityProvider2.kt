/*
 * Gives the host activity of the fragment, throwing if the fragment is unattached.
 */
package com.bank

import androidx.fragment.app.FragmentActivity

class ActivityProvider2(private val fragment: MainScreenNewDesignFragment) : Function0<FragmentActivity?> {

    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
