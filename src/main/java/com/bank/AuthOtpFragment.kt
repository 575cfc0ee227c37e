/*
 * Runs the one-time-code step of sign-in: it binds view-model streams to the layout, starts the
 * Play services SMS Retriever and applies optional arguments for colour, title and description.
 * Typed text is reduced to at most four digits and written to otpViewModel.mutablePhone. Then
 * checkCode is called once, as the last step of view setup. Back navigation, from the arrow or
 * from system back, goes through forgotPasswordUseCase.invokeBackToPhoneScreen, and its results
 * are handed to ResultDispatcher4. Resend only works once authFragmentHolder has been set from
 * outside.
 */
package com.bank

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updatePadding
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.promo.DesignInfo
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.rebbix.telviro.R
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthOtpFragment :
    BaseFragment2(R.layout.fragment_auth_otp_new_design),
    TopInsetsApplicable {

    companion object {
        private const val REGEXP_1 = "([0-9]{4})"
    }

    /**
     * Scoped to this fragment, so a new instance comes with each new fragment, while authViewModel
     * is shared through the activity.
     */
    private val otpViewModel: PhoneConfirmViewModel by viewModel()
    private val authViewModel: AuthViewModel by activityViewModel()
    private val designViewModel: DesignViewModel by viewModel()
    val binding by viewBinding(AuthBinding::bind)

    /**
     * While this stays null, tapping resend does nothing.
     */
    var authFragmentHolder: FragmentHolder? = null

    val otpPattern = Pattern.compile(REGEXP_1)

    /**
     * Fills in the resend prompt and its button label from string resources.
     */
    override fun setNextButtonText() {
        binding.tvResendMessage.text = getString(R.string.auth_otp_resend_otp_message)
        binding.tvResend.text = getString(R.string.auth_otp_resend_btn)
    }

    override fun onPause() {
        super.onPause()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers tied to viewLifecycleOwner stop receiving values when the view is destroyed,
        // even if the fragment instance lives on.
        otpViewModel.timerStateLive.observe(viewLifecycleOwner) { ObserverHandler4(5, binding, this).invoke(it) }

        // The repository's SMS flow becomes LiveData, so collection follows the view lifecycle;
        // each item goes to MultiCallbackHandler.
        otpViewModel.applicationBroadcatRepository.getSmsBroadcast().asLiveData().observe(
            viewLifecycleOwner
        ) { MultiCallbackHandler(this, 6).invoke(it) }

        // SMS Retriever listens for a single matching message for up to five minutes, so it is
        // restarted each time the view is created.
        requireActivity().run {
            SmsRetriever.getClient(this).run {
                startSmsRetriever()
            }
        }

        designViewModel.subscribeDesignRoom()

        arguments?.apply {

            // Any step that yields null, such as a missing DesignInfo, no base colour or a colour
            // that fails to parse, leaves the layout's own colour in place.
            getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
                ?.baseColor
                ?.let { BankUtils.parseColorOrNull(it) }
                ?.also { colorInt ->
                    binding.tvResend.setTextColor(colorInt)
                }

            val image = getString("EXTRA_IMAGE")
            if (!image.isNullOrBlank()) {
            }

            // The title from the layout stays when the argument is absent.
            getString("EXTRA_TITLE")?.run {
                binding.tvTitle.text = this
            }

            // Spaces are removed before formatting, so "+380 50 123" is passed to
            // formatPhoneNumber as "+38050123", and the result is added after the description with
            // one space between them.
            getString("EXTRA_DESCRIPTION")?.run {
                binding.tvDescription.text = "$this ${
                    formatPhoneNumber(otpViewModel.getUserPhoneUseCase().replace(" ", ""))
                }"
            }
        }

        binding.ivBack.apply {
            isClickable = true
            setOnClickListener {
                // Disabled for 400 ms so a double tap cannot start two back requests.
                it.disable()
                otpViewModel.forgotPasswordUseCase
                    .invokeBackToPhoneScreen()
                    .asLiveData()
                    .observe(
                        viewLifecycleOwner,
                        { ResultDispatcher4(this@AuthOtpFragment, 9).invoke(it) }
                    )
                it.postDelayed({ it.enable() }, 400)
            }
        }

        // With enabled set to true, every system back press is taken here instead of popping the
        // fragment, until the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    otpViewModel.forgotPasswordUseCase
                        .invokeBackToPhoneScreen()
                        .asLiveData()
                        .observe(
                            viewLifecycleOwner,
                            { ResultDispatcher4(this@AuthOtpFragment, 9).invoke(it) }
                        )
                }
            }
        )

        binding.ivSupportLogo.apply {
            setOnClickListener {
                it.disable()
                showSupportDialog()
                it.postDelayed({ it.enable() }, 400)
            }
        }

        binding.tvResend.setOnClickListener {
            authFragmentHolder?.run {
                // Uses the view model of the holder's fragment, not this class's authViewModel
                // property; the cast throws if the held fragment is not an AuthFragment.
                val authViewModel = (fragment as AuthFragment).viewModel
                authViewModel.viewModelScope.launch {
                    ResendOtpCoroutine(authViewModel).resendOtp()
                }
            }
        }

        binding.tvOtp.setOnClickListener {
            it.disable()
            ViewUtils.hideKeyboard(binding.etEnterOtp)
            it.postDelayed({ it.enable() }, 400)
        }

        binding.etEnterOtp.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                // Example: "12a3-45" becomes "12345" and then "1234" after take(4).
                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    s?.run {
                        // keep only the digits, at most four of them
                        otpViewModel.mutablePhone.value = map {
                            when (it.isDigit()) {
                                true -> String(charArrayOf(it))
                                false -> ""
                            }
                        }.joinToString("").take(4)
                    }
                }
            })
            // Tapping puts the cursor after the last character, or at 0 when the text is null.
            setOnClickListener {
                setSelection(text?.length ?: 0)
            }
        }
        otpViewModel.checkCode()
    }

    /**
     * The top inset goes on the toolbar as padding, so its content sits below the status bar.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }
}
