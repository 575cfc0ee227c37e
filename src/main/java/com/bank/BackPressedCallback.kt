package com.bank

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * System back on a form step reached as a back step: the step is popped from its host's back
 * stack, as the other form steps of the credit card flow do. Enabled from creation.
 */
class BackPressedCallback(val fragment: Fragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.parentFragmentManager.popBackStack()
    }
}
