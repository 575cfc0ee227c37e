/*
 * Opens the support screen on click. The view is disabled, and if the host's viewModelFactory is
 * set, its activity starts SupportActivity with the current design and then finishes. The view is
 * re-enabled 400 ms later by a posted runnable, whether or not navigation happened.
 */
package com.bank

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportActivity
import com.bank.domain.model.design.Design

class SupportClickListener2(private val host: VisitBranchFragment) : View.OnClickListener {
   override fun onClick(v: View) {
      ViewUtils.disableClick(v)
      val navigator = this.host.viewModelFactory
      if (navigator != null) {
         val context: Context = navigator.activity
         val design: Design? = navigator.activity.design
         navigator.activity.startActivity(SupportActivity.Companion.createIntent(context, design))
         navigator.activity.finish()
      }

      // Let the view be clicked again shortly afterwards.
      v.postDelayed(SupportClickResetRunnable(v), 400L)
   }

   class SupportClickResetRunnable(private val view: View) : Runnable {
      override fun run() {
         ViewUtils.enableClick(this.view)
      }
   }
}
