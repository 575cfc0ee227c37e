/*
 * Shows two linked sliders that split a limit between a card amount and an installment amount, and
 * saves that split through the redistribution view model. The design view model supplies the
 * colours and corner radius used by the save button and every error dialog. Dragging one slider
 * moves the same amount onto the other, clamped to the other slider's min and max, so their sum
 * stays the same. Results from the limits and change requests enable the save button or report the
 * outcome. Request errors are shown as dialogs or as a full error screen, depending on their type.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.slider.Slider
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class RedistributeLimitsFragment :
    BaseFragment2(R.layout.fragment_redistribute_limits_new),
    Slider.OnChangeListener {

    val binding by viewBinding(FragmentRedistributeLimitsNewBinding::bind)
    private val redistributionViewModel by viewModel<RedistributeViewModel>()
    /**
     * Supplies the Design whose button colour and corner radius style the save button and the
     * error dialogs.
     */
    private val cardLimitsViewModel by viewModel<DesignViewModel>()

    val maxPercent = 100f

    /**
     * Latest design, null until the first emission; error dialogs and the failure path of
     * onValueChange read it through safe calls, so a null design passes null colour and radius.
     */
    var design: Design? = null

    /**
     * Bounds for the card amount, used only to clamp what a drag of the installment slider may
     * push onto the card.
     */
    var cardMinAmount = 0.0
    var cardMaxAmount = 0.0
    /**
     * Mirrors the card slider's value: set on every programmatic change and reduced by the
     * transferred amount on a drag.
     */
    var cardAmount = 0f

    /**
     * Bounds for the installment amount, used only to clamp what a drag of the card slider may
     * push onto the installment.
     */
    var installmentMinAmount = 0.0
    var installmentMaxAmount = 0.0
    var installmentAmount = 0f

    /**
     * Sent as the first argument of changeLimits when saving.
     */
    var limitId = 0

    /**
     * Sets the titles of both sliders, the screen title and the save button label, and runs again
     * each time a design arrives.
     */
    override fun setNextButtonText() {
        binding.tvRedistributeCardLimitTitle.text = getString(R.string.word_card)
        binding.tvRedistributeInstallmentLimitTitle.text = getString(R.string.installment_title)
        binding.tvScreenTitle.text = getString(R.string.credit_limit_redistribution_limit_title)
        binding.btnSaveRedistribution.text = getString(R.string.word_save)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Each design is stored for later styling and enables the save button in that design's
        // button colour.
        cardLimitsViewModel.design.observe(viewLifecycleOwner) {
            design = it
            setNextButtonText()

            applyButtonState(
                true, binding.btnSaveRedistribution, null, BankUtils.parseColorOrNull(it.buttonColor)
            )
        }

        // The header item's limits, sliders and save state come from the design result.
        cardLimitsViewModel.designState.observe(viewLifecycleOwner) { LambdaDispatcher(this, 19)(it) }

        // Enables or disables the save button according to the limits result.
        redistributionViewModel.limitsResult.observe(viewLifecycleOwner) {
            applyButtonState(it, binding.btnSaveRedistribution)
        }
        // The answer: the success sheet, whose Done closes the screen, or the error (SwitchLambda 21).
        redistributionViewModel.changeLimitsResult.observe(viewLifecycleOwner) { SwitchLambda(this, 21)(it) }

        // Starts the design subscription once the observers above are attached.
        cardLimitsViewModel.subscribeDesignRoom()

        // Blocks repeat taps, goes back, and makes the icon clickable again after 400 ms.
        binding.ivBack.setOnClickListener {
            ViewUtils.preventDoubleClick(it)

            requireActivity().onBackPressed()

            it.postDelayed({ ViewUtils.restoreClickable(it) }, 400)
        }
        binding.btnSaveRedistribution.setOnClickListener {
            ViewUtils.preventDoubleClick(it)

            // The installment amount goes before the card amount; both are the Float slider
            // mirrors widened to Double.
            redistributionViewModel.changeLimits(
                limitId,
                installmentAmount.toDouble(),
                cardAmount.toDouble()
            )

            it.postDelayed({ ViewUtils.restoreClickable(it) }, 400)
        }

        // Both sliders use the same custom thumb.
        binding.sliderRedistributeCardAmount.setCustomThumbDrawable(R.drawable.installment_knob)
        binding.sliderRedistributeInstallmentAmount.setCustomThumbDrawable(R.drawable.installment_knob)
    }

    /**
     * drag is the slider's fromUser flag: false for values set in code, true for changes the user
     * makes.
     */
    override fun onValueChange(slider: Slider, value: Float, drag: Boolean) {
        try {
            when (slider.id) {
                binding.sliderRedistributeCardAmount.id -> {
                    // Programmatic updates, including those made by the drag branch below, only
                    // refresh the mirror field and its label.
                    if (!drag) {
                        cardAmount = value
                        binding.tvRedistributeCardAmount.text = AmountFormatter.format("₴", cardAmount)
                    } else {
                        // Move the difference to the other slider, keeping it within its limits
                        var cardFixedAmount = cardAmount - value
                        val installmentAmountNew = (installmentAmount + cardFixedAmount).toDouble()
                        // Example: with card 600, installment 400 and an installment max of 700,
                        // dragging card to 200 gives a difference of 400 and would make
                        // installment 800; the difference is cut to 300, so card becomes 300 and
                        // installment 700.
                        if (installmentAmountNew > installmentMaxAmount) {
                            cardFixedAmount = (installmentMaxAmount - installmentAmount).toFloat()
                        } else if (installmentAmountNew < installmentMinAmount) {
                            cardFixedAmount = (installmentMinAmount - installmentAmount).toFloat()
                        }

                        cardAmount -= cardFixedAmount
                        // Setting both slider values here fires onValueChange again with drag
                        // false, which updates installmentAmount and its label.
                        binding.sliderRedistributeCardAmount.value = cardAmount
                        binding.sliderRedistributeInstallmentAmount.value += cardFixedAmount
                        binding.tvRedistributeCardAmount.text = AmountFormatter.format("₴", cardAmount)
                    }
                }

                binding.sliderRedistributeInstallmentAmount.id -> {
                    if (!drag) {
                        installmentAmount = value
                        binding.tvRedistributeInstallmentAmount.text = AmountFormatter.format("₴", installmentAmount)
                    } else {
                        // Mirrors the card branch: the difference moves onto the card slider,
                        // clamped to the range cardMinAmount to cardMaxAmount.
                        var installmentFixedAmount = installmentAmount - value
                        val cardAmountNew = cardAmount + installmentFixedAmount
                        if (cardAmountNew > cardMaxAmount) {
                            installmentFixedAmount = (cardMaxAmount - cardAmount).toFloat()
                        } else if (cardAmountNew < cardMinAmount) {
                            installmentFixedAmount = (cardMinAmount - cardAmount).toFloat()
                        }

                        installmentAmount -= installmentFixedAmount
                        binding.sliderRedistributeInstallmentAmount.value = installmentAmount
                        binding.sliderRedistributeCardAmount.value += installmentFixedAmount
                        binding.tvRedistributeInstallmentAmount.text = AmountFormatter.format("₴", installmentAmount)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during the update disables the save button, coloured from the stored
            // design if one exists.
            applyButtonState(
                false, binding.btnSaveRedistribution, null, BankUtils.parseColorOrNull(design?.buttonColor)
            )
        }
    }

    override fun showError(error: Result.Error) {
        // Each error item is handled in turn, so an error with several items can open several
        // dialogs.
        error.errors.forEach { errorDomain ->
            when (errorDomain) {
                is ProtocolError -> {
                    // Protocol errors show the server's message, or a generic one if there is
                    // none; closing the dialog keeps the screen open.
                    var message = errorDomain.message
                    if (message == null) {
                        message = getString(R.string.error_message)
                    }

                    val radius = design?.buttonCornerRadius
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = radius,
                        message = message,
                        onClose = { }
                    )
                }
                is Error500 -> {
                    // Server errors either open the full server error screen or show a dialog
                    // whose close button goes back.
                    if (errorDomain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        var message = errorDomain.message
                        if (message == null) {
                            message = getString(R.string.error_500)
                        }

                        val radius = design?.buttonCornerRadius
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = radius,
                            message = message,
                            onClose = { requireActivity().onBackPressed() }
                        )
                    }
                }
                ErrorIo -> {
                    // Network failures always show the no-internet text and go back when the
                    // dialog closes.
                    val message = getString(R.string.error_no_internet_connection)

                    val radius = design?.buttonCornerRadius
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = radius,
                        message = message,
                        onClose = { requireActivity().onBackPressed() }
                    )
                }
                else -> {
                    // Unlisted types pass the whole Result.Error to the base handler, not just
                    // this item.
                    super.showError(error)
                }
            }
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // Passes the top inset to the toolbar container through ViewUtils.
        ViewUtils.applyInsets(binding.clToolBar, top = topInset)
    }

    companion object {
        // The same key the limits settings screens use for the header item.
        fun createFragment(item: InstallmentHeaderItem) = RedistributeLimitsFragment().withArgs {
            // Stores the header item as a Parcelable in the new fragment's arguments.
            putParcelable("EXTRA_HEADER_ITEM", item)
        }
    }
}
