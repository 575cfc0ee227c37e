package com.bank

import androidx.activity.OnBackPressedCallback

/**
 * Back on the main host: from products or more it returns to the home screen; on the home screen
 * it closes the SDK's activity.
 */
class MainBackPressCallback(private val host: MainFragmentHost) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (host.mainViewModel.screenState.value?.current != MainScreen2.Primary) {
            host.openScreen(MainScreen2.Primary)
        } else {
            host.requireActivity().finish()
        }
    }
}
