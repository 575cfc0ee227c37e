/*
 * Declares the calls of a re-identification process. Each returns a flow of Result wrapping a
 * ReIdentificationScreen, so every step reports its outcome the same way.
 * createReIdentificationTask takes only a map of switches and getActualStep only a public key.
 * Every other call needs an orderId.
 */
package com.bank.domain.usecase.reidentification

import com.bank.domain.model.Result
import com.bank.domain.model.auth.FopInfoDomain
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.bank.domain.model.reidentification.ReIdentificationScreen
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

interface ReIdentificationUseCase {
    fun createReIdentificationTask(switches: Map<String, Boolean>): Flow<Result<ReIdentificationScreen>>

    fun sendMultiSelfies(
        orderId: String,
        base64Strings: ArrayList<String>
    ): Flow<Result<ReIdentificationScreen>>

    /**
     * The personal-info fields arrive as an untyped name-to-value map. Living and registration
     * info are nullable, so a caller may leave either out.
     */
    fun sendPersonalInfo(
        orderId: String,
        fieldPersonalInfoMap: Map<String, Any>,
        livingInfoData: LivingInfoDomain?,
        registrationInfo: RegistrationInfoDomain?
    ): Flow<Result<ReIdentificationScreen>>

    fun sendWorkInfo(
        orderId: String,
        publicKey: String,
        workInfoInfoMap: Map<String, Any>,
        infoData: FopInfoDomain?
    ): Flow<Result<ReIdentificationScreen>>

    fun getActualStep(
        publicKey: String
    ): Flow<Result<ReIdentificationScreen>>

    /**
     * isSignedIdentification is an Int, not a Boolean. The PDF URL, certificate, signed data and
     * screen issue are all nullable.
     */
    fun signDocument(
        orderId: String,
        isSignedIdentification: Int,
        pdfUrl: String?,
        base64EncodeCert: String?,
        base64SignData: String?,
        screenIssue: String?
    ): Flow<Result<ReIdentificationScreen>>

    fun checkDiyaDocumentsStatus(
        step: String,
        orderId: String,
        diyaRequestId: String?,
        isVpo: Boolean?
    ): Flow<Result<ReIdentificationScreen>>

    /**
     * Unlike checkDiyaDocumentsStatus, this call takes a status flag instead of a step name. Both
     * calls accept a nullable request id and a nullable isVpo.
     */
    fun handleDiyaDeepLink(
        status: Boolean,
        orderId: String,
        diyaRequestId: String?,
        isVpo: Boolean?
    ): Flow<Result<ReIdentificationScreen>>
}
