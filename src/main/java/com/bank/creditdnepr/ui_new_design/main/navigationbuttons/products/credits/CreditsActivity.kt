/*
 * Opens a credit screen from an intent that carries a credit id, an optional installment header
 * item and an optional design. On first creation it places one of two fragments through
 * FragmentNavigator. Callers build the intent with newIntent or createIntent, and onCreate reads
 * the same private extra keys back: a nonzero id shows credit details, otherwise the contacts
 * screen is shown.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ContactsFragment
import com.bank.CreditDetailsFragment
import com.bank.DesignArgsBuilder
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.design.Design
import com.bank.withArgs

class CreditsActivity : ErrorHandlingActivity() {

    companion object {
        /**
         * Delegates unchanged to createIntent, keeping the same null defaults for item and design.
         */
        fun newIntent(
            context: Context,
            creditId: Int,
            item: InstallmentHeaderItem? = null,
            design: Design? = null
        ): Intent = createIntent(context, creditId, item, design)

        private const val EXTRA_CREDIT_ID = "EXTRA_CREDIT_ID"
        private const val EXTRA_IHI = "EXTRA_IHI"
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"

        fun createIntent(
            context: Context,
            creditId: Int,
            item: InstallmentHeaderItem? = null,
            design: Design? = null
        ): Intent {
            val intent = Intent(context, CreditsActivity::class.java)
            // The id is stored as a primitive Int, so a reader gets 0 when the key is absent, and
            // onCreate then takes the contacts route.
            intent.putExtra(EXTRA_CREDIT_ID, creditId)
            intent.putExtra(EXTRA_IHI, item)
            intent.putExtra(EXTRA_SCREEN_DESIGN, design)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, so it is not replaced again.
        if (savedInstanceState == null) {
            // With no extras nothing is placed and the activity stays empty.
            intent?.extras?.let {
                val creditId = it.getInt(EXTRA_CREDIT_ID)
                // A credit id of 0 means no specific credit was requested
                if (creditId != 0) {
                    // The details route forwards only the id and the design, and the header item
                    // is dropped.
                    FragmentNavigator.replaceFragment(
                        this, CreditDetailsFragment().withArgs(
                            DesignArgsBuilder(
                                creditId,
                                it.getParcelable(EXTRA_SCREEN_DESIGN)
                            )
                        )
                    )
                } else {
                    // For example, newIntent(context, 0, item) lands here with that item and a
                    // null design.
                    FragmentNavigator.replaceFragment(
                        this, ContactsFragment.getInstance(
                            installmentHeaderItem = it.getParcelable(EXTRA_IHI),
                            design = it.getParcelable(EXTRA_SCREEN_DESIGN)
                        )
                    )
                }
            }
        }
    }

}
