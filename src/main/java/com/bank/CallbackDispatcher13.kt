/*
 * Handles an activity result for a fragment, and only when type is 7. An OK result whose data asks
 * to close the fragment and does not ask for a card update makes the fragment go back, but only if
 * its arguments mark it as opened from the main or P2P screen. Any other type or result is
 * ignored.
 */
package com.bank

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

// Shared callback implementation; [type] selects which handler receives the call.
class CallbackDispatcher13(val target: Any?, val type: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            7 -> {
                val result = result as ActivityResult
                // A missing data intent counts as not needing a card update.
                if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("EXTRA_IS_NEED_UPDATE_CARD", false) != true) {
                    // With null data this is null, not true, so the fragment is not closed.
                    if (result.data?.getBooleanExtra("NEED_CLOSE_FRAGMENT", false) == true) {
                        // Throws ClassCastException if target is another type.
                        val fragment = target as SelectExchangeCurrencyFragment
                        if (fragment.arguments?.getBoolean("EXTRA_IS_COME_FROM_MAIN_SCREEN") == true) {
                            fragment.navigateBack()
                        } else if (fragment.arguments?.getBoolean("EXTRA_IS_COME_FROM_P2P_SCREEN") == true) {
                            fragment.navigateBack()
                        }
                    }
                }
            }
        }
    }
}
