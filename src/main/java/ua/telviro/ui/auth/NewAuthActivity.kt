package ua.telviro.ui.auth

/**
 * Intent extra keys shared across the auth screens.
 */
const val EXTRA_INTENT_TYPE = "EXTRA_INTENT_TYPE"
const val FAST_BUY_AUTH_SUCCESS = "FAST_BUY_AUTH_SUCCESS"
const val CURRENT_EMAIL = "CURRENT_EMAIL"
const val CONFIRM_SMS_PASSWORD_PHONE = "CONFIRM_SMS_PASSWORD_PHONE"
private const val TAG = "NewAuthActivity"
