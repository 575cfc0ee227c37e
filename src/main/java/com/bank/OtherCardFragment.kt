/*
 * Card-entry screen that collects a card number, expiry and CVV, lets the user scan a card, and
 * turns the input into a CardOtherBank. The text watchers feed SetInfoOtherCardViewModel, whose
 * LiveData results come back through FunctionObserver. Those results set the two error fields and
 * enable or disable Next. On Next, the card goes forward to SelectSenderFragment when a P2P item
 * was passed in. Otherwise it goes back to cardListener and the screen closes. Fields are
 * prefilled from a top-up template or from the PAN and date arguments, and the watchers then
 * process that text like typed input.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.transferfromanycard.CardOtherBank
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import kotlin.jvm.internal.Ref

class OtherCardFragment : BaseFragment2(R.layout.fragment_enter_data_other_card) {
    val viewModel by viewModel<SetInfoOtherCardViewModel>()
    val binding by viewBinding(OtherCardBindingFactory)

    var isSubmitting = false
    var isCardValid = false
    var isScanning = false

    /**
     * Set only by the cardNumberError observer. While non-null, Next shows this message and builds
     * no card; it wins over secondaryError.
     */
    var primaryError: CardErrorType? = null
    /**
     * Set by the cardDateError observer. Next checks it only when primaryError is null.
     */
    var secondaryError: CardErrorType? = null

    /**
     * Receives the card when no EXTRA_P2P_ITEM argument is present. If it is null, the card is
     * dropped but the screen still closes.
     */
    var cardListener: CardSelectionListener? = null
    /**
     * These bank and holder strings start empty and go into CardOtherBank unchanged when Next is
     * pressed.
     */
    var cardCurrency = ""
    var holderName = ""
    var bankName = ""
    var bankCountry = ""
    var bankCity = ""

    /**
     * Read from the arguments again on each access. It is null when there are no arguments or the
     * key is missing, and every style lookup then falls back to defaults.
     */
    val design: Design? get() = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
    /**
     * Fills the screen title, the three field captions and the button label, not only the button
     * text.
     */
    override fun setNextButtonText() {
        binding.tvScreenTitle.text = getString(R.string.top_up_by_other_card)
        binding.tvCardNumberTitle.text = getString(R.string.info_other_card_screen_card_number_title)
        binding.tvDateTitle.text = getString(R.string.info_other_card_screen_card_date_title)
        binding.tvCvvTitle.text = getString(R.string.info_other_card_screen_card_cvv_title)
        binding.btnNext.text = getString(R.string.button_text_next)
    }

    override fun setToolbarTopMargin(offset: Int) {
        ViewUtils.applyTopMargins(binding.scrollView, offset)
    }

    /**
     * 19 characters is a full number: 16 digits in four groups with three spaces between them,
     * e.g. "1234 5678 9012 3456". Focus moves only if the number field still has focus.
     */
    fun moveFocusToDate() {
        val text = binding.etEnterCardNumber.text
        if (text != null && text.length == 19 && binding.etEnterCardNumber.hasFocus()) {
            binding.etEnterCardDate.requestFocus()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The getter is read once here. The listeners below capture this local copy.
        val design = design

        val background = design?.screens?.topUpByOtherCard?.background
        if (background != null) {
            binding.ivScreenBackground.loadImage(background)
        } else {
            binding.ivScreenBackground.setImageResource(R.drawable.background_p2p_full_screen)
        }

        design?.buttonCornerRadius?.let {
            // The radius is truncated to whole units and then scaled by screen density.
            binding.btnNext.cornerRadius = MiscUtils.scaleByDensity(resources, it.toInt()).toInt()
        }

        BankUtils.parseColorOrNull(design?.buttonColor)?.let {
            binding.btnNext.backgroundTintList = ColorStateList.valueOf(it)
        }
        // Next starts disabled. Only the formValid or cardNumberMasked observers enable it.
        applyButtonState(false, binding.btnNext, null, BankUtils.parseColorOrNull(design?.buttonColor))

        // Each click handler blocks repeat taps and re-enables the view 400 ms later.
        binding.ivBack.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            requireActivity().onBackPressed()
            it.postDelayed({ ViewUtils.allowClick(it) }, 400)
        }

        binding.ivCardScan.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            val scanIntent = Intent(requireActivity(), CardIOActivity::class.java)
            // The scanner asks only for the number, with no expiry, CVV, manual entry or
            // confirmation step. Its result arrives in cardScanLauncher.
            scanIntent.putExtra("io.card.payment.requireExpiry", false)
            scanIntent.putExtra("io.card.payment.requireCVV", false)
            scanIntent.putExtra("io.card.payment.suppressManual", true)
            scanIntent.putExtra("io.card.payment.suppressConfirmation", true)
            scanIntent.putExtra("io.card.payment.requirePostalCode", false)
            scanIntent.putExtra("io.card.payment.hideLogo", true)
            scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false)
            scanIntent.putExtra("io.card.payment.scanInstructions", getString(R.string.p2p_card_io))
            cardScanLauncher.launch(scanIntent)
            it.postDelayed({ ViewUtils.allowClick(it) }, 400)
        }

        binding.etEnterCardDate.setOnClickListener {
            binding.etEnterCardDate.requestFocus()
        }

        binding.etEnterCardNumber.setOnClickListener {
            binding.etEnterCardNumber.requestFocus()
        }

        binding.etEnterCardCvv.setOnClickListener {
            binding.etEnterCardCvv.requestFocus()
        }

        binding.btnNext.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            when {
                // A stored validation error shows its message instead of building a card.
                primaryError != null -> showError(this, getString(primaryError!!.messageRes))
                secondaryError != null -> showError(this, getString(secondaryError!!.messageRes))
                else -> {
                    val cardNumberRaw = binding.etEnterCardNumber.text.toString()
                        .replace("\\s".toRegex(), "")

                    // The date field holds "MM/YY"
                    val dateText = binding.etEnterCardDate.text.toString()
                    // For "07/27", the last two characters give year "2027" and substring(0, 2)
                    // gives month "07". The code assumes the five-character MM/YY form.
                    val expiryYear = "20${dateText.substring(dateText.length - 2)}"
                    val expiryMonth = dateText.substring(0, dateText.length - 3)

                    val cardOtherBank = CardOtherBank(
                        cardNumberRaw,
                        holderName,
                        expiryYear,
                        expiryMonth,
                        cardCurrency,
                        bankName,
                        bankCountry,
                        bankCity,
                    )

                    // When a payment item is present, the flow continues to sender selection. It
                    // passes isOtherCard = true and any template.
                    val nextScreen = arguments?.getParcelable<P2pItem.Payment>("EXTRA_P2P_ITEM")

                    if (nextScreen != null) {
                        FragmentNavigator.navigateTo(
                            requireActivity(),
                            SelectSenderFragment.create(
                                nextScreen = nextScreen,
                                isGooglePay = false,
                                isOtherCard = true,
                                template = arguments?.getParcelable<Template>("EXTRA_TEMPLATE"),
                                cardOtherBank = cardOtherBank)
                        )
                    } else {
                        cardListener?.onCardSelected(cardOtherBank)
                        requireActivity().onBackPressed()
                    }
                }
            }
            // Runs after every branch, including the error branches.
            it.postDelayed({ ViewUtils.allowClick(it) }, 400)
        }

        with(binding) {

            FragmentNavigator.hideKeyboardOn(requireActivity(), binding.etEnterCardNumber)
            // Each field has two watchers. Android runs a view's TextWatchers in the order they
            // were added, so the first of each pair sees every edit before the second.
            etEnterCardNumber.addTextChangedListener(
                FormattingTextWatcher(0, binding, this@OtherCardFragment)
            )

            etEnterCardNumber.addTextChangedListener(
                CardNumberWatcher(this@OtherCardFragment, 0)
            )

            etEnterCardDate.addTextChangedListener(
                InputFieldWatcher(0, binding, this@OtherCardFragment)
            )

            etEnterCardDate.addTextChangedListener(
                CardDateWatcher(this@OtherCardFragment, 0)
            )

            etEnterCardCvv.addTextChangedListener(
                MultiTextWatcher(this@OtherCardFragment, binding, 1)
            )

            etEnterCardCvv.addTextChangedListener(
                FieldTextWatcher(this@OtherCardFragment, 0)
            )
        }

        // When masking is done, the button state is recomputed from the field lengths. Otherwise
        // the cursor moves to the end of the number.
        viewModel.cardNumberMasked.observe(viewLifecycleOwner, FunctionObserver { isMasked ->
            if (isMasked) {
                updateNextButton(this@OtherCardFragment)
            } else {
                binding.etEnterCardNumber.setSelection(binding.etEnterCardNumber.text?.length ?: 0)
            }
        })

        // A null error only clears the stored error. It does not re-enable Next; formValid does
        // that.
        viewModel.cardNumberError.observe(viewLifecycleOwner, FunctionObserver { errorType ->
            primaryError = errorType
            if (errorType != null) {
                applyButtonState(
                    false,
                    binding.btnNext,
                    null,
                    BankUtils.parseColorOrNull(design?.buttonColor))
            }
        })

        viewModel.cardDateError.observe(viewLifecycleOwner, FunctionObserver { errorType ->
            secondaryError = errorType
            if (errorType != null) {
                applyButtonState(
                    false,
                    binding.btnNext,
                    null,
                    BankUtils.parseColorOrNull(design?.buttonColor)
                )
            }
        })

        // A false value leaves the button as it is.
        viewModel.formValid.observe(viewLifecycleOwner, FunctionObserver { success ->
            if (success) {
                applyButtonState(
                    true,
                    binding.btnNext,
                    null,
                    BankUtils.parseColorOrNull(design?.buttonColor)
                )
            }
        })

        // A top-up template fills both fields (a card transfer template, as the recipient step
        // sends, carries no sender card). The watchers added above format the text and check it
        // right away.
        val template: Template? = arguments?.getParcelable<Template>("EXTRA_TEMPLATE")
        // The smart cast does not carry over to the next line, so the params are cast explicitly.
        if (template?.params is TemplateParams.OtherCardTopup) {
            val params = template.params as TemplateParams.OtherCardTopup
            binding.etEnterCardNumber.setText(params.senderId)
            binding.etEnterCardDate.setText("${params.expirationMonth}/${params.expirationYear}")
        } else {
            val panFromNotification = arguments?.getString("EXTRA_PAN")
            val cardDate = arguments?.getString("EXTRA_DATE")
            // A missing PAN or date arrives as null, which leaves the field empty.
            binding.etEnterCardNumber.setText(panFromNotification)
            binding.etEnterCardDate.setText(cardDate)
        }
    }

    /**
     * Each error in the list is handled separately, so several errors can show several dialogs.
     * Every dialog's button leaves the screen.
     */
    override fun handleError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    val message = it.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        message = message,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius
                    ) {
                        requireActivity().onBackPressed()
                    }
                }

                is Error500 -> {
                    // This flag chooses the full server-error screen instead of a dialog.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = it.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            message = message,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius
                        ) {
                            requireActivity().onBackPressed()
                        }
                    }
                }

                is ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius
                    ) {
                        requireActivity().onBackPressed()
                    }
                }

                else -> super.handleError(error)
            }
        }
    }

    /**
     * This is registered as a property initializer so registration happens while the fragment is
     * being created, which the Activity Result API requires. A cancelled scan returns no data and
     * the fields stay unchanged.
     */
    private val cardScanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val scannedCard = result.data?.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)
            ?: return@registerForActivityResult

        // Only the number is filled in. The watchers format and check it as if it were typed.
        binding.etEnterCardNumber.setText(scannedCard.cardNumber)
    }

    /**
     * Implemented by whichever screen needs the entered card back when this screen is not part of
     * a P2P flow.
     */
    interface CardSelectionListener {
        fun onCardSelected(card: CardOtherBank)
    }

    companion object {

        // Shows the pattern with its leading part replaced by the typed text
        @JvmStatic
        fun formatMaskedText(
            fragment: OtherCardFragment,
            input: String,
            pattern: String,
            view: TextView
        ) {
            // Example: input "12" with pattern "MM/YY" gives revealed "MM" and shows "12/YY". The
            // input must not be longer than the pattern, and the String overload of replaceFirst
            // matches literally.
            val revealed = pattern.substring(0, input.length)
            view.text = pattern.replaceFirst(revealed, input)
        }

        // Inserts a separator and keeps the cursor position behind it
        @JvmStatic
        fun insertSpaceAt(
            editable: CharSequence,
            builder: StringBuilder,
            position: Ref.IntRef,
            index: Int
        ) {
            // Example: "12345" with index 4 becomes "1234 5". A cursor at 5 moves to 6, while a
            // cursor at 4 or earlier stays. Text no longer than index gets no space.
            if (editable.length > index) {
                builder.insert(index, " ")
                if (position.element > index) position.element++
            }
        }

        @JvmStatic
        fun updateNextButton(
            fragment: OtherCardFragment
        ) {
            val binding = fragment.binding
            // Next is enabled only for a formatted 19-character number, a five-character MM/YY
            // date and a three-digit CVV.
            val isEnabled =
                binding.etEnterCardNumber.text?.length == 19 &&
                        binding.etEnterCardDate.text?.length == 5 &&
                        binding.etEnterCardCvv.text?.length == 3
            fragment.applyButtonState(
                isEnabled,
                binding.btnNext,
                null,
                BankUtils.parseColorOrNull(fragment.design?.buttonColor)
            )
        }

        @JvmStatic
        fun showError(fragment: OtherCardFragment, errorMessage: String) {
            // The message goes into the shared error label, and an ErrorHideTimer is started for
            // this fragment after the label is shown.
            fragment.binding.tvError.text = errorMessage
            ViewUtils.show(fragment.binding.tvError)
            val timer = ErrorHideTimer(fragment)
            timer.start()
        }
    }

}
