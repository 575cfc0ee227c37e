/*
 * Implements the re-identification repository by turning each call's arguments into a network
 * request body and sending it through NetworkApi. Each method runs its call inside callApi with
 * the shared CloudErrorMapper. Each converts the response in two steps, first with
 * mapToDomainModel and then with mapToReidentificationModel, so every method returns
 * Result<ReIdentificationData>. The class keeps no state between calls beyond the api, the mapper
 * and one constant channel value. The order in which the steps are called is left to the caller.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.onboarding.FileData
import com.bank.data.network.model.reidentification.CheckDiyaDocumentsRequest
import com.bank.data.network.model.reidentification.CheckReIdentificationStatusRequest
import com.bank.data.network.model.reidentification.CreateReIdentificationTaskRequest
import com.bank.data.network.model.reidentification.MultiSelfieFile
import com.bank.data.network.model.reidentification.MultiSelfiesRequest
import com.bank.data.network.model.reidentification.OpenDiyaDeepLinkRequest
import com.bank.data.network.model.reidentification.PersonalInfoRequest
import com.bank.data.network.model.reidentification.SignedPdfRequest
import com.bank.data.network.model.reidentification.WorkInfoReidentRequest
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FopInfoDomain
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.bank.domain.model.reidentification.ReIdentificationData
import com.bank.domain.repository.ReIdentificationRepository

class ReIdentificationRepositoryImpl(
    val api: NetworkApi,
    val mapper: CloudErrorMapper,
) : ReIdentificationRepository {

    /**
     * Sent as oChannelOfAttraction only when a task is created; its value is the same text as its
     * name.
     */
    private val MB_NORTAZO = "MB_NORTAZO"
    /**
     * Builds the Diya documents check from the four arguments as given, so a null diyaRequestId or
     * isVpo goes into the request unchanged.
     */
    override suspend fun checkDiyaDocumnetsStatus(
        step: String,
        orderId: String,
        diyaRequestId: String?,
        isVpo: Boolean?
    ): Result<ReIdentificationData> {
        val request = CheckDiyaDocumentsRequest(
            step = step,
            orderId = orderId,
            diyaRequestId = diyaRequestId,
            isVpo = isVpo,
        )
        return callApi(mapper) { api.checkDiyaDocumnetsStatus(request).mapToDomainModel().mapToReidentificationModel() }
    }

    /**
     * Each flag defaults to false when its key is absent, so an empty map sends all four flags as
     * false. For example, mapOf("is_fop" to true) sends is_fop true and the other three false. The
     * vpo flag is read under the key "is_Vpo", and a caller using any other spelling gets false.
     */
    override suspend fun createReIdentificationTask(switches: Map<String, Boolean>): Result<ReIdentificationData> {
        val request = CreateReIdentificationTaskRequest(
            is_public_person = switches["is_public_person"] ?: false,
            is_enemy = switches["is_enemy"] ?: false,
            is_fop = switches["is_fop"] ?: false,
            is_vpo = switches["is_Vpo"] ?: false,
            oChannelOfAttraction = MB_NORTAZO
        )
        return callApi(mapper) {
            api
                .createReIndentificationTask(request)
                .mapToDomainModel()
                .mapToReidentificationModel()
        }
    }

    /**
     * Only the publicKey goes into the status request; no orderId is sent for this lookup.
     */
    override suspend fun getActualStep(publicKey: String): Result<ReIdentificationData> {
        return callApi(mapper) {
            api
                .checkReidentificationStatus(CheckReIdentificationStatusRequest(publicKey))
                .mapToDomainModel()
                .mapToReidentificationModel()
        }
    }

    override suspend fun handleDiyaDeeplinkResult(
        status: Boolean,
        orderId: String,
        diyaRequestId: String?,
        isVpo: Boolean?
    ): Result<ReIdentificationData> {
        // OpenDiyaDeepLinkRequest is built by position, so the argument order here must match its
        // constructor order.
        return callApi(mapper) {
            api
                .handleDiyaDeeplinkResult(OpenDiyaDeepLinkRequest(status, orderId, diyaRequestId, isVpo))
                .mapToDomainModel()
                .mapToReidentificationModel()
        }
    }

    override suspend fun sendMultiSelfies(
        orderId: String,
        base64Strings: ArrayList<String>
    ): Result<ReIdentificationData> {
        return callApi(mapper) {
            // The file list is built inside the callApi block, so it is rebuilt on every call.
            // With three strings the types are "1", "2" and "3". An empty list sends a request
            // with no files.
            val finalList = mutableListOf<MultiSelfieFile>()
            // Pages are numbered from 1 in list order
            for (index in base64Strings.indices) {
                finalList.add(
                    MultiSelfieFile(
                        content = base64Strings[index],
                        type = (index + 1).toString()
                    )
                )
            }
            api
                .sendMultiSelfies(
                    MultiSelfiesRequest(
                        orderId = orderId,
                        files = finalList
                    )
                )
                .mapToDomainModel()
                .mapToReidentificationModel()
        }
    }

    override suspend fun sendPersonalInfo(
        orderId: String,
        personalInfo: Map<String, Any>,
        livingInfo: LivingInfoDomain?,
        registrationInfo: RegistrationInfoDomain?
    ): Result<ReIdentificationData> {
        // The personalInfo map goes into the request without being checked. The living and
        // registration details may each be null.
        return callApi(mapper) {
            api
                .sendPersonalInfo(
                    PersonalInfoRequest(
                        orderId = orderId,
                        personal_info = personalInfo,
                        living_info = livingInfo,
                        registration_info = registrationInfo,
                    )
                )
                .mapToDomainModel()
                .mapToReidentificationModel()
        }
    }

    override suspend fun sendWorkInfo(
        orderId: String,
        publicKey: String,
        workInfoInfoMap: Map<String, Any>,
        infoData: FopInfoDomain?
    ): Result<ReIdentificationData> {
        return callApi(mapper) {
            // The work-info request carries orderId, publicKey, the info map and the FOP details
            // (left out of the body when null).
            api
                .sendWorkInfo(
                    WorkInfoReidentRequest(
                        orderId = orderId,
                        work_info = workInfoInfoMap,
                        publicKey = publicKey,
                        fop_info = infoData
                    )
                )
                .mapToDomainModel()
                .mapToReidentificationModel()
        }
    }

    override suspend fun signDocument(
        orderId: String,
        signedIdentification: Int,
        screenIssue: String?,
        base64EncodeCert: String?,
        base64SignData: String?,
        pdfUrl: String?): Result<ReIdentificationData> {
        return callApi(mapper) {
            // A signed file is attached only when both pdfUrl and base64SignData are present. If
            // pdfUrl is set but base64SignData is null, or the other way round, file is sent as
            // null.
            val toSendSignId = when {
                pdfUrl != null && base64SignData != null -> {
                    FileData(
                        content = base64SignData,
                        url = pdfUrl,
                    )
                }

                else -> null
            }
            // The certificate and screenIssue are sent whether or not a file is attached, and
            // signedIdentification goes through as its Int value.
            api
                .sendSignedPdf(
                    SignedPdfRequest(
                        orderId = orderId,
                        isSignedIdentification = signedIdentification,
                        screenIssue = screenIssue,
                        base64_sert_data = base64EncodeCert,
                        file = toSendSignId,
                    )
                )
                .mapToDomainModel()
                .mapToReidentificationModel()
        }
    }
}
