/*
 * Shows the rejected result of the BNPL limit step by reusing the approved-step screen and
 * changing only what its button does. On creation it records a rejection analytics event. The
 * inherited button handler then picks a target from the origin the navigation controller reports.
 * The companion show puts the step in the arguments under "bnpl_step" and opens the fragment in
 * the current tab with the REPLACE_BNPL flag.
 */
package ua.telviro.ui.bnpl.registration.rejected

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.squareup.otto.Subscribe
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment
import ua.telviro.ui.bnpl.registration.approved.BnplApprovedFragment
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class BnplRejectedFragment : BnplApprovedFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MKAnalytics.get().pushEvent(EventType.BNPL_LIMIT_REJECTED)
    }

    override fun buttonClick(bnplStep: BnplStep) {
        // Branches are tried from top to bottom, so the first matching origin wins: a flow from
        // checkout goes to openCheckout(true) even if another check would also match. When no
        // origin matches, the click does nothing, because there is no else branch.
        when {
            navigationController.isFromCheckout -> {
                openCheckout(true)
            }

            navigationController.startedFromClass("NewBasketFragment") -> {
                openCheckout()
            }

            navigationController.startedFromClass("BnplListsMainFragment") -> {
                BnplListsMainFragment.showAndClearStack(context)
            }

            navigationController.isFromProduct -> {
                // For a product flow, a null or empty nextUrl ends the BNPL steps and goes to
                // checkout; otherwise the next panel is requested from that URL.
                when (bnplStep.nextUrl.isNullOrEmpty()) {
                    true -> {
                        // The context is copied to a local before removeFragment, so the same
                        // value is passed to showEndDetachOld after this fragment is removed.
                        val context = context
                        removeFragment(context)
                        NewCheckoutFragment.showEndDetachOld(context)
                    }

                    else -> bnplStepsController.getBnplPanel(context, bnplStep.nextUrl, null, false)
                }
            }
        }
    }

    @Subscribe
    override fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(event)
    }

    companion object {
        val FRAGMENT_TAG: String = BnplRejectedFragment::class.java.simpleName

        fun show(activity: Context?, bnplStep: BnplStep) {
            // Returns without navigating when the context is null or getMainActivity finds no
            // MainActivity for it.
            val context = activity ?: return
            val args = bundleOf("bnpl_step" to bnplStep)
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            val navigationFragmentController = mainActivity.navigationFragmentController
            navigationFragmentController.show(
                BnplRejectedFragment::class.java,
                navigationFragmentController.currentTabContainer,
                args,
                NavigationFragmentController.Flags.REPLACE_BNPL,
                null
            )
        }
    }
}
