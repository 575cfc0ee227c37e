/*
 * Saves the adjust id through the view model's auth repository and suspends while doing so.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel

internal suspend fun AuthViewModel.saveAdjustId(adjustId: String) {
    authRepository.saveAdjustId(adjustId)
}
