/*
 * On click, finishes the fragment's activity, disables the clicked view and re-enables it 400 ms
 * later.
 */
package com.bank

import android.view.View

class CloseActivityClickListener(
    private val fragment: PersonalInfoFormFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.disable()
        fragment.requireActivity().finish()
        v.postDelayed(HideKeyboardRunnable(v), 400)
    }

    private class HideKeyboardRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
