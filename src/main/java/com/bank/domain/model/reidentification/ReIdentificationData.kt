/*
 * Holds the data for one step of a re-identification flow as a flat set of mostly nullable fields,
 * and turns its step string into a matching ReIdentificationScreen object. Each screen type
 * receives only the fields it needs. Any step value that is not recognised, including null,
 * produces the same error screen as the explicit error step.
 */
package com.bank.domain.model.reidentification

import com.bank.domain.model.auth.AddRegStateDomain
import com.bank.domain.model.auth.AddRegStreetTypeDomain
import com.bank.domain.model.auth.AuthCard
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.CertificateDateDomain
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.model.auth.IsFopOrPepInfo
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.auth.SelectLoanProductDomain
import com.bank.domain.model.get_data_call.TimeCallDataDomain
import com.bank.domain.model.notification.NotificationActionButton

/**
 * Every property has a default, so a caller can set only the fields for one step. Most defaults
 * are null; cards defaults to an empty list and buttons is non-nullable with an empty-list
 * default. selectedCard is the only var, so it can be reassigned after construction. Because it is
 * a constructor property, it still counts in equals, hashCode and copy.
 */
data class ReIdentificationData(
    val step: String? = null,
    val cards: List<AuthCard>? = emptyList(),
    val form: List<PersonalInfoDomain>? = null,
    val addr_reg_state_list: List<AddRegStateDomain>? = null,
    val addr_reg_street_type_list: List<AddRegStreetTypeDomain>? = null,
    val authenticationDocuments: List<String>? = null,
    val states_list: List<AddRegStateDomain>? = null,
    val loanContracts: List<SelectLoanProductDomain>? = null,
    val product_passport: String? = null,
    val min_sum: Int? = null,
    val max_sum: Int? = null,
    val certificate_data: CertificateDateDomain? = null,
    val files: List<FilesDomain>? = null,
    val date_from: String? = null,
    val date_to: String? = null,
    val booked_date: String? = null,
    val booked_time: String? = null,
    val jwt_token: String? = null,
    val room_id: String? = null,
    val jitsi_url: String? = null,
    val udbo_url: String? = null,
    val udbo_site_url: String? = null,
    val doc_type: String? = null,
    val date_soon: String? = null,
    val time_soon: TimeCallDataDomain? = null,
    val next_page_id: String? = null,
    var selectedCard: AuthCard? = null,
    val modulus: String? = null,
    val exponent: String? = null,
    val refreshToken: String? = null,
    val challengeToken: String? = null,
    val fromOnboard: Boolean? = null,
    val img: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val errorMessage: String? = null,
    val deep_link: String? = null,
    val status: String? = null,
    val isBackStep: Boolean? = null,
    val isFopOrPepInfo: IsFopOrPepInfo? = null,
    val autoWorkValues: List<AutoWorkTypeDomain>? = null,
    val orderId: String? = null,
    val buttons: List<NotificationActionButton> = emptyList(),
    val text: String? = null,
    val imageBig: String? = null,
    val objectUrl: String? = null,
    val isVpo: Boolean? = null,
    val diyaRequestId: String? = null,
) {
    // This has no backing field, so every read builds a fresh screen object from the current
    // property values. Two reads give equal but separate instances, and a change to selectedCard
    // is never passed on, because no branch uses it.
    val screen: ReIdentificationScreen
        get() {
            // Matching is an exact, case-sensitive string comparison, and the step keys mix
            // camelCase and snake_case, so a new key must be spelled exactly as it is sent. For
            // example, step "selfie_liveness" yields SelfieLiveness(step, orderId), while
            // "Selfie_Liveness" or null falls to else. The else branch builds
            // ErrorReIdentification with the same arguments as the "errorReIdentification" branch,
            // so unknown steps look identical to the explicit error step except for the step value
            // they carry.
            return when (step) {
                "reIdentification" -> ReIdentification(form = form, step = step)
                "personal_info" -> PersonalInfo(
                    step = step,
                    orderId = orderId,
                    addrRegStateList = addr_reg_state_list,
                    addrRegStreetTypeList = addr_reg_street_type_list,
                    form = form,
                )
                "sign_documents" -> SignDocuments(
                    step = step,
                    orderId = orderId,
                    objectUrl = objectUrl,
                    certificateData = certificate_data
                )
                "launch_diya" -> LaunchDiya(
                    orderId = orderId,
                    deepLink = deep_link,
                    step = step,
                    isVpo = isVpo,
                    diyaRequestId = diyaRequestId,
                    errorMessage = errorMessage
                )
                "work_info" -> WorkInfo(
                    step = step,
                    form = form,
                    statesList = states_list,
                    autoWorkValues = autoWorkValues,
                    orderId = orderId,
                )
                "selfie_liveness" -> SelfieLiveness(
                    step = step,
                    orderId = orderId,
                )
                "waiting_check_documents" -> WaitingCheckDocuments(
                    text = text,
                    title = title,
                    buttons = buttons,
                    imageBig = imageBig,
                    step = step,
                )
                "errorReIdentification" -> ErrorReIdentification(
                    step = step,
                    text = text,
                    title = title,
                    buttons = buttons,
                    imageBig = imageBig,
                )
                else -> ErrorReIdentification(
                    step = step,
                    text = text,
                    title = title,
                    buttons = buttons,
                    imageBig = imageBig,
                )
            }
        }
}
