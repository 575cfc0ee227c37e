/*
 * Compose screen that lists the tracking history of a return. The companion show packs the current
 * status and the full list into the arguments bundle. It then asks the main activity's navigation
 * controller to open this fragment on the menu tab. ComposeContent reads both values back and
 * hands them to ReturnStatusList, under a top bar whose action calls ContextUtils.actionBack. Both
 * reads tolerate missing arguments and pass nulls on.
 */
package ua.telviro.ui.orders.product_returns.info.view.status

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Parcelable

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf

import com.bank.postFabVisibility

import dagger.ObjectGraph

import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnTracking
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.orders.details.compose.FragmentScope
import ua.telviro.ui.view.compose.CreateMkTopAppBar
import ua.telviro.utils.ContextUtils

class ReturnStatusFragment : BaseComposeFragment() {
    /**
     * Reads the arguments anew on each call. From API 33 it uses the typed getParcelable. Older
     * releases use the untyped form with a safe cast, so a value of another type yields null.
     */
    private fun getCurrentStatus(): ReturnTracking? =
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable(RETURN_CURRENT_STATUS, ReturnTracking::class.java)
            else
                getParcelable<Parcelable>(RETURN_CURRENT_STATUS) as? ReturnTracking
        }

    /**
     * Uses the same version split as getCurrentStatus, applied to the list stored under
     * RETURN_TRACKING.
     */
    private fun getStatusList(): ArrayList<ReturnTracking>? =
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelableArrayList(RETURN_TRACKING, ReturnTracking::class.java)
            else
                getParcelableArrayList(RETURN_TRACKING)
        }

    @Composable
    override fun ComposeContent() {
        // Both getters run inside composition, so every recomposition reads the arguments again.
        Scaffold(topBar = {
            CreateMkTopAppBar(
                R.string.tracking_return_title,
                { ContextUtils.actionBack(context) }
            )
        },
            content = {
                ReturnStatusList(
                    getCurrentStatus(),
                    getStatusList()
                )
            })
    }

    override fun analyticsScreenEvent(show: Boolean) {
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG!!
    }

    /**
     * Only the top edge is set, to the tab bar height dimension in pixels. Left, right and bottom
     * stay 0.
     */
    override fun getCustomPaddingRect(): Rect {
        val height =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, height, 0, 0)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).getResultGraph()
    }

    companion object {
        private const val RETURN_CURRENT_STATUS: String = "return_current_status"
        private const val RETURN_TRACKING: String = "return_tracking"

        /**
         * The class simple name serves as this fragment's tag through getFragmentTag.
         */
        val FRAGMENT_TAG: String? = ReturnStatusFragment::class.simpleName

        fun show(
            activity: Context?,
            returnCurrentStatus: ReturnTracking?,
            returnTracking: List<ReturnTracking>?
        ) {

            // Without a context nothing is shown.
            activity ?: return

            // If no MainActivity is found for the context, the call does nothing.
            MainActivity.getMainActivity(activity)?.run {
                navigationFragmentController.show(
                    ReturnStatusFragment::class.java,
                    TabFragments.MENU,
                    bundleOf(
                        RETURN_CURRENT_STATUS to returnCurrentStatus,
                        RETURN_TRACKING to returnTracking
                    ),
                    null,
                    null
                )
            }
        }
    }
}
