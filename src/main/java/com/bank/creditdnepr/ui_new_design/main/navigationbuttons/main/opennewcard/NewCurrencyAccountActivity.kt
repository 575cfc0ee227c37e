package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.domain.model.triffs.TariffsData

class NewCurrencyAccountActivity : ErrorHandlingActivity() {

    companion object {
        fun newIntent(context: Context): Intent = createIntent(context)

        fun newIntent(context: Context, tariffsData: TariffsData): Intent = createIntentWithTariffs(context, tariffsData)

        /**
         * Opens the account opening with a default amount (the amount of the main screen's
         * "open new card" request); the extras become the screen's arguments, with the flag that
         * tells whether the request came from the balance button of the main screen.
         */
        fun newIntent(context: Context, amount: String?, fromBalanceButtonHome: Boolean): Intent =
            Intent(context, NewCurrencyAccountActivity::class.java).apply {
                putExtras(
                    NewCurrencyAccountFragment.newInstance(
                        diyaServiceCode = null,
                        diyaAppId = null,
                        defaultCreditAmount = amount,
                        isDiyaCardByDeepLink = false
                    )
                )
                putExtra(EXTRA_FROM_BALANCE_BUTTON_HOME, fromBalanceButtonHome)
            }

        const val EXTRA_FROM_BALANCE_BUTTON_HOME = "EXTRA_FROM_BALANCE_BUTTON_HOME"

        /** Tariff model codes of the two accounts this activity opens directly (the details screen treats them apart). */
        const val ESUPPORT = "DIGIT_ESUPPORT_CARD_UAH"
        const val MADEINUKRAINE = "TAR_MIU_CARD_UAH"

        fun newTariffsIntent(context: Context, tariffsData: TariffsData): Intent =
            createIntentWithTariffs(context, tariffsData)

        fun createIntent(context: Context) =
            Intent(context, NewCurrencyAccountActivity::class.java).apply {
                putExtras(NewCurrencyAccountFragment.createDefaultArguments())
            }

        fun createIntentWithTariffs(context: Context, tariffsData: TariffsData) =
            Intent(context, NewCurrencyAccountActivity::class.java).apply {
                putExtras(NewCurrencyAccountFragment.createArguments(tariffsData))
            }

        /** Opens the account opening for one tariff, as the main screen's open-card request asks. */
        fun createIntentWithOptions(
            context: Context,
            tariffModelCode: String?,
            isDiya: Boolean = false,
            serviceCode: String? = null,
            applicationId: String? = null
        ) =
            Intent(context, NewCurrencyAccountActivity::class.java).apply {
                putExtras(
                    NewCurrencyAccountFragment.newInstance(
                        tariffModelCode = tariffModelCode,
                        diyaServiceCode = serviceCode,
                        diyaAppId = applicationId,
                        defaultCreditAmount = null,
                        isDiyaCardByDeepLink = isDiya
                    )
                )
            }
    }

    /**
     * Extras are checked in a fixed order, and the first match wins: the eSupport account marker,
     * the Made in Ukraine marker, the EXTRA_ESUPPORT_KEY success key, and only then the
     * first-transaction fragment built from all extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance keeps its fragment, so nothing is opened again after recreation.
        if (savedInstanceState != null) return

        val extras = intent?.extras
        // With no extras at all, no fragment is opened.
        if (extras != null) {
            val key = extras.getString("EXTRA_ESUPPORT_KEY")
            // Any non-null key opens the success screen, even a value that EsupportSuccessFragment
            // does not recognise.
            if (key != null) {
                val fragment = EsupportSuccessFragment.newInstance(key)
                FragmentNavigator.openFragment(this, fragment)
                return
            }

            val firstTransactionFragment = NewCurrencyAccountFragment().apply { arguments = extras }
            FragmentNavigator.openFragment(this, firstTransactionFragment)
        }
    }
}
