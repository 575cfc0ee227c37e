/*
 * Turns one authentication-step response into the domain AuthData model. AuthDataApi is a flat
 * carrier of nullable fields, and its single method mapToDomainModel copies scalars unchanged.
 * Nested response objects are converted by calling their own mapToDomainModel, one element at a
 * time for lists. A few fields are regrouped instead of copied one to one: the card field becomes
 * selectedCard, several text and phone fields are bundled into IsFopOrPepInfo, and the auto list
 * of single-entry maps is flattened into AutoWorkTypeDomain objects.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.notification.NotificationActionButtonData
import com.bank.data.network.model.promo.DesignInfoData
import com.bank.domain.model.auth.AuthData
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.IsFopOrPepInfo

/**
 * Every property is nullable. Properties without a default, such as step, tokens, exponent,
 * modulus, cards, doc_type, next_page_id, card, isVpo, diyaRequestId and errors, must still be
 * passed explicitly when the class is constructed in Kotlin, even if the value is null. The img
 * and step values feed both AuthData and IsFopOrPepInfo.
 */
data class AuthDataApi(
    val step: String?,
    val challengeToken: String?,
    val fromOnboard: Boolean? = null,
    val refreshToken: String?,
    val selfToken: String?,
    val exponent: String?,
    val modulus: String?,
    val cards: List<AuthCardApi>?,
    val authenticationDocuments: List<String>?,
    val authenticationDocumentsNortazo: List<AuthNortazoDocResponse>?,
    val form: List<PersonalInfo>?,
    val addr_reg_state_list: List<AddRegState>?,
    val addr_reg_street_type_list: List<AddRegStreetType>?,
    val loanContracts: List<SelectLoanCardProduct>? = null,
    val states_list: List<AddRegState>? = null,
    val product_passport: String? = null,
    val min_sum: Int? = null,
    val certificate_data: CertificateDateResponse? = null,
    val files: List<FilesResponse>? = null,
    val max_sum: Int? = null,
    val date_from: String? = null,
    val date_to: String? = null,
    val booked_date: String? = null,
    val booked_time: String? = null,
    val jwt_token: String? = null,
    val room_id: String? = null,
    val jitsi_url: String? = null,
    val udbo_url: String? = null,
    val udbo_site_url: String? = null,
    val doc_type: String?,
    val date_soon: String? = null,
    val time_soon: TimeSoonResponse? = null,
    val next_page_id: String?,
    val card: AuthCardApi?,
    val img: String? = null,
    val title: String? = null,
    val otpType: String? = null,
    val description: String? = null,
    val url: String? = null,
    val errorMessage: String? = null,
    val deep_link: String? = null,
    val status: String? = null,
    val isBackStep: Boolean? = null,
    val mainText: String? = null,
    val secondText: String? = null,
    val contactPhone: String? = null,
    val phone: String? = null,
    val linkBankBranchText: String? = null,
    val auto: List<Map<String, AutoPairValue>>? = null,
    val buttons: List<NotificationActionButtonData>? = null,
    val text: String? = null,
    val imageBig: String? = null,
    val orderId: String? = null,
    val objectUrl: String? = null,
    val isVpo: Boolean?,
    val diyaRequestId: String?,
    val errors: List<OtpErrorData>?,
    val designInfo: DesignInfoData? = null,
    val image: String? = null,
    val notes: List<NoteData>?=null,
    val maxCountCountry: Int? = null,
    val okpo: String? = null
): DomainMapper<AuthData> {
    // A null list stays null in the result and an empty list maps to an empty list, with one
    // exception: a null buttons list becomes emptyList(), so AuthData.buttons is never null.
    // IsFopOrPepInfo is always created, even when every source field is null, so callers must
    // check its fields instead of checking the object for null. The exponent, modulus and token
    // strings are passed through without parsing or validation.
    override fun mapToDomainModel(): AuthData = AuthData(
        step = step,
        cards = cards?.map { it.mapToDomainModel() },
        form = form?.map { it.mapToDomainModel() },
        addr_reg_state_list = addr_reg_state_list?.map { it.mapToDomainModel() },
        addr_reg_street_type_list = addr_reg_street_type_list?.map { it.mapToDomainModel() },
        states_list = states_list?.map { it.mapToDomainModel() },
        authenticationDocuments = authenticationDocuments,
        authenticationDocumentsNortazo = authenticationDocumentsNortazo?.map { it.mapToDomainModel() },
        loanContracts = loanContracts?.map { it.mapToDomainModel() },
        product_passport = product_passport,
        max_sum = max_sum,
        min_sum = min_sum,
        certificate_data = certificate_data?.mapToDomainModel(),
        files = files?.map { it.mapToDomainModel() },
        date_from = date_from,
        date_to = date_to,
        booked_date = booked_date,
        booked_time = booked_time,
        jwt_token = jwt_token,
        room_id = room_id,
        jitsi_url = jitsi_url,
        udbo_url = udbo_url,
        udbo_site_url = udbo_site_url,
        doc_type = doc_type,
        date_soon = date_soon,
        time_soon = time_soon?.mapToDomainModel(),
        next_page_id = next_page_id,
        selectedCard = card?.mapToDomainModel(),
        modulus = modulus,
        exponent = exponent,
        refreshToken = refreshToken,
        challengeToken = challengeToken,
        selfToken = selfToken,
        fromOnboard = fromOnboard,
        img = img,
        title = title,
        otpType = otpType,
        description = description,
        url = url,
        errorMessage = errorMessage,
        deep_link = deep_link,
        status = status,
        isBackStep = isBackStep,
        isFopOrPepInfo = IsFopOrPepInfo(
            isBackStep = isBackStep,
            mainText = mainText,
            secondText = secondText,
            contactPhone = contactPhone,
            phone = phone,
            img = img,
            step = step,
            linkBankBranchText = linkBankBranchText
        ),
        autoWorkValues = auto?.map {
            // each entry is expected to hold exactly one key/value pair
            val map = it.toList().single()
            // single() throws NoSuchElementException for an empty map and IllegalArgumentException
            // for a map with two or more entries, and either failure aborts the whole
            // mapToDomainModel call. For example, an entry mapping key "A" to a value whose
            // position is "P" yields employment_type "A" and position "P", with kind_activity and
            // company_name copied from the same value.
            AutoWorkTypeDomain(
                employment_type = map.first,
                kind_activity = map.second.kind_activity,
                position = map.second.position,
                company_name = map.second.company_name
            )
        },
        buttons = buttons?.map { it.mapToDomainModel() } ?: emptyList(),
        text = text,
        imageBig = imageBig,
        orderId = orderId,
        objectUrl = objectUrl,
        isVpo = isVpo,
        diyaRequestId = diyaRequestId,
        errors = errors?.map { it.mapToDomainModel() },
        maxCountCountry = maxCountCountry,
        designInfo = designInfo?.mapToDomainModel(),
        image = image,
        notes = notes?.map { it.mapToDomainModel() },
        okpo = okpo
    )
}
