/*
 * Shows the same payment layout as PostPaymentActivity, but as a fragment inside MainActivity's
 * navigation, with the card and tracking number passed as arguments. show() wraps the card into a
 * Bundle and hands it to the navigation controller. createContentView later unwraps those
 * arguments and fills the PostPaymentView. Unlike the activity, it returns no result and installs
 * no insets listener.
 */
package ua.telviro.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.ObjectGraph
import org.parceler.Parcels
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.TitleToolbar
import ua.telviro.utils.LocaleHelper

class PostPaymentFragment : BaseFragment() {

    companion object {
        val FRAGMENT_TAG: String = PostPaymentFragment::class.java.simpleName

        const val TRACKING_NUMBER = "tracking_number"
        const val EXTRA_PAY_DATA = "extra_pay_data"

        @JvmStatic
        fun show(activity: BaseActivity?, trackingNumber: String?, card: CheckoutCard?) {
            val parcelable = Parcels.wrap(card)
            val args = Bundle()
            args.putParcelable(EXTRA_PAY_DATA, parcelable)
            args.putString(TRACKING_NUMBER, trackingNumber)
            // If the activity does not resolve to a MainActivity, nothing is shown and the call is
            // silently ignored.
            MainActivity.getMainActivity(activity)?.let { mainActivity ->
                mainActivity.navigationFragmentController
                    .show(PostPaymentFragment::class.java, null, args, null, null)
            }
        }
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    public override fun onSetupTitle() {
        val toolbar: TitleToolbar = titleToolbar
        toolbar.setShowUp(true)
        toolbar.setToolbarTitle(R.string.app_name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The locale is reapplied each time the fragment's view is created.
        LocaleHelper.setLocale(requireContext())
    }

    override fun createFragmentGraph(): ObjectGraph? {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val v: View = inflater.inflate(R.layout.activity_post_payment_bank, container, false)

        val paymentView: PostPaymentView = v.findViewById(R.id.payment_view)

        // Without arguments, the view is returned with no payment data set.
        arguments?.let { bundle ->
            val payData = Parcels.unwrap<CheckoutCard>(bundle.getParcelable(EXTRA_PAY_DATA))
            paymentView.setPaymentData(
                bundle.getString(TRACKING_NUMBER),
                payData
            )
        }

        return v
    }
}
