/*
 * Handles back presses, enabled from creation, by type: type 0 forwards to the fragment's
 * handleBackPress, others are ignored.
 */
package com.bank

import androidx.activity.OnBackPressedCallback

class BackPressCallback7(
    val fragment: BaseFragment2,
    val type: Int,
    ) : OnBackPressedCallback(true) {
  override fun handleOnBackPressed() {
    when (type) {
      // The fragment must be a BackPressFragment for type 0, or the cast throws.
      0 -> (fragment as BackPressFragment).handleBackPress()
      else -> {}
    }
  }
}
