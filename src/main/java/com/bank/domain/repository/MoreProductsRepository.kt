/*
 * Declares one suspend call fetching MoreProducts for a ref string.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.moreproducts.MoreProducts

interface MoreProductsRepository {
    suspend fun getMoreProducts(ref: String): Result<MoreProducts>
}
