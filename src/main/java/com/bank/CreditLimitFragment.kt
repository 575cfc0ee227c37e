/*
 * Shows the card's current maximum credit limit and reports load failures for the
 * increase-credit-limit screen. The credit limit comes in as minor units from the view model, is
 * turned into a decimal amount, is stored in currentCreditLimit, and is formatted into tvMaxLimit.
 * showError and updateMaxLimitText take turns on that same view, swapping between an error message
 * with an error background and the plain limit text. The card design is cached from CardsViewModel
 * so that error sheets can style their buttons with it.
 */
package com.bank

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo

import com.rebbix.telviro.R

import java.math.BigInteger

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class CreditLimitFragment : BaseFragment2(R.layout.fragment_increase_credit_limit_submit_amount) {
    /**
     * The binding is made from the fragment's root view, so it can only be used between view
     * creation and view destruction.
     */
    val binding by viewBinding(FragmentIncreaseCreditLimitSubmitAmountBinding::bind)

    val viewModel: IncreaseCreditState by viewModel()

    val cancelLimitViewModel by activityViewModel<CancelLimitViewModel>()

    private val cardsViewModel by viewModel<CardsViewModel>()

    /**
     * Not read or written anywhere in this class.
     */
    var enteredAmount: String = ""

    /**
     * Passed to AmountFormatter.format on every call, so it sets whether the shown limit is
     * digit-grouped.
     */
    var groupDigits: Boolean = false
    /**
     * Null until cardsViewModel.design first emits; until then, error sheets get null button color
     * and corner radius.
     */
    var design: Design? = null

    /**
     * Holds the limit in major units, already divided by 100, and is the value that
     * updateMaxLimitText formats.
     */
    var currentCreditLimit: Double = 0.0


    override fun handleError(error: Result.Error) {
        // Each domain error in the result is handled separately, so one result holding several
        // errors can open several sheets.
        error.errors.forEach { domain ->
            when (domain) {
                is ProtocolError -> {
                    val message = domain.message ?: getString(R.string.error_message)
                    showErrorSheet(
                        message = message,
                        onAction = { cardsViewModel.refreshData() },
                        design = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        buttonCornerRadius = design?.buttonCornerRadius,
                    )
                }

                is Error500 -> {
                    // A server error opens the full error screen when its flag is set; otherwise
                    // it falls back to a sheet with the server's message or a generic 500 text.
                    if (domain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    }
                    else {
                        val message = domain.message ?: getString(R.string.error_500)
                        showErrorSheet(
                            message = message,
                            onAction = { cardsViewModel.refreshData() },
                            design = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            buttonCornerRadius = design?.buttonCornerRadius,
                        )
                    }
                }

                ErrorIo -> {
                    showErrorSheet(
                        message = getString(R.string.error_no_internet_connection),
                        onAction = ::openChatWithBot,
                        design = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        buttonCornerRadius = design?.buttonCornerRadius,
                    )
                }

                else -> super.handleError(error = error)
            }
        }
    }

    override fun setToolbarTopMargin(toolbarHeight: Int) {
        // Setting isAppearanceLightStatusBars to false gives light status-bar icons, which suit a
        // dark header.
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = false
        // Padding, not margin, pushes the toolbar's content below the status bar, so the toolbar
        // background still fills the area behind it.
        binding.clToolBar.updatePadding(top = toolbarHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The design is cached before any load begins, so a later error sheet can use the
            // latest colors.
            cardsViewModel.design.observe(viewLifecycleOwner) { design = it }

            viewModel.creditLimit.observe(viewLifecycleOwner, ::fetchCreditLimit)

            viewModel.submitEvents.observe(viewLifecycleOwner, ::handleSubmitEvents)

            cancelLimitViewModel.cancelEnabled.observe(viewLifecycleOwner, ::changeButtonEnabled)
            cancelLimitViewModel.cancelVisible.observe(viewLifecycleOwner, ::changeVisibilityButton)

            cardsViewModel.subscribeDesignRoom()

            // The load starts only after the creditLimit observer is attached, so its result
            // reaches fetchCreditLimit on this view's lifecycle.
            viewModel.loadCreditLimit()
            // The watcher receives this fragment and the binding, so typed input can call back
            // into showError or updateMaxLimitText.
            binding.etAmount.addTextChangedListener(AmountTextWatcher(this@CreditLimitFragment, this, binding.etAmount))
        }
    }

    override fun setNextButtonText() {
        binding.btnConfirmCreditLimit.text = getString(R.string.increase_credit_limit_screen_button_text)
    }

    private fun fetchCreditLimit(value: BigInteger) {
        // The value is in minor units, so 150000 becomes 1500.0; converting through Double can
        // lose precision for very large values.
        val limit = value.toDouble() / 100
        currentCreditLimit = limit
        updateMaxLimitText()
    }

    fun updateMaxLimitText() {
        val formatted = formatAmount(currentCreditLimit)
        binding.tvMaxLimit.text =
            getString(R.string.increase_max_credit_limit_amount, formatted)
        // Clears any error background that showError set, so the normal limit text is shown on a
        // plain view.
        binding.tvMaxLimit.background = null
    }

    fun showError(message: String) {
        // Overwrites the max-limit text, which stays an error until updateMaxLimitText runs again.
        binding.tvMaxLimit.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.background_text_error
        )
        binding.tvMaxLimit.text = message
    }

    fun formatAmount(amount: Double): String {
        return try {
            // If formatting throws, the raw Double text is shown instead, so 1500.0 appears as
            // "1500.0".
            AmountFormatter.format(amount, groupDigits, false)
        } catch (e: Exception) {
            amount.toString()
        }
    }

}
