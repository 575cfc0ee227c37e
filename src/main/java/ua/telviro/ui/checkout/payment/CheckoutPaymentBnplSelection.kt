/*
 * After a half-second wait, stores the chosen BNPL code and then proceeds with checkout.
 */
package ua.telviro.ui.checkout.payment

import kotlinx.coroutines.delay
import ua.telviro.data.checkuot.CheckoutState

internal suspend fun selectBnplCodeAfterDelay(checkoutState: CheckoutState, newBnplCode: String) {
    delay(500L)
    checkoutState.setSelectedBnplCode(newBnplCode)
    checkoutState.checkoutProceedData()
}
