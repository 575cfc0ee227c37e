package com.bank

import androidx.fragment.app.FragmentActivity

object NavigationHelper {

    /**
     * Puts the error screen over the activity's current screen. A null activity (the screen has
     * already left it) opens nothing.
     */
    @JvmStatic
    fun openErrorScreen(type: ErrorScreenType, activity: FragmentActivity?) {
        activity ?: return
        when (type) {
            ErrorScreenType.SERVER_ERROR -> FragmentNavigator.addFragment(activity, ErrorFragment())
        }
    }
}
