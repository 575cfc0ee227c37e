/*
 * Sets up the step entirely from its arguments bundle: title, description, checkboxes sorted by
 * order, hyperlinks, the min/max error text and the default amount. The Next button depends on two
 * pieces of state: selectedModel, which selectModel rewrites on every amount change, and the
 * checkBoxes list, which updateNextButton reads whenever a box toggles. The host has to call
 * setListener, or Next reports nothing.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import com.bank.domain.model.cashcredit.CashCreditCheckBoxDomain
import com.bank.domain.model.cashcredit.CashCreditModelDomain
import com.bank.domain.model.cashcredit.HyperLinkDomain
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The amount step of the cash credit flow (CashCreditActivity, Calculator screen): the amount,
 * starting from the step's default, picks the programme whose net sum range holds it (the models
 * the activity keeps on CashCreditViewModel); outside every range the step's min/max error is
 * shown. Next needs a programme and every checkbox ticked, and reports the amount and programme
 * through [Listener].
 */
class CalculatorFragment : BaseFragment2(R.layout.fragment_cash_credit_calculator) {

    /**
     * This step fills only the amount and the programme code; alienPayment and
     * confirmedTotalAmount are always passed as null here.
     */
    interface Listener {
        fun onAmountConfirmed(
            amount: String?,
            alienPayment: String?,
            confirmedTotalAmount: String?,
            confirmedProgramId: String?
        )
    }

    val binding by viewBinding(FragmentCashCreditCalculatorBinding::bind)

    private val cashCreditViewModel: CashCreditViewModel by activityViewModel()

    private var listener: Listener? = null

    /**
     * Holds one entry per checkbox item in the arguments; when there are none, all() on the empty
     * list is true, so Next depends only on the programme.
     */
    private val checkBoxes = ArrayList<CheckBox>()

    /** The programme whose range holds the current amount, or null. */
    private var selectedModel: CashCreditModelDomain? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun setNextButtonText() {
        binding.btnNext.text = getString(R.string.button_text_next)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        with(binding) {
            if (args?.getBoolean("EXTRA_IS_BASK_STEP") == true) {
                ivBack.setOnClickListener { requireActivity().onBackPressed() }
            } else {
                ivBack.hide()
            }
            tvTitle.text = args?.getString("EXTRA_TITLE")
            tvDescription.text = args?.getString("EXTRA_DESCRIPTION")
            // Each box's change listener reruns updateNextButton, so ticking the last box can
            // enable Next without the amount being touched.
            args?.getParcelableArrayList<CashCreditCheckBoxDomain>("EXTRA_CHECK_BOXES").orEmpty()
                .sortedBy { it.order }
                .forEach { item ->
                    val checkBox = CheckBox(requireContext())
                    checkBox.text = item.description
                    checkBox.setOnCheckedChangeListener { _, _ -> updateNextButton() }
                    llCheckBoxes.addView(checkBox)
                    checkBoxes.add(checkBox)
                }
            args?.getParcelableArrayList<HyperLinkDomain>("EXTRA_HYPERLINKS").orEmpty().forEach { link ->
                val textView = AppCompatTextView(requireContext())
                textView.text = link.text
                link.link?.let { url ->
                    textView.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
                llHyperlinks.addView(textView)
            }
            // The watcher is attached before the default amount is set, so setting it already runs
            // selectModel; the call after it repeats the selection for the text now in the field.
            etAmount.doAfterTextChanged { selectModel(it?.toString()) }
            etAmount.setText(args?.getString("EXTRA_DEFAULT_AMOUNT"))
            selectModel(etAmount.text?.toString())
            btnNext.setOnClickListener {
                // A click with no programme does nothing, and with no listener set the confirmed
                // amount goes nowhere.
                val model = selectedModel ?: return@setOnClickListener
                listener?.onAmountConfirmed(etAmount.text?.toString(), null, null, model.program_code)
            }
        }
    }

    /** Picks the programme for [amountText] and shows it, or the min/max error when none fits. */
    private fun selectModel(amountText: String?) {
        // Worked example: "7500" parses to 7500.0, while "" or "7 500" gives null, so no programme
        // is chosen and the error shows. Models are tried in list order with both bounds inclusive
        // and a null bound left open, so with ranges 1000–5000 and 5000–20000 an amount of 5000
        // takes the first.
        val amount = amountText?.toDoubleOrNull()
        selectedModel = amount?.let {
            cashCreditViewModel.models.firstOrNull { model ->
                (model.min_sum_net == null || model.min_sum_net <= amount) &&
                    (model.max_sum_net == null || amount <= model.max_sum_net)
            }
        }
        with(binding) {
            val model = selectedModel
            tvError.isVisible = model == null
            // The error text is set even while it is hidden, so it is already in place when the
            // amount leaves every range.
            tvError.text = arguments?.getString("EXTRA_MIN_MAX_ERROR")
            tvProgram.isVisible = model != null
            // The programme's description, period title and monthly payment title go on separate
            // lines, and any that are null are dropped.
            tvProgram.text = model?.let {
                listOfNotNull(it.description, it.periodTitle, it.monthlyPaymentTitle).joinToString("\n")
            }
        }
        updateNextButton()
    }

    private fun updateNextButton() {
        binding.btnNext.isEnabled = selectedModel != null && checkBoxes.all { it.isChecked }
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.root.updatePadding(top = topMargin)
    }
}
