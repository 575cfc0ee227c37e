/*
 * Shows a waiting screen and polls the activity's view model for the order's current step.
 * onViewCreated sets up the views, creates a main-thread handler and schedules the first check ten
 * seconds later. Each result arrives through the documentsCheckResult observer. Empty data or a
 * waiting step schedules one more check, any other step stops polling and goes to the listener,
 * and an error stops polling and shows the error. The handler is the shared state: stopChecks
 * nulls it, so any later scheduleCheck posts nothing.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.cashcredit.GenerateDocuments
import com.bank.domain.model.cashcredit.WaitingDocumentsCheck
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Waiting screen of the cash credit flow while the bank checks (or generates) the documents:
 * asks for the order's current step every ten seconds and hands the first other step to the
 * listener.
 */
class WaitingDocumentsCheckFragment : BaseFragment2(R.layout.fragment_waiting_check_documents) {

    interface Listener {
        fun onBackRequested()
        fun onScreenReceived(screen: CashCreditScreen)
    }

    private val binding by viewBinding(FragmentWaitingCheckDocumentsBinding::bind)

    private val viewModel: CashCreditViewModel by activityViewModel()

    /**
     * Null until the setter is called; events arriving before then are dropped.
     */
    private var listener: Listener? = null

    /** Null whenever no check is pending; clearing it stops the polling. */
    private var handler: Handler? = null

    fun setWaitingChekDocumentsListener(listener: Listener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.documentsCheckResult.observe(viewLifecycleOwner, ::onCheckResult)
        with(binding) {
            progressBar.show()
            // Missing arguments also hide the back arrow.
            if (arguments?.getBoolean(EXTRA_IS_BACK_STEP) == true) {
                ivBack.setOnClickListener { listener?.onBackRequested() }
            } else {
                ivBack.hide()
            }
            // Both close controls finish the whole activity, not just this fragment.
            ivClose.setOnClickListener { requireActivity().finish() }
            btnClose.setOnClickListener { requireActivity().finish() }
            // A color is applied only if the design is present and the string parses; otherwise
            // the layout's tint stays.
            arguments?.getParcelable<Design>(EXTRA_DESIGN_INFO)?.let { design ->
                BankUtils.parseColorOrNull(design.buttonColor)?.let {
                    btnClose.backgroundTintList = ColorStateList.valueOf(it)
                }
                BankUtils.parseColorOrNull(design.baseColor)?.let {
                    progressBar.indeterminateTintList = ColorStateList.valueOf(it)
                }
            }
        }
        handler = Handler(Looper.getMainLooper())
        scheduleCheck()
    }

    private fun scheduleCheck() {
        // With a null handler nothing is posted, which is how polling ends. A missing order id is
        // passed on as null.
        handler?.postDelayed({
            viewModel.checkDocuments(arguments?.getString(EXTRA_ORDER_ID))
        }, DELAY_MILLIS)
    }

    private fun onCheckResult(result: Result<CashCreditScreen>) {
        when (result.status) {
            Result.Status.SUCCESS -> {
                val screen = result.data
                // The same waiting step means the check is still running: ask again later.
                if (screen == null || screen is WaitingDocumentsCheck || screen is GenerateDocuments) {
                    // For example, results WaitingDocumentsCheck, then GenerateDocuments, then
                    // another step mean three requests spaced ten seconds apart, then delivery.
                    scheduleCheck()
                } else {
                    // Stopping first leaves no check queued, whatever the listener then does.
                    stopChecks()
                    listener?.onScreenReceived(screen)
                }
            }
            // An error ends polling; nothing here retries.
            Result.Status.ERROR -> {
                stopChecks()
                binding.progressBar.hide()
                result.error?.let { showError(it) }
            }
            else -> {}
        }
    }

    private fun stopChecks() {
        // A null token removes every pending post on this handler.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.clToolBar.setMargins(top = topMargin)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any queued check so polling does not outlive the view.
        stopChecks()
    }

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        private const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"
        /**
         * 10 * 1000 ms gives ten seconds between a result and the next request.
         */
        private const val DELAY_MILLIS = 10 * 1000L
    }
}
