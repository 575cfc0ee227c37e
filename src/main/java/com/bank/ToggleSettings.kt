/*
 * Holds display flags for a toggle, plus optional nested settings for a parent and for its pressed
 * and disabled states.
 */
package com.bank

/** Nested display settings; the pressed and disabled states default to [parent]. */
class ToggleSettings(
    val showHeader: Boolean = true,
    val showFooter: Boolean = true,
    val enabled: Boolean = false,
    val clickable: Boolean = false,
    val selected: Boolean = false,
    val parent: ToggleSettings? = null,
    val expanded: Boolean = true,
    val pressedState: ToggleSettings? = parent,
    val disabledState: ToggleSettings? = parent,
    val animated: Boolean = false,
) {
    companion object {
        /**
         * DEFAULT hides both header and footer and has a default-built parent, which also becomes
         * its pressed and disabled states.
         */
        val DEFAULT = ToggleSettings(showHeader = false, showFooter = false, parent = ToggleSettings())
    }
}
