package com.bank

import android.view.View

/**
 * Focus listener of a search field that lives in a motion header; [kind] picks the screen.
 * Kind 1: the phone top-up contacts search. Gaining focus expands the search layout and losing it
 * collapses the layout again (and closes the keyboard), so the layout follows focus from any source.
 */
class InputFocusListener(
    private val kind: Int,
    private val binding: ClearableFieldBinding,
    private val fragment: TopUpPhoneContactsFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            1 -> {
                if (hasFocus) {
                    binding.motionLayout.transitionToEnd()
                } else {
                    binding.motionLayout.transitionToStart()
                    BankUtils.hideKeyboard(fragment.requireContext(), binding.etInput)
                }
            }
            else -> throw IllegalArgumentException("No focus handling for kind $kind")
        }
    }
}
