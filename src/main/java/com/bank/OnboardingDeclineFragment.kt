/*
 * Shows the onboarding decline screen: a title, a description whose tail is tinted green, and a
 * button that closes the app. Both clickable views pass control to the AuthFragment held by the
 * listener, so clicks only act after setListener has been called. Each click disables the view and
 * schedules restoring it 400 ms later, which blocks repeated taps.
 */
package com.bank

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.rebbix.telviro.R
import androidx.core.view.updatePadding

class OnboardingDeclineFragment : BaseFragment2(R.layout.fragment_onboarding_decline) {

    companion object {
        fun newInstance() = OnboardingDeclineFragment()
    }

    private val binding by viewBinding(FragmentOnboardingDeclineBinding::bind)

    /**
     * Renaming the generated setter avoids a JVM signature clash with
     * setListener(OnboardingDeclineListener), since nullability is erased.
     */
    @set:JvmName("setListenerValue")
    var listener: OnboardingDeclineListener? = null

    fun setListener(listener: OnboardingDeclineListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCloseApp.setOnClickListener {
            it.disable()
            // Throws ClassCastException if the listener's fragment is not an AuthFragment.
            listener?.let { callbacks -> (callbacks.fragment as AuthFragment).finishSafely() }
            it.postDelayed({
                ViewUtils.restoreClickable(it)
            }, 400L)
        }

        binding.tvDescription.setOnClickListener {
            it.disable()
            listener?.let { callbacks -> AuthFragment.showBranchesAndAtms(callbacks.fragment as AuthFragment) }
            it.postDelayed({
                it.enable()
            }, 400L)
        }
    }

    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.onboarding_decline_screen_title)
        binding.btnCloseApp.text = getString(R.string.back_to_nortazo)
        // The description must have at least 16 characters, because the span starts at str.length
        // - 16.
        val str = getString(R.string.onboarding_decline_screen_description)
        val spannable = SpannableString(str)
        // Highlights the last 16 characters of the description.
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.green_new_design)
            ),
            str.length - 16,
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDescription.text = spannable
    }

    /**
     * Applies the inset as top padding of the toolbar container, not as a margin.
     */
    override fun setToolbarTopMargin(inset: Int) {
        binding.clToolBar.updatePadding(top = inset)
    }
}
