/*
 * Returns the fragment's host activity, and throws while the fragment is detached.
 */
package com.bank

import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val fragment: MainScreenNewDesignFragment) : Function0<FragmentActivity?> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
