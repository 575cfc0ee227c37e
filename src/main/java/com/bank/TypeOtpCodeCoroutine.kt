/*
 * Types an OTP code into the fragment's entry field on the main thread, one character every 400
 * ms.
 */
package com.bank

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ConfirmPaymentOtpFragment.typeOtpCode(code: String) {
    withContext(Dispatchers.Main) { typeChars(code) }
}

private suspend fun ConfirmPaymentOtpFragment.typeChars(code: String) {
    for (ch in code) {
        binding.etEnterOtp.text?.append(ch)
        delay(400L)
    }
}
