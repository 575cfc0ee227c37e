/*
 * Shows a screen where the user types a ten-digit tax number, formats it live as five
 * space-separated pairs and submits only the digits. onViewCreated applies optional button styling
 * from DesignInfo and fills the title, description and an optional prefilled value from the
 * arguments. It then wires the text watcher, the buttons and the observers. The watcher reformats
 * each edit, copies it onto a mask label and enables the submit button only at full length.
 * Results from TaxIdViewModel go to onError or, through the router's AuthFragment view model, on
 * to the surrounding auth flow, which the back button and one error dialog can also roll back.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ErrorWithClose
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.promo.DesignInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class EnterIpnFragment : BaseFragment2(com.rebbix.telviro.R.layout.fragment_enter_ipn) {

    private val binding by viewBinding(ViewBindingFunction)

    private val ipnViewModel: TaxIdViewModel by viewModel()
    private val stateViewModel: OnboardingProgressViewModel by viewModel()
    /**
     * Read from the arguments on every access. It is null when no design was passed, and the
     * layout's default styling then stays.
     */
    private val designInfo: DesignInfo?
        get() = arguments?.getParcelable<DesignInfo>(EXTRA_DESIGN_INFO)

    /**
     * Set from outside. While it is null, results and back presses are dropped. Its screen is cast
     * to AuthFragment, so it must hold one.
     */
    var router: ScreenHolder? = null

    /**
     * Raised while the watcher writes its own formatted text back, so the nested onTextChanged
     * call that setText triggers returns at once instead of reformatting again.
     */
    private var isFormatting: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        designInfo?.let { design ->
            with(binding) {
                BankUtils.parseColorOrNull(design.buttonTextColor)?.let { color ->
                    btnNext.setTextColor(color)
                }
                BankUtils.parseColorOrNull(design.buttonBackgroundColor)?.let { color ->
                    btnNext.backgroundTintList = ColorStateList.valueOf(color)
                }
                // The radius arrives in dp and is converted to pixels for the MaterialButton.
                design.buttonCornerRadius?.let { radiusDp ->
                    btnNext.cornerRadius = resources.scaleByDensity(radiusDp).toInt()
                }
                design.buttonText?.let { btnNext.text = it }
            }
        }

        // Errors go to onError. Any other status is handed to the auth flow unchanged.
        ipnViewModel.result.observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.ERROR) onError(result.error!!)
            else router?.let { (it.screen as AuthFragment).viewModel.authScreenResult.value = result }
        }
        stateViewModel.subscribeOnboardingProgress()
        binding.ivClose.clickSafe {
            requireActivity().finish()
        }
        arguments?.getString(EXTRA_TITLE)?.let {
            binding.tvTitle.text = it
        }
        arguments?.getString(EXTRA_DESCRIPTION)?.let {
            binding.tvDescription.text = it
        }
        val backButton = binding.ivBack
        // Missing arguments or a missing key both hide the back arrow.
        if (arguments?.getBoolean(BACK_STEP) == true) {
            backButton.show()
            backButton.clickSafe {
                router?.let { (it.screen as AuthFragment).viewModel.rollBack() }
            }
        } else {
            backButton.hide()
        }

        activity?.let {
            FragmentNavigator.showKeyboard(it, binding.etEnterIpn)
        }
        // The button starts disabled; only the watcher or a prefilled value can enable it.
        applyButtonState(
            status = false,
            binding.btnNext,
            customTextColor = BankUtils.parseColorOrNull(designInfo?.buttonTextColor),
            color = BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
        )
        binding.etEnterIpn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isFormatting || s == null) return

                // Cursor position just after the inserted text, counted in the raw edited string.
                var selectionPos = start + count

                // Clean input – remove all non-digit characters
                val digitsOnly = buildString {
                    // Capped at ten digits, so extra typed or pasted digits are dropped from the
                    // end.
                    append(s.filter { it.isDigit() })
                }.take(10)

                // Shift the cursor back by the non-digit characters typed before it
                val nonDigitsBeforeCursor = s.take(selectionPos).count { !it.isDigit() }
                selectionPos -= nonDigitsBeforeCursor

                // Spaces are inserted from the highest position down. This way each insert index,
                // counted in digits, is not shifted by spaces added before it.
                val formatted = StringBuilder(digitsOnly)

                // Adds a space before the digit at position when that digit exists, and moves the
                // cursor right if it sits after the space. Example: typing a fifth digit into "12
                // 34" gives digits "12345" and cursor 5. The space at 4 yields "1234 5" and cursor
                // 6, and the space at 2 yields "12 34 5" and cursor 7.
                fun insertSpace(position: Int) {
                    if (digitsOnly.length > position) {
                        formatted.insert(position, " ")
                        if (selectionPos > position) selectionPos++
                    }
                }

                // Insert spaces at positions: 2, 4, 6, 8
                listOf(8, 6, 4, 2).forEach { insertSpace(it) }

                isFormatting = true
                with(binding.etEnterIpn) {
                    setText(formatted)
                    // Clamped so a computed cursor cannot land past the end of the new text.
                    setSelection(selectionPos.coerceAtMost(formatted.length))
                }
                isFormatting = false

                updateIpnPattern(formatted.toString())

                // Ten digits plus four spaces make 14 characters, the only length at which
                // submission is enabled.
                val enable = formatted.length == 14

                applyButtonState(
                    enable,
                    binding.btnNext,
                    customTextColor = BankUtils.parseColorOrNull(designInfo?.buttonTextColor),
                    color = BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
                )

                // Checks the raw edited text. While it is not 14 characters long, any inline error
                // from an earlier submission is cleared and the text colour is reset.
                if (s.length != 14) {
                    binding.tvError.text = ""
                    val colorText = ContextCompat.getColor(requireContext(), ua.telviro.R.color.black_text_color)
                    binding.etEnterIpn.setTextColor(colorText)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnNext.clickSafe {
            // Spaces are stripped so the view model receives digits only, together with device
            // info collected at tap time.
            ipnViewModel.sendTaxId(binding.etEnterIpn.text.toString().replace(" ", ""), DeviceInfoCollector.collectDeviceInfo(requireActivity()))
        }
        binding.ivSupportLogo.clickSafe {
            showSupportDialog()
        }
        // Deferred with post so the scroll runs after this setup returns and layout can take
        // place.
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        // setText goes through the watcher attached above, so a prefilled value is formatted and
        // capped like typed input before the length check.
        arguments?.getString(EXTRA_OKPO)?.let {
            binding.etEnterIpn.setText(it)

            applyButtonState(
                binding.etEnterIpn.text.toString().length == 14,
                binding.btnNext,
                customTextColor = BankUtils.parseColorOrNull(designInfo?.buttonTextColor),
                color = BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
            )
        }
    }

    /**
     * Handles each entry of error.errors in turn, so several entries can show several messages or
     * dialogs. Each unmatched entry passes the whole error to the base class.
     */
    override fun onError(error: Result.Error) {
        with(binding) {
            error.errors.forEach { domain ->
                when (domain) {
                    is ProtocolError -> {
                        // Shown inline under the field, with the field text turned red until the
                        // watcher clears it.
                        tvError.text = domain.message ?: getString(com.rebbix.telviro.R.string.error_message)
                        etEnterIpn.setTextColor(ContextCompat.getColor(requireContext(), com.rebbix.telviro.R.color.red_new_design))
                    }

                    is Error500 -> {
                        // This either leaves for a full error screen or shows a dialog that
                        // reopens the keyboard on close.
                        if (domain.isShowErrorScreen) {
                            NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                        } else {
                            val errorMessage = domain.message ?: getString(com.rebbix.telviro.R.string.error_500)
                            showErrorDialog(
                                message = errorMessage,
                                title = getString(com.rebbix.telviro.R.string.error_dialog_screen_title),
                                buttonText = getString(com.rebbix.telviro.R.string.error_dialog_screen_button_text),
                                designInfo = designInfo,
                                onClose = {
                                    activity?.let { FragmentNavigator.showKeyboard(it, binding.etEnterIpn) }
                                }
                            )
                        }
                    }

                    // Matched by equality rather than by type, as is ErrorWithClose.
                    ErrorIo -> {
                        showErrorDialog(
                            message = getString(com.rebbix.telviro.R.string.error_no_internet_connection),
                            title = getString(com.rebbix.telviro.R.string.error_dialog_screen_title),
                            buttonText = getString(com.rebbix.telviro.R.string.error_dialog_screen_button_text),
                            designInfo = designInfo,
                            onClose = {
                                activity?.let { FragmentNavigator.showKeyboard(it, binding.etEnterIpn) }
                            }
                        )
                    }

                    // This dialog closes by rolling the auth flow back instead of returning to the
                    // field.
                    ErrorWithClose -> {
                        showErrorDialog(
                            message = getString(com.rebbix.telviro.R.string.error_500),
                            title = getString(com.rebbix.telviro.R.string.error_dialog_screen_title),
                            buttonText = getString(com.rebbix.telviro.R.string.error_dialog_screen_button_text),
                            designInfo = designInfo,
                            onClose = {
                                router?.let { (it.screen as AuthFragment).viewModel.rollBack() }
                            }
                        )
                    }

                    else -> super.onError(error)
                }
            }
        }
    }

    /**
     * Overlays text onto the mask so places not yet typed still show zeros. Example: "12 3"
     * replaces the mask's first four characters "00 0", giving "12 30 00 00 00". Empty text leaves
     * the mask unchanged. Text longer than the mask's 14 characters would make substring throw.
     */
    private fun updateIpnPattern(text: String) {
        with(binding.tvPatternIpn) {
            val mask = "00 00 00 00 00"
            val patternMask = mask.substring(0, text.length)
            val resultPattern = mask.replaceFirst(patternMask, text)
            this.text = resultPattern
        }
    }

    /**
     * Pads the toolbar's top by height.
     */
    override fun setToolbarTopMargin(height: Int) {
        binding.clToolBar.updatePadding(top = height)
    }

    /**
     * Argument keys read in onViewCreated.
     */
    companion object {
        const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        const val BACK_STEP = "BACK_STEP"
        const val EXTRA_OKPO = "EXTRA_OKPO"
    }

}
