package com.bank

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Fragment transitions and arguments of FragmentUtilsKt, under the name the listeners and
 * dispatchers call them by.
 */
object BottomSheetHelper {

    @JvmStatic
    fun replaceWithTopAnimation(host: Fragment, fragment: BindingDialogFragment<*>) =
        host.replaceWithTopAnimation(fragment)

    @JvmStatic
    fun replaceWithLeftAnimation(host: Fragment, fragment: BaseFragment2) =
        host.replaceWithLeftAnimation(fragment)

    // Shows the fragment over the host, as replaceWithLeftAnimation does.
    @JvmStatic
    fun show(host: Fragment, fragment: BaseFragment2) = host.replaceWithLeftAnimation(fragment)

    @JvmStatic
    fun setArgs(fragment: Fragment, vararg blocks: (Bundle).() -> Unit) = fragment.setArgs(*blocks)

    // Sets the arguments of a sheet before it is shown.
    @JvmStatic
    fun bottomSheetShow(fragment: Fragment, vararg blocks: (Bundle).() -> Unit) = fragment.setArgs(*blocks)

    @JvmStatic
    fun vibrate(fragment: Fragment, pattern: ClickEventType) = fragment.vibrate(pattern)
}
