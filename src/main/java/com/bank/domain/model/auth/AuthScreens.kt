package com.bank.domain.model.auth

/**
 * These values are matched as exact, case-sensitive strings. Renaming a constant is harmless, but
 * changing its value breaks every match on that step.
 */
const val STEP_DIYA_RETRY = "diya_retry"
// Страница, когда юзер продолжает архивную ДИЯ
const val LAUNCH_DIYA = "launch_diya"
// Страница, предлагающая юзеру вернуться назад с текстом, что мы задекленили
const val DECLINE = "decline"
// Страница, предлагающая юзеру вернуться назад с текстом, что мы задекленили, связанный с онбордингом
const val ONBOARD_DECLINE = "onboard_decline"
// Страница, предлагающая юзеру вернуться назад с текстом, что мы задекленили ФОПа
const val FOP_DECLINE = "fop_decline"
/**
 * Values with a slash share a prefix, such as "video_identification/" or "questionnaire/". The
 * whole string is the key, not just the part after the slash.
 */
const val VIDEO_IDENTIFICATION_ERROR = "video_identification/video_identification_error"
const val ERROR_VIDEO_CALL = "video_identification/retry_video"
const val GLOBAL_ONBOARD_ERROR = "global_onboard_error"
const val WAITING_OPEN_ACCOUNTS = "waiting_open_accounts"
const val WAITING_FOR_VIDEO = "waiting_for_video"
const val WAITING_CHECK_DOCUMENTS = "waiting_check_documents"
const val WAITING_CHECK_SIGNED_DOCUMENTS = "waiting_check_signed_documents"
const val WAITING_CREDIT_CARD = "waiting_credit_card"
/**
 * The value here is "video_identification/book_date", not a "documents received" string; go by the
 * value when matching.
 */
const val DOCUMENTS_RECIEVED = "video_identification/book_date"
const val VIDEO_IDENTIFICATION_WAITING_CHECK = "video_identification/video_identification_waiting_check"
/**
 * This value is all lowercase with no separator, unlike its neighbours, and must stay exactly as
 * written.
 */
const val START_VIDEO_CALL = "startvideocall"
const val IS_FOP_OR_PEP = "isFopOrPep"
const val EXPECTED_CREDIT_LIMIT = "expected_credit_limit"
const val SELECT_AUTHENTICATION_METHOD_PREVIEW = "selectAuthenticationMethodPreview"
const val PASSWORD_SIGN_IN = "password_sign_in"
const val SELECT_LOAN_PRODUCT = "select_loan_product"
const val QUESTIONNAIRE_PERSONAL_INFO = "questionnaire/personal_info"
const val QUESTIONNAIRE_CHECK_BOX_CATEGORIES = "questionnaire/check_box_categories"
const val QUESTIONNAIRE_TAX_RESIDENCY_INFO = "questionnaire/tax_residency_info"
const val QUESTIONNAIRE_YOUR_WORK_INFO = "questionnaire/your_work_info"
const val QUESTIONNAIRE_WORK_INFO = "questionnaire/work_info"
const val QUESTIONNAIRE_YOUR_POSITION = "questionnaire/your_position"
const val QUESTIONNAIRE_SOURCES_OF_REVENUE = "questionnaire/sources_of_revenue"
const val LOCATION = "location"
const val SELFIE_LIVENESS = "selfie_liveness"
const val SELFIE = "selfie"
/**
 * The name says preview, but the value ends in "/accept".
 */
const val PRODUCT_PASSPORT_PREVIEW = "product_passport/accept"
const val PREPARE_VIDEO_CALL = "ready_for_video"
const val PDF_DOCS_LIST = "sign_documents"
// Страница, предлагающая пользователю досоздать пароль во время новой заявки.
const val STEP_NEW_APPLICATION_PASSWORD = "newApplicationPassword"

/**
 * Naming is mixed: some values are camelCase ("validatePin") and others snake_case
 * ("re_photo_documents"). Keep each as it is.
 */
const val STEP_REGISTER = "register"
const val STEP_PHONE = "phone"
const val STEP_VALIDATE_PIN = "validatePin"
const val UPLOAD_DOCUMENTS = "uploadDocuments"
const val REPHOTO_SCREEN = "re_photo_documents"
const val ADD_GRAPHIC_SIGN = "add_graphic_sign"
const val CONTACT_PERSONS = "contact_persons"

const val ONBOARDING_TIMED_OUT = "onboarding_timed_out"

const val ONBOARD_OTP = "validate_otp_onboarding"

//Предпросмотр подписанного документа от сингбокс
const val PREVIEW_SIGNED_UDBO = "preview_signed_udbo"

const val STEP_MAIN_SCREEN = "mainScreen"

const val STEP_TAX_ID = "taxId"

// Выбор способа аутентификации, например: по биометрии или по паролю.
const val STEP_SELECT_AUTHENTICATION_METHOD = "selectAuthenticationMethod"

const val STEP_EMAIL = "email"
const val STEP_VALIDATE_OTP = "validateOtp"

// DeclineFragment с сообщением, что пользователю перезванивает специалист.
const val STEP_NEED_TO_CALL = "needToCall"

const val STEP_BKI = "bki_identification"

// Выбор карт (в случае если список карт пользователя разделен на 2 категории: счета и кредитки).
const val STEP_SELECT_CARD = "selectCard"

const val UNAVAILABLE_ONBOARDING = "unavailableOnboarding"
