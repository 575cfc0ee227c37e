/*
 * Shows the terms of one installment plan and submits it with a contact email. onViewCreated reads
 * the header and model arguments that newInstance writes, copies their values into fields, and
 * observes CreditsViewModel so that a successful open result or any error message pops the back
 * stack. The email can be typed or come back from EnterEmailFragment through onEmailSelected.
 * btnNext validates the email and, only when a credit contract id was supplied, sends the stored
 * fields to openInstallmentLoan.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.creditdnepr.databinding.FragmentAllInfoInstallmentNewBinding
import com.bank.domain.model.Result
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.credit.InstallmentModels
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstallmentFragment : BaseFragment2(R.layout.fragment_all_info_installment_new), EnterEmailFragment.EmailSelectListener, EnterEmailFragment.CloseListener {

    val binding by viewBinding(FragmentAllInfoInstallmentNewBinding::bind)
    private val viewModel by viewModel<CreditsViewModel>()
    /**
     * These two ids decide the heading: both null means a new installment, otherwise one made from
     * a transaction.
     */
    private var operationId: String? = null
    private var transactionId: String? = null
    /**
     * Stays null without a header argument, and then btnNext sends nothing.
     */
    private var creditContractId: Int? = null
    private var typeCode = ""
    var monthPeriodAmount = 0.0
    var finalText = ""
    var amountNet = 0.0
    /**
     * Holds the same value as monthPeriodAmount; this copy is the one passed as amount to
     * openInstallmentLoan.
     */
    private var monthAmount = 0.0
    var email = ""

    /**
     * Fills every static title and the button label from string resources.
     */
    override fun setNextButtonText() {
        binding.apply {
            tvScreenTitle.setText(getString(R.string.installment_agreement))
            amount.title.setText(getString(R.string.amount_installment_title))
            sumInMonth.title.setText(getString(R.string.amount_in_month_installment_title))
            date.title.setText(getString(R.string.date_pay_installment_title))
            count.title.setText(getString(R.string.count_month_installment_title))
            cardInfo.title.setText(getString(R.string.card_info_installment_title))
            feeInfo.title.setText(getString(R.string.fee_info_installment_title))
            tvMailTitle.setText(getString(R.string.deposit_enter_email_title))
            btnNext.setText(getString(R.string.arrange_installment_button_text))
        }
    }

    /**
     * Setting light status bars to false switches the status bar icons back to their light style
     * when the email screen closes.
     */
    override fun onClose() {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .setAppearanceLightStatusBars(false)
    }

    /**
     * Keeps the chosen address and shows it in the field; btnNext validates the field text, not
     * this property.
     */
    override fun onEmailSelected(email: String) {
        this.email = email
        binding.etEmail.setText(email)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivBack.clickSafe {
                requireActivity().supportFragmentManager.popBackStack()
            }

            // These keys must match the ones newInstance puts into the bundle.
            operationId = arguments?.getString("EXTRA_OPER_ID")
            transactionId = arguments?.getString("EXTRA_TRANSACTION_ID")
            if (operationId == null && transactionId == null) {
                tvInstallmentName.text = getString(R.string.start_installment_button)
                ivDepositLogo.setImageResource(R.drawable.ic_savings)
            } else {
                tvInstallmentName.text = getString(R.string.installment_from_transaction)
                ivDepositLogo.setImageResource(R.drawable.ic_pay_credit_alpha)
            }

            // The header is optional; without it the date, card and fee rows keep their layout
            // text.
            arguments?.getParcelable<InstallmentHeaderItem>("EXTRA_HEADER_ITEM")?.let { installmentHeaderItem ->
                date.value.text = installmentHeaderItem.dayPaymentText
                cardInfo.value.text = installmentHeaderItem.moneyToText
                feeInfo.value.text = installmentHeaderItem.feeText
                creditContractId = installmentHeaderItem.creditContractID

                // Without LinkMovementMethod the ClickableSpan below would not receive taps.
                tvUrl.movementMethod = LinkMovementMethod.getInstance()
                val linkText = installmentHeaderItem.passportProductText
                val linkUrl = installmentHeaderItem.passportProductUrl
                val spannableString = SpannableString(linkText)

                // The span is added only when both text and URL are non-blank; otherwise the text
                // shows without a link.
                if (!linkText.isNullOrBlank() && !linkUrl.isNullOrBlank()) {
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }

                            override fun onClick(widget: View) {
                                // Hands the URL to any app that handles ACTION_VIEW.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
                            }
                        },
                        0,
                        linkText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvUrl.text = spannableString

            }
            arguments?.getParcelable<InstallmentModels>(
                "EXTRA_INSTALLMENT_MODEL"
            )?.let { installmentModels ->
                amount.value.text = AmountFormatter.format("₴", installmentModels.amountNet)
                sumInMonth.value.text = AmountFormatter.format("₴", installmentModels.monthPeriodAmount)
                count.value.text = installmentModels.period.toString()
                amountNet = installmentModels.amountNet
                monthAmount = installmentModels.monthPeriodAmount
                typeCode = installmentModels.installmentModelCode
                monthPeriodAmount = installmentModels.monthPeriodAmount
                finalText = installmentModels.finalText
            }

            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view does not receive duplicate callbacks.
            this@InstallmentFragment.viewModel.openInstallmentResult.observe(viewLifecycleOwner) { accept ->
                if (accept.status == Result.Status.SUCCESS) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }

            // Any error message closes the screen once its dialog is dismissed.
            this@InstallmentFragment.viewModel.errorMessageEvent.observe(viewLifecycleOwner) { error ->
                showErrorDialog(message = error) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }

            this@InstallmentFragment.viewModel.loadProfile()

            clEmail.clickSafe {
                // Opens the email entry screen with returnResult set.
                replaceWithLeftAnimation(EnterEmailFragment().setArgs(returnResult = true))
            }

            btnNext.clickSafe {
                val error = validateInputEmail(binding.etEmail.text.toString())
                if (error == null) {
                    // With no contract id the tap does nothing and shows no message.
                    creditContractId?.let {
                        // Local copies shadow the fields of the same names, so the call below
                        // reads a snapshot taken at tap time.
                        val type = typeCode
                        val amount = monthAmount
                        val amountNet = amountNet
                        val operationId = operationId
                        val transactionId = transactionId
                        val email = binding.etEmail.text.toString()
                        this@InstallmentFragment.viewModel.openInstallmentLoan(creditContractId = it, typeCode = type, amount = amount, amountNet = amountNet, operationId = operationId, transactionId = transactionId, email = email)
                    }
                } else {
                    // A validation error also pops the back stack after its dialog, so the user
                    // leaves the screen rather than correcting the address.
                    showErrorDialog(message = error) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
    private fun validateInputEmail(inputEmail: String): String? =
        when {
            inputEmail.isBlank() -> getString(R.string.error_email_no_valid)
            Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches() -> {
                // Matched only at the end of the string, in any letter case.
                if (inputEmail.matches(Regex("^.*(\\.ru|\\.su|\\.рф|\\.by|\\.бел)$", RegexOption.IGNORE_CASE))) {
                    getString(R.string.error_email_block_list)
                } else {
                    // Stored only after both checks pass, so a rejected address never replaces the
                    // previous value.
                    email = inputEmail
                    null
                }
            }
            else -> getString(R.string.error_email_no_valid)
        }

    /**
     * Pushes the toolbar down by the status bar inset it is given.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.applyTopInsets(top = topInset)
    }

    companion object {
        /** Builds the screen with the arguments its onViewCreated reads. */
        fun newInstance(
            transactionId: String?,
            installmentHeaderItem: InstallmentHeaderItem?,
            selectedItem: InstallmentModels,
            operId: String?,
        ) = InstallmentFragment().apply {
            // selectedItem is non-null, so the model argument is always present, while the header
            // and both ids may be null.
            arguments = Bundle().apply {
                putString("EXTRA_TRANSACTION_ID", transactionId)
                putParcelable("EXTRA_HEADER_ITEM", installmentHeaderItem)
                putParcelable("EXTRA_INSTALLMENT_MODEL", selectedItem)
                putString("EXTRA_OPER_ID", operId)
            }
        }
    }
}
