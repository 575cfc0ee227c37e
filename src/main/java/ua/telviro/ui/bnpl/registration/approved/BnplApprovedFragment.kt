/*
 * Shows the BNPL limit-approved screen from a BnplStep passed in the arguments and decides where
 * its button leads. The layout is inflated in onCreate and kept in binding until onDestroy, so
 * createContentView only hands back its root. initViews fills the texts, wires the button to
 * buttonClick and sends an analytics event after a profile reload. buttonClick picks a target from
 * where the navigation controller says the flow began, then removes this screen or opens checkout,
 * the profile or a product.
 */
package ua.telviro.ui.bnpl.registration.approved

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf

import com.bank.postFabVisibility
import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.data.SuccessCallback
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.databinding.BnplFragmentApprovedBinding
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.bnpl.utils.IBnplWithoutToolBar
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.products.RecentProductController
import ua.telviro.ui.profile.compose.NewProfileFragment
import ua.telviro.utils.extentions.setTextOrHide

@StabilityInferred(parameters = 0)
open class BnplApprovedFragment : BnplAbstractFragment(), IBnplWithoutToolBar {

    @Inject lateinit var navigationController: NavigationFragmentController
    @Inject lateinit var recentProductController: RecentProductController
    @Inject lateinit var profileController: ProfileController
    @Inject lateinit var checkoutState: CheckoutState

    /**
     * Set in onCreate and cleared in onDestroy; callbacks read it with ?. because they may run
     * after it has been cleared.
     */
    var binding: BnplFragmentApprovedBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BnplFragmentApprovedBinding.inflate(layoutInflater)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun initViews() {
        // The typed getParcelable overload exists only from API 33
        val bnplStep = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("bnpl_step", BnplStep::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("bnpl_step") as? BnplStep
            }
        }

        // Without a step, no view is filled, no click is wired and no approval event is sent.
        bnplStep ?: return
        binding?.apply {
            bnplApprovedTitle.setTextOrHide(bnplStep.layout?.title)
            bnplApprovedDescription.setTextOrHide(bnplStep.layout?.text)

            goToNextButtonText.setTextOrHide(bnplStep.layout?.buttonTxt)
            goToNextButton.setOnClickListener {
                buttonClick(bnplStep)
            }

            setScrollListener(root)
        }

        trackBnplLimitApproved()
    }

    /**
     * The branches are checked in order and only the first match runs. A start from checkout wins
     * over one from the basket, then from the BNPL lists screen, then from a product; any other
     * start falls back to the recent products.
     */
    open fun buttonClick(bnplStep: BnplStep) {
        when {
            // Coming back from checkout, this screen is removed without stack before checkout
            // opens again.
            navigationController.isFromCheckout() -> {
                openCheckout(true)
            }

            navigationController.startedFromClass("NewBasketFragment") -> {
                openCheckout()
            }

            navigationController.startedFromClass(BnplListsMainFragment::class.java.simpleName) -> {
                BnplListsMainFragment.showAndClearStack(context)
            }

            navigationController.isFromProduct() -> {
                // A non-empty nextUrl loads the next BNPL panel instead of leaving for checkout.
                if (bnplStep.nextUrl.isNullOrEmpty().not()) {
                    bnplStepsController.getBnplPanel(
                        context, bnplStep.nextUrl, null, false
                    )
                } else {
                    context
                        .let { context ->
                            removeFragment(context)
                            NewCheckoutFragment.show(context, Payment.PaymentMethod.BNPL, true)
                        }
                }
            }

            else -> {
                // Progress stays visible until either callback hides it.
                binding?.progressView?.visibility = View.VISIBLE
                recentProductController.loadRecentProductList(
                    context, 0, 1, object : SuccessCallback<MutableList<String>>() {
                        override fun onFailure(error: Throwable) {
                            binding?.progressView?.visibility = View.GONE
                            navigationController.removeFragment(this@BnplApprovedFragment)
                        }

                        override fun onSuccess(result: MutableList<String>) {
                            binding?.progressView?.visibility = View.GONE

                            // exitToProfile is checked before the product list, so it sends the
                            // user to the profile even when recent products exist; with an empty
                            // list the screen is just closed.
                            when {
                                bnplStep.exitToProfile -> {
                                    navigationController.removeFragment(this@BnplApprovedFragment)
                                    NewProfileFragment.show(context)
                                }

                                result.isNullOrEmpty().not() -> {
                                    // Only the first returned id is opened.
                                    result.firstOrNull()?.let { openProduct(it) }
                                }

                                else -> {
                                    navigationController.removeFragment(this@BnplApprovedFragment)
                                }
                            }
                        }
                    })
            }

        }
    }

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    /**
     * With clearStack false, checkout is shown on top with the extra true flag. With true, this
     * fragment is first removed from the current tab without stack, and checkout is then shown
     * without that flag.
     */
    fun openCheckout(clearStack: Boolean = false) {
        val context = this.context
        when {
            clearStack.not() -> NewCheckoutFragment.show(context, Payment.PaymentMethod.BNPL, true)
            else -> {
                navigationController.removeFragmentWithoutStack(
                    this,
                    navigationController.currentTabContainer,
                )
                NewCheckoutFragment.show(context, Payment.PaymentMethod.BNPL)
            }
        }
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun onSetupTitle() = Unit

    /**
     * Relies on onCreate having inflated binding; a view request after onDestroy would throw on
     * the !!.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding!!.root

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun showAppBarShadow() = Unit

    override fun getCustomPaddingRect(): Rect = Rect(0, 0, 0, 0)

    private fun openProduct(productId: String) {
        // The context is read before the fragment is removed, so the product screen can still be
        // opened from it.
        val context = this.context
        navigationController.removeFragment(this)
        context?.let {
            ProductLandingFragment.show(it, productId, null, null, null, null)
        }
    }

    /**
     * Reloads the profile first, so the event carries the current BNPL limit as a string, or null
     * when the profile has none.
     */
    private fun trackBnplLimitApproved() {
        profileController.reloadProfileSimple(object : SuccessCallback<ProfileInfo>() {
            override fun onSuccess(profileInfo: ProfileInfo) {
                MKAnalytics.get().putData(
                    hashMapOf<String, Any?>(
                        "limit_amount" to profileInfo?.bnplLimit?.toString(),
                    )
                ).pushEvent(EventType.BNPL_LIMIT_APPROVED)
            }
        })
    }

    @Subscribe
    override fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(event)
    }

    companion object {

        val FRAGMENT_TAG: String = BnplApprovedFragment::class.java.simpleName

        /**
         * A null context returns without navigating. The "bnpl_step" key is the one initViews
         * reads back, and REPLACE_BNPL is the flag passed to the tab's navigation controller.
         */
        fun show(activity: Context?, bnplStep: BnplStep) {
            activity ?: return

            val args = bundleOf(
                "bnpl_step" to bnplStep,
            )

            MainActivity.getMainActivity(activity)?.let { act ->
                act.navigationFragmentController.let {
                    it.show(
                        BnplApprovedFragment::class.java,
                        it.currentTabContainer,
                        args,
                        NavigationFragmentController.Flags.REPLACE_BNPL, null
                    )
                }
            }
        }
    }
}
