package ua.telviro.data.auth.intents

import android.content.Intent
import android.os.Build

/**
 * What a screen wanted to do when it sent the user to sign in; carried in the auth intent under
 * "EXTRA_INTENT_TYPE" so the screen can continue after the sign-in result.
 */
enum class AuthResultIntentType {
    BUY,
    ADD_TO_WISHLIST,
    OPEN_WISHLIST,
    OPEN_REF_WISHLIST,
    BRAND_SUBSCRIPTION,
    OPEN_CHAT,
    OPEN_ADD_REVIEW,
    ENABLE_COMMENTS;

    companion object {
        private const val EXTRA_INTENT_TYPE = "EXTRA_INTENT_TYPE"

        /**
         * The type stored in the intent, or null when it carries none.
         */
        @JvmStatic
        fun from(intent: Intent?): AuthResultIntentType? {
            if (intent == null) return null
            val value = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra(EXTRA_INTENT_TYPE, AuthResultIntentType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_INTENT_TYPE)
            }
            return value as? AuthResultIntentType
        }
    }
}
