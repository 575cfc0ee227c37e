/*
 * Shows a BNPL split-payment step from the layout of the BnplStep passed in the arguments: title
 * lines, a schedule list, the total with a disclaimer, and an optional limit block. The binding is
 * inflated and filled during onCreate, and createContentView later returns its root, so the views
 * hold their data before the fragment's view is attached. The one button calls nextStep for basket
 * or product flows; for other origins it removes this fragment or loads the next panel. The
 * companion show puts the step under the "bnpl_step" key that initViews reads.
 */
package ua.telviro.ui.bnpl.registration.split

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplLayout
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplLayoutListItem
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.databinding.BnplFragmentCheckoutPaymentInfoBinding
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.utils.extentions.setTextOrHide

class BnplSplitInfoFragment : BnplAbstractFragment() {
    /**
     * Set in initViews from the arguments. It is read only by the click listener and by nextStep,
     * and the listener is installed only after this field is set.
     */
    lateinit var bnplStep: BnplStep
    /**
     * Stays null until onCreate inflates it. The helper methods return early while it is null.
     */
    var binding: BnplFragmentCheckoutPaymentInfoBinding? = null

    @Inject
    lateinit var navigationController: NavigationFragmentController

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var basketController: BasketController

    @Inject
    lateinit var buyLandingController: BuyLandingController

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // The !! relies on onCreate having inflated the binding before the view is requested.
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated before any view exists so that initViews can fill the views while onCreate is
        // still running.
        binding = BnplFragmentCheckoutPaymentInfoBinding.inflate(layoutInflater)

        initViews()
    }

    private fun initViews() {
        val args = arguments ?: return
        // From API 33 (TIRAMISU) the typed getParcelable is used. Older versions use the
        // deprecated form with a safe cast. A missing or wrongly typed step ends setup with
        // nothing filled.
        val bnplStep = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("bnpl_step", BnplStep::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("bnpl_step") as? BnplStep
        } ?: return
        this.bnplStep = bnplStep

        val bnplLayout = bnplStep.layout
        // With no layout nothing is filled and no click listener is set, so the button does
        // nothing.
        bnplLayout ?: return

        setTitle(bnplLayout)
        setInfo(bnplLayout)
        setTotal(bnplLayout)
        setLimit(bnplLayout)
        setNextScreenButton()
        setScrollListener(binding?.infoContainer)
    }

    private fun setTitle(bnplLayout: BnplLayout) {
        binding?.apply {
            bnplTitle.setTextOrHide(bnplLayout.title)
            bnplTitle2.setTextOrHide(bnplLayout.title2)
        }
    }

    override fun onSetupTitle() {
        // The toolbar title is a fixed string resource, not a value from the layout.
        titleToolbar.setToolbarTitle(getString(R.string.bnpl_without_commission))
        titleToolbar.showUp(R.drawable.nav_back)
    }

    private fun setInfo(bnplLayout: BnplLayout) {
        val binding = binding ?: return
        val schedule: ArrayList<BnplLayoutListItem>? = bnplLayout.list

        // A null list leaves the schedule RecyclerView with no adapter and no layout manager.
        if (schedule != null) {
            val adapter = BnplSplitScheduleAdapter(schedule)
            binding.paymentDatesRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.paymentDatesRecyclerView.isNestedScrollingEnabled = false
            binding.paymentDatesRecyclerView.adapter = adapter
        }
    }

    private fun setTotal(bnplLayout: BnplLayout) {
        val binding = binding ?: return

        val totalText = bnplLayout.totalText
        // A null totalText or totalUah leaves the label as inflated. The disclaimer, by contrast,
        // goes through setTextOrHide.
        if (totalText != null) {
            binding.totalTextTitle.text = totalText
        }
        val total = bnplLayout.totalUah
        if (total != null) {
            binding.totalAmount.text = total
        }
        binding.disclaimerTextView.setTextOrHide(bnplLayout.disclaimer)
    }

    private fun setLimit(bnplLayout: BnplLayout) {
        val limit = bnplLayout.bnplLimitUah
        // The limit block is made visible only for a non-empty bnplLimitUah. The title and image
        // are then passed on without their own null checks.
        if (limit.isNullOrEmpty()) return
        val binding = binding ?: return
        binding.limitInfoView.visibility = View.VISIBLE

        binding.limitLabel.setText(bnplLayout.bnplLimitUahTitle)
        binding.limitValue.text = bnplLayout.bnplLimitUah
        binding.limitInfoImage.setImageUrl(bnplLayout.bnplLimitUahImg)
    }

    private fun setNextScreenButton() {
        val binding = binding ?: return

        binding.goToNextButtonText.setText(bnplStep.layout?.buttonTxt)
        binding.goToNextButton.setOnClickListener {
            // Opened from the basket or a product page: continue to checkout
            if (navigationController.startedFrom(NewBasketFragment::class.simpleName) || navigationController.isFromProduct) {
                nextStep()
            } else {
                // For other origins, an empty nextUrl only removes this fragment and opens no
                // checkout, unlike nextStep.
                val nextUrl: String? = bnplStep.nextUrl

                when {
                    nextUrl.isNullOrEmpty() -> {
                        removeFragment(context)
                    }

                    else -> bnplStepsController.getBnplPanel(context, bnplStep.nextUrl)
                }
            }
        }
    }

    /**
     * Finishes the flow toward checkout. An empty nextUrl removes this fragment from the current
     * tab without stack and opens checkout with the BNPL payment method and true. Otherwise the
     * next panel is loaded. The context is read before the removal so the same value is passed to
     * show.
     */
    private fun nextStep() {
        val nextUrl: String? = bnplStep.nextUrl
        when {
            nextUrl.isNullOrEmpty() -> {
                val context = context
                navigationController.removeFragmentWithoutStack(
                    this,
                    navigationController.currentTabContainer
                )
                NewCheckoutFragment.show(context, Payment.PaymentMethod.BNPL, true)
            }

            else -> bnplStepsController.getBnplPanel(context, bnplStep.nextUrl)
        }
    }

    @Subscribe
    override fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(event)
    }

    override fun updateTabBarVisibility() {
        // Passes false for both arguments in place of the base tab bar behaviour.
        postFabVisibility(false, false)
    }

    override fun showAppBarShadow() {
        // do nothing
    }

    override fun getCustomPaddingRect(): Rect {
        // Top padding equals the bottom navigation tab bar height and the other sides are zero.
        // For example, a dimension of 56dp at density 3 gives Rect(0, 168, 0, 0).
        val height = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)

        return Rect(0, height, 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        val FRAGMENT_TAG: String = BnplSplitInfoFragment::class.java.simpleName

        fun show(activity: Context?, bnplStep: BnplStep) {
            val context = activity ?: return
            // "bnpl_step" must match the key that initViews reads, or setup stops with an empty
            // screen.
            val args = bundleOf("bnpl_step" to bnplStep)
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            val navigationFragmentController = mainActivity.navigationFragmentController
            navigationFragmentController.show(
                BnplSplitInfoFragment::class.java,
                navigationFragmentController.currentTabContainer,
                args,
                NavigationFragmentController.Flags.REPLACE_BNPL,
                null
            )
        }
    }
}
