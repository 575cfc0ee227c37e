package com.bank

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitsFragment

/** Opens [url] in an external viewer, with a click debounce reset. */
class OpenLinkClickListener(val owner: NbuLimitsFragment, val url: String) : View.OnClickListener {
    override fun onClick(v: View) {
        // Locked so repeated taps inside the window do not start several viewers.
        ViewUtils.lockClick(v)
        // Does nothing if no activity can handle the link.
        try {
            owner.startActivity(Intent(Intent.ACTION_VIEW).apply { setData(Uri.parse(url)) })
        } catch (e: ActivityNotFoundException) {
        }
        val runnable = LinkClickResetRunnable(v)
        v.postDelayed(runnable, 400L)
    }
}
