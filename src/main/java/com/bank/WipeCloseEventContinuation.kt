/*
 * Clears the stored finish event for the auth view model.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel

/**
 * Обработка события FinishFreeBankEvent
 */
private suspend fun AuthViewModel.wipeCloseEvent() {
    sharedEventsRepository.putFinishFreebankEvent(null)
}
