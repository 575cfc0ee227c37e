package com.bank

import android.Manifest
import android.view.View

/**
 * The referral screen's "allow access" button: asks for the contacts permission, whose answer
 * the fragment's permission launcher handles.
 */
class AllowAccessClickListener(private val owner: HistoryFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }
}
