/*
 * Runs the screen for lowering a card's credit limit by connecting two Koin view models to the
 * views through LiveData observers. On view creation it registers every observer, then starts the
 * design subscription and loads the limit for the card passed as the "card" argument. The received
 * limit is shown as the maximum and handed back to the view model. A text watcher on the amount
 * field and the amount state decide whether confirm is usable. The latest design is kept so that
 * error dialogs carry the screen's button colour and corner radius.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReduceCreditLimitFragment :
    BaseFragment2(R.layout.fragment_reduce_credit_limit_new) {

    val binding by viewBinding(ReduceCreditLimitBinding::bind)
    val reduceViewModel: ReduceCreditLimitViewModel by viewModel()
    private val creditViewModel: DesignViewModel by viewModel()

    /**
     * The last non-null limit from limitState; it stays 0.0 until one arrives.
     */
    private var limit = 0.0
    /**
     * Latest design, read only by the error dialogs; while it is still null they get a null button
     * colour and corner radius.
     */
    var design: Design? = null
    private var pendingUpdate = false
    /** The show-coins setting; FunctionWrapper kind 25 sets it with the card's limits. */
    var needShowCoins = false
    /** The credit used, or the installment's used limit when no credit is used (FunctionWrapper 25). */
    var creditUsed = 0.0

    /**
     * Sets the title and the first confirm label; once a limit arrives, the limitState observer
     * relabels the button with the apply string.
     */
    override fun setNextButtonText() = with(binding) {
        tvScreenTitle.text = getString(R.string.reduce_credit_limit_screen_title)

        val buttonText = getString(R.string.reduce_credit_limit_screen_button_text)
        btnConfirm.text = buttonText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            // Keeps the latest design for showErrors, so a dialog shows whichever design was last
            // emitted before the error.
            creditViewModel.design.observe(viewLifecycleOwner) {
                design = it
            }
            // Styles the card, the info block and the confirm button (ResultObserver2 kind 22).
            creditViewModel.designState.observe(viewLifecycleOwner) {
                ResultObserver2(this@ReduceCreditLimitFragment, 22)(it)
            }
            // Fills the card's limit, used credit and minimum sum from the "card" argument.
            reduceViewModel.isShowCoins.observe(viewLifecycleOwner) {
                FunctionWrapper(this@ReduceCreditLimitFragment, 25)(it)
            }

            reduceViewModel.limitState.observe(viewLifecycleOwner) {
                // A null limit is ignored, so the label, the button text and maxAmount keep their
                // previous values.
                it ?: return@observe
                limit = it
                btnConfirm.text = getString(R.string.c_apply)
                // Formatted with needShowCoins as it stands at this moment: if the limit arrives
                // before isShowCoins has set it, the default false is used.
                val amountLimit = limit.formatAmount(needShowCoins)

                tvLimit.text = getString(R.string.c_max_amount, amountLimit)
                // The field's maximum is the limit: the amount check reports larger amounts as TooHigh.
                reduceViewModel.maxAmount = limit
                if (pendingUpdate) {
                    pendingUpdate = false
                    reduceViewModel.checkAndApplyReduceLimit(limit)
                }
            }

            // Valid re-enables confirm; any other amount state disables it and, except Empty,
            // shows its message (SwitchingFunction1 kind 13).
            reduceViewModel.amountState.observe(viewLifecycleOwner) {
                SwitchingFunction1(13, this@ReduceCreditLimitFragment, this)(it)
            }

            // The request's progress, its success dialog and its errors (ResultHandlers kind 19).
            reduceViewModel.changeCreditLimitResult.observe(viewLifecycleOwner) {
                ResultHandlers(this@ReduceCreditLimitFragment, 19)(it)
            }

            // Both loads start only after every observer above is registered; the card is null
            // when the fragment has no arguments or no "card" entry.
            creditViewModel.subscribeDesignRoom()
            reduceViewModel.loadCreditLimit(arguments?.getParcelable("card"))

            // The watcher receives the fragment, the binding and the field it watches.
            etAmount.addTextChangedListener(
                LimitAmountTextWatcher(this@ReduceCreditLimitFragment, this, etAmount)
            )
        }
    }

    /**
     * Puts the error background and text on tvError; nothing here clears them, so the message
     * stays until other code replaces it.
     */
    fun showFieldError(errorText: String) = with(binding) {
        tvError.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_text_error)
        tvError.text = errorText
    }

    /**
     * Handles each item of the error in turn, so several items can each open their own dialog;
     * closing any of these dialogs goes back.
     */
    override fun showErrors(error: Result.Error) {
        error.errors.forEach { errorItem ->
            when (errorItem) {
                is ProtocolError -> {
                    val errorText = errorItem.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = errorText,
                        onClose = { requireActivity().onBackPressed() }
                    )
                }

                is Error500 -> {
                    // Shows either the full server-error screen or, when the flag is off, a dialog
                    // with the item's message or the generic 500 text.
                    if (errorItem.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val errorText = errorItem.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = errorText,
                            onClose = { requireActivity().onBackPressed() }
                        )
                    }
                }

                ErrorIo -> {
                    // Connection failures always use the fixed no-internet text.
                    val errorText = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = errorText,
                        onClose = {
                            requireActivity().onBackPressed()
                        }
                    )

                }

                else -> super.showErrors(error)
            }
        }
    }

    override fun setToolbarTopMargin(top: Int) {
        // Pushes the toolbar down by the given top inset.
        binding.clToolBar.applyInset(top = top)
    }

    companion object {

        const val MAX_AMOUNT = 100

        /** The screen for lowering the credit limit of [card] (read back as the "card" argument). */
        fun newInstance(card: Card?) = ReduceCreditLimitFragment().apply {
            // Stored under the same "card" key that onViewCreated reads; a null card is stored as
            // null.
            arguments = Bundle().apply { putParcelable("card", card) }
        }
    }

}
