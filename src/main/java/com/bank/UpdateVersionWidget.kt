package com.bank

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.rebbix.telviro.R

/**
 * The bar asking to update the app, put on top of a bank screen when the server reports a newer
 * version (SharedEvent.ActualVersion). Its tag is [TAG], so a screen holds at most one.
 */
class UpdateVersionWidget(private val activity: Activity) {

    fun attachTo(root: ViewGroup) {
        val view = LayoutInflater.from(activity).inflate(R.layout.app_update_message, root, false)
        view.tag = TAG
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.findViewById<TextView>(R.id.message)?.setText(R.string.update_app_message)
        view.findViewById<TextView>(R.id.update_action)?.apply {
            setText(R.string.update_app)
            setOnClickListener { openStore() }
        }
        root.addView(view, 0)
    }

    // The store app when present, else the store's web page.
    private fun openStore() {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    companion object {
        const val TAG = "UpdateVersionWidget"
    }
}
