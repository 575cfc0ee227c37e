/*
 * Checks sign-up and sign-in form input and reports the first bad field as a ValidationException
 * with a FieldType and a message read from the Application's string resources. The companion holds
 * precompiled patterns and stateless predicates that need no instance. The instance validate
 * methods test fields in a fixed order, so an empty field is reported before a malformed one, and
 * the username before the password.
 */
package ua.telviro.data.auth

import android.app.Application
import android.text.TextUtils
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import ua.telviro.R

@Singleton
class AuthValidator
@Inject
constructor(private val application: Application) {

    enum class FieldType {
        USERNAME,
        PASSWORD,
        SMSPASSWORD
    }

    companion object {
        /**
         * Character-class body spliced into PASSWORD_PATTERN: letters, digits and the listed
         * punctuation, each escaped for use inside square brackets.
         */
        private const val PASSWORD_CHARS  = "a-zA-Z0-9\\-\\_\\=\\+\\\\\\/\\|\\?\\.\\,\\'\\\"\\:\\;\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\[\\]\\{\\}\\~\\`\\>\\<"
        /**
         * A 3 followed by exactly 11 more digits, 12 in all, with no plus sign or separators.
         */
        private val PHONE_PATTERN_UA = Pattern.compile("^3\\d{11}\$")
        /**
         * 48 followed by exactly 9 digits, 11 in all.
         */
        private val PHONE_PATTERN_PL = Pattern.compile("^48\\d{9}\$")
        /**
         * The local part must start with a letter, digit or underscore, and the last domain label
         * must be 2 to 6 letters or underscores.
         */
        private val EMAIL_PATTERN = Pattern.compile("^[_a-z\\d](\\.?[_a-z\\d\\-]+)*@([_a-z\\d][_a-z\\d\\-]*\\.)+[a-z_]{2,6}$",Pattern.CASE_INSENSITIVE);
        val VALID_EMAIL_ADDRESS_REGEX: Pattern =
                Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}\$", Pattern.CASE_INSENSITIVE)
        /**
         * The lookaheads require every character to come from PASSWORD_CHARS, at least one letter
         * and at least one digit; the minimum length is checked separately in isValidPassword.
         */
        private val PASSWORD_PATTERN = Pattern.compile(
                "^(?=[$PASSWORD_CHARS]*\$)(?=.*?[a-zA-Z])(?=.*?\\d).*",
                Pattern.CASE_INSENSITIVE)

        fun isValidEmail(email: CharSequence?): Boolean {
            return email != null && !email.isEmpty() && EMAIL_PATTERN.matcher(
                email).matches();
        }

        fun isValidPassword(password: CharSequence?): Boolean {
            // abc123 passes; abcdef fails for lack of a digit, and ab12 fails the length check.
            return password != null && password.length >= 6 && PASSWORD_PATTERN.matcher(password).matches()
        }

        /**
         * Only trims, without stripping non-digits, so 48 123 456 789 is rejected here but
         * accepted by isValidPlPhone.
         */
        fun isValidPhone(phone: CharSequence?): Boolean {
            return phone != null && !phone.isEmpty()
                    && (PHONE_PATTERN_UA.matcher(phone.toString().trim().toString()).matches()
                        || PHONE_PATTERN_PL.matcher(phone.toString().trim().toString()).matches())
        }

        /**
         * Removes everything but digits and dots before matching, so +48 123-456-789 becomes
         * 48123456789 and passes.
         */
        fun isValidPlPhone(phone: CharSequence?): Boolean {
            return phone != null && (!phone.isEmpty()) && PHONE_PATTERN_PL.matcher(
                phone.toString().trim().toString().replace("[^\\d.]".toRegex(), "")).matches()
        }

        fun isValidSubscribeEmail(email: CharSequence?): Boolean {
            return email != null && !email.isEmpty()
                    && (VALID_EMAIL_ADDRESS_REGEX.matcher(email).matches())
        }

        fun isValidUaPhone(phone: CharSequence?): Boolean {
            return phone != null && (!phone.isEmpty()) && PHONE_PATTERN_UA.matcher(
                phone.toString().trim().toString().replace("[^\\d.]".toRegex(), "")).matches()
        }

        fun isValidUserId(id: String): Boolean {
            // TextUtils.isDigitsOnly returns true for an empty string, so an empty id passes.
            return TextUtils.isDigitsOnly(id)
        }
    }

    @Throws(ValidationException::class)
    fun validateForEmailSignUp(username: CharSequence, password: CharSequence) {
        // Each branch throws, so a call reports at most one error, the first failing check in this
        // order.
        if (TextUtils.isEmpty(username)) {
            throw ValidationException(FieldType.USERNAME, application.getString(R.string.message_username_cannot_be_empty))
        } else if (!isValidEmail(username)) {
            throw ValidationException(FieldType.USERNAME, application.getString(R.string.message_username_incorrect))
        } else if (TextUtils.isEmpty(password)) {
            throw ValidationException(FieldType.PASSWORD, application.getString(R.string.message_password_cannot_be_empty))
        } else if (!isValidPassword(password)) {
            throw ValidationException(FieldType.PASSWORD, application.getString(R.string.message_password_incorrect))
        }
    }

    @Throws(ValidationException::class)
    fun validateForSMSSignUp(phone: CharSequence) {
        if (TextUtils.isEmpty(phone)) {
            throw ValidationException(FieldType.USERNAME,
                                      application.getString(R.string.message_phone_cannot_be_empty))
        } else if (!isValidPhone(phone)) {
            throw ValidationException(FieldType.USERNAME,
                                      application.getString(R.string.message_phone_incorrect))
        }
    }

    // Only emptiness is checked; the format rules apply only in the sign-up methods.
    @Throws(ValidationException::class)
    fun validateForSignIn(username: CharSequence?, password: CharSequence?) {
        if (TextUtils.isEmpty(username)) {
            throw ValidationException(FieldType.USERNAME, application.getString(R.string.message_username_cannot_be_empty))
        } else if (TextUtils.isEmpty(password)) {
            throw ValidationException(FieldType.PASSWORD, application.getString(R.string.message_password_cannot_be_empty))
        }
    }

    @Throws(ValidationException::class)
    fun validateForSignInBySMS(password: CharSequence) {
        if (TextUtils.isEmpty(password)) {
            throw ValidationException(FieldType.SMSPASSWORD, application.getString(R.string.message_code_cannot_be_empty))
        }
        // toInt rejects non-digits and values outside Int range, so a code of ten or more digits
        // fails even if every character is a digit, while a leading sign such as -123 passes.
        try {
            password.toString().toInt()
        } catch (e: Exception) {
            throw ValidationException(FieldType.SMSPASSWORD, application.getString(R.string.message_code_das_not_int))
        }

    }
}
