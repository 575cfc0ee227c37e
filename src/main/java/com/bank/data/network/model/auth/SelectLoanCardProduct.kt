/*
 * Network form of a selectable loan card product with non-null fields, mapped into
 * SelectLoanProductDomain.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.SelectLoanProductDomain

data class SelectLoanCardProduct(
    val id: String,
    val name: String,
    val banner_url: String,
    val productDescr: String,
    val product_code: String,
) : DomainMapper<SelectLoanProductDomain> {
    override fun mapToDomainModel(): SelectLoanProductDomain {
        // The arguments are positional, so their order must match the SelectLoanProductDomain
        // constructor; two swapped String fields would still compile.
        return SelectLoanProductDomain(
            id,
            name,
            banner_url,
            productDescr,
            product_code
        )
    }
}
