/*
 * Handles two kinds of results for the main screen fragment, chosen by the branch number. Branch 0
 * takes a card that may open the PIN change screen. Any other branch takes a notification count
 * and shows it as a badge.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinActivity
import com.bank.BankUtils.Companion.decryptCardData
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card

class ResultBranchHandler(
    private val fragment: MainScreenNewDesignFragment,
    private val branch: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when(branch) {
            0 -> {
                val card = value as Card
                // The flag is cleared before the activity starts, so repeated card results open
                // the screen only once until the flag is set again.
                if (fragment.showPinSettings) {
                    fragment.showPinSettings = false
                    val context = fragment.requireContext()
                    // The card is decrypted with the fragment's RSA before it goes into the intent.
                    card.decryptCardData(fragment.rsa)
                    fragment.startActivity(ChangePinActivity.newIntent(context, card, false, fragment.design))
                }
            }
            else -> {
                val result = value as Result<*>
                // Non-success results leave the badge unchanged; a success must carry a numeric
                // count, since null data throws.
                if (result.status == Result.Status.SUCCESS) {
                    val count = (result.data!! as Number).toInt()
                    if (count > 0) {
                        fragment.binding.mcvNotificationCircle.show()
                        fragment.binding.tvCountNotification.show()
                        // Counts above 9 are capped in the text: 3 shows "3", 12 shows "9+".
                        fragment.binding.tvCountNotification.text = if (count > 9) "9+" else count.toString()
                    } else {
                        fragment.binding.mcvNotificationCircle.hide()
                        fragment.binding.tvCountNotification.hide()
                    }
                }
            }
        }
    }

}
