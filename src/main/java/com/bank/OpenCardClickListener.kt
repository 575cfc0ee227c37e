/*
 * Validates the email on a new account screen, then asks the fragment's view model either for a
 * confirmation or to open an account. The three email checks run only when fragmentIsEmail is
 * false. Each failed check shows an error dialog whose close action clicks the fragment's close
 * view and stops further processing. The button stays disabled meanwhile and is re-enabled 400 ms
 * later on every path.
 */
package com.bank

import android.util.Patterns
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import java.util.regex.Pattern

class OpenCardClickListener(
    private val fragment: NewCurrencyAccountFragment,
    private val binding: CurrencyAccountBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()
        with(fragment) {
            if (!fragmentIsEmail && email.isEmpty()) {
                showErrorDialog(
                    message = getString(R.string.error_email_empty_new_account),
                    cornerRadius = designInfo?.buttonCornerRadius,
                    designInfo =
                    DesignInfo(
                        buttonBackgroundColor = designInfo?.buttonColor,
                        buttonCornerRadius = designInfo?.buttonCornerRadius
                    )
                ) {
                    close.performClick()
                }
                // return@with leaves only the with block, so the delayed re-enable below still
                // runs after an error dialog.
                return@with
            } else if (!fragmentIsEmail && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showErrorDialog(
                    message = getString(R.string.error_email_no_valid),
                    cornerRadius = designInfo?.buttonCornerRadius,
                    designInfo = DesignInfo(
                        buttonBackgroundColor = designInfo?.buttonColor,
                        buttonCornerRadius = designInfo?.buttonCornerRadius
                    ),
                    onClose = {
                        close.performClick()
                    }
                )
                return@with
            } else if (!fragmentIsEmail && Pattern
                    .compile("^.*(\\.ru|\\.su|\\.рф|\\.by|\\.бел)\$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                    .matcher(email).matches()
            ) {
                // Reached when the address ends in one of the listed blocked domain endings,
                // matched case-insensitively including non-Latin letters, so an address ending in
                // ".RU" is rejected too.
                showErrorDialog(
                    message = getString(R.string.error_email_block_list),
                    cornerRadius = designInfo?.buttonCornerRadius,
                    designInfo = DesignInfo(
                        buttonBackgroundColor = designInfo?.buttonColor,
                        buttonCornerRadius = designInfo?.buttonCornerRadius
                    ),
                    onClose = {
                        close.performClick()
                    }
                )
                return@with
            }

            // Products of type "CRED" request confirmation with the auto-replenish switch state
            // instead of opening an account directly.
            if (currency?.productType == "CRED") {
                vm.obtainConfirmation(this@OpenCardClickListener.binding.autoReplenishSwitch.isChecked)
            } else {
                // Opening needs both a non-empty screenCode argument and a non-empty tariff code;
                // otherwise the tap does nothing beyond the later re-enable.
                if (arguments?.getString("screenCode")?.isNotEmpty() == true && currency?.tariffModelCode?.isNotEmpty() == true) {
                    // The activity is disabled here and is not re-enabled by this listener.
                    requireActivity().disableActivity()
                    eventId = "M_NEWACCOUNT"
                    // The email sent is the lowercased text of emailInput rather than the
                    // validated email field, and null when fragmentIsEmail is true.
                    vm.openCard(
                        screenCode = "M_NEWACCOUNT",
                        accountTariffCode = currency?.tariffModelCode!!,
                        emailHash = (if (!fragmentIsEmail) this@OpenCardClickListener.binding.emailInput.text.toString().lowercase() else null),
                        autoReplenish = this@OpenCardClickListener.binding.autoReplenishSwitch.isChecked
                    )
                }
            }
        }

        view.postDelayed(AccountButtonClickReset(view), 400)
    }

    private class AccountButtonClickReset(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
