/*
 * A confirmation screen shown after cancelling. It fills a description with the next charge date,
 * and its Done button returns to BlackInfoFragment through showWithRemoveAll. The companion's
 * show() puts the raw date string into the arguments and opens the screen in the current tab
 * container with the REMOVE_ALL flag. As on the benefits screen, the binding is inflated in
 * onCreate before the base class asks for the content view, and the bottom tab is hidden.
 */
package ua.telviro.ui.black.cancel

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.bank.AppHelpers
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.databinding.CancelBlackSuccessFragmentBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.black.FragmentScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.DateTimeUtils

@StabilityInferred(parameters = 0)
class CancelBlackSuccessFragment : BaseFragment() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CancelBlackSuccessFragmentBinding

    override fun getFragmentTag(): String? = FRAGMENT_TAG

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    /**
     * A no-op, so this screen sets no toolbar title or up icon of its own.
     */
    override fun onSetupTitle() = Unit

    override fun getCustomPaddingRect(): Rect {
            val tabBarHeight =
                resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
            return Rect(0, tabBarHeight, 0, 0)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CancelBlackSuccessFragmentBinding.inflate(layoutInflater)
    }

    override fun showAppBarShadow() = Unit

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when there are no arguments or show() was given a null date.
        val nextChargeDateString = arguments?.getString(NEXT_CHARGE_DATE)
        // orEmpty turns a null result into an empty string, so the description still formats, with
        // a blank date rather than the text "null".
        val nextChargeDate =
            DateTimeUtils.getDisplayableDate(nextChargeDateString).orEmpty()
        // nextChargeDate fills the placeholder in the string resource's format.
        binding.cancelDescription.text =
            getString(R.string.black_cancel_success_description, nextChargeDate)


        binding.doneBtn.setOnClickListener {
            BlackInfoFragment.showWithRemoveAll(requireContext())
        }
    }

    companion object {
        val FRAGMENT_TAG: String? = "CancelBlackSuccessFragment"
        const val NEXT_CHARGE_DATE = "next_charge_date"

        fun show(context: Context, nextCharge: String?) {
            val ma: MainActivity? = MainActivity.getMainActivity(context)
            ma?.let {
                val nfc = it.navigationFragmentController
                // Passes REMOVE_ALL, where BlackGeneralBenefitsFragment.show passes null flags.
                nfc.show(
                    CancelBlackSuccessFragment::class.java,
                    nfc.currentTabContainer,
                    bundleOf(NEXT_CHARGE_DATE to nextCharge),
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null
                )
            }
        }
    }
}
