/*
 * Holds one cashback period category as it arrives from the network, with every field nullable. It
 * turns that into the domain PeriodCategory through DomainMapper, replacing missing values with
 * defaults.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashback.PeriodCategory

/**
 * Only accrued has a default, so code that builds this class must pass every other property, even
 * if only as null.
 */
data class PeriodCategoriesData(
    val accrued: Double? = null,
    val categoryCode: String?,
    val categoryDesc: String?,
    val categoryId: Int?,
    val categoryName: String?,
    val fromDate: String?,
    val logoLinkList: String?,
    val periodId: Int?,
    val rateCredit: Double?,
    val rateOwn: Double?,
    val startTime: String?,
    val tillDate: String?,
    val categoryType: String?,
    val rateText: String?,
    val backgroundLink: String?,
    val fixedCredit: Double?,
    val fixedOwn: Double?,
    val logoLink: String?,
    val mccList: List<String>?
) : DomainMapper<PeriodCategory> {

    /**
     * Null strings and lists become empty, and null numbers become 0 or 0.0, so a missing
     * categoryId maps to 0 and cannot be told apart from a real 0. Only accrued stays nullable and
     * is passed on unchanged.
     */
    override fun mapToDomainModel() = PeriodCategory(
        accrued = accrued,
        categoryCode = categoryCode.orEmpty(),
        categoryDesc = categoryDesc.orEmpty(),
        categoryId = categoryId ?: 0,
        categoryName = categoryName.orEmpty(),
        fromDate = fromDate.orEmpty(),
        logoLinkList = logoLinkList.orEmpty(),
        periodId = periodId ?: 0,
        rateCredit = rateCredit ?: 0.0,
        rateOwn = rateOwn ?: 0.0,
        startTime = startTime.orEmpty(),
        tillDate = tillDate.orEmpty(),
        categoryType = categoryType.orEmpty(),
        rateText = rateText.orEmpty(),
        backgroundLink = backgroundLink.orEmpty(),
        fixedCredit = fixedCredit ?: 0.0,
        fixedOwn = fixedOwn ?: 0.0,
        logoLink = logoLink.orEmpty(),
        mccList = mccList.orEmpty()
    )

}
