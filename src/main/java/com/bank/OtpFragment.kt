/*
 * Drives the one-time-code entry screen by tying view-model LiveData to the description text, the
 * countdown and navigation, and by passing typed digits to the view model. Every observer is
 * registered in onViewCreated before startTimer runs. A failed resend or screen result turns the
 * description red with the first protocol error message, and a successful resend restores the grey
 * masked-phone text. A successful AuthScreen result re-subscribes onboarding progress and asks the
 * AuthFragment reached through navigator to show that screen. Close, support, resend and
 * code-label clicks are debounced and re-enabled 400 ms later.
 */
package com.bank

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.onFailure
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding
import androidx.lifecycle.LiveData
import kotlin.reflect.KClass

class OtpFragment :
    BaseFragment2(R.layout.fragment_auth_otp_new_design) {

    val binding: AuthBinding by viewBinding(AuthBinding::bind)

    val otpViewModel: PhoneConfirmViewModel by viewModel()

    private val sharedViewModel: OnboardingProgressViewModel by viewModel()

    lateinit var helper: AuthNavigator

    /** The auth flow that opens the screen the server answers the code with. */
    var navigator: OpenDiya? = null

    /**
     * Stores the flow used for screen results; while navigator is null, or its fragment is not an
     * AuthFragment, a successful screen result navigates nowhere.
     */
    fun setCallBack(callBack: OpenDiya) {
        navigator = callBack
    }

    /**
     * Set in onViewCreated; until then it is empty, and the normal description is formatted with
     * an empty phone.
     */
    private var maskedPhone: String = ""
    override fun setNextButtonText() {
        binding.apply {
            tvTitle.text = getString(R.string.otp_screen_title)
            tvTimer.text = getString(R.string.otp_screen_timer_text)
            tvResend.text = getString(R.string.otp_screen_resend)
        }
    }

    /**
     * In error state the text is replaced only when newText is non-null, so a null message keeps
     * the old text but colours it red; otherwise the text returns to the masked-phone description
     * in grey.
     */
    fun showDescription(newText: String? = null, isNeedToSetErrorState: Boolean = false) {
        with(binding) {
            if (isNeedToSetErrorState) {
                newText?.let {
                    tvDescription.setText(it)
                }
                tvDescription.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_new_design
                    )
                )
            } else {
                tvDescription.setText(
                    getString(R.string.otp_screen_description, maskedPhone)
                )
                val colorStateList = ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_text_color_description
                )
                tvDescription.setTextColor(colorStateList)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            sharedViewModel.progress.observe(viewLifecycleOwner) { result ->
                result.onFailure { error ->
                    Log.d("OtpFragment", "OnboardingProgressViewModel onError $error")
                    showError(error)
                }
            }

            otpViewModel.phone.observe(viewLifecycleOwner) {
                it.dropLast(4)
            }

            otpViewModel.timerStateLive.observe(viewLifecycleOwner) {
                it?.let {
                    // Each non-null timer state goes to a new ResultObserver6 built on this
                    // binding; null states are ignored.
                    ResultObserver6(5, binding, this@OtpFragment).invoke(it)
                }
            }

            // If the first error is not a ProtocolError, the message is null, so the current text
            // stays and only turns red.
            otpViewModel.unitResult.observe(viewLifecycleOwner) { result ->
                if (result.status == Result.Status.SUCCESS) showDescription(isNeedToSetErrorState = false)
                result.onFailure { error ->
                    showDescription((error.errors.firstOrNull() as? ProtocolError)?.message, true)
                }
            }

            // Only success data that is an AuthScreen reaches this callback; other success data is
            // ignored.
            otpViewModel.screenResultLive.observeAndHandle(
                successType = AuthScreen::class
            ) { screen ->
                sharedViewModel.subscribeOnboardingProgress()
                (navigator?.fragment as? AuthFragment)?.showScreen(screen)
            }
            // Subscribed once at view creation, and again after each successful screen result.
            sharedViewModel.subscribeOnboardingProgress()

            // Spaces are removed before formatting, so "12 34" reaches formatPhoneNumber as
            // "1234".
            maskedPhone = formatPhoneNumber(
                otpViewModel.getUserPhoneUseCase().replace(" ", "")
            )

            tvDescription.text =
                getString(R.string.otp_screen_description, maskedPhone)

            // Each click handler disables further clicks through debounceClick and posts
            // enableClick on the same view 400 ms later.
            ivClose.setOnClickListener {
                ViewUtils.debounceClick(it)
                // Finishes the whole hosting activity, not just this fragment.
                requireActivity().finish()
                it.postDelayed({
                    ViewUtils.enableClick(it)
                }, 400)
            }

            ivSupportLogo.setOnClickListener {
                ViewUtils.debounceClick(it)
                showSupportDialog()
                it.postDelayed({
                    ViewUtils.enableClick(
                        it
                    )
                }, 400)
            }


            tvResend.setOnClickListener {
                ViewUtils.debounceClick(it)
                ViewUtils.disable(tvResend)
                otpViewModel.resend()
                it.postDelayed({
                    ViewUtils.enableClick(
                        it
                    )
                }, 400)
            }

            tvOtp.setOnClickListener {
                ViewUtils.debounceClick(it)
                activity?.let { act -> FragmentNavigator.showKeyboard(act, etEnterOtp) }
                it.postDelayed({
                    ViewUtils.enableClick(
                        it
                    )
                }, 400)
            }

            etEnterOtp.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // count is 0 when characters were only removed, and start is 0 when the change
                    // begins at the first character; either case drops a red error back to the
                    // normal description.
                    if (count == 0 || start == 0) {
                        showDescription()
                    }

                    // Only digits are forwarded, on every change, so "12-3a" becomes "123" and a
                    // cleared field sends an empty string.
                    s?.let {
                        otpViewModel.changeTokenUseCase(
                            s.filter(Char::isDigit).toString()
                        )
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Tapping the field moves the cursor to the end; null text counts as length 0.
            etEnterOtp.setOnClickListener {
                val length = binding.etEnterOtp.text?.length ?: 0
                binding.etEnterOtp.setSelection(length)
            }

            activity?.let { act -> FragmentNavigator.showKeyboard(act, etEnterOtp) }
        }

        // Runs after all observers are registered, so the first timer value reaches the countdown (tvResendMessage).
        otpViewModel.startTimer()
    }

    /**
     * The top inset is applied as padding on the toolbar rather than as a margin.
     */
    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.updatePadding(top = top)
    }

    /**
     * Observes the result for the view's lifetime: a success whose data is a [successType] reaches
     * [onSuccess]; an error is shown in red in the description, like the resend result.
     */
    private fun <T : Any> LiveData<Result<T>>.observeAndHandle(successType: KClass<out T>, onSuccess: (T) -> Unit) {
        // A success whose data is null or not a successType is dropped; failures use the same red
        // description as the resend result.
        observe(viewLifecycleOwner) { result ->
            val data = result.data
            if (result.status == Result.Status.SUCCESS && data != null && successType.isInstance(data)) onSuccess(data)
            result.onFailure { error ->
                showDescription((error.errors.firstOrNull() as? ProtocolError)?.message, true)
            }
        }
    }

    companion object

}
