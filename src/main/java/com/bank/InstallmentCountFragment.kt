/*
 * Lets the user step through the installment plans passed in the arguments and pick a payment
 * count, then opens InstallmentFragment with the chosen plan. onViewCreated reads the arguments,
 * sorts the plans with InstallmentPeriodComparator and shows the first one. The plus and minus
 * icons move selectedIndex between 0 and maxIndex, and showInstallment redraws the monthly amount,
 * the period and the enabled or disabled icon images. Back and Continue lock their button for 400
 * ms to stop repeated taps.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.bank.domain.model.credit.InstallmentModels
import com.bank.domain.model.credit.InstallmentModulesObject
import com.rebbix.telviro.R
import androidx.core.view.updatePadding

class InstallmentCountFragment :
    BaseFragment2(R.layout.fragment_set_payment_count_installment_new) {
    private val binding by viewBinding(InstallmentCountBinding::bind)

    private var installmentModels: List<InstallmentModels> = emptyList()
    /**
     * Index into the sorted installmentModels of the plan on screen; it is the plan handed on by
     * Continue.
     */
    private var selectedIndex = 0
    /**
     * Last valid index, size minus one; it stays 0 when no plans argument is present, so plus then
     * does nothing.
     */
    private var maxIndex = 0

    override fun setNextButtonText() {
        with(binding) {
            tvAmountHeader.text = getString(R.string.month_amount_installment)
            btnContinue.text = getString(R.string.button_text_next)
            tvCountMonth.text = getString(R.string.month_amount_installment)
        }
    }

    /**
     * Also assigns selectedIndex, so callers can pass the new index directly. Minus is enabled
     * above index 0 and plus below the last index, e.g. with 3 plans, index 2 shows plus disabled.
     */
    private fun showInstallment(index: Int) {
        val installmentModel = installmentModels[index]
        selectedIndex = index
        with(binding) {
            tvInstallmentAmount.setAmountText(
                amount = installmentModel.monthPeriodAmount,
                currencyCode = "\u20b4",
            )
            tvPaymentsCount.text = installmentModel.period.toString()
        }

        with(binding) {
            ivMinus.setImageResource(
                if (index > 0) R.drawable.ic_minus_enable
                else R.drawable.ic_minus_disable
            )

            ivPlus.setImageResource(
                if (index < installmentModels.size - 1) R.drawable.ic_plus_enable
                else R.drawable.ic_plus_disable
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Set only when an amount argument exists; a transaction id or an operation id selects
            // the purchase wording, otherwise the general installment text is used, each formatted
            // with the amount.
            arguments?.getString("EXTRA_AMOUNT")?.let {
                tvAmountDescription.text = getString(
                    when {
                        arguments?.getString("EXTRA_TRANSACTION_ID") != null -> {
                            R.string.instellment_purchase_amount
                        }

                        arguments?.getString("EXTRA_OPER_ID") != null -> {
                            R.string.instellment_purchase_amount
                        }

                        else -> {
                            R.string.installment_amount_info
                        }
                    }, it
                )
            }

            // Sorting before display makes index order follow the comparator, so index 0 is the
            // first plan in that order.
            arguments?.getParcelable<InstallmentModulesObject>("EXTRA_INSTALLMENT_MODULES_OBJECT")
                ?.let { installmentModulesObject ->
                    installmentModels =
                        installmentModulesObject.installmentModels.sortedWith(InstallmentPeriodComparator<InstallmentModels>())

                    maxIndex = installmentModels.size - 1
                    showInstallment(0)
                }

            ivBack.setOnClickListener { button ->
                ViewUtils.lockClick(button)
                requireActivity().supportFragmentManager.popBackStack()
                button.postDelayed({ ViewUtils.unlockClick(button) }, 400L)
            }

            btnContinue.setOnClickListener { button ->
                ViewUtils.lockClick(button)
                // Reads the header item from the arguments again and passes it with both ids, any
                // of which may be null, plus the plan at selectedIndex.
                replaceWithLeftAnimation(
                    InstallmentFragment.newInstance(
                        transactionId = arguments?.getString("EXTRA_TRANSACTION_ID"),
                        installmentHeaderItem = arguments?.getParcelable<InstallmentModulesObject>(
                            "EXTRA_INSTALLMENT_MODULES_OBJECT"
                        )?.installmentHeaderItem,
                        selectedItem = installmentModels[selectedIndex],
                        operId = arguments?.getString("EXTRA_OPER_ID"),
                    )
                )
                button.postDelayed({ ViewUtils.unlockClick(button) }, 400L)
            }

            ivPlus.setOnClickListener {
                // The pre-increment changes selectedIndex before showInstallment sets it to the
                // same value; stopping at maxIndex keeps it in range.
                if (maxIndex != selectedIndex) showInstallment(++selectedIndex)
            }

            ivMinus.setOnClickListener {
                // Mirror of plus: the index never goes below 0.
                if (selectedIndex != 0) showInstallment(--selectedIndex)
            }
        }
    }

    override fun setToolbarTopMargin(inset: Int) {
        // The system top inset becomes toolbar padding, so the toolbar content sits below the
        // status bar.
        binding.clToolBar.updatePadding(top = inset)
    }

    companion object
}
