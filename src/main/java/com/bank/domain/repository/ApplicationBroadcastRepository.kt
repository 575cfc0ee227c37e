/*
 * Publishes SMS text through a suspend call and exposes it as a SharedFlow.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.SharedFlow

interface ApplicationBroadcastRepository {
    suspend fun publishSmsBroadcast(smsMessage: String)
    fun getSmsBroadcast(): SharedFlow<String>
}
