/*
 * Finishes the fragment's host activity on click. The clicked view is disabled first, and
 * FinishReenableTask enables it again 400 ms later.
 */
package com.bank

import android.view.View
import androidx.fragment.app.Fragment

class FinishClickListener3(
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        v!!.disable()
        fragment.requireActivity().finish()
        v.postDelayed(FinishReenableTask(v), 400)
    }
    class FinishReenableTask(private val view: View?) : Runnable {
        override fun run() {
            view!!.enable()
        }
    }
}
