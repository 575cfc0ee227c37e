/*
 * Shows congratulation content from a BlackContentResponse. show puts the response into the
 * fragment arguments and opens the fragment in the current tab. The fragment reads it back lazily
 * and uses it to fill three images, two texts and a done button. The binding is inflated in
 * onCreate, so it already exists when createContentView returns its root. The done button leaves
 * by going back to the NewCheckoutFragment tag.
 */
package ua.telviro.ui.checkout.try_black.updated

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.bank.AppHelpers
import coil.load

import dagger.ObjectGraph

import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.checkout.try_black.BlackContentResponse
import ua.telviro.databinding.TryBlackSuccessFragmentBinding
import ua.telviro.ui.checkout.FragmentScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class CheckoutBlackSuccessFragment : BaseFragment() {
    private lateinit var binding: TryBlackSuccessFragmentBinding

    override fun getFragmentTag(): String = FRAGMENT_TAG

    /**
     * Returns an inset of zero on every side.
     */
    override fun getCustomPaddingRect(): Rect = Rect(0, 0, 0, 0)

    /**
     * Read once on first access, and null when there are no arguments or the stored value is not a
     * BlackContentResponse. From API 33 the typed getParcelable is used; older versions cast with
     * as?, so a wrong type gives null instead of throwing.
     */
    val blackInfo: BlackContentResponse? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ACTIVE_BLACK_CONTENT_KEY, BlackContentResponse::class.java)
            } else {
                it.getParcelable<Parcelable>(ACTIVE_BLACK_CONTENT_KEY) as? BlackContentResponse
            }
        }
    }

    override fun showAppBarShadow() = Unit

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    /**
     * Ignores the inflater and container and returns the view inflated in onCreate.
     */
    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TryBlackSuccessFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // also, not let: the block runs even when blackInfo or blackActivated is null, and every
        // value below is read with ?., so the screen is built even without content.
        blackInfo?.blackActivated.also { blackActivated ->
            binding.apply {
                // Each icon is requested asynchronously into its own view
                image.apply {
                    image.load(blackActivated?.congratsIcon?.png)
                    isVisible = true
                }

                nortazoLogoIv.apply {
                    nortazoLogoIv.load(blackActivated?.nortazoIcon?.png)
                }

                blackLogo.apply {
                    blackLogo.load(blackActivated?.blackIcon?.png)
                }

                congrats.setText(blackActivated?.congratulations)
                description.setText(blackActivated?.freeDelivery)
                doneBtn.text = blackActivated?.readyButton
                // Goes back to the fragment known by the tag string NewCheckoutFragment.
                doneBtn.setOnClickListener { mainActivity.navigationFragmentController.backToFragment("NewCheckoutFragment") }
            }
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    companion object {
        const val FRAGMENT_TAG = "CheckoutBlackSuccessFragment"
        const val ACTIVE_BLACK_CONTENT_KEY = "active_black_content_key"

        /**
         * Does nothing when no MainActivity is found for the context; a null blackResponse is
         * still stored, and blackInfo then reads back null.
         */
        fun show(context: Context, blackResponse: BlackContentResponse?) {
            val activity = MainActivity.getMainActivity(context)
            if (activity != null) {
                val navigationFragmentController = activity.navigationFragmentController
                val container: TabFragments = navigationFragmentController.currentTabContainer
                // Stored under ACTIVE_BLACK_CONTENT_KEY, the same key blackInfo reads.
                val args = bundleOf(ACTIVE_BLACK_CONTENT_KEY to blackResponse)
                navigationFragmentController.show(CheckoutBlackSuccessFragment::class.java, container, args, null, null)
            }
        }
    }
}
