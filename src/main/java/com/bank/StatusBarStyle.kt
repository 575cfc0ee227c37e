package com.bank

/**
 * Status bar styling that a host activity offers to the screens it shows.
 */
interface StatusBarStyle {

    /** Implemented by activities that can switch the status bar icons back to light. */
    interface Listener {
        /** Turns off light status bar appearance, so the icons are drawn light again. */
        fun applyLightStatusBarsOff()
    }
}
