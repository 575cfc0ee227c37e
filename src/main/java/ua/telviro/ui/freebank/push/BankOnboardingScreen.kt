package ua.telviro.ui.freebank.push

import com.bank.domain.model.auth.ADD_GRAPHIC_SIGN
import com.bank.domain.model.auth.CONTACT_PERSONS
import com.bank.domain.model.auth.EXPECTED_CREDIT_LIMIT
import com.bank.domain.model.auth.IS_FOP_OR_PEP
import com.bank.domain.model.auth.LAUNCH_DIYA
import com.bank.domain.model.auth.ONBOARD_OTP
import com.bank.domain.model.auth.PDF_DOCS_LIST
import com.bank.domain.model.auth.PREPARE_VIDEO_CALL
import com.bank.domain.model.auth.PRODUCT_PASSPORT_PREVIEW
import com.bank.domain.model.auth.REPHOTO_SCREEN
import com.bank.domain.model.auth.SELFIE
import com.bank.domain.model.auth.SELFIE_LIVENESS
import com.bank.domain.model.auth.START_VIDEO_CALL
import com.bank.domain.model.auth.STEP_DIYA_RETRY
import com.bank.domain.model.auth.UPLOAD_DOCUMENTS
import ua.telviro.R

/**
 * Onboarding stage of the Freebank SDK that a reminder push / banner is scheduled for.
 *
 * The SDK reports its step name (AuthScreen.stepName) to the app; [fromSdkStep] maps that step
 * to its stage, [screenId] is the stage id stored by [BankPushManager] and passed to [BankPushWorker].
 */
enum class BankOnboardingScreen(
    val screenId: String,
    val bannerTitleRes: Int,
    val bannerMessageRes: Int?,
    val pushTitleRes: Int,
    val pushMessageRes: Int,
    private val sdkSteps: List<String>,
    private val sdkStepPrefix: String? = null,
    val delayMillis: Long = FIRST_PUSH_DELAY
) {
    DIIA(
        "diia",
        R.string.bank_push_diia_title,
        R.string.bank_push_diia_message,
        R.string.bank_push_diia_title,
        R.string.bank_push_diia_message,
        listOf(LAUNCH_DIYA, STEP_DIYA_RETRY)
    ),
    QUESTIONNAIRE(
        "questionnaire",
        R.string.bank_push_questionnaire_title,
        R.string.bank_push_questionnaire_message,
        R.string.bank_push_questionnaire_title,
        R.string.bank_push_questionnaire_message,
        listOf(IS_FOP_OR_PEP, EXPECTED_CREDIT_LIMIT, CONTACT_PERSONS),
        "questionnaire/"
    ),
    DOCUMENTS(
        "documents",
        R.string.bank_push_documents_title,
        R.string.bank_push_documents_message,
        R.string.bank_push_documents_title,
        R.string.bank_push_documents_message,
        listOf(PRODUCT_PASSPORT_PREVIEW, UPLOAD_DOCUMENTS, REPHOTO_SCREEN)
    ),
    SELFIE_STAGE(
        "selfie",
        R.string.bank_push_selfie_title,
        R.string.bank_push_selfie_message,
        R.string.bank_push_selfie_title,
        R.string.bank_push_selfie_message,
        listOf(SELFIE, SELFIE_LIVENESS)
    ),
    VIDEO_IDENTIFICATION(
        "video_identification",
        R.string.bank_push_video_identification_title,
        R.string.bank_push_video_identification_message,
        R.string.bank_push_video_identification_title,
        R.string.bank_push_video_identification_message,
        listOf(PREPARE_VIDEO_CALL, START_VIDEO_CALL),
        "video_identification/"
    ),
    SIGN_DOCUMENTS(
        "sign_documents",
        R.string.bank_push_sign_documents_title,
        R.string.bank_push_sign_documents_message,
        R.string.bank_push_sign_documents_title,
        R.string.bank_push_sign_documents_message,
        listOf(PDF_DOCS_LIST, ADD_GRAPHIC_SIGN, ONBOARD_OTP)
    );

    private fun matches(sdkStep: String): Boolean =
        sdkStep in sdkSteps || (sdkStepPrefix != null && sdkStep.startsWith(sdkStepPrefix))

    companion object {
        /**
         * Delay of the first push after the user stops at a stage (the second one follows 24 h
         * after the first, see [BankPushManager]): 1 h. A const, so the entries can read it
         * before the companion is initialized.
         */
        private const val FIRST_PUSH_DELAY = 60 * 60 * 1000L

        fun fromScreenId(screenId: String?): BankOnboardingScreen? =
            screenId?.let { id -> values().firstOrNull { it.screenId == id } }

        fun fromSdkStep(sdkStep: String): BankOnboardingScreen? =
            values().firstOrNull { it.matches(sdkStep) }
    }
}
