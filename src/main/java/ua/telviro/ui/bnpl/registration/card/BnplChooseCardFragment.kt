/*
 * Shows the bank card sets offered for a BNPL step and lets the user pick one or bind a new card.
 * onCreate inflates the binding and fills the adapter from the shared checkout state.
 * onViewCreated builds the view model and observes its LiveData. Card clicks arrive as bus events:
 * a chosen card goes into the checkout state before the checkout screen opens, while the add-card
 * entry creates a card and opens PostPaymentActivity. The returned order reference triggers a
 * bind-status check, and an OK status either refreshes the checkout or reloads the profile.
 */
package ua.telviro.ui.bnpl.registration.card

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.CheckoutCardCtx
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusEnum
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.databinding.BnplFragmentBankCardsBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.payment.PostPaymentActivity
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.Retrofit2ErrorUtils
import ua.telviro.utils.extentions.setTextOrHide

@StabilityInferred(parameters = 0)
open class BnplChooseCardFragment : BnplAbstractFragment() {

    /**
     * Created in onCreate and cleared in onDestroy, so it is non-null only between those two
     * callbacks.
     */
    var binding: BnplFragmentBankCardsBinding? = null

    @Inject
    lateinit var mPaymentProvider: CheckoutState

    @Inject
    lateinit var navigationController: NavigationFragmentController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var profileController: ProfileController

    /**
     * Assigned only in initViewModel, which runs from onViewCreated. onEventCheckoutChanged and
     * onStop check isInitialized before using it.
     */
    lateinit var viewModel: BnplCardsViewModel

    /**
     * Created along with the fragment, so it keeps its items when the view is recreated.
     */
    val bnplCardsAdapter: BnplCardsAdapter = BnplCardsAdapter()

    override fun getCustomPaddingRect(): Rect {
        // Adds top padding equal to the bottom tab bar height; the other sides get none.
        return Rect(0, resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height), 0, 0)
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    // This screen shows no app bar shadow
    override fun showAppBarShadow() {}

    override fun onSetupTitle() {
        titleToolbar.setToolbarTitle(resources.getString(R.string.payment))
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // Returns the view inflated in onCreate, and the !! throws if this runs before onCreate or
        // after onDestroy.
        return binding!!.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating here, not in createContentView, lets initViews fill the views before the
        // fragment's view is attached.
        binding = BnplFragmentBankCardsBinding.inflate(layoutInflater)
        initViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    open fun initViews() {
        binding?.let { b ->
            setScrollListener(b.root)
            arguments?.let { args ->
                val step = if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable(EXTRA_STEP, BnplStep::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable(EXTRA_STEP) as? BnplStep
                }
                // Without a step argument the title view is left as the layout defines it.
                step?.let {
                    b.bnplBankCardTitle2.setTextOrHide(it.layout?.title)
                }
            }
            // Takes the first list from getBankCards, which subclasses may override. Later
            // checkout-change events replace it with the checkout state's list.
            bnplCardsAdapter.replaceWith(getBankCards())
            b.bankCardsRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@BnplChooseCardFragment.context)
                // Nested scrolling is off so the recycler does not scroll on its own and moves
                // with the root that gets the scroll listener.
                isNestedScrollingEnabled = false
                adapter = bnplCardsAdapter
            }
        }
    }

    @Subscribe
    override fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(event)
    }

    @Subscribe
    open fun onReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted) {
        viewModel.setShowLoadingView(false)
    }

    @Subscribe
    fun onEventCheckoutChanged(eventCheckoutChanged: CheckoutState.EventCheckoutChanged) {
        // Skips events that arrive before injection or before the view model exists.
        if (!::viewModel.isInitialized || !::mPaymentProvider.isInitialized) return
        viewModel.setShowLoadingView(false)
        bnplCardsAdapter.replaceWith(mPaymentProvider.bnplAvailablePaymentCardSets)
    }

    @Subscribe
    open fun onBnplPaymentTypeEvent(event: BnplCardView.Companion.BnplPaymentTypeEvent) {
        if (event.get() == null) return
        // A null card marks the add-card entry. The created card comes back through
        // getCheckoutCardData and opens PostPaymentActivity.
        if (event.get().card == null) viewModel.createBankCard()
        else {
            // Card and payment method are written into the shared checkout state before the
            // checkout screen is shown.
            mPaymentProvider.card = event.get().card
            mPaymentProvider.payment = event.get().paymentMethod
            NewCheckoutFragment.showBnplAndClearStack(context)
        }
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    open fun getBankCards(): List<PaymentSet> {
        return mPaymentProvider.bnplAvailablePaymentCardSets
    }

    private fun initViewModel() {
        // The provider is scoped to this fragment, so the same view model is returned across view
        // recreation. The factory supplies the REST API.
        viewModel = ViewModelProvider(this, BnplCardViewModelFactory(coroutinesRestApi)).get(BnplCardsViewModel::class.java)
        viewModel.apply {
            // Each observer is tied to the view lifecycle, so updates stop once the view is
            // destroyed.
            isShowLoadingView().observe(this@BnplChooseCardFragment.viewLifecycleOwner) { isShow ->
                isShow?.let {
                    UiUtils.setVisible(it, this@BnplChooseCardFragment.binding?.progressView)
                }
            }
            showError().observe(this@BnplChooseCardFragment.viewLifecycleOwner) { throwable ->
                throwable?.let {
                    this@BnplChooseCardFragment.context?.let { context -> Retrofit2ErrorUtils().error(it, context, null) }
                }
            }
            getCheckoutCardData().observe(this@BnplChooseCardFragment.viewLifecycleOwner) { card ->
                card?.let { this@BnplChooseCardFragment.openPostPaymentActivityForResult(it) }
            }
            cardBindStatus().observe(this@BnplChooseCardFragment.viewLifecycleOwner) { bindCardStatusEnum ->
                bindCardStatusEnum?.let {
                    when (it) {
                        BindCardStatusEnum.OK -> {
                            // If navigation started from NewCheckoutFragment, the checkout info is
                            // refreshed with its current items; otherwise the profile is reloaded.
                            if (navigationController.startedFromClass(NewCheckoutFragment::class.java.simpleName)) {
                                mPaymentProvider.updateCheckoutInfo(mPaymentProvider.checkoutInfo.items, this@BnplChooseCardFragment.context)
                            } else profileController.reloadProfile()
                        }
                        // Declined and processing statuses take no action here.
                        BindCardStatusEnum.DECLINED, BindCardStatusEnum.PROCESSING -> {}
                    }
                }
            }
        }
    }

    private fun openPostPaymentActivityForResult(checkoutCard: CheckoutCard) {
        PostPaymentActivity.startForResult(BaseActivity.get(context), checkoutCard, resultLauncher)
    }

    /**
     * Registered as a property initializer, that is, while the fragment is constructed, which
     * comes before the fragment is created, as registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        activityResult.data?.let {
            // A result with no data, no extra, or an empty reference does not start a status
            // check.
            if (it.hasExtra(CheckoutCardCtx.ORDER_REFERENCE)) {
                it.getStringExtra(CheckoutCardCtx.ORDER_REFERENCE).let { orderReference ->
                    if (!orderReference.isNullOrEmpty())
                        viewModel.checkCardBindStatus(orderReference)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized) {
            // Cancels the bind-status job so it does not keep running while the fragment is
            // stopped.
            viewModel.cancelBankCardStatusJob()
        }
    }

    companion object {

        /**
         * Bundle key under which show stores the BnplStep that initViews reads back.
         */
        private const val EXTRA_STEP = "bnpl_step"

        /**
         * The simple class name serves as the fragment tag.
         */
        val FRAGMENT_TAG: String = BnplChooseCardFragment::class.java.simpleName

        /**
         * Does nothing for a null context or when no MainActivity is found. Otherwise the fragment
         * is shown in the current tab container with the REPLACE_BNPL flag.
         */
        fun show(activity: Context?, bnplStep: BnplStep) {
            if (activity == null) return
            val bundle = bundleOf(EXTRA_STEP to bnplStep)
            MainActivity.getMainActivity(activity)?.let { mainActivity ->
                val navigationFragmentController = mainActivity.navigationFragmentController
                navigationFragmentController.show(
                    BnplChooseCardFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    bundle,
                    NavigationFragmentController.Flags.REPLACE_BNPL,
                    null
                )
            }
        }
    }
}
