/*
 * Maps a numeric kind to one action on an untyped target: most kinds pop a back stack and return
 * Unit, while kind 9, kind 14 and the fallback read data from the target and return it. Each
 * branch casts the target to the type it expects, so a mismatched pairing throws
 * ClassCastException.
 */
package com.bank

import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore.MoreProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import ua.telviro.data.rest.entities.api2.thanks.ThanksOrders
import ua.telviro.ui.view.ProgressButton

// Shared action for several screens; [kind] selects what is done with [target].
internal class PopBackStackAction(
    private val target: Any, private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 10 has no branch, so it and every other unlisted value reach the ThanksOrders
        // fallback.
        when (kind) {
            // Kind 0 requires an AuthFragment; kinds 1 to 4, 8, 12 and 13 accept any Fragment and
            // do the same pop.
            0 -> {
                (target as AuthFragment).requireActivity().supportFragmentManager.popBackStack()
                return Unit
            }
            1 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                return Unit
            }
            2 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                return Unit
            }
            3 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                return Unit
            }
            4 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                return Unit
            }
            5 -> {
                (target as MoreProductsFragment).requireActivity().supportFragmentManager.popBackStack()
                return Unit
            }
            // Kind 6 pops the navigation controller's stack rather than a fragment manager's.
            6 -> {
                (target as NavHostController).popBackStack()
                return Unit
            }
            // Kind 7 also hides the cards list in the main screen's binding right after requesting
            // the pop.
            7 -> {
                val fragment = target as MainScreenNewDesignFragment
                fragment.requireActivity().supportFragmentManager.popBackStack()
                fragment.binding.llMyCards.hide()
                return Unit
            }
            8 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                return Unit
            }
            9 -> {
                // Yields null when the fragment has no arguments or the stored value is not a Map.
                val serializable = (target as SelectSenderFragment).arguments?.getSerializable("GOVERNMENT_FIELDS")
                return serializable as? Map<*, *>
            }
            // Kind 11 gets an activity, so it uses its own fragment manager directly.
            11 -> {
                (target as ReIdentificationActivity).supportFragmentManager.popBackStack()
                return Unit
            }
            12 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                return Unit
            }
            13 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                return Unit
            }
            // Returns the tariff model code argument, or null when there are no arguments or no
            // such key.
            14 -> return (target as Fragment).arguments?.getString("tariffModelCode")
            // Page count of the thank-you orders pager: a null order list means zero pages.
            else -> return (target as ThanksOrders).orders?.size ?: 0
        }
    }
}
