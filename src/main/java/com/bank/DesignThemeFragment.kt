/*
 * Shows a waiting-decision screen for a credit-limit step that it reads from the fragment
 * arguments. It styles the done button from an observed design and closes the host activity with
 * an OK result when the user finishes. onViewCreated subscribes to the design view model, then
 * fills the logo, title, description and button text from the screen's first form entry. It then
 * registers back handling: back-arrow and system-back handlers when isBackStep is set, a
 * swallowing callback otherwise, and a closing callback enabled only when no screen argument
 * exists. closeWithResult calls goBack on the shared view model before it sets the result and
 * finishes.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DesignThemeFragment : BaseFragment2(R.layout.fragment_waiting_decision) {

    /**
     * Public so that the nested BackStepOnCallback can reach ivBack through the fragment it holds.
     */
    val binding by viewBinding(FragmentWaitingDecisionBinding::bind)

    private val increaseLimitViewModel : DesignViewModel by viewModel()

    /**
     * Scoped to the activity rather than this fragment, so goBack acts on the instance the host
     * activity shares.
     */
    private val decisionViewModel: CancelLimitViewModel by activityViewModel()

    override fun setToolbarTopMargin(statusBarHeight: Int) {
        // Dark status-bar icons suit the light toolbar, and the toolbar is then pushed down by the
        // status-bar height so it doesn't sit under it.
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).apply {
            isAppearanceLightStatusBars = true
        }
        binding.clToolBar.setMargins(top = statusBarHeight)
    }

    override fun setNextButtonText() {
        binding.btnDone.text = getString(R.string.change_credit_limit_success_button_text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(increaseLimitViewModel) {
                // Observation is bound to the view lifecycle, so the tint is applied only while
                // this view exists, and subscribeDesignRoom runs again on each view creation.
                design.observe(viewLifecycleOwner, ::observeResult)
                subscribeDesignRoom()
            }

            // Null when the key is absent or holds another type; the let block below is then
            // skipped, and the button keeps the text from setNextButtonText.
            val creditLimitScreenWaitingDecision =
                this@DesignThemeFragment.arguments?.getParcelable<IncreaseCreditLimitScreen.WaitingDecision>("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN")

            creditLimitScreenWaitingDecision?.let { waitingScreen ->
                if (waitingScreen.isBackStep) {
                    ivBack.setOnClickListener(BackStepClickListener(this@DesignThemeFragment))
                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackStepOnCallback(this@DesignThemeFragment))
                } else {
                    ivBack.hide()
                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CloseOnBackCallback())
                }

                // Both the image and the description come from the first form entry; a null form
                // or an empty list passes null to both.
                ivLogo.loadImage(waitingScreen.form?.firstOrNull()?.image)

                tvTitle.text = waitingScreen.title

                tvDescription.text = waitingScreen.form?.firstOrNull()?.description

                val buttonText = getString(
                    when {
                        // A step waiting for permission gets the generic OK label from the other
                        // resource package; every other step gets the success text.
                        waitingScreen.isWaitingPermission -> ua.telviro.R.string.ok
                        else -> R.string.change_credit_limit_success_button_text
                    }
                )
                btnDone.text = buttonText
            }

            btnDone.setOnClickListener {
                // The button stays disabled for 400 ms, so a quick second tap doesn't run
                // closeWithResult twice.
                it.disable()
                closeWithResult()
                it.postDelayed({ it.enable() }, 400)
            }

            // The dispatcher asks the most recently added enabled callback first. Because this one
            // is enabled only when no screen argument exists, the step-specific callbacks above
            // handle back whenever a screen is present.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(creditLimitScreenWaitingDecision == null) {
                override fun handleOnBackPressed() {
                    closeWithResult()
                }
            })
        }
    }

    private fun closeWithResult() {
        // goBack runs before the result is set and the activity finishes, so the shared view model
        // updates while the activity is still alive.
        decisionViewModel.goBack()
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("IS_NEED_CLOSE_ACTIVITY", true)
        })
        requireActivity().finish()
    }

    /**
     * Tints the done button with the design; a colour or radius the design lacks keeps the
     * layout's own.
     */
    private fun observeResult(design: Design) {
        BankUtils.parseColorOrNull(design.buttonColor)?.let { binding.btnDone.applyTint(it) }
        design.buttonCornerRadius?.let { radius ->
            binding.btnDone.cornerRadius = resources.scaleByDensity(radius.toFloat()).toInt()
        }
    }

    /**
     * Back arrow of a step that allows going back. The back step's name for the server is not in
     * this version, so no request is sent.
     */
    class BackStepClickListener(private val fragment: DesignThemeFragment) : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    /**
     * System back on such a step does what the back arrow does.
     */
    class BackStepOnCallback(private val fragment: DesignThemeFragment) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            fragment.binding.ivBack.performClick()
        }
    }

    /**
     * A step without a way back swallows system back.
     */
    class CloseOnBackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // back is not allowed on this step
        }
    }

    companion object
}
