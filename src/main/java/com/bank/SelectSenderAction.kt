/*
 * Marks the given sender as selected by assigning it to the view model's selectedItemFlow.
 */
package com.bank

import android.os.Parcelable

class SelectSenderAction(private val viewModel: TopUpPhoneAmountViewModel, private val sender: Parcelable) {
    operator fun invoke() {
        viewModel.selectedItemFlow.value = sender
    }
}
