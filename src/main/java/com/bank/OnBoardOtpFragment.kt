/*
 * Wires the onboarding code screen to three view models. The fragment's own progress view model
 * fills the step's progress bars, and its own code view model runs the resend countdown, the code
 * check and the resend. The activity-wide auth view model receives the accepted code's screen
 * result. Failures from either call replace the description with red error text. A success, a
 * deletion or an edit at the start of the field restores the grey description built from
 * maskedPhone. onViewCreated registers all observers and the listeners before it starts the timer
 * as its last step.
 */
package com.bank

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.onFailure
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Onboarding step "validate_otp_onboarding" (OnBoardOtpScreen): the code screen of the onboarding, on
 * the layout of the sign-in code screen (OtpFragment). Typed digits go to the onboarding code call
 * (PhoneConfirmViewModel.changeTokenUseCase), resend asks for a new onboarding code, and the next
 * screen the server answers with goes to the auth flow; back goes through [callBack].
 */
class OnBoardOtpFragment : BaseFragment2(R.layout.fragment_auth_otp_new_design) {

    /**
     * AuthBinding over the shared code-screen layout; every view this screen touches comes from
     * it.
     */
    val binding: AuthBinding by viewBinding(AuthBinding::bind)

    /**
     * Koin's viewModel() scopes this instance to the fragment, so the timer and code calls belong
     * to this screen alone.
     */
    private val otpViewModel: PhoneConfirmViewModel by viewModel()

    private val progressViewModel: OnboardingProgressViewModel by viewModel()

    /**
     * sharedViewModel returns the activity's instance, the same one the auth flow reads
     * authScreenResult from.
     */
    private val authViewModel: AuthViewModel by sharedViewModel()

    /**
     * The JvmName keeps the generated property setter from clashing with setCallBack below, which
     * has the same JVM signature.
     */
    @set:JvmName("setCallBackValue")
    var callBack: CheckDocumentsOtpListener? = null

    /**
     * Both this method and the property setter write the same field; while it is null, the back
     * arrow and system back do nothing.
     */
    fun setCallBack(callBack: CheckDocumentsOtpListener) {
        this.callBack = callBack
    }

    /**
     * Set once in onViewCreated and reused whenever the description returns to its normal text;
     * empty until then.
     */
    private var maskedPhone: String = ""

    /**
     * tvTimer gets the raw template here, while the live countdown is written to tvResendMessage.
     */
    override fun setNextButtonText() {
        binding.apply {
            tvTitle.text = getString(R.string.otp_screen_title)
            tvTimer.text = getString(R.string.otp_screen_timer_text)
            tvResend.text = getString(R.string.otp_screen_resend)
        }
    }

    /** An error text shows in red; without one the masked-phone description comes back in grey. */
    private fun showDescription(errorText: String? = null) {
        with(binding) {
            // Each branch sets both text and colour, so leaving an error state never leaves grey
            // text red or red text grey.
            if (errorText != null) {
                tvDescription.text = errorText
                tvDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_new_design))
            } else {
                tvDescription.text = getString(R.string.otp_screen_description, maskedPhone)
                tvDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_text_color_description))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here; in this fragment it only feeds the progress colour.
        val designInfo: DesignInfo? = arguments?.getParcelable(KEY_DESIGN_INFO)

        // The progress bars are filled for the "validate_otp_onboarding" step.
        progressViewModel.progress.observe(viewLifecycleOwner) { result ->
            result.data?.let { onboardingProgress ->
                OnboardingProgressView.bindProgress(
                    layoutInflater, binding.llProgressContainer, binding.tvProgressTitle,
                    "validate_otp_onboarding", onboardingProgress, BankUtils.parseColorOrNull(designInfo?.baseColor)
                )
            }
        }
        progressViewModel.subscribeOnboardingProgress()

        // A CountdownState swaps the resend link for the seconds left, EmptyFunction hides that
        // message and brings the link back, and null changes nothing.
        otpViewModel.timerStateLive.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CountdownState -> {
                    // The template gets the seconds left, so a state with 42 seconds shows the
                    // template text with 42 in its placeholder.
                    binding.tvResendMessage.text = String.format(getString(R.string.otp_screen_timer_text), state.seconds)
                    binding.tvResendMessage.show()
                    binding.tvResend.hide()
                }
                EmptyFunction -> {
                    binding.tvResendMessage.hide()
                    binding.tvResend.show()
                }
                null -> {}
            }
        }

        // A failure whose first error is not a ProtocolError, or that has no errors, yields null,
        // which restores the grey description instead of showing an error.
        otpViewModel.unitResult.observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) showDescription()
            result.onFailure { error -> showDescription((error.errors.firstOrNull() as? ProtocolError)?.message) }
        }

        // The accepted code's next screen is shown by the auth flow.
        otpViewModel.screenResultLive.observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) authViewModel.authScreenResult.value = result
            // Same error rule as unitResult: a missing or non-ProtocolError message shows the
            // normal description.
            result.onFailure { error -> showDescription((error.errors.firstOrNull() as? ProtocolError)?.message) }
        }

        // Spaces are removed before formatPhoneNumber sees the number.
        maskedPhone = formatPhoneNumber(otpViewModel.getUserPhoneUseCase().replace(" ", ""))

        with(binding) {
            tvDescription.text = getString(R.string.otp_screen_description, maskedPhone)

            // Close ends the whole activity, not just this step.
            ivClose.clickSafe { requireActivity().finish() }
            ivSupportLogo.clickSafe { showSupportDialog() }

            // The step has no back flag of its own: back always goes through the callback.
            ivBack.clickSafe { callBack?.resetWaitingState() }
            // Tied to viewLifecycleOwner, so the handler is removed with this view and cannot fire
            // for a later screen.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    callBack?.resetWaitingState()
                }
            })

            // The link is disabled at once so a second tap cannot ask for another code straight
            // after the first.
            tvResend.clickSafe {
                tvResend.disable()
                otpViewModel.resend()
            }

            etEnterOtp.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A deletion (count 0) or a change at the start clears any error; then only
                    // the digits of the whole text are sent, so "12-3" goes out as "123".
                    if (count == 0 || start == 0) showDescription()
                    s?.let { otpViewModel.changeTokenUseCase(it.filter(Char::isDigit).toString()) }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Only while attached to an activity; opens the keyboard on the code field.
            activity?.let { act -> FragmentNavigator.showKeyboard(act, etEnterOtp) }
        }
        // Started last, after the countdown observer is in place.
        otpViewModel.startTimer()
    }

    /**
     * The top inset from the base class becomes the toolbar's top padding.
     */
    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.updatePadding(top = top)
    }

    companion object {
        private const val KEY_DESIGN_INFO = "EXTRA_DESIGN_INFO"

        /**
         * A null designInfo is stored as null and read back as null in onViewCreated.
         */
        fun newInstance(designInfo: DesignInfo?) = OnBoardOtpFragment().withArgs {
            putParcelable(KEY_DESIGN_INFO, designInfo)
        }
    }
}
