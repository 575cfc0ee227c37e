/*
 * Shows a BNPL step for a user who is already registered by reusing the intro screen of its parent
 * class. Only the way the step image is loaded changes. The screen opens itself through the main
 * activity's navigation controller, with the step passed in the arguments.
 */
package ua.telviro.ui.bnpl.registration.already

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf

import com.squareup.otto.Subscribe

import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.ui.bnpl.registration.intro.BnplIntroFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

@StabilityInferred(parameters = 1)
class BnplAlreadyFragment : BnplIntroFragment() {

    @Subscribe
    override fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(event)
    }

    override fun setImage(bnplStep: BnplStep) {
        binding?.bnplIntroImage?.setImageUrl(bnplStep.layout?.image)
    }

    companion object {

        val FRAGMENT_TAG: String = BnplAlreadyFragment::class.java.simpleName

        /**
         * A null context returns without navigating, and the step travels under the "bnpl_step"
         * key.
         */
        fun show(activity: Context?, bnplStep: BnplStep) {
            activity ?: return

            val args = bundleOf(
                "bnpl_step" to bnplStep,
            )

            MainActivity.getMainActivity(activity)?.let { act ->
                act.navigationFragmentController.let {
                    it.show(
                        BnplAlreadyFragment::class.java,
                        it.currentTabContainer,
                        args,
                        NavigationFragmentController.Flags.REPLACE_BNPL, null
                    )
                }
            }
        }
    }
}
