/*
 * Shows the Black info screen inside the current navigation tab and runs a card checkout round
 * trip from it. When the view model's checkoutCard data emits, the fragment starts
 * PostPaymentActivity through a launcher registered in onCreate. A successful result that carries
 * a non-empty order reference goes back to the view model as checkCardBindStatus. A
 * FinishBlackPromo event on the bus replaces this screen with BlackSuccessFragment. Every public
 * show variant in the companion goes through one private show, which asks MainActivity's
 * navigation controller to open the fragment.
 */
package ua.telviro.ui.black

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.CheckoutCardCtx
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.black.annual.BlackButtonBlockViewModel
import ua.telviro.ui.black.annual.BlackInfoViewModelFactory
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.payment.PostPaymentActivity
import ua.telviro.utils.AnalyticsUtils

class BlackInfoFragment : BaseFragment() {

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * The view model is built lazily so that it is first created after injection has set
     * coroutinesRestApi. ViewModelProvider returns the same instance for this fragment on later
     * calls.
     */
    private val blackButtonBlockViewModel by lazy {
        ViewModelProvider(this, BlackInfoViewModelFactory(coroutinesRestApi))
            .get(BlackButtonBlockViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because AndroidX requires result launchers to be
        // registered before the fragment is started.
        resultLauncher = createResultLauncher()
    }

    /**
     * Results that are cancelled or not OK are dropped, as are results whose order reference is
     * null or empty, so checkCardBindStatus only ever receives a non-empty reference.
     */
    private fun createResultLauncher(): ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val orderReference = result.data?.getStringExtra(CheckoutCardCtx.ORDER_REFERENCE)
        if (orderReference.isNullOrEmpty()) return@registerForActivityResult
        blackButtonBlockViewModel.checkCardBindStatus(orderReference)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Product details are reset here and again each time the screen becomes visible, in
        // onFragmentScreenVisibilityChanged.
        AnalyticsUtils.getHelper().resetProductDetails()

        // On tablets only, the content width is capped at the max_tablet_landscape_layout_width
        // dimension.
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))

        // The view is inflated with attachToRoot false, so it is returned unattached and the
        // caller adds it to the container.
        return inflater.inflate(R.layout.new_black_info_view, container, false)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScopeWithoutToolbar.fragmentScope(this).resultGraph
    }

    override fun onSetupTitle() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again on the next onViewCreated.
        observeViewModel()
    }

    private fun observeViewModel() {
        blackButtonBlockViewModel.checkoutCard.observe(viewLifecycleOwner) {
            // Each emitted checkout card starts PostPaymentActivity through resultLauncher, and
            // createResultLauncher handles the activity's result.
            PostPaymentActivity.startForResult(BaseActivity.get(context), it, resultLauncher)
        }
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        if (show) {
            AnalyticsUtils.getHelper().resetProductDetails()
        }
    }

    override fun getBackgroundColorId(): Int {
        return android.R.color.white
    }

    override fun getCustomPaddingRect(): Rect {
        // Content gets zero padding on all four sides.
        return Rect(0, 0, 0, 0)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    @Subscribe
    fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        handleOnShowHideProgressEvent(event)
    }

    @Subscribe
    fun onFinishBlackPromoEvent(event: FinishBlackPromo) {
        val context = context
        // The success screen opens in the current tab with the duration carried by the event, and
        // only then is this fragment removed. Both calls use the context captured on the line
        // above.
        BlackSuccessFragment.show(
            context,
            navigationFragmentController.currentTabContainer,
            event.get()!!,
            null,
        )
        removeFragment(context)
    }

    companion object {
        /**
         * This is the bundle key under which show(context, giftPromoCode) stores the gift promo
         * code.
         */
        const val EXTRA_GIFT_PROMO_CODE = "extra_gift_promo_code"
        val FRAGMENT_TAG: String = BlackInfoFragment::class.java.simpleName

        fun showWithRemoveAll(activity: Context) {
            show(activity, null, NavigationFragmentController.Flags.REMOVE_ALL)
        }

        fun showWithoutRemoveAll(activity: Context) {
            show(activity, null, null)
        }

        @JvmOverloads
        fun show(context: Context, giftPromoCode: String? = null) {
            // The key is written even when giftPromoCode is null, so the bundle always holds this
            // entry.
            val bundle = bundleOf(EXTRA_GIFT_PROMO_CODE to giftPromoCode)
            show(context, bundle, null)
        }

        /**
         * If the context does not resolve to a MainActivity, nothing is shown. The bundle, the
         * flags or both may be null here, depending on which public variant made the call.
         */
        private fun show(activity: Context, bundle: Bundle?, flags: NavigationFragmentController.Flags?) {
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val navigationFragmentController = mainActivity.navigationFragmentController
                navigationFragmentController.show(BlackInfoFragment::class.java, navigationFragmentController.currentTabContainer, bundle, flags, null)
            }
        }

        /**
         * This event is posted on the bus to make an open BlackInfoFragment switch to
         * BlackSuccessFragment, and its Int is the Black duration passed on to that screen.
         */
        class FinishBlackPromo(blackDuration: Int) : EventBus.Event<Int>(blackDuration)
    }
}
