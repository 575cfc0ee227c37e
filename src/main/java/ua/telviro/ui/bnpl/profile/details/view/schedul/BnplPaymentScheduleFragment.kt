/*
 * Shows one BNPL item's payment schedule as a Compose screen. show turns the item into a JSON
 * string under the "bnpl_list_item" key and asks the main activity's navigation controller to open
 * this fragment in the MENU tab. onCreate reads that string back into bnplListItem and sends a
 * schedule-view analytics event tagged with the order id. ComposeContent then draws the item's
 * tranches table under a top bar whose back action leaves the screen.
 */
package ua.telviro.ui.bnpl.profile.details.view.schedul

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import com.bank.AppHelpers
import com.bank.EmptyListHolder
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.ui.bnpl.ComposeFragmentScope
import ua.telviro.ui.bnpl.utils.bnplListItemFromJsonString
import ua.telviro.ui.bnpl.utils.bnplListItemToJsonString
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.view.compose.CreateMkTopAppBar
import ua.telviro.utils.ContextUtils

class BnplPaymentScheduleFragment : BaseComposeFragment() {

    override fun getFragmentTag(): String {
        return TAG
    }

    /**
     * Set once in onCreate from the fragment arguments and read by ComposeContent; it stays null
     * when no item string was passed.
     */
    private var bnplListItem: BnplListItem? = null

    override fun getCustomPaddingRect(): Rect {
        return Rect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in show; a missing argument leaves the item null.
        bnplListItem = arguments?.getString("bnpl_list_item")?.let {
            bnplListItemFromJsonString(context, it)
        }
        // With no item, contract_id is sent as null, but the event is still pushed.
        MKAnalytics.get().putData(mapOf(
            "contract_id" to bnplListItem?.orderId?.toString()
        )).pushEvent(EventType.BNPL_SCHEDULE_VIEW)
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    @Composable
    override fun ComposeContent() {
        val context = LocalContext.current
        // A null item or null tranches table falls back to EmptyListHolder, so the list always
        // gets a value to render.
        val paymentScheduleList = bnplListItem?.tranchesTable ?: EmptyListHolder
        Scaffold(
            topBar = {
                CreateMkTopAppBar(R.string.open_payments) {
                    ContextUtils.actionBack(context)
                }
            }
        ) { paddingValues ->
            PaymentScheduleList(paymentScheduleList, Modifier.padding(paddingValues))
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        // The !! throws a NullPointerException if fragmentScope returns null for this fragment.
        return ComposeFragmentScope.fragmentScope(this)!!.resultGraph
    }

    companion object {
        val TAG: String = BnplPaymentScheduleFragment::class.java.simpleName

        fun show(context: Context?, bnplListItem: BnplListItem) {
            // With no MainActivity reachable from the context, nothing is shown and the call
            // returns silently.
            val activity = MainActivity.getMainActivity(context) ?: return

            bundleOf(
                "bnpl_list_item" to bnplListItemToJsonString(context, bnplListItem)
            ).let { bundle ->
                activity.navigationFragmentController.show(
                    BnplPaymentScheduleFragment::class.java,
                    TabFragments.MENU,
                    bundle,
                    null,
                    null
                )
            }
        }
    }
}
