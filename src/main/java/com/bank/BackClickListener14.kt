/*
 * Click handler that sends a back press to the owning fragment's activity, leaving the current
 * screen.
 */
package com.bank

import android.view.View

public class BackClickListener14(
    private val fragment: CredentialsChangeNotificationFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Повернутись до попереднього екрана
        fragment.requireActivity().onBackPressed()
    }
}
