package com.bank

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Result of a runtime permission request; [kind] picks the screen that asked.
 * Kind 13: READ_CONTACTS on the phone top-up contacts screen (asked from the contacts list's
 * allow-access row). Once granted, the contacts are synced again; a refusal changes nothing.
 */
class MultiCallbackAdapter(
    private val target: Any,
    private val kind: Int
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(granted: Boolean) {
        when (kind) {
            13 -> {
                if (!granted) return
                val viewModel = (target as TopUpPhoneContactsFragment).topUpViewModel
                viewModel.viewModelScope.launch { SyncContactsCoroutine2(viewModel, true) }
            }
            else -> throw IllegalArgumentException("No permission result handling for kind $kind")
        }
    }
}
