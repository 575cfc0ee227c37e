/*
 * Unwraps a network response holding an installment header and a list of installment options into
 * one domain InstallmentModulesObject, falling back to default objects at each level where data is
 * absent.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.credit.InstallmentModulesObject

data class InstallmentModulesResponse(
    override val errors: List<ErrorApi>?,
    val data: InstallmentModulesObjectData?,
) : BaseResponse(), DomainMapper<InstallmentModulesObject> {
    override fun mapToDomainModel(): InstallmentModulesObject {
        // A null data block yields a default InstallmentModulesObject instead of failing.
        return data?.mapToDomainModel() ?: InstallmentModulesObject()
    }


    data class InstallmentModulesObjectData(
        val installmentHeaderItem: InstallmentHeaderItemData?,
        val installmentModels: List<InstallmentModelsData> = emptyList()
    ) : DomainMapper<InstallmentModulesObject> {
        /**
         * A missing header becomes a default InstallmentHeaderItem, and each option is mapped in
         * list order.
         */
        override fun mapToDomainModel(): InstallmentModulesObject {
            return InstallmentModulesObject(
                installmentHeaderItem = installmentHeaderItem?.mapToDomainModel()
                    ?: InstallmentHeaderItem(),
                installmentModels = installmentModels.map { it.mapToDomainModel() }
            )

        }
    }
}
