/*
 * Shows the success screen with a hint text and, when a positive loyalty-day count is given, a
 * line naming those days. Its button opens the campaign landing and removes this fragment. The
 * companion show overloads pack their arguments into a Bundle and ask the main activity's
 * NavigationFragmentController to show the fragment in the given tab container. createContentView
 * reads those same keys back. Dependencies come from the FragmentScope result graph. Analytics and
 * the app-review prompt fire on visibility and view creation.
 */
package ua.telviro.ui.black

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bank.StringBuilderFactory

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.config.ConfigController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.ui.app_review.MarketReviewDialogFragment
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.AnalyticsUtils

class BlackSuccessFragment : BaseFragment(), View.OnClickListener {

    @Inject
    lateinit var configController: ConfigController

    private lateinit var daysTextView: TextView
    private lateinit var hintTextView: TextView
    private lateinit var gotoButton: TextView

    private fun initViews(view: View) {
        daysTextView = view.findViewById(R.id.black_info_success_days)
        hintTextView = view.findViewById(R.id.black_info_success_hint)
        gotoButton = view.findViewById(R.id.button_black_info_success_goto)
    }

    @SuppressLint("SetTextI18n")
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Product details in analytics are reset each time the content view is built.
        AnalyticsUtils.getHelper().resetProductDetails()

        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(
            getResources().getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))

        val view: View = inflater.inflate(R.layout.new_black_info_success_view, container, false)
        initViews(view)

        // Becomes null, and the text view empty, when no hint was put in the arguments.
        hintTextView.text = arguments?.getString(EXTRA_BLACK_HINT_TEXT)

        // Bundle.getInt gives 0 for a missing key, so an absent count leaves the days text as the
        // layout has it.
        val loyaltyDaysCount: Int =
            arguments?.getInt(EXTRA_LOYALTY_DAYS_COUNT) ?: 0
        if (loyaltyDaysCount > 0) {
            // For example, a count of 3 yields the for-days string, a space, then the plural days
            // string for 3.
            daysTextView.setText(
                resources.getString(R.string.new_black_info_success_for_days) + " " +
                        resources.getQuantityString(
                            R.plurals.plurals_days,
                            loyaltyDaysCount,
                            loyaltyDaysCount
                        )
            )
        }
        gotoButton.setOnClickListener(this)
        return view
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getBackgroundColorId(): Int {
        return android.R.color.white
    }

    override fun onClick(view: View) {
        // Nothing happens once the fragment is no longer attached to a context.
        val context: Context = getContext() ?: return

        CampaignLandingFragment.show(context, "")

        // закрываем текущий экран
        val mainActivity: MainActivity? = MainActivity.getMainActivity(context)
        // The current screen is removed only when a MainActivity is found and it has a navigation
        // controller; the landing is opened in either case.
        if (mainActivity != null) {
            val navigationFragmentController: NavigationFragmentController? =
                mainActivity.getNavigationFragmentController()
            navigationFragmentController?.removeFragment(this@BlackSuccessFragment)
        }
    }

    override fun getCustomPaddingRect(): Rect {
        val bottomTabDimen: Int =
            getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        // Both top and bottom padding equal the bottom tab bar height.
        return Rect(0, bottomTabDimen, 0, bottomTabDimen)
    }

    override fun onSetupTitle() {
        // The toolbar gets a close button and the Black title.
        titleToolbar.setShowClose(true)
        titleToolbar.setToolbarTitle(R.string.black_title)
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)

        // The success event is pushed every time the screen becomes visible, not just once.
        if (show) {
            val fromPurchase = true
            AnalyticsUtils.getHelper()
                .pushBlackBuySuccess(requireContext(), fromPurchase)
        }
    }

    /**
     * The review prompt is requested on each view creation, after the base class has set up the
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //ShowAppReview
        MarketReviewDialogFragment.showAppReview(MainActivity.getMainActivity(context))
    }

    companion object {
        /**
         * These keys are shared by the show overloads and createContentView; renaming one side
         * loses the value.
         */
        private val EXTRA_LOYALTY_DAYS_COUNT: String = "extra_loyalty_days_count"
        private val EXTRA_BLACK_HINT_TEXT: String = "extra_black_hint_text"

        val FRAGMENT_TAG: String = "BlackSuccessFragment"

        @JvmStatic
        fun show(activity: Context?, container: TabFragments, loyaltyDays: Int, hint: String?) {
            // A null context means nothing is shown.
            if (activity == null) return

            val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val extras = Bundle()
                extras.putInt(EXTRA_LOYALTY_DAYS_COUNT, loyaltyDays)
                // A null hint is simply left out of the bundle, and createContentView then reads
                // null.
                if (hint != null) {
                    extras.putString(EXTRA_BLACK_HINT_TEXT, hint)
                }
                mainActivity.getNavigationFragmentController()
                    .show(BlackSuccessFragment::class.java, container, extras, null, null)
            }
        }

        @JvmStatic
        fun show(activity: Context, container: TabFragments, hint: String) {
            val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
            // The fragment is shown only when a MainActivity can be obtained from the context.
            if (mainActivity != null) {
                val extras: Bundle? = StringBuilderFactory.createStringBundle(EXTRA_BLACK_HINT_TEXT, hint)
                mainActivity.getNavigationFragmentController()
                    .show(BlackSuccessFragment::class.java, container, extras, null, null)
            }
        }
    }
}
