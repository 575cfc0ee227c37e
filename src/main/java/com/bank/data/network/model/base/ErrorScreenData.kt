/*
 * Holds maintenance-screen data from the network and converts it, through the DomainMapper
 * contract, into a MaintenanceWorkError.
 */
package com.bank.data.network.model.base

import com.bank.data.common.DomainMapper
import com.bank.domain.model.MaintenanceWorkError

data class ErrorScreenData(
    val errorCode: Int?,
    val imageLogo: String?,
    val titleText: String?,
    val descriptionText: String?,
    val bottomButton: BottomButtonData?
): DomainMapper<MaintenanceWorkError> {
    /**
     * errorCode is not carried into the domain model; a null bottomButton stays null.
     */
    override fun mapToDomainModel() = MaintenanceWorkError(
        imageLogo = imageLogo,
        titleText = titleText,
        descriptionText = descriptionText,
        bottomButton = bottomButton?.mapToDomainModel()
    )


}
