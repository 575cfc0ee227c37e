/*
 * Screen that pays for one order, identified by an id passed in its arguments. show() opens this
 * fragment in the current tab and passes the order id in a bundle. onCreate inflates the view
 * binding, and createContentView returns that binding's root. onViewCreated builds the view model
 * from the injected services and the order id, then sets it as the payment provider of the payment
 * view. The binding must exist before createContentView is called, and the injected fields must be
 * set before onViewCreated.
 */
package ua.telviro.ui.orders.compose.fragment.pay

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bank.AppHelpers
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.databinding.OrderPostPayFragmentBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.FragmentScope

class PayOrderFragmentBase : BaseFragment() {

    @Inject
    lateinit var mProfileController: ProfileController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var authController: AuthController

    /**
     * Assigned only in initViewModel, which runs from onViewCreated.
     */
    private lateinit var viewModel: PayOrdersViewModel

    /**
     * Set in onCreate and then read by createContentView and onViewCreated.
     */
    lateinit var binding: OrderPostPayFragmentBinding

    companion object {
        /**
         * initViewModel reads the order id under this key, and show() writes the same "order_id"
         * literal.
         */
        private const val ORDER_ID = "order_id"

        val FRAGMENT_TAG = PayOrderFragmentBase::class.simpleName

        /**
         * Does nothing when activity is null or when MainActivity.getMainActivity returns null for
         * it.
         */
        fun show(activity: Context?, orderId: String) {
            activity ?: return

            MainActivity.getMainActivity(activity)?.apply {
                navigationFragmentController.apply {
                    show(
                            PayOrderFragmentBase::class.java,
                            currentTabContainer,
                            bundleOf(
                                    "order_id" to orderId
                            ),
                            null,
                            null
                    )
                }
            }
        }
    }

    override fun getFragmentTag(): String? = FRAGMENT_TAG

    override fun showAppBarShadow() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here with no parent, so createContentView only has to return its
        // existing root.
        binding = OrderPostPayFragmentBinding.inflate(layoutInflater)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?) : View {
        return binding.root
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle("Settings")
    }

    override fun getBackgroundColorId(): Int = R.color.white_light

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    private fun initViewModel() {
        // The factory receives the three injected services and the order id taken from the
        // arguments.
        val factory = PayOrderViewModelFactory(
                coroutinesRestApi, authController, mProfileController, arguments?.get(ORDER_ID) as String)
        // The provider is scoped to this fragment, so it returns a stored PayOrdersViewModel if
        // one exists and calls the factory only when none does.
        viewModel = ViewModelProvider(this,factory).get(PayOrdersViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()

        binding.payment.paymentView.setPaymentProvider(viewModel, true)
    }

    override fun updateTabBarVisibility() {
        // Hides the bottom tab while this screen is shown.
        AppHelpers.hideBottomTab()
    }

    override fun getCustomPaddingRect(): Rect {
        // Only the top edge is padded, by the height of the bottom navigation tab bar. The other
        // three edges are zero.
        return Rect(0, getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height),0,0)
    }

}
