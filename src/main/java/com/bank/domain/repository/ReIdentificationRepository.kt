/*
 * Declares the calls of a multi-step re-identification process. getActualStep takes a public key,
 * and createReIdentificationTask takes a map of switches. The later calls each take an orderId
 * together with step data such as document status, selfies, personal and work details, and a
 * signature. Every call returns Result<ReIdentificationData>, so each step hands back the same
 * model type.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.auth.FopInfoDomain
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.bank.domain.model.reidentification.ReIdentificationData

interface ReIdentificationRepository{

    suspend fun getActualStep(
        publicKey: String
    ): Result<ReIdentificationData>

    /**
     * The signature allows diyaRequestId and isVpo to be null.
     */
    suspend fun checkDiyaDocumnetsStatus(
        step: String,
        orderId: String,
        diyaRequestId: String?,
        isVpo: Boolean?
    ): Result<ReIdentificationData>

    suspend fun createReIdentificationTask(
        switches: Map<String, Boolean>
    ): Result<ReIdentificationData>

    /**
     * Takes the same orderId, diyaRequestId and isVpo as the status check, plus a status Boolean.
     */
    suspend fun handleDiyaDeeplinkResult(
        status: Boolean,
        orderId: String,
        diyaRequestId: String?,
        isVpo: Boolean?,
    ): Result<ReIdentificationData>

    /**
     * The parameter is a concrete ArrayList rather than List, so callers holding a read-only List
     * must convert it first.
     */
    suspend fun sendMultiSelfies(
        orderId: String,
        base64Strings: ArrayList<String>
    ): Result<ReIdentificationData>

    /**
     * personalInfo is an untyped Map<String, Any>, so its keys and value types are not checked at
     * compile time. The typed living and registration models are both optional.
     */
    suspend fun sendPersonalInfo(
        orderId: String,
        personalInfo: Map<String, Any>,
        livingInfo: LivingInfoDomain?,
        registrationInfo: RegistrationInfoDomain?
    ): Result<ReIdentificationData>

    suspend fun sendWorkInfo(
        orderId: String,
        publicKey: String,
        workInfoInfoMap: Map<String, Any>,
        infoData: FopInfoDomain?
    ): Result<ReIdentificationData>

    /**
     * signedIdentification is a required Int, while screenIssue, the certificate, the signed data
     * and the PDF URL are all nullable.
     */
    suspend fun signDocument(
        orderId: String,
        signedIdentification: Int,
        screenIssue: String?,
        base64EncodeCert: String?,
        base64SignData: String?,
        pdfUrl: String?
    ): Result<ReIdentificationData>

}
