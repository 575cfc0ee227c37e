/*
 * Relays SMS text to collectors through one in-memory SharedFlow.
 */
package com.bank.data.repository

import com.bank.domain.repository.ApplicationBroadcastRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ApplicationBroadcastRepositoryImpl : ApplicationBroadcastRepository {
    /**
     * With no replay or buffer, emit suspends until current collectors take a message, and one
     * sent with no collector is dropped.
     */
    private val smsFlow = MutableSharedFlow<String>()
    val smsSharedFlow: SharedFlow<String> = smsFlow.asSharedFlow()

    override fun getSmsBroadcast() = smsSharedFlow
    override suspend fun publishSmsBroadcast(smsMessage: String) {
        smsFlow.emit(smsMessage)
    }
}
