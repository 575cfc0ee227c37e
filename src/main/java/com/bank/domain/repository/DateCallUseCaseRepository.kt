/*
 * Declares one suspend call that takes a time string and returns TimeCallDomain in a Result.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.get_data_call.TimeCallDomain

interface DateCallUseCaseRepository {
    suspend fun getDataCall(time: String): Result<TimeCallDomain>
}
