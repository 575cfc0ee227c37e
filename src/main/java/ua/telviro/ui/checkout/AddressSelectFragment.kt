/*
 * Shows the checkout list of the user's delivery addresses and lets the user pick one or add a new
 * one. A ConcatAdapter always starts with the address adapter, and the try-black block and the
 * delivery hint adapters are appended only while CheckoutState has data for them.
 * createContentView builds the list once, and Otto bus events drive every later change: an address
 * click, a checkout change that re-checks the extra blocks, an address update that reloads the
 * rows, and the show and hide progress events. The two Boolean flags mirror which extra adapters
 * the current ConcatAdapter holds, so adds and removes are never doubled.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.postFabVisibility
import com.bank.CollectionUtils2
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.checkout.try_black.black_info.BlackSingleHintAdapter
import ua.telviro.ui.checkout.try_black.black_info.TryBlackAdapter
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.AnalyticsUtils

class AddressSelectFragment : BaseFragment() {

    @Inject
    lateinit var mCheckoutState: CheckoutState

    @Inject
    lateinit var fragmentController: NavigationFragmentController

    private var addressSelectFragmentAdapter: AddressSelectFragmentAdapter? = null

    private val tryBlackAdapter = TryBlackAdapter(R.layout.try_black_pay_info_address)

    private val blackSingleHintAdapter = BlackSingleHintAdapter(R.layout.black_hint_view_checkout_addresses)

    private var concatSelectFragmentAdapter: ConcatAdapter? = null

    private var list: RecyclerView? = null
    private var progressView: ProgressView? = null

    /**
     * With no addresses to choose from, the screen sends the user to DeliverySelectFragment and
     * removes itself. post runs this on a later main-thread pass, after createContentView has
     * returned the root view.
     */
    private fun handleEmptyAddresses(root: View) {
        val addresses = mCheckoutState.availableUserAddresses
        if (addresses == null || addresses.isEmpty()) { //on post
            root.post {
                val context = context
                DeliverySelectFragment.show(context)
                val activity = MainActivity.getMainActivity(context)
                if (activity != null) {
                    val navigationFragmentController = activity.navigationFragmentController
                    navigationFragmentController?.removeFragment(this@AddressSelectFragment)
                }
            }
        }
    }

    /**
     * Must run before setupAddressList, which needs list to be assigned.
     */
    private fun initViews(root: View) {
        list = root.findViewById(R.id.address_list)
        progressView = root.findViewById(R.id.progress_view)
        root.findViewById<View>(R.id.add_address).setOnClickListener { onAddClicked() }
    }

    /**
     * The A/B flag picks which CheckoutState field decides visibility, and refreshTryBlackBlock
     * reads the same field, so the two stay in step.
     */
    private fun isTryBlackBlockVisible(): Boolean {
        return if (FirebaseHelper.abNewTryBlackCheckoutPage()) {
            mCheckoutState.tryBlackBlockCheckout != null
        } else {
            mCheckoutState.tryBlackBlock != null
        }
    }

    /**
     * addAdapter appends at the end. If the try-black block first appears after the hint was
     * already added, it is placed below the hint.
     */
    private fun refreshBlackHintBlock() {
        val hint = mCheckoutState.quoteHints2?.deliveryHint
        if (hint != null) {
            if (!payInfoHintAdded) {
                payInfoHintAdded = true
                concatSelectFragmentAdapter?.addAdapter(blackSingleHintAdapter)
            }
            blackSingleHintAdapter.checkoutHint = hint
            blackSingleHintAdapter.notifyDataSetChanged()
        } else {
            if (payInfoHintAdded) {
                payInfoHintAdded = false
                concatSelectFragmentAdapter?.removeAdapter(blackSingleHintAdapter)
            }
        }
    }

    /**
     * True only while blackSingleHintAdapter is inside concatSelectFragmentAdapter.
     */
    private var payInfoHintAdded = false

    private var tryBlackAdapterAdded = false

    private fun refreshTryBlackBlock() {
        if (isTryBlackBlockVisible()) {
            if (!tryBlackAdapterAdded) {
                tryBlackAdapterAdded = true
                concatSelectFragmentAdapter?.addAdapter(tryBlackAdapter)
            }
            tryBlackAdapter.tryBlackBlock =
                    if (FirebaseHelper.abNewTryBlackCheckoutPage()) {
                        mCheckoutState.tryBlackBlockCheckout
                    } else {
                        mCheckoutState.tryBlackBlock
                    }
            tryBlackAdapter.notifyDataSetChanged()
        } else {
            if (tryBlackAdapterAdded) {
                tryBlackAdapterAdded = false
                concatSelectFragmentAdapter?.removeAdapter(tryBlackAdapter)
            }
        }
    }


    /**
     * Both flags are reset because the new ConcatAdapter holds only the address adapter. The two
     * refresh calls then append whichever extra blocks currently have data.
     */
    private fun setupAddressList() {
        addressSelectFragmentAdapter = AddressSelectFragmentAdapter(R.layout.checkout_address_item, mCheckoutState)
        tryBlackAdapterAdded = false
        payInfoHintAdded = false
        // The !! cannot fail because the adapter was assigned two lines above.
        concatSelectFragmentAdapter = ConcatAdapter(addressSelectFragmentAdapter!!)
        refreshTryBlackBlock()
        refreshBlackHintBlock()
        list?.adapter = concatSelectFragmentAdapter
        list?.layoutManager = LinearLayoutManager(list?.context)

        // The rows come from getAvailableUserAddresses(true). handleEmptyAddresses reads the
        // availableUserAddresses property instead.
        val addresses = mCheckoutState.getAvailableUserAddresses(true)
        addressSelectFragmentAdapter?.replaceWith(addresses)
    }

    private fun setupTabletLayout() {
        // The maximum content width applies only on tablet layouts.
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
    }

    private fun trackOpenDeliveryAddresses() {
        // Falls back to the checkout's default delivery when no address is chosen yet. Both may be
        // null, and null is passed to the analytics call as is.
        val selectedAddress = mCheckoutState.currentAddress
                ?: mCheckoutState.checkoutInfo?.defaultDelivery
        AnalyticsUtils.getHelper().pushCheckoutOpenDeliveryAddresses(requireContext(), selectedAddress)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun createContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.address_select_fragment, container, false)!!

        initViews(root)
        setupTabletLayout()
        setupAddressList()
        handleEmptyAddresses(root)

        // Skipped when there is no checkoutInfo or when isCheckoutQuoteRequest is already true.
        updateCheckoutIfNeeded()
        trackOpenDeliveryAddresses()

        return root
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    fun onAddClicked() {
        // A null address reports the add action, as opposed to choosing an existing address.
        AnalyticsUtils.getHelper().pushCheckoutOnSelectDeliveryAddress(requireContext(), null)
        DeliverySelectFragment.show(context)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the RecyclerView of the destroyed view hierarchy, so this fragment no longer
        // holds it.
        list = null
    }

    override fun onSetupTitle() {
        titleToolbar.setToolbarTitle(R.string.courier_addresses)
        titleToolbar.setShowUp(true)
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun onBackPressed(): Boolean {
        // With no delivery chosen yet, back goes to the basket and the event counts as handled.
        // Otherwise false leaves back handling to the default behaviour.
        if (mCheckoutState.delivery == "") {
            NewBasketFragment.show(context)
            return true
        }
        return false
    }

    override fun getCustomPaddingRect(): Rect {
        // Pads the top of the content by the height of the bottom tab bar.
        val dp = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, dp, 0, 0)
    }

    @Subscribe
    fun onSelectedCheckoutDeliveryType(event: AddressSelectFragmentAdapter.OnItemClickEvent?) {
        if (event == null || event.get() == null) return

        // Bus events are still delivered while the fragment is hidden, and they are ignored in
        // that state.
        if (isHidden) return

        val address = event.get()
        if (address != null && address.isAvailable) {
            AnalyticsUtils.getHelper().pushCheckoutOnSelectDeliveryAddress(requireContext(), address)
            // setCurrentAddress returns whether checkout can go on with this address. If it can,
            // this screen closes. If not, an edit screen opens, the map-based one when the abMap
            // flag is on, so the user can complete the address.
            val isCheckoutAvailable = mCheckoutState.setCurrentAddress(address, true)
            if (isCheckoutAvailable) {
                val activity = MainActivity.getMainActivity(context)
                activity?.removeFragment(AddressSelectFragment::class.java)
            } else {
                if (FirebaseHelper.abMap()) {
                    AddressMapEditFragment.show(
                            context, address,
                            mCheckoutState.isRequiredMiddleNameSet,
                            mCheckoutState.isRequiredFloorSet(address.ds_subtype)
                    )
                } else {
                    AddressEditFragment.show(
                            context, address,
                            mCheckoutState.isRequiredMiddleNameSet,
                            mCheckoutState.isRequiredFloorSet(address.ds_subtype)
                    )
                }
            }
        } else {
            // An unavailable address shows its hint instead. The first child of the ConcatAdapter
            // is the address adapter, because setupAddressList always puts it first.
            val adapter = (list?.adapter as? ConcatAdapter)?.let {
                if (it.itemCount > 0) {
                    CollectionUtils2.firstOrNull(it.adapters) as RecyclerView.Adapter<*>?
                } else null
            }
            if (adapter is AddressSelectFragmentAdapter) {
                adapter.setShowHintPosition(event.position)
            }
        }
    }

    private fun updateCheckoutState() {
        // Unlike updateCheckoutIfNeeded, this refreshes whenever checkoutInfo exists. It runs each
        // time the screen becomes visible.
        mCheckoutState.checkoutInfo?.let { req ->
            mCheckoutState.updateCheckoutInfo(req.items, context)
        }
    }

    private fun updateCheckoutIfNeeded() {
        val req = mCheckoutState.checkoutInfo
        if (req == null) return
        if (!mCheckoutState.isCheckoutQuoteRequest) {
            mCheckoutState.updateCheckoutInfo(req.items, context)
        }
    }

    @Subscribe
    fun refresh(updateCheckoutInfo: CheckoutState.EventCheckoutChanged?) {
        refreshTryBlackBlock()
        refreshBlackHintBlock()
    }

    /**
     * Marker event. Posting it on the bus reloads the address rows of a visible
     * AddressSelectFragment.
     */
    class OnUpdateAddressEvent

    @Subscribe
    fun onUpdate(event: OnUpdateAddressEvent?) {
        if (event == null) return
        if (isHidden) return
        if (addressSelectFragmentAdapter == null) return
        addressSelectFragmentAdapter?.let { adapter ->
            val addresses = mCheckoutState.getAvailableUserAddresses(true)
            adapter.replaceWith(addresses)
        }

    }

    @Subscribe
    fun onHideProgressEvent(event: NewCheckoutFragment.EventHideSubmitProgress?) {
        UiUtils.hide(progressView)
    }

    @Subscribe
    fun onShowProgressEvent(eventShowSubmitProgress: NewCheckoutFragment.EventShowSubmitProgress?) {
        UiUtils.show(progressView)
    }

    override fun onFragmentScreenVisibilityChanged(visible: Boolean) {
        super.onFragmentScreenVisibilityChanged(visible)
        if (visible) {
            updateCheckoutState()
        }
    }

    companion object {
        const val TAG = "AddressSelectFragment"

        /**
         * Does nothing when no MainActivity can be found from the context. Under the new
         * navigation the screen opens in the current tab, and otherwise always in the basket tab.
         */
        @JvmStatic
        fun show(activity: Context?) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val fragmentController = mainActivity.navigationFragmentController
            if (fragmentController.isNewNavigation) {
                fragmentController.show(AddressSelectFragment::class.java, fragmentController.currentTabContainer, null, null, null)
            } else {
                fragmentController.show(AddressSelectFragment::class.java, TabFragments.BASKET, null, null, null)
            }
        }
    }
}
