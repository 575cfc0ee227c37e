/*
 * Declares one suspend call returning a Result-wrapped list of Rates for a type string.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.rates.Rates

interface RatesRepository {

    suspend fun getRates(type: String): Result<List<Rates>>

}
