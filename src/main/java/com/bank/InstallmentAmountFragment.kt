/*
 * Screen where the user enters an installment amount for a header item taken from the arguments.
 * onViewCreated copies the item into the view model, shows the min and max limits, sets up the
 * amount field and the back and continue buttons, then calls viewModel.load(). Continue either
 * warns that the limits leave no valid range or sends the typed amount to loadInstallmentModules,
 * and the plans come back through the installments observer. setNextButtonText picks the header
 * text and logo from the operation and transaction ids, and handleError turns each returned error
 * into a dialog, the server-error screen, a reload or the base handler.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstallmentAmountFragment : BaseFragment2(R.layout.fragment_set_amount_installment_new) {

    val binding by viewBinding(FragmentSetAmountInstallmentNewBinding::bind)

    val viewModel: InstallmentViewModel by viewModel()

    /**
     * Stays 0.0 until onViewCreated copies amountAvailableMax from the header item.
     * updateAmountHints reads it for the limit text.
     */
    private var maxAmount = 0.0

    // ==========================================================
    // Arguments
    // ==========================================================

    fun getInstallmentItem(): InstallmentHeaderItem? =
        arguments?.getParcelable("EXTRA_INSTALLMENT_HEADER_ITEM")

    // ==========================================================
    // Lifecycle
    // ==========================================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getBoolean returns false for a missing key, so the dialog also shows when
        // EXTRA_HAS_CREDIT_CARD was never set. With null arguments the comparison is null ==
        // false, and no dialog shows. Setup below runs either way.
        if (arguments?.getBoolean(
                "EXTRA_HAS_CREDIT_CARD"
            ) == false
        ) {
            showErrorDialog(
                message = getString(R.string.installment_service_available_error),
                onClose = {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            )
        }

        val binding = binding
        val installmentHeaderItem = getInstallmentItem()

        // With no header item, nothing in this block runs: the view model gets no header, load()
        // is not called and neither button gets a listener.
        installmentHeaderItem?.let { item ->
            with(viewModel) {
                // The header must be set before viewModel.load() runs further down in this block.
                this.installmentHeader = item
            }

            with(binding) {

                val maxAmount = item.amountAvailableMax
                this@InstallmentAmountFragment.maxAmount = maxAmount

                ViewUtils.enable(etInstallmentAmount)

                tvInstallmentAmountMinTitle.text = getString(
                    R.string.installment_available_min,
                    AmountFormatter.normalizeAmount(
                        item.amountAvailableMin
                    ).formatAmount(true)
                )

                tvInstallmentAmountMaxTitle.text = getString(
                    R.string.installment_available_lmit,
                    AmountFormatter.normalizeAmount(maxAmount).formatAmount(true)
                )

                // The watcher is attached before setText below, so the initial amount passes
                // through it like typed input.
                etInstallmentAmount.addTextChangedListener(
                    InstallmentAmountTextWatcher(
                        view = this@InstallmentAmountFragment,
                        targetView = binding,
                        targetEditText = etInstallmentAmount
                    )
                )

                // getDouble already returns 0.0 for a missing key, so the elvis only covers null
                // arguments. 1500 becomes the text "1500.0".
                etInstallmentAmount.setText(
                    (arguments?.getDouble(
                        "EXTRA_AMOUNT"
                    ) ?: 0.0).toString()
                )

                // Progress while the plans load; then the plan choice, a dialog when there are no
                // plans, or the error (ResultHandler5 6).
                this@InstallmentAmountFragment.viewModel.installments.observe(viewLifecycleOwner) { result ->
                    ResultHandler5(6, binding, this@InstallmentAmountFragment)(result)
                }

                this@InstallmentAmountFragment.viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
                    when (event) {
                        InstallmentAmountType.MORE_MAX, InstallmentAmountType.MIN_NOT_EXCEED,
                        InstallmentAmountType.WAITING_FOR_INPUT, InstallmentAmountType.OK -> {
                        }

                        null -> {
                        }
                    }
                }
            }

            // Runs only after the header is stored and the observers are registered, so the first
            // result reaches the installments observer.
            viewModel.load()

            binding.ivBack.setOnClickListener {
                // The view stays disabled for 400 ms so repeated taps do nothing while the
                // activity finishes.
                ViewUtils.disable(it)
                requireActivity().finish()
                // Re-enable the view after a short delay
                it.postDelayed(
                    {
                        ViewUtils.enable(it)
                    },
                    400L
                )
            }
            binding.btnContinue.setOnClickListener {
                ViewUtils.disable(it)
                // Example: max 500 and min 1000, or both 0.0, show the item's minimum warning. Max
                // 5000 and min 100 parse the field and load plans.
                if (item.amountAvailableMax < item.amountAvailableMin
                    || (item.amountAvailableMax == 0.0 && item.amountAvailableMin == 0.0)
                ) {
                    showErrorDialog(
                        message = item.installmentMinimumWarningText,
                        onClose = {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    )

                } else {
                    val amount = binding.etInstallmentAmount.text.toString().replace(" ", "")
                        .toDoubleOrZero()
                    // The plans for this amount arrive through the installments observer set up in
                    // onViewCreated.
                    this@InstallmentAmountFragment.viewModel.loadInstallmentModules(amount)

                }

                // Re-enable the view after a short delay
                it.postDelayed(
                    {
                        ViewUtils.enable(it)
                    },
                    400L
                )
            }
        }

    }

    override fun setToolbarTopMargin(value: Int) {
        // Applies the given value as the top inset of the toolbar container.
        ViewUtils.applyInsets(
            binding.clToolBar,
            top = value
        )
    }

    override fun setNextButtonText() {
        val binding = binding
        binding.btnContinue.text = getString(R.string.button_text_next)

        // With neither EXTRA_OPER_ID nor EXTRA_TRANSACTION_ID, the header shows the to-card text
        // and the ic_pay_credit_alpha logo. If either is present, it shows the purchase text and
        // the ic_savings logo.
        if (arguments?.getString("EXTRA_OPER_ID") == null &&
            arguments?.getString("EXTRA_TRANSACTION_ID") == null
        ) {
            binding.tvAmountHeader.text = getString(R.string.installment_amount_to_card)
            binding.ivTitleLogo.setImageResource(
                R.drawable.ic_pay_credit_alpha
            )
        } else {
            binding.tvAmountHeader.text = getString(R.string.instellment_purchase)
            binding.ivTitleLogo.setImageResource(
                R.drawable.ic_savings
            )
        }
    }

    // ==========================================================
    // Hint
    // ==========================================================

    fun updateAmountHints() {
        with(binding) {
            // Rebuilds both limit texts from the current header item and the stored maxAmount.
            // Without an item the texts stay unchanged.
            getInstallmentItem()?.let { item ->

                tvInstallmentAmountMinTitle.text = getString(
                    R.string.installment_available_min,
                    AmountFormatter
                        .normalizeAmount(item.amountAvailableMin)
                        .formatAmount(true)
                )

                val limitText = getString(
                    R.string.installment_available_lmit,
                    AmountFormatter
                        .normalizeAmount(maxAmount)
                        .formatAmount(true)
                )

                tvInstallmentAmountMaxTitle.text = limitText
            }

            // Backgrounds are cleared even when there is no header item.
            tvInstallmentAmountMinTitle.background = null
            tvInstallmentAmountMaxTitle.background = null
        }

    }

    // ==========================================================
    // Errors
    // ==========================================================

    override fun handleError(error: Result.Error) {
        // Each entry is handled on its own, so a result holding several errors can open several
        // dialogs.
        error.errors.forEach { errorDomain ->

            when (errorDomain) {

                is ProtocolError -> {
                    showErrorDialog(
                        message = errorDomain.message ?: getString(R.string.error_message),
                        onClose = {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    )
                }

                is Error500 -> {
                    // isShowErrorScreen picks the full server-error screen over a dialog.
                    if (errorDomain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = errorDomain.message ?: getString(R.string.error_500),
                            onClose = {
                                requireActivity().supportFragmentManager.popBackStack()
                            }
                        )
                    }
                }

                // Closing this dialog reloads through viewModel.load() instead of popping the back
                // stack.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        onClose = { viewModel.load() },
                    )
                }

                else -> {
                    // The whole error goes to the base handler, so it gets the same error once for
                    // each entry that no branch above matches.
                    super.handleError(error)
                }
            }
        }
    }

    companion object {}
}
