/*
 * Screen that collects a four-digit SMS code to confirm a payment and reports success to the
 * activity-scoped PaymentViewModel. Typed text flows through a text watcher into
 * viewModel.messageLiveData, and confirmResult drives the progress indicator, errors and the
 * hand-off of the result. A code can also be filled in from viewModel.message or from smsBroadcast
 * once the SMS retriever has been started. Instances should come from getInstance, which sets the
 * description argument and the navigation listener. onViewCreated attaches every observer and
 * listener and then starts the resend timer.
 */
package com.bank

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.postDelayed
import com.bank.domain.model.Result
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.rebbix.telviro.R
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmPaymentOtpFragment : BaseFragment(R.layout.fragment_confirm_payment_otp_new_design) {

    companion object {
        /**
         * Bundle key for the description text; onViewCreated colours the confirm-code phrase
         * inside it.
         */
        const val EXTRA_PAYMENT_DESCRIPTION = "EXTRA_PAYMENT_DESCRIPTION"

        /**
         * navigationListener is a plain field, not saved in the bundle, so after the system
         * recreates the fragment it is null and is used only through ?.
         */
        fun getInstance(description: String, listener: LifecycleListener?) = ConfirmPaymentOtpFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_PAYMENT_DESCRIPTION, description) }
            navigationListener = listener
        }
    }

    val binding by viewBinding(FragmentConfirmPaymentOtpNewDesignBinding::bind)
    val viewModel by viewModel<ConfirmPaymentViewModel2>()
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance, unlike
     * viewModel, which belongs to this fragment.
     */
    private val sharedViewModel by activityViewModel<PaymentViewModel>()
    /**
     * Finds four consecutive ASCII digits anywhere in a string. For example, it matches 4821 in
     * "code 4821".
     */
    val otpPattern = Pattern.compile("([0-9]{4})")
    /**
     * tvDescription is also set in onViewCreated from the argument, so whichever of the two runs
     * last decides the shown text.
     */
    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.word_confirm)
        binding.tvDescription.text = getString(R.string.confirm_payment_sms_description, "summ")
        binding.btnResend.text = getString(R.string.auth_otp_resend_btn)
    }

    /**
     * Told onStop only when the system back press is handled by the callback below.
     */
    var navigationListener: LifecycleListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let { binding ->
            viewModel.message.observe(viewLifecycleOwner) { message ->
                // Fills the field from the view model when it differs; the text watcher below
                // echoes the digits back into messageLiveData (the same LiveData), so setting the
                // same text again would loop for ever.
                if (message != null && message != binding.etEnterOtp.text.toString()) {
                    binding.etEnterOtp.setText(message)
                }
            }
            // Shows the typed digits and verifies the code once four are typed.
            viewModel.messageLiveData.observe(viewLifecycleOwner) { FunctionWrapper(this@ConfirmPaymentOtpFragment, 9)(it) }
            viewModel.confirmResult.observe(viewLifecycleOwner, { result ->
                if (result.status == Result.Status.LOADING) {
                    binding.progress.show()
                }
                if (result.status == Result.Status.SUCCESS) {
                    // Hands the confirmation to the activity-scoped model, whose payment screen
                    // (SelectSenderFragment, TopUpPhoneAmountFragment) goes on to its result. This
                    // version's answer carries no transaction id.
                    sharedViewModel.result.postValue(ConfirmPaymentResult(null))
                    binding.progress.hide()
                }
                if (result.status == Result.Status.ERROR) {
                    binding.progress.hide()
                    // Clearing the field makes the watcher write an empty string to
                    // messageLiveData, so the user starts the code again from nothing.
                    binding.etEnterOtp.text = null
                    // Requires every ERROR result to carry an error, because the !! throws on
                    // null.
                    showError(result.error!!)
                }
            })
            // Both Running and Stopped make the resend button and its message visible. Any other
            // state value leaves the views unchanged.
            viewModel.state.observe(viewLifecycleOwner, {
                fun running(timeoutMillis: Long) = with(binding) {
                    btnResend.show()
                    tvResendMessage.show()
                }

                fun stopped() = with(binding) {
                    btnResend.show()
                    tvResendMessage.show()
                }

                when (it) {
                    is ConfirmPaymentViewModel2.Running -> running(it.timeMillis)
                    is ConfirmPaymentViewModel2.Stopped -> stopped()
                }
            })

            // Only errors are shown from this result. Loading and success leave the screen as it
            // is.
            viewModel.unitResult.observe(viewLifecycleOwner, {
                if (it.status == Result.Status.ERROR) {
                    showError(it.error!!)
                }
            })
            viewModel.smsBroadcast.observe(viewLifecycleOwner, { event ->
                event?.let { pin ->
                    try {
                        // An empty pin throws into the empty catch, so only non-empty pins reach
                        // the field. setText then passes through the watcher, which keeps at most
                        // four digits.
                        if (pin.isEmpty()) {
                            throw Exception()
                        }
                        binding.etEnterOtp.setText(pin)
                    } catch (ex: Exception) {
                    }
                }
            })
            // The task returned by startSmsRetriever is not observed here.
            SmsRetriever.getClient(requireActivity()).startSmsRetriever()
            arguments?.let { bundle ->
                bundle.getString(EXTRA_PAYMENT_DESCRIPTION)?.let { s ->
                    val spannableString = SpannableString(s)
                    // indexOf returns -1 when the substring is absent; the end index is then
                    // meaningless, so the span is set only when the start is not negative.
                    val spanableStartIndex = s.indexOf(getString(R.string.confitm_payment_otp_string))
                    // Worked example: if s is "Pay 100 by code" and the phrase is "code", the
                    // start is 11 and the end is 11 + 4 = 15.
                    val spanableEndIndex =
                        getString(R.string.confitm_payment_otp_string).length + spanableStartIndex
                    // A match at index 0 is coloured too, because the check includes zero.
                    if (spanableStartIndex >= 0) {
                        val colorSpan = ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.green_base
                            )
                        )
                        spannableString.setSpan(
                            colorSpan,
                            spanableStartIndex,
                            spanableEndIndex,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.tvDescription.text = spannableString
                }
            }
            // The icon is disabled for 400 ms, so a quick double tap cannot trigger two back
            // presses.
            binding.ivBack.setOnClickListener { view ->
                view.disable()
                requireActivity().onBackPressed()
                view.postDelayed(400) {
                    view.enable()
                }
            }

            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // The callback disables itself before calling onBackPressed, so the
                        // dispatcher skips it and runs the default back action instead of calling
                        // it again. After that, any further back press is not reported to the
                        // listener.
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                            navigationListener?.onStop()
                        }
                    }
                }
            )
            // Resending disables the button and changes its label. Nothing in this fragment
            // enables the button again.
            binding.btnResend.setOnClickListener {
                viewModel.resendOtp()
                binding.btnResend.disable()
                binding.btnResend.text = getString(R.string.confirm_payment_otp_sent)
            }
            // Taps open the keyboard on the code field, and a 400 ms disable stops repeated taps.
            binding.tvOtp.setOnClickListener {
                it.disable()
                activity?.let { FragmentNavigator.showKeyboard(it, binding.etEnterOtp) }
                it.postDelayed(400) {
                    it.enable()
                }
            }
            binding.etEnterOtp.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    s?.let {
                        with(viewModel) {
                            // Keeps only the digits and at most the first four of them. For
                            // example, "12a345" becomes "1234".
                            messageLiveData.value = s.filter { it.isDigit() }.toString().take(4)
                        }
                    }
                }
            })


            binding.etEnterOtp.setOnClickListener {
                // Moves the cursor to the end of the text. If the text is null, the cursor goes to
                // position 0.
                binding.etEnterOtp.setSelection(binding.etEnterOtp.text?.length ?: 0)
            }

            activity?.let { FragmentNavigator.showKeyboard(it, binding.etEnterOtp) }

            // The timer starts only after every observer and listener above is in place.
            viewModel.startTimer()
        }

    }

    /**
     * Uses dark status-bar icons and pushes the toolbar down by the top inset, so the toolbar does
     * not sit under the status bar.
     */
    override fun setToolbarTopMargin(insetTop: Int) {
        val windowInsetsControllerCompat =
            WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
        windowInsetsControllerCompat.isAppearanceLightStatusBars = true
        binding.clToolBar.setOffsets(top = insetTop)
    }
}
