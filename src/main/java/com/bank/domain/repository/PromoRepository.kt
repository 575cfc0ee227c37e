/*
 * Declares one suspend lookup of a Promo by a ref string, wrapped in Result.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.promo.Promo

interface PromoRepository {

    suspend fun getPromoInfo(ref: String): Result<Promo>

}
