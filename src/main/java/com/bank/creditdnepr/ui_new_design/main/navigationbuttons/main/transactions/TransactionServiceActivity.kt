/*
 * Shows a transaction's details in one of two ways. If the extras carry EXTRA_TRANSACTION_PAYLOAD,
 * TransactionDetailsFragment opens at once. Otherwise, ReferralViewModel looks up the transaction
 * status. Its p2pSenderResult is then forwarded to CallbackDispatcher6 along with the extras.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.transactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.bank.CallbackDispatcher6
import com.bank.ErrorHandlingActivity
import com.bank.ReferralViewModel
import com.bank.TransactionDetailsFragment
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.transaction.TransactionDomainData
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionServiceActivity : ErrorHandlingActivity() {
    /**
     * The view model is obtained from Koin and is created on first access.
     */
    private val viewModel by viewModel<ReferralViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.extras?.let { extras ->
            val payData = extras.getParcelable<Parcelable>("EXTRA_TRANSACTION_PAYLOAD")

            // With a payload, the status lookup and observer are skipped entirely; the return
            // leaves onCreate.
            if (payData != null) {
                if (savedInstanceState == null) {
                    showFragment(TransactionDetailsFragment().also { it.arguments = extras })
                }
                return
            }

            // The lookup runs only on first creation, and its argument may be null because
            // newIntent accepts null data.
            if (savedInstanceState == null) {
                viewModel.getTransactionStatusById(
                    extras.getParcelable<TransactionDomainData>(TRANSACTION_PROPERTY_EXTRA),
                )
            }

            // The observer is attached on every creation, so a result is also observed after
            // recreation with saved state.
            run {
                viewModel.p2pSenderResult.observe(this) { p2pSenderParam ->
                    // CallbackDispatcher6's last arm (first commit: arms 0-14, so this is 15) is this
                    // observer: it shows TransactionDetailsFragment with the extras bundle.
                    CallbackDispatcher6(15, this, extras)(p2pSenderParam)
                }
            }
        }
    }

    companion object {

        /**
         * This builder never sets EXTRA_TRANSACTION_PAYLOAD, so its intents always take the
         * status-lookup path. The item is stored under "pay_item" and the data under
         * TRANSACTION_PROPERTY_EXTRA.
         */
        fun newIntent(
            context: Context,
            data: TransactionDomainData?,
            p2pItem: P2pItem.Payment,
        ): Intent {
            return Intent(context, TransactionServiceActivity::class.java).apply {
                putExtra(TRANSACTION_PROPERTY_EXTRA, data)
                putExtras(
                    Bundle().apply {
                        putParcelable("pay_item", p2pItem)
                    },
                )
            }
        }

        const val TRANSACTION_PROPERTY_EXTRA = "transaction_property_extra"
    }
}
