/*
 * Locks the clicked view, clears the fragment back stack, and schedules an unlock of the view
 * after 400 ms.
 */
package com.bank

import android.view.View
import androidx.fragment.app.FragmentManager

class BackClickListener10 internal constructor(private val f: PasswordGateFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    ViewUtils.lockView(v!!)
    // A null name with the inclusive flag pops every back-stack entry.
    f.requireActivity().supportFragmentManager.popBackStack(null,
      FragmentManager.POP_BACK_STACK_INCLUSIVE)
    v.postDelayed(BackFeedbackResetRunnable(v), 400)
  }

  private class BackFeedbackResetRunnable(private val v: View) : Runnable {
    override fun run() {
      ViewUtils.unlockView(v)
    }
  }
}
