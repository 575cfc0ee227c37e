/*
 * Chooses between two limit screens using intent extras for a card, an installment header item and
 * a design. When a card is present, CreditLimitsSettingsFragment gets all three values. Otherwise
 * a header item alone leads to RedistributeLimitsFragment, and with neither the activity closes.
 * newIntent never sets a card, so intents from it either take the header item route or close.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ArgumentsOrContentFunction
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.RedistributeLimitsFragment
import com.bank.domain.model.card.Card
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.design.Design
import com.bank.withArgs

class CreditsLimitSettingsActivity : ErrorHandlingActivity() {

    companion object {
        /**
         * Passes null for the card, so this entry point can only reach the header item route.
         */
        fun newIntent(context: Context, headerItem: InstallmentHeaderItem?, design: Design? = null): Intent =
            createIntent(context, null, headerItem, design)

        private const val EXTRA_CARD = "EXTRA_CARD"
        private const val EXTRA_HEADER_ITEM = "EXTRA_HEADER_ITEM"
        private const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"

        fun createIntent(
            context: Context,
            card: Card? = null,
            item: InstallmentHeaderItem?,
            design: Design? = null
        ) =
            Intent(context, CreditsLimitSettingsActivity::class.java).apply {
                putExtra(EXTRA_CARD, card)
                putExtra(EXTRA_HEADER_ITEM, item)
                putExtra(EXTRA_DESIGN_INFO, design)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val card = intent?.extras?.getParcelable<Card>(EXTRA_CARD)
            val item = intent?.extras?.getParcelable<InstallmentHeaderItem>(EXTRA_HEADER_ITEM)
            val design = intent?.extras?.getParcelable<Design>(EXTRA_DESIGN_INFO)
            // The card is checked first, so an intent holding both a card and an item goes to the
            // limits settings fragment. With neither, finish() closes the screen without placing a
            // fragment.
            when {
                card != null -> {
                    FragmentNavigator.replaceFragment(
                        this, CreditLimitsSettingsFragment().withArgs {
                            // The card, the literal 0, the item and the design are handed to
                            // ArgumentsOrContentFunction, which is invoked on the receiver of the
                            // withArgs block.
                            ArgumentsOrContentFunction(card, 0, item, design).invoke(this)
                        }
                    )
                }
                item != null -> {
                    FragmentNavigator.replaceFragment(
                        this, RedistributeLimitsFragment().withArgs {
                            // The literal key equals the value of EXTRA_HEADER_ITEM; the design is
                            // not forwarded on this route.
                            putParcelable("EXTRA_HEADER_ITEM", item)
                        }
                    )
                }
                else -> finish()
            }
        }
    }

}
