/*
 * Opens the installment flow. The companion builds an intent holding an amount, optional
 * transaction and operation ids, a header item and a credit card flag. On first creation, onCreate
 * repacks those extras into InstallmentArgs for InstallmentAmountFragment. newIntent and
 * createIntentWithDefaults both leave the two ids null, so only createIntent can set them. The
 * extra keys are private, so the intent must come from these factories for onCreate to find its
 * values.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.InstallmentAmountFragment
import com.bank.InstallmentArgs
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.withArgs

class InstallmentActivity : ErrorHandlingActivity() {

    companion object {
        /**
         * The header item and flag are passed by name because the two id parameters before them
         * keep their null defaults.
         */
        fun newIntent(
            context: Context,
            amount: Double?,
            installmentHeaderItem: InstallmentHeaderItem,
            hasCreditCard: Boolean
        ): Intent = createIntent(
            context,
            amount,
            installmentHeaderItem = installmentHeaderItem,
            hasCreditCard = hasCreditCard
        )

        /**
         * Delegates unchanged to newIntent, so the two produce identical intents.
         */
        fun createIntentWithDefaults(
            context: Context,
            amount: Double?,
            installmentHeaderItem: InstallmentHeaderItem,
            hasCreditCard: Boolean
        ): Intent = newIntent(context, amount, installmentHeaderItem, hasCreditCard)

        private const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
        private const val EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID"
        private const val EXTRA_OPER_ID = "EXTRA_OPER_ID"
        private const val EXTRA_INSTALLMENT_HEADER_ITEM = "EXTRA_INSTALLMENT_HEADER_ITEM"
        private const val EXTRA_HAS_CREDIT_CARD = "EXTRA_HAS_CREDIT_CARD"

        /**
         * installmentHeaderItem and hasCreditCard have no defaults, so every caller must supply
         * them even when it skips the ids.
         */
        fun createIntent(
            context: Context,
            amount: Double?,
            transactionId: String? = null,
            operId: String? = null,
            installmentHeaderItem: InstallmentHeaderItem,
            hasCreditCard: Boolean
        ) =
            Intent(context, InstallmentActivity::class.java).apply {
                putExtra(EXTRA_AMOUNT, amount)
                putExtra(EXTRA_TRANSACTION_ID, transactionId)
                putExtra(EXTRA_OPER_ID, operId)
                putExtra(EXTRA_INSTALLMENT_HEADER_ITEM, installmentHeaderItem)
                putExtra(EXTRA_HAS_CREDIT_CARD, hasCreditCard)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; on recreation the restored fragment is kept rather than
        // replaced.
        if (savedInstanceState == null) {
            // Missing values fall back: an absent amount reads as 0.0 and an absent flag as false,
            // which are the getters' defaults and the elvis results when extras are null. The ids
            // and the header item stay null.
            val installmentArgs = InstallmentArgs(
                intent.extras?.getDouble(EXTRA_AMOUNT) ?: 0.0,
                intent?.extras?.getString(EXTRA_TRANSACTION_ID),
                intent?.extras?.getString(EXTRA_OPER_ID),
                intent?.extras?.getParcelable(EXTRA_INSTALLMENT_HEADER_ITEM),
                intent?.extras?.getBoolean(EXTRA_HAS_CREDIT_CARD) ?: false
            )
            FragmentNavigator.replaceFragment(
                this,
                InstallmentAmountFragment().withArgs(installmentArgs))
        }
    }

}
