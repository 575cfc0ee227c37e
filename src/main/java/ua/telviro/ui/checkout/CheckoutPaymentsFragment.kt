/*
 * Shows the checkout payment-method step as a fragment inside the current tab. show and
 * showCheckable open it in the current tab container, and the latter flags single checkable list
 * mode in the arguments, which createContentView reads into CheckoutPaymentsView. Each time the
 * screen becomes visible it refreshes the shared CheckoutState from its own items. Back returns to
 * the basket while no payment method is chosen.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.bank.postFabVisibility

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

@StabilityInferred(parameters = 0)
class CheckoutPaymentsFragment : BaseFragment() {

    @Inject
    lateinit var checkoutState: CheckoutState

    override fun onSetupTitle() {
        titleToolbar.setToolbarTitle(R.string.checkout_payment_title_text)
        titleToolbar.setShowUp(true)
    }

    private fun setupTabletLayout() {
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(
            resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width),
        )
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.checkout_payments_layout, container, false)
        setupTabletLayout()
        (v as CheckoutPaymentsView).init(arguments?.getBoolean(EXTRA_CHECKABLE_SINGLE_LIST) == true)
        return v
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        if (show) {
            updateCheckoutState()
            updateTabBarVisibility()
        }
    }

    private fun updateCheckoutState() {
        // Feeds the current items back into updateCheckoutInfo, and with no checkoutInfo yet
        // nothing happens.
        checkoutState.checkoutInfo?.let {
            checkoutState.updateCheckoutInfo(it.items, context)
        }
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun getCustomPaddingRect(): Rect {
        val rect = Rect()
        val bottomHeight = resources.getDimensionPixelOffset(
            R.dimen.bottom_navigation_tab_bar_height,
        )
        // Only the top inset is set, to the tab bar's height, and the other sides stay zero.
        rect.top = bottomHeight
        return rect
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onBackPressed(): Boolean {
        // Without a MainActivity for the context, Back is not handled and the result is false.
        return MainActivity.getMainActivity(context)?.run {
            // With new navigation, the base fragment's Back handling decides.
            if (navigationFragmentController.isNewNavigation) {
                return@run super.onBackPressed()
            }
            // This return leaves onBackPressed itself, since run is inline. NOT_SET opens the
            // basket and consumes Back, while any chosen method returns false so Back is not
            // handled here.
            return when (checkoutState.payment) {
                Payment.PaymentMethod.NOT_SET -> {
                    NewBasketFragment.show(context)
                    true
                }
                else -> false
            }
        } ?: false
    }

    companion object {
        const val FRAGMENT_TAG = "CheckoutPaymentsFragment"
        private const val EXTRA_CHECKABLE_SINGLE_LIST = "extra_checkable_single_list"

        @JvmStatic
        fun show(activity: Context?) {
            // Does nothing when the context resolves to no MainActivity.
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            mainActivity.navigationFragmentController.show(
                CheckoutPaymentsFragment::class.java,
                mainActivity.navigationFragmentController.currentTabContainer,
                null,
                null,
                null,
            )
        }

        @JvmStatic
        fun showCheckable(activity: Context?) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            // The flag stored here is what createContentView later reads to start the view in
            // checkable single-list mode.
            val data = Bundle()
            data.putBoolean(EXTRA_CHECKABLE_SINGLE_LIST, true)
            mainActivity.navigationFragmentController.show(
                CheckoutPaymentsFragment::class.java,
                mainActivity.navigationFragmentController.currentTabContainer,
                data,
                null,
                null,
            )
        }
    }
}
