/*
 * Stores the chosen sender in selectedSender from a coroutine in viewModelScope.
 */
package com.bank

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun UtilitiesPayViewModel.selectSender(sender: Parcelable) = viewModelScope.launch {
    selectedSender.value = sender
}
