package com.bank

import androidx.activity.OnBackPressedCallback

internal class OwnerBackPressedCallback(
        private val owner: BaseFragment,
        private val kind: Int,
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Kind 0 expects a ConfirmAmountCreditCardFragment owner; any other kind casts to
            // BackHandlerFragment, so a mismatched owner throws.
            when (kind) {
                0 -> (owner as ConfirmAmountCreditCardFragment).navigator?.onBack()
                else -> (owner as BackHandlerFragment).backHandler?.handleBack()
            }
        }
    }
