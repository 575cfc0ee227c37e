package com.bank

import android.content.Intent
import android.net.Uri
import android.view.View

class BrowserLinkClickListener(private val url: String, private val activity: OnboardingByDiyaFragment) : View.OnClickListener {
   override fun onClick(v: View) {
      ViewUtils.disableClick(v)
      // BROWSABLE restricts handlers to apps that accept links opened from a browser context.
      val intent = Intent("android.intent.action.VIEW")
      val uri: Uri = Uri.parse(this.url)
      intent.addCategory("android.intent.category.BROWSABLE")
      intent.setData(uri)
      var opened = false
      try {
         // startActivity throws when no app handles the intent; the catch keeps the click from
         // crashing.
         this.activity.startActivity(intent)
         opened = true
      } catch (e: Exception) {
         // No app could open the link; reported below as not opened.
      }

      // Loading is set to true only when an app was actually launched.
      this.activity.listener?.setLoading(opened)
      // Let the view be clicked again shortly afterwards.
      v.postDelayed(LinkClickResetRunnable(v), 400L)
   }

   class LinkClickResetRunnable(private val view: View) : Runnable {
      override fun run() {
         ViewUtils.enableClick(this.view)
      }
   }
}
