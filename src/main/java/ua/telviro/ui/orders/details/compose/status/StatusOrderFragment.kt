/*
 * Shows an order's status tracking screen in Compose, with a back-capable top bar over the status
 * list, an error dialog and a progress overlay. The static show wraps OrderDetails with Parceler
 * into the arguments under ORDER_DATA and opens the fragment through MainActivity's navigation
 * controller. getStatusList reads those arguments back and passes the details to the view model.
 * onCreate creates the view model before composition reads it and registers the observer that
 * opens the prolongation dialog.
 */
package ua.telviro.ui.orders.details.compose.status

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bank.postFabVisibility
import dagger.ObjectGraph
import org.parceler.Parcels
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.orders.compose.views.getOrderStatusList
import ua.telviro.ui.orders.details.ProlongDialogFragment
import ua.telviro.ui.orders.details.compose.FragmentScope
import ua.telviro.ui.view.compose.CreateMkTopAppBar
import ua.telviro.ui.view.compose.ProgressView
import ua.telviro.utils.ContextUtils

class StatusOrderFragment : BaseComposeFragment() {

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var baseActivity: BaseActivity

    private lateinit var viewModel: StatusOrderViewModel

    /**
     * FRAGMENT_TAG is the nullable simpleName of this class, and the !! throws only if it is null.
     */
    override fun getFragmentTag(): String = FRAGMENT_TAG!!

    @Composable
    override fun ComposeContent() {
        // Runs on each composition of ComposeContent, so viewModel.getStatusList is called again
        // with the same details whenever the content recomposes.
        getStatusList()

        Scaffold(
            topBar = {
                CreateMkTopAppBar(
                    title = R.string.tracking,
                    onBackClick = {
                        ContextUtils.actionBack(context)
                    }
                )
            }
        ) {
            OrderStatusList(viewModel)
            ErrorReturnInfoDialog(viewModel = viewModel)
            ProgressView(viewModel.showLoading.value)
        }
    }

    override fun createFragmentGraph(): ObjectGraph =
        FragmentScope.fragmentScope(this).getResultGraph()

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    /**
     * Leaves a top inset equal to the bottom navigation tab bar height and no inset on the other
     * sides.
     */
    override fun getCustomPaddingRect(): Rect = Rect(0, resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height), 0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, and coroutinesRestApi must already be
        // injected here because the factory takes it.
        viewModel = ViewModelProvider(this, StatusOrderViewModelFactory(coroutinesRestApi)).get(StatusOrderViewModel::class.java)
        observeProlong()
    }

    private fun getStatusList() {
        // Does nothing when arguments are missing, ORDER_DATA is absent or the unwrapped details
        // are null.
        arguments?.getParcelable<Parcelable>(ORDER_DATA)?.let {
            Parcels.unwrap<OrderDetails>(it)?.let {
                viewModel.getStatusList(it)
            }
        }
    }

    /**
     * Registers an observer with this fragment as lifecycle owner; it is called once from
     * onCreate, so one observer shows the dialog each time the flag becomes true.
     */
    private fun observeProlong() {
        viewModel.showProlongView.observe(this) {
            // The explicit comparison means both null and false skip the dialog.
            if (it == true) {
                // Picks the status entry whose name equals the current status name and uses its
                // parcel_ttl limits. With no loaded details, no matching entry or no parcel_ttl,
                // no dialog is shown.
                viewModel.orderDetailsState.value?.let { details ->
                    getOrderStatusList(details).firstOrNull { state ->
                        state.name == details.current_status.name
                    }?.parcel_ttl?.let {
                        val prolongDialog = ProlongDialogFragment
                            .newInstance(it.prolongation_min, it.prolongation_max).apply {
                                setOnProlongClick(object : ProlongDialogFragment.IProlongClick {
                                    override fun click(days: Int) {
                                        viewModel.updateOrderProlong(days)
                                    }
                                })
                            }
                        // The dialog goes through the injected activity's fragment manager, not
                        // this fragment's child manager.
                        prolongDialog.show(baseActivity.supportFragmentManager, "ProlongDialogFragment")
                    }
                }
            }
        }
    }

    companion object {
        val FRAGMENT_TAG = StatusOrderFragment::class.simpleName
        private const val ORDER_DATA = "order_data"

        fun show(activity: Context?, orderDetails: OrderDetails) {
            // A null context ends the call without navigating, and so does a context for which no
            // MainActivity is found.
            if (activity == null) {
                return
            }

            val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                // The bundle key is the one getStatusList reads back, and the details travel
                // wrapped as a Parcelable.
                mainActivity.navigationFragmentController.show(
                    StatusOrderFragment::class.java, TabFragments.MENU,
                    bundleOf(ORDER_DATA to Parcels.wrap(orderDetails)), null, null
                )
            }
        }

        // Marker type; declares no members.
        class RefreshOrdersList
    }
}
