/*
 * Declares fetching time-call data for a time string as a flow of results.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.model.Result
import com.bank.domain.model.get_data_call.TimeCallDomain
import kotlinx.coroutines.flow.Flow

interface DateCallUseCase {
    fun getDataCall(time: String): Flow<Result<TimeCallDomain>>
}
