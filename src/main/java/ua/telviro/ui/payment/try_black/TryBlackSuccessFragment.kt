/*
 * Shows the screen confirming Black activation, filled from a BlackActivated parcel passed in the
 * fragment arguments. The companion's show puts that parcel in a bundle and asks the main
 * activity's navigation controller to display this fragment in the current tab. onViewCreated
 * reads the parcel back and binds its texts and icons. The done button returns through
 * onDoneClick, which subclasses may override.
 */
package ua.telviro.ui.payment.try_black

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import coil.load

import com.bank.AppHelpers

import dagger.ObjectGraph

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.black.BlackActivated
import ua.telviro.databinding.TryBlackSuccessFragmentBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.payment.FragmentScope

open class TryBlackSuccessFragment : BaseFragment() {

    lateinit var binding: TryBlackSuccessFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here without a parent, so the binding exists before createContentView or
        // onViewCreated use it; touching it before onCreate throws because it is an uninitialized
        // lateinit.
        binding = TryBlackSuccessFragmentBinding.inflate(layoutInflater)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun showAppBarShadow() {}

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun onSetupTitle() {}

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and above use the typed getParcelable, while older versions use the untyped call
        // with a safe cast, so a missing or differently typed value yields null.
        val blackActivated = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                BLACK_ACTIVATED_KEY,
                BlackActivated::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(BLACK_ACTIVATED_KEY) as? BlackActivated?
        }

        // Without a parcel the layout keeps its own texts and images, and the done button is still
        // wired below.
        if (blackActivated != null) {
            with(binding) {
                congrats.text = blackActivated.congratulations
                description.text = blackActivated.freeDelivery
                doneBtn.text = blackActivated.readyButton

                nortazoLogoIv.load(blackActivated.nortazoIcon?.png)
                blackLogo.load(blackActivated.blackIcon?.png)
            }
        }

        binding.doneBtn.setOnClickListener {
            onDoneClick()
        }
    }

    open fun onDoneClick() {
        // Pops the navigation stack back to the fragment registered under the tag
        // "PaymentDoneFragment".
        mainActivity.navigationFragmentController.backToFragment("PaymentDoneFragment")
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getCustomPaddingRect(): Rect {
        // The top padding equals the bottom tab bar height, and the other three sides stay zero.
        return Rect(
            0,
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height),
            0,
            0
        )
    }

    companion object {
        val FRAGMENT_TAG = TryBlackSuccessFragment::class.java.simpleName
        const val BLACK_ACTIVATED_KEY = "black_activated_key"

        fun show(context: Context, blackActivated: BlackActivated?) {
            // Returns without navigating when the context has no MainActivity; a null
            // blackActivated is still put in the bundle and later read back as null.
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            val controller = mainActivity.navigationFragmentController
            controller.show(
                TryBlackSuccessFragment::class.java,
                controller.currentTabContainer,
                bundleOf(BLACK_ACTIVATED_KEY to blackActivated),
                null, null
            )
        }
    }
}
