package com.bank

import android.content.Intent
import android.view.View

/**
 * The referral screen's link block (the link and its share icon): offers the user's referral
 * link to the apps that can send text.
 */
class LinkClickListener(private val owner: HistoryFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, owner.referralLink)
        }
        owner.startActivity(Intent.createChooser(intent, null))
    }
}
