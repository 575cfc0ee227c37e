/*
 * Hosts the credit card opening flow: the companion builds an Intent carrying the current step, a
 * fixed product type, an optional product id and an optional design, and onCreate reads these
 * extras back to open OpenCreditCardMainFragment. Both sides must use the same four keys.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.domain.model.design.Design
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep

class OpenCreditCardActivity : ErrorHandlingActivity() {

    companion object {
        /**
         * Public entry point that only forwards to createIntent, so both produce identical
         * Intents.
         */
        fun newIntent(
            context: Context,
            screen: OpenCreditCardActualStep,
            productId: String?,
            design: Design?
        ): Intent = createIntent(context, screen, productId, design)


        /**
         * These keys are shared by createIntent when writing and onCreate when reading; changing a
         * key on only one side makes that value arrive as null.
         */
        private const val EXTRA_OPEN_CREDIT_CARD_STEP = "EXTRA_OPEN_CREDIT_CARD_STEP"
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"

        /**
         * The type extra is always the literal Credit_Card, whatever the caller passes; productId
         * and design may be null and are then stored as null extras.
         */
        fun createIntent(
            context: Context,
            screen: OpenCreditCardActualStep,
            productId: String?,
            design: Design?
        ): Intent =
            Intent(context, OpenCreditCardActivity::class.java)
                .putExtra(EXTRA_OPEN_CREDIT_CARD_STEP, screen)
                .putExtra(EXTRA_TYPE, "Credit_Card")
                .putExtra(EXTRA_PRODUCT_ID, productId)
                .putExtra(EXTRA_SCREEN_DESIGN, design)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; when a saved state exists, the fragment is not created or
        // opened again.
        if (savedInstanceState == null) {

            val actualStepFromIntent = intent?.extras?.getParcelable<OpenCreditCardActualStep>(
                EXTRA_OPEN_CREDIT_CARD_STEP
            )

            // The step is the only required extra: without it there is nothing to show, so the
            // activity finishes at once, while type, productId and design are passed on as they
            // are and may be null.
            if (actualStepFromIntent != null) {
                OpenCreditCardMainFragment.newInstance(
                    screen = actualStepFromIntent,
                    type = intent?.extras?.getString(EXTRA_TYPE),
                    productId = intent?.extras?.getString(EXTRA_PRODUCT_ID),
                    design = intent?.extras?.getParcelable<Design>(EXTRA_SCREEN_DESIGN)
                ).let { fragment ->
                    FragmentNavigator.openFragment(this, fragment)
                }
            } else {
                finish()
            }
        }
    }
}
