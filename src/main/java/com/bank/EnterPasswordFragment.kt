/*
 * Shows a PIN entry screen where the custom keyboard, or a successful biometric prompt, feeds
 * characters into pinView. When pinView reports a complete PIN, the validate use case on
 * passwordViewModel is observed. Success hands the PIN to listener, and an error shows the red
 * "incorrect" text. Unless the come_from_settings argument is true, a forgot-password link runs
 * invokeBackToOtpScreen and then asks the activity-scoped authViewModel to send a restore code to
 * the user's phone. A design state from sessionViewModel tints the PIN dots.
 */
package com.bank

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.creditdnepr.view.AppPasswordRepeatView
import com.bank.creditdnepr.view.KeyboardNewDesignView
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.onSuccess
import com.bank.domain.usecase.forgotpassword.ClearPasswordDataState
import com.rebbix.telviro.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class EnterPasswordFragment : BaseFragment2(R.layout.fragment_enter_password) {

    /**
     * Scoped to this fragment through ownerProducer, so each fragment instance gets its own view
     * model, unlike authViewModel, which is shared with the hosting activity.
     */
    private val passwordViewModel by viewModel<ForgotPasswordViewModel>(ownerProducer = { this })

    private val otpViewModel by viewModel<CategoriesViewModel>(ownerProducer = { this })

    private val authViewModel by activityViewModel<AuthViewModel>()

    private val sessionViewModel by viewModel<DesignViewModel>(ownerProducer = { this })

    val binding by viewBinding(FragmentEnterPasswordBinding::bind)

    /**
     * Receives the PIN only after validation succeeds; while it is null, a correct PIN is accepted
     * but reported nowhere.
     */
    var listener: PasswordListener? = null

    private val biometricHelper: AnalyticsService by inject()

    /**
     * Read once on first access by lazy, so a change to the biometric setting is not seen until a
     * new fragment instance is created.
     */
    private val biometricEnabled: Boolean by lazy {
        biometricHelper.isBiometricEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.prepareKeyboard()
    }

    override fun setToolbarTopMargin(height: Int) {
        binding.scrollView.updatePadding(top = height)
    }

    private fun FragmentEnterPasswordBinding.prepareKeyboard() {
        scrollView.focusOnInputsOnKeyboardOpen()
        keyboardView.initBiometric(biometricEnabled)

        // Each key press goes straight to pinView; pinView then reports the PIN state back through
        // its own listener set below.
        keyboardView.keyListener = object : KeyboardNewDesignView.KeyListener {
            override fun onDigitEntered(digit: String) {
                pinView.appendDigit(digit)
            }

            override fun onBackspace() {
                pinView.deleteDigit()
            }

            override fun onFingerprintClick() {
                startBiometricAuth()
            }
        }

        // Shows the biometric prompt as soon as the view is built, without waiting for a tap on
        // the fingerprint key.
        startBiometricAuth()

        // "Forgot password" is offered only outside the settings flow
        if (!requireArguments().getBoolean("come_from_settings")) {
            tvForgotPassword.show()
            tvForgotPassword.clickSafe {
                passwordViewModel.forgotPasswordUseCase.invokeBackToOtpScreen().asLiveData().observe(viewLifecycleOwner) { state ->
                    when (state) {
                        ClearPasswordDataState.Success -> {
                            authViewModel.sendRestoreCode(passwordViewModel.userPhone)
                        }
                    }
                }
            }
        }

        pinView.listener = object : AppPasswordRepeatView.OnPinChangeListener {
            override fun onPinChanged(pin: String, complete: Boolean) {
                if (complete) {
                    // Validation runs only for a complete PIN. SUCCESS reports it with
                    // isFullSubmitFlow set to true, ERROR shows the error text, and any other
                    // status changes nothing.
                    passwordViewModel.validatePasswordUseCase.invoke(pin).asLiveData().observe(viewLifecycleOwner) {
                        when (it.status) {
                            Result.Status.SUCCESS -> listener?.onPasswordEntered(pin, true)
                            Result.Status.ERROR -> setPasswordError(true)
                            else -> {}
                        }
                    }
                } else {
                    // Any edit that leaves the PIN incomplete clears an earlier error message.
                    setPasswordError(false)
                }
            }

            override fun onEmptyChanged(empty: Boolean) {
                // Dims the backspace key while there is nothing to delete.
                keyboardView.setBackspaceDimmed(empty)
            }
        }

        with(binding) {
            sessionViewModel.designState.observe(viewLifecycleOwner) { onDesignResult(it) }
        }
        // The observer is attached above, before the load starts. LiveData would deliver the
        // latest value to it in any case.
        sessionViewModel.subscribeDesignRoom()
    }

    /** Tints the entered PIN dots with the stored design's base color, if it parses. */
    private fun onDesignResult(result: Result<Design>) {
        // A missing or unparsable baseColor leaves the default dot color in place.
        result.onSuccess { design ->
            BankUtils.parseColorOrNull(design.baseColor)?.let { binding.pinView.setSelectedColor(it) }
        }
    }

    /** Keeps the focused field in view while the system keyboard is open. */
    private fun ScrollView.focusOnInputsOnKeyboardOpen() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                // Posting the scroll delays it until the current pass ends, so the inset-driven
                // layout applies before it scrolls to the bottom of the focused view.
                view.findFocus()?.let { focused -> post { smoothScrollTo(0, focused.bottom) } }
            }
            // Returns the insets unchanged so that other handling further down still receives
            // them.
            insets
        }
    }

    fun setPasswordError(error: Boolean) = with(binding) {
        if (error) {
            tvDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_new_design))
            tvDescription.text = getString(R.string.auth_password_incorrect)
        } else {
            tvDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_text_color_description))
            tvDescription.text = getString(R.string.auth_password_enter_title)
        }
    }

    fun startBiometricAuth() {
        if (biometricEnabled) {
            // A failed prompt does nothing and leaves the keyboard in use. On success, the stored
            // password enters pinView through appendDigit, the same path used for typed digits.
            biometricHelper.showBiometricPrompt(
                fragment = this,
                failedAction = {},
                successAction = { binding.pinView.appendDigit(biometricHelper.getPassword()) }
            )
        }
    }

    override fun setNextButtonText() {
        with(binding) {
            // Resets the description text to the neutral prompt along with the link label.
            setPasswordError(false)
            tvForgotPassword.text = getString(R.string.auth_password_forgot)
        }
    }

    /**
     * Declared as a fun interface so a lambda can be assigned to listener.
     */
    fun interface PasswordListener {
        fun onPasswordEntered(password: String, isFullSubmitFlow: Boolean?)
    }

    companion object {
        fun newInstance(
            comeFromSettingsFromLk: Boolean,
            comeFrom401: Boolean
        ) = EnterPasswordFragment().withArgs(
            FromSettingsArgs(
                comeFromSettingsFromLk,
                comeFrom401
            )
        )
    }
}
