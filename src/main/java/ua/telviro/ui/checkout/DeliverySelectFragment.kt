/*
 * Checkout screen where the user chooses a delivery type. One ConcatAdapter holds the delivery
 * type list first, followed by an optional try-black block and an optional delivery hint block.
 * The two refresh methods add or remove those blocks according to CheckoutState, using flags that
 * record whether each block is currently attached. The view is built in createContentView. Otto
 * events then keep the screen current: a checkout change rebuilds the blocks and the list,
 * progress events show or hide the spinner, and a click on a delivery type opens either the post
 * office picker or the address form.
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
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.address.offices.PostOfficesFragment
import ua.telviro.ui.address.offices.details.DetailsType
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.checkout.try_black.black_info.BlackSingleHintAdapter
import ua.telviro.ui.checkout.try_black.black_info.TryBlackAdapter
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.AnalyticsUtils

class DeliverySelectFragment : BaseFragment() {

    @Inject
    lateinit var checkoutState: CheckoutState

    private var list: RecyclerView? = null
    private var progressView: ProgressView? = null
    private var deliverySelectAdapter: DeliverySelectFragmentAdapter? = null

    /**
     * These two block adapters exist for the whole life of the fragment and are reused by every
     * ConcatAdapter that setupDeliveryList creates.
     */
    private val tryBlackAdapter = TryBlackAdapter(R.layout.try_black_pay_info_address)

    private val blackSingleHintAdapter =
        BlackSingleHintAdapter(R.layout.black_hint_view_checkout_deliveryt)

    private var concatSelectFragmentAdapter: ConcatAdapter? = null

    private fun initViews(root: View) {
        list = root.findViewById(R.id.delivery)
        progressView = root.findViewById(R.id.progress_view)
    }

    /**
     * An A/B flag decides which CheckoutState field controls the block, and refreshTryBlackBlock
     * reads the same field for its data.
     */
    private fun isTryBlackBlockVisible(): Boolean {
        return if (FirebaseHelper.abNewTryBlackCheckoutPage()) {
            checkoutState.tryBlackBlockCheckout != null
        } else {
            checkoutState.tryBlackBlock != null
        }
    }

    /**
     * обновляем блок try black
     * */
    private var tryBlackAdapterAdded = false

    /**
     * The flag makes the block join the ConcatAdapter only when it changes from hidden to visible,
     * and leave only when it changes back. A block added later goes to the end of the
     * ConcatAdapter, so the order of the two extra blocks depends on which one appeared first.
     */
    private fun refreshTryBlackBlock() {
        if (isTryBlackBlockVisible()) {
            if (!tryBlackAdapterAdded) {
                tryBlackAdapterAdded = true
                concatSelectFragmentAdapter?.addAdapter(tryBlackAdapter)
            }
            // The data is replaced and redrawn on every refresh while the block is visible, even
            // when the adapter was already attached.
            tryBlackAdapter.tryBlackBlock =
                if (FirebaseHelper.abNewTryBlackCheckoutPage()) {
                    checkoutState.tryBlackBlockCheckout
                } else {
                    checkoutState.tryBlackBlock
                }
            tryBlackAdapter.notifyDataSetChanged()
        } else if (tryBlackAdapterAdded) {
            tryBlackAdapterAdded = false
            concatSelectFragmentAdapter?.removeAdapter(tryBlackAdapter)
        }
    }

    /**
     * hint-блок доставки
     * */
    private var payInfoHintAdded = false

    /**
     * Uses the same add-once and remove-once pattern as the try-black block, driven by
     * quoteHints2.deliveryHint.
     */
    private fun refreshBlackHintBlock() {
        val checkoutHint = checkoutState.quoteHints2?.deliveryHint
        if (checkoutHint != null) {
            if (!payInfoHintAdded) {
                payInfoHintAdded = true
                concatSelectFragmentAdapter?.addAdapter(blackSingleHintAdapter)
            }
            blackSingleHintAdapter.checkoutHint = checkoutHint
            blackSingleHintAdapter.notifyDataSetChanged()
        } else if (payInfoHintAdded) {
            payInfoHintAdded = false
            concatSelectFragmentAdapter?.removeAdapter(blackSingleHintAdapter)
        }
    }

    /**
     * Runs on every view creation and builds a new delivery list adapter and a new ConcatAdapter.
     */
    private fun setupDeliveryList() {
        val adapter = DeliverySelectFragmentAdapter(
            context,
            R.layout.checkout_delivery_item,
            checkoutState
        )
        deliverySelectAdapter = adapter

        // The delivery list is always the first adapter. The extra blocks are added to or removed
        // from this ConcatAdapter by the refresh methods.
        tryBlackAdapterAdded = false
        payInfoHintAdded = false
        concatSelectFragmentAdapter = ConcatAdapter(adapter)
        refreshTryBlackBlock()
        refreshBlackHintBlock()

        list?.let {
            it.adapter = concatSelectFragmentAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }
        // The list is filled only after the adapter is attached, and it is filled again by refresh
        // whenever the checkout changes.
        deliverySelectAdapter?.replaceWith(checkoutState.getAvailableCheckoutDeliveryTypes())
    }

    private fun setupTabletLayout() {
        getFragmentContent().setMaxWidthTabletOnly(true)
        getFragmentContent().setMaxWidth(
            resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // initViews must run before setupDeliveryList. Otherwise list is still null and the
        // adapter is never attached.
        val view = inflater.inflate(R.layout.delivery_select_fragment, container, false)
        initViews(view)
        setupTabletLayout()
        setupDeliveryList()
        AnalyticsUtils.getHelper().pushCheckoutOnOpenNewDeliveryAddressType(requireContext())
        return view
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).getResultGraph()
    }

    /**
     * Only the second Rect component is non-zero, and it holds the bottom tab bar height.
     */
    override fun getCustomPaddingRect(): Rect {
        val bottomPadding = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, bottomPadding, 0, 0)
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    /**
     * Returning true tells the caller that the back press was handled here. Returning false leaves
     * the default back handling in place.
     */
    override fun onBackPressed(): Boolean {
        if (checkoutState.getDelivery() == "") {
            //in case of empty selection, just return to basket
            NewBasketFragment.show(context)
            return true
        }

        return false
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)

        // при возврате на экран обновляем данные checkout
        if (show) {
            updateCheckoutState()
        }
    }

    /**
     * Submits the current checkout items again. Nothing happens when checkoutInfo is null.
     */
    private fun updateCheckoutState() {
        checkoutState.checkoutInfo
            ?.let {
                checkoutState.updateCheckoutInfo(it.items, context)
            }
    }

    @Subscribe
    fun onHideProgressEvent(event: NewCheckoutFragment.EventHideSubmitProgress?) {
        UiUtils.hide(progressView)
    }

    @Subscribe
    fun onSelectedCheckoutDeliveryType(event: DeliverySelectFragmentAdapter.OnItemClickEvent?) {
        // A null event, or an event with no delivery type, is ignored.
        val type = event?.get() ?: return

        AnalyticsUtils
            .getHelper()
            .pushCheckoutOnSelectNewDeliveryAddressType(
                requireContext(),
                type.short_name
            )

        // The new address only carries the chosen subtype and country. The following screen fills
        // in everything else.
        val address = Address()
        address.ds_subtype = type.short_name
        address.country = type.country

        // When the map flag is on, every subtype except "carrier" and "carrier-pl" opens the post
        // office picker for that country. For example, "carrier" always goes to the address form,
        // and so does any subtype when the flag is off.
        if (FirebaseHelper.abMap() &&
            address.ds_subtype != "carrier" && address.ds_subtype != "carrier-pl"
        ) {
            PostOfficesFragment.show(
                context,
                DetailsType.BUY,
                address.ds_subtype,
                checkoutState.getAvailableCheckoutDelivery(type.country),
                type.country
            )

        } else {
            AddressEditFragment.show(
                context,
                address,
                true,
                checkoutState.isRequiredFloorSet(address.ds_subtype)
            )
        }
    }

    override fun onSetupTitle() {
        getTitleToolbar().setToolbarTitle(R.string.delivery)
        getTitleToolbar().setShowUp(true)
    }

    @Subscribe
    fun onShowProgressEvent(eventShowSubmitProgress: NewCheckoutFragment.EventShowSubmitProgress?) {
        UiUtils.show(progressView)
    }

    @Subscribe
    fun refresh(updateCheckoutInfo: CheckoutState.EventCheckoutChanged?) {
        refreshTryBlackBlock()
        refreshBlackHintBlock()
        deliverySelectAdapter?.replaceWith(checkoutState.getAvailableCheckoutDeliveryTypes())
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    companion object {
        const val TAG = "DeliverySelectFragment"

        @JvmStatic
        fun show(activity: Context?) {
            // Nothing is shown when no MainActivity can be found for the given context.
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            // Opens the screen under the basket tab, with null for all the other navigation
            // arguments.
            mainActivity.getNavigationFragmentController().show(
                DeliverySelectFragment::class.java,
                TabFragments.BASKET, null, null, null
            )
        }
    }
}
