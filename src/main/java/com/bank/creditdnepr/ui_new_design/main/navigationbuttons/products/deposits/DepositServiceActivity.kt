/*
 * Hosts the service screen for one opened deposit. The deposit and an optional design arrive as
 * intent extras and are handed to DepositServiceViewModel once, on first creation. After that the
 * view model drives the screen through five observed streams. Design events show the deposit
 * screen, refresh events reload deposits, and message events open an error dialog that closes the
 * activity. Withdraw-mode events open the withdrawal screen, and replenish events go to
 * ResultObserver2.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.CallbackDispatcher14
import com.bank.CallbackDispatcher15
import com.bank.DepositServiceViewModel
import com.bank.ErrorHandlingActivity
import com.bank.ResultObserver2
import com.bank.StatusBarStyle
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.WithdrawMode
import com.bank.domain.model.design.Design
import org.koin.androidx.viewmodel.ext.android.viewModel

class DepositServiceActivity : ErrorHandlingActivity(), StatusBarStyle.Listener {

    val viewModel: DepositServiceViewModel by viewModel()

    override fun applyLightStatusBarsOff() {
        // Turns off the light status-bar appearance for this window, so the system draws
        // status-bar icons meant for a dark background.
        val wic = WindowInsetsControllerCompat(window, window.decorView)
        wic.isAppearanceLightStatusBars = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are read only on first creation; the observers are attached on every creation
        // (all are LiveEvents, so nothing is replayed after recreation).
        if (savedInstanceState == null) {
            intent?.extras?.let {
                // Without a deposit extra the block exits here, so the view model is never set and
                // any design extra is ignored as well.
                val depositsDomain = it.getParcelable<DepositsDomain>(DEPOSIT_PROPERTY_EXTRA)
                    ?: return@let
                val screenDesign = intent?.extras?.getParcelable<Design>(EXTRA_SCREEN_DESIGN)
                // Both values reach the view model together; later design events come back from it
                // through designEventLive.
                viewModel.setDepositsDomain(depositsDomain, screenDesign)
            }
        }
        viewModel.designEventLive.observe(this) { handleDesignEvent(it) }
        viewModel.refreshEventLive.observe(this) { handleRefreshEvent() }
        viewModel.stringEventLive.observe(this) { it?.let { message -> handleDepositValidationFailure(message) } }
        viewModel.withdrawModeEvent.observe(this) { handleWithdrawModeEvent(it) }
        // The replenish step (ResultObserver2 12: OpenedDepositReplenishFragment in the view model's design).
        viewModel.replenishEvent.observe(this) { ResultObserver2(this, 12)(it) }
    }

    /** Shows the deposit screen in the design (CallbackDispatcher14 10: OpenedDepositDetailsFragment). */
    private fun handleDesignEvent(screenDesign: Design?) {
        CallbackDispatcher14(this, 10).invoke(screenDesign)
    }

    private fun handleRefreshEvent() {
        viewModel.refreshDeposits()
    }

    /**
     * Any non-null message ends this screen: closing the dialog finishes the activity.
     */
    private fun handleDepositValidationFailure(message: String) {
        showErrorDialog(
            message = message,
            onClose = { finish() },
        )
    }

    /** Shows the withdrawal screen for the mode (CallbackDispatcher15 10: EarlyTerminationDepositFragment). */
    private fun handleWithdrawModeEvent(mode: WithdrawMode?) {
        // A null mode is dropped, so no withdrawal screen is opened for it.
        mode ?: return
        CallbackDispatcher15(this, 10).invoke(mode)
    }

    companion object {
        /**
         * Both keys are shared by createIntent, which writes them, and onCreate, which reads them.
         */
        const val DEPOSIT_PROPERTY_EXTRA = "deposit_property_extra"
        const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"

        /**
         * Opens the service screen for one deposit; the design is optional.
         */
        fun createIntent(context: Context, deposit: DepositsDomain?, design: Design?): Intent =
            Intent(context, DepositServiceActivity::class.java).apply {
                // Both extras are put even when null; onCreate then stops early on a missing
                // deposit.
                putExtra(DEPOSIT_PROPERTY_EXTRA, deposit)
                putExtra(EXTRA_SCREEN_DESIGN, design)
            }
    }
}
