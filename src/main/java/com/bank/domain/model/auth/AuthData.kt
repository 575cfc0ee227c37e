/*
 * AuthData carries the server's answer for one step of the sign-in and onboarding flow as a flat
 * set of nullable fields, and most fields matter only to certain steps. The screen getter matches
 * the step string and builds one screen object from just the fields that step needs, so which
 * fields are read depends entirely on step. screen is a computed property, so each read builds a
 * new screen from the current values. mapToReidentificationModel copies a fixed subset into
 * ReIdentificationData for the reidentification flow. selectedCard is the only mutable field, and
 * the validatePin branch reads whatever it holds when screen is read.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.get_data_call.TimeCallDataDomain
import com.bank.domain.model.notification.NotificationActionButton
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.reidentification.ReIdentificationData

/**
 * Every property defaults to null except cards and buttons, which default to empty lists, so a
 * response that lacks a field still constructs. buttons is also non-nullable. As a data class,
 * equals, hashCode and copy cover every constructor property, including the mutable selectedCard,
 * so assigning it changes equality and the hash.
 */
data class AuthData(
    val step: String? = null,
    val cards: List<AuthCard>? = listOf(),
    val form: List<PersonalInfoDomain>? = null,
    val addr_reg_state_list: List<AddRegStateDomain>? = null,
    val addr_reg_street_type_list: List<AddRegStreetTypeDomain>? = null,
    val authenticationDocuments: List<String>? = null,
    val authenticationDocumentsNortazo: List<AuthNortazoDocDomain>? = null,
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
    val selfToken: String? = null,
    val challengeToken: String? = null,
    val fromOnboard: Boolean? = null,
    val img: String? = null,
    val title: String? = null,
    val otpType: String? = null,
    val description: String? = null,
    val url: String? = null,
    val errorMessage: String? = null,
    val deep_link: String? = null,
    val status: String? = null,
    val isBackStep: Boolean? = null,
    val isFopOrPepInfo: IsFopOrPepInfo? = null,
    val autoWorkValues: List<AutoWorkTypeDomain>? = null,
    val buttons: List<NotificationActionButton> = listOf(),
    val text: String? = null,
    val imageBig: String? = null,
    val orderId: String? = null,
    val objectUrl: String? = null,
    val isVpo: Boolean? = null,
    val diyaRequestId: String? = null,
    val errors: List<OtpError>? = null,
    val maxCountCountry: Int? = null,
    val designInfo: DesignInfo? = null,
    val image: String? = null,
    val notes: List<Note>? = null,
    val okpo: String? = null
) {
    // Copies only the subset the reidentification flow reads; fields such as tokens, video-call
    // data, designInfo and authenticationDocumentsNortazo are not carried over, so a new field
    // needed there must be added here by hand.
    fun mapToReidentificationModel(): ReIdentificationData {
        // Named arguments bind each value to the same-named parameter whatever the declaration
        // order. isBackStep, notes, errors and okpo are among the fields not passed.
        return ReIdentificationData(
            step = step,
            cards = cards,
            form = form,
            addr_reg_state_list = addr_reg_state_list,
            addr_reg_street_type_list = addr_reg_street_type_list,
            authenticationDocuments = authenticationDocuments,
            states_list = states_list,
            loanContracts = loanContracts,
            product_passport = product_passport,
            min_sum = min_sum,
            max_sum = max_sum,
            certificate_data = certificate_data,
            files = files,
            title = title,
            errorMessage = errorMessage,
            deep_link = deep_link,
            autoWorkValues = autoWorkValues,
            orderId = orderId,
            buttons = buttons,
            text = text,
            imageBig = imageBig,
            objectUrl = objectUrl,
            isVpo = isVpo,
            diyaRequestId = diyaRequestId
        )
    }

    // Maps the current step to its screen; a missing or unknown step falls back to the phone screen.
    val screen: AuthScreen get() = when (step) {
        "phone" -> PhoneScreen(step)
        "email" -> EmailScreen(step)
        "product_passport/accept" -> PassportProductScreen(product_passport, step)
        "startvideocall" -> StartVideoCallScreen(
            room = room_id,
            url = jitsi_url,
            jwtToken = jwt_token,
            step
        )
        "sign_documents" -> {
            // The trailing positional step is allowed after named arguments only because it sits
            // in the parameter position that follows files, so reordering the named arguments or
            // the PdfDocsListScreen parameters would break this call.
            PdfDocsListScreen(isBackStep = isBackStep,
                title = title,
                image = image,
                description = description,
                designInfo = designInfo,
                files = files,
                step)
        }
        "video_identification/video_identification_error" -> {
            // Gets the same title, description, image and designInfo as the waiting-check and
            // retry screens, but no isBackStep.
            VideoErrorAfterCheckScreen(
                title = title,
                description = description,
                image = image,
                designInfo = designInfo,
                stepName = step)
        }
        "validateOtp" -> {
            // Only this branch forwards otpType, while validate_otp_onboarding builds a different
            // screen from errors instead.
            OtpScreen(
                otpType = otpType,
                designInfo = designInfo,
                title = title,
                description = description,
                image = image,
                stepName = step)
        }
        "video_identification/video_identification_waiting_check" -> {
            // Same field set as the video error screen; only the step name differs.
            VideoWaitCheckScreen(
                title = title,
                description = description,
                image = image,
                designInfo = designInfo,
                stepName = step)
        }
        "bki_identification" -> {
            // Unlike most branches, title, description and notes come from the first form entry
            // rather than the top-level fields. For example, with form = [A, B] only A's values
            // are shown and B is ignored. If form is null or empty, all three are null.
            BkiIdentificationScreen(
                title = form?.firstOrNull()?.title,
                description = form?.firstOrNull()?.description,
                isBackStep = isBackStep,
                notes = form?.firstOrNull()?.notes,
                designInfo = designInfo,
                stepName = step)
        }
        "selfie" -> {
            // Uses the top-level notes, not the notes inside form as bki_identification does.
            SelfieInfoScreen(
                title = title,
                description = description,
                image = image,
                isBackStep = isBackStep,
                notes = notes,
                designInfo = designInfo,
                stepName = step)
        }
        "launch_diya" -> {
            // Only deep_link is named, so the remaining arguments must match the parameter order
            // exactly: status, errorMessage, isBackStep, designInfo, title, image, description,
            // step. Swapping two fields of the same type here would compile silently.
            LaunchDiyaScreen(
                deep_link = deep_link, status, errorMessage, isBackStep, designInfo, title,
                image, description, step)
        }
        "global_onboard_error" -> GlobalOnboardErrorScreen(errorMessage, step)
        "video_identification/retry_video" -> {
            // The retry_video step builds its error screen from the same four display fields as
            // the other video screens.
            VideoCallErrorScreen(
                title = title,
                description = description,
                image = image,
                designInfo = designInfo,
                stepName = step)
        }
        "fop_decline" -> FopDeclineScreen(step)
        "expected_credit_limit" -> ExpectedCreditLimitScreen(min_sum,
            max_sum, step)
        "password_sign_in" -> PasswordSignInScreen(designInfo, step)
        "ready_for_video" -> PrepareVideoCallScreen(room =
        room_id,
            url = jitsi_url,
            jwtToken = jwt_token,
            title = title,
            description = description,
            designInfo = designInfo,
            image = image,
            notes = notes,
            stepName = step)
        "onboard_decline" -> {
            // This builds exactly the same DeclineScreen as the decline branch below, so both step
            // names lead to identical screens.
            DeclineScreen(
                title = title,
                description = description,
                image = image,
                designInfo = designInfo,
                stepName = step)
        }
        "decline" -> {
            // Mirrors onboard_decline; a change to one branch leaves the other as it was.
            DeclineScreen(
                title = title,
                description = description,
                image = image,
                designInfo = designInfo,
                stepName = step)
        }
        "uploadDocuments" -> {
            // This is the only branch that reads doc_type and next_page_id.
            UploadDocumentScreen(doc_type = doc_type,
                next_page_id = next_page_id,
                isBackStep = isBackStep,
                stepName = step)
        }
        "select_loan_product" -> SelectLoanProductScreen(loanContracts,
            isBackStep = isBackStep,
            designInfo = designInfo, stepName = step)

        "questionnaire/sources_of_revenue" -> {
            // form is passed in server order, unlike questionnaire/personal_info, which sorts it
            // by order first.
            SourcesOfRevenueScreen(
                title = title,
                description = description,
                isBackStep = isBackStep,
                form = form,
                designInfo = designInfo, stepName = step)
        }
        "register" -> {
            // RegisterDo receives only the step name; no other response field reaches it.
            RegisterDo(step)
        }
        "validatePin" -> {
            // selectedCard is mutable and read at the moment screen is evaluated, so a card
            // assigned after that read does not reach an already built CardsPinScreen. If it was
            // never assigned, null is passed.
            CardsPinScreen(selectedCard, step)
        }
        "questionnaire/personal_info" -> QuestionnairePersonalInfoScreen(step = step,
            form = form?.sortedBy { it.order },
            addr_reg_state_list = addr_reg_state_list,
            addr_reg_street_type_list = addr_reg_street_type_list,
            isBackStep = isBackStep,
            designInfo = designInfo,
            stepName = step)

        "selfie_liveness" -> MultiSelfieAboutScreen(
            title = title,
                        description = description,
            image = image,
            isBackStep = isBackStep,
            notes = notes,
            designInfo = designInfo,
            stepName = step)
        "questionnaire/check_box_categories" -> {
            // The check-box categories step passes form unchanged, along with the usual display
            // fields.
            CheckBoxCategoriesScreen(title = title,
                description = description,
                isBackStep = isBackStep,
                form = form,
                designInfo = designInfo,
                stepName = step)
        }
        "validate_otp_onboarding" -> OnBoardOtpScreen(step, errors, isBackStep, designInfo, step)
        "selectCard" -> CardsScreen((cards as? ArrayList<AuthCard>) ?: ArrayList(cards.orEmpty()), step)
        "questionnaire/your_work_info" -> {
            // A separate step from questionnaire/work_info, which builds WorkDataScreen from
            // states_list and autoWorkValues as well.
            YourWorkInfoScreen(title = title,
                description = description,
                isBackStep = isBackStep,
                form = form,
                designInfo = designInfo,
                stepName = step)
        }
        "questionnaire/tax_residency_info" -> {
            // This is the only branch that forwards maxCountCountry, the field that limits how
            // many countries the tax residency screen is given.
            TaxResidencyInfoScreen(title = title,
                description = description,
                isBackStep = isBackStep,
                maxCountCountry = maxCountCountry,
                form = form,
                designInfo = designInfo,
                stepName = step)
        }
        "questionnaire/your_position" -> {
            // step is passed positionally twice, as both the first and the last argument, so both
            // parameters receive the same string.
            YourPositionScreen(step, form, isBackStep, designInfo, step)
        }

        "preview_signed_udbo" -> {
            // udbo_url is shared with add_graphic_sign, which also passes udbo_site_url.
            PdfSignedUdboScreen(udbo_url = udbo_url, stepName = step)
        }
        "selectAuthenticationMethod",
        "diya_retry" -> {
            // The two step names share one branch. The screen's authenticationDocuments parameter
            // receives authenticationDocumentsNortazo; the plain authenticationDocuments string
            // list is not read by any branch of screen and is used only by
            // mapToReidentificationModel.
            SelectAuthenticationDocScreen(errorMessage = errorMessage,
                authenticationDocuments = authenticationDocumentsNortazo,
                isBackStep = isBackStep,
                title = title,
                description = description,
                image = image,
                designInfo = designInfo,
                step = step,
                stepName = step)
        }
        "selectAuthenticationMethodPreview" -> {
            // The preview reads its options from form, not from authenticationDocumentsNortazo.
            SelectAuthDocPreviewScreen(errorMessage = errorMessage,
                form = form,
                isBackStep = isBackStep,
                designInfo = designInfo,
                stepName = step)
        }

        "isFopOrPep" -> IsFopOrPepScreen(isFopOrPepInfo, step)
        "contact_persons" -> {
            // Only form and the step name are passed; isBackStep and designInfo are not.
            ContactPersonScreen1(
                form = form,
                stepName = step)
        }
        "add_graphic_sign" -> {
            // This is the only branch that reads certificate_data and udbo_site_url.
            SignatureDocumentScreen(
                certData = certificate_data,
                udbo_url = udbo_url,
                udboSiteUrl = udbo_site_url,
                title = title,
                designInfo = designInfo,
                stepName = step)
        }
        "needToCall" -> {
            // img takes precedence, and image is used only when img is null. For example, img =
            // null with image set gives the image value, while img set keeps img even if image is
            // also set.
            NeedToCall(
                img = img ?: image,
                title = title,
                description = description,
                url = url,
                designInfo = designInfo,
                stepName = step)
        }
        "mainScreen" -> {
            // The three tokens and fromOnboard reach the UI only through this branch; no display
            // fields are passed.
            MainScreen(
                refreshToken = refreshToken,
                challengeToken = challengeToken,
                selfToken = selfToken,
                fromOnboard = fromOnboard,
                stepName = step)
        }

        "waiting_for_video" -> VideoCallBookedInfoScreen(
            booked_date = booked_date,
            booked_time = booked_time,
            title = title,
            description = description,
            designInfo = designInfo,
            image = image,
            stepName = step)

        "waiting_check_documents" -> WaitingCheckDocumentScreen(form, isBackStep, designInfo, step)

        "waiting_credit_card",
        "waiting_check_signed_documents",
        "waiting_open_accounts" -> WaitingFinishOnboardingScreen(
            title = title,
            description = description,
            image = image,
            designInfo = designInfo,
            step = step,
            stepName = step)
        "onboarding_timed_out" -> VideoErrorTimeOutScreen(step)

        "questionnaire/work_info" -> {
            // All arguments are positional: step, form, states_list, autoWorkValues, isBackStep,
            // designInfo, then step again. Any change to WorkDataScreen's parameter order has to
            // be matched here.
            WorkDataScreen(step,
                form,
                states_list,
                autoWorkValues,
                isBackStep,
                designInfo,
                step)
        }
        "video_identification/book_date" -> DocumentsRecievedScreen(
            date_from = date_from,
            date_to = date_to,
            title = title,
            description = description,
            date_soon = date_soon,
            time_soon = time_soon,
            designInfo = designInfo,
            stepName = step,
            image = image,
            notes = notes,
            errorMessage = errorMessage)
        "re_photo_documents" -> RephotoScreen(files, step)
        "taxId" -> EnterIpnScreen(
            isBackStep = isBackStep,
            designInfo = designInfo,
            title = title,
            description = description,
            okpo = okpo,
            stepName = step)
        "location" -> LocationScreen(
            title = title,
            description = description,
            isBackStep = isBackStep,
            image = image,
            designInfo = designInfo,
            stepName = step)
        "unavailableOnboarding" -> UnavailableOnboardingScreen(step)
        "newApplicationPassword" -> CreatePasswordScreen(stepName = step)
        else -> {
            // This also covers a null step. The unknown or null value is passed through as is, so
            // the resulting PhoneScreen differs from the one built for "phone" only in the step
            // string it carries.
            PhoneScreen(step)
        }
    }
}
