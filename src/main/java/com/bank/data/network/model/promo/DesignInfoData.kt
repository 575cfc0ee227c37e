/*
 * Holds nullable styling fields for a promo screen and maps them one-to-one onto the domain
 * DesignInfo without changing any values.
 */
package com.bank.data.network.model.promo

import com.bank.data.common.DomainMapper
import com.bank.domain.model.promo.DesignInfo

data class DesignInfoData(
    val type: String? = null,
    val buttonBackgroundColor: String?,
    val buttonTextColor: String?,
    val buttonCornerRadius: Int?,
    val baseColor: String?,
    val selectedElementColor: String?,
    val buttonText: String?
) : DomainMapper<DesignInfo> {
    /**
     * Arguments are positional, so reordering DesignInfo's parameters could silently swap the
     * same-typed String fields.
     */
    override fun mapToDomainModel(): DesignInfo =
        DesignInfo(
            type,
            buttonBackgroundColor,
            buttonTextColor,
            buttonCornerRadius,
            baseColor,
            selectedElementColor,
            buttonText
        )
}
