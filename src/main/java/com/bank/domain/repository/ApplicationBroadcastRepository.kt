package com.bank.domain.repository

import com.bank.BroadcastFlow

/**
 * Lets an SMS text published in one place be observed elsewhere in the app.
 */
interface ApplicationBroadcastRepository {
    suspend fun publishSmsBroadcast(smsMessage: String)
    fun getSmsBroadcast(): BroadcastFlow<String>
}
