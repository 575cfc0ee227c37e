/*
 * Loads referral info for one user under a fixed channel code and mirrors each emission into the
 * view model: loading sets the busy flag, success refills both contact lists and restarts
 * filtering, and an error clears the busy flag and publishes the error.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.referral.ReferralInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun ReferralViewModel2.getReferralInfo(userId: Int) {
    // collectLatest cancels handling of an older emission when a newer one arrives.
    referralUseCase.getReferralInfo(userId, "MOBILEREFERRAL").collectLatest { result ->
        if (result.status == Result.Status.LOADING) {
            result.data as ReferralInfo?
            booleanState.value = true
        }

        if (result.status == Result.Status.SUCCESS) {
            // A success result must carry data, otherwise the !! throws here.
            val data = result.data!!
            selectedContacts.clear()
            selectedContacts.addAll(data.contactsForMainScreen)

            contactsList.clear()
            contactsList.addAll(data.contactsForHistoryScreen)

            p2pItems.value = data.contactsForMainScreen
            // Filtering is started only after the lists are refilled, so it sees the new data; it
            // replaces the previous load's filter.
            filterJob?.cancel()
            filterJob = viewModelScope.launch { SubscribeFilterLambda(this@getReferralInfo).invoke(this) }
            referralInfo.value = data
            booleanState.value = false
        }

        if (result.status == Result.Status.ERROR) {
            val error = result.error!!
            booleanState.value = false
            errorState.value = error
        }
    }
}
