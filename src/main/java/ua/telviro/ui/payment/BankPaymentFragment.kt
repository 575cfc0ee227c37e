/*
 * A fragment that shows a bank payment in a PaymentView, for a CheckoutConfirmResponse handed over
 * through its arguments. show() wraps the response with Parceler into a Bundle and asks the
 * MainActivity's navigation controller to open the fragment. createContentView later unwraps the
 * response from the same key and passes it to the view. The fragment's injection graph comes from
 * FragmentScope.
 */
package ua.telviro.ui.payment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bank.postFabVisibility
import dagger.ObjectGraph
import org.parceler.Parcels
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.CheckoutConfirmResponse
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.LocaleHelper

class BankPaymentFragment : BaseFragment() {

    /**
     * Set in createContentView and cleared in onDestroyView, so it is null whenever the fragment
     * has no view.
     */
    var paymentView: PaymentView? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root = inflater.inflate(R.layout.activity_payment_bank, container, false)

        paymentView = root.findViewById(R.id.payment_view) as PaymentView?

        fragmentContent.apply {
            setMaxWidthTabletOnly(true)
            setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
        }

        val extars = arguments
        if (extars != null) {
            // Reads back what show() stored under EXTRA_PAY_DATA. Without arguments, the view is
            // never given payment data.
            val checkoutConfirmResponse = Parcels.unwrap<CheckoutConfirmResponse>(extars.getParcelable(EXTRA_PAY_DATA))

            paymentView?.setPaymentData(checkoutConfirmResponse)
        }
        return root
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }


    override fun getCustomPaddingRect(): Rect {
        val bottomPadding = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, bottomPadding, 0, 0)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep a destroyed view hierarchy alive.
        paymentView = null
    }

    override fun onSetupTitle() {
        titleToolbar.apply {
            setShowUp(true)
            setToolbarTitle(R.string.app_name)
        }
    }

    override fun onStop() {
        super.onStop()
        context?.let {
            // Reapplies the app locale whenever the fragment stops, as long as it is still
            // attached to a context.
            LocaleHelper.setLocale(it)
        }
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    companion object {

        const val EXTRA_PAY_DATA = "extra_pay_data"

        @JvmStatic
        fun show(context: Context?, checkoutResult: CheckoutConfirmResponse?) {
            val data = Parcels.wrap(checkoutResult)
            val args = Bundle().apply {
                putParcelable(EXTRA_PAY_DATA, data)
            }

            // Does nothing when no MainActivity can be found for the given context.
            MainActivity.getMainActivity(context)?.navigationFragmentController?.show(BankPaymentFragment::class.java, null, args, null, null)
        }

        val FRAGMENT_TAG = "BankPaymentFragment"
    }
}
