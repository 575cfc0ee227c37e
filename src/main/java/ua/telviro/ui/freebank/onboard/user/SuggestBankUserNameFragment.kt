/*
 * Adapts SuggestUserNameFragment for the free bank onboarding, opened through MainActivity's
 * navigation controller with its names passed as arguments. show stores each parameter under a
 * string key, getUserName rebuilds the user's own name from the three user_ keys, and
 * useSuggestedName reports acceptance through sendSuggestUserNameResult(true).
 */
package ua.telviro.ui.freebank.onboard.user

import android.content.Context

import androidx.core.os.bundleOf

import ua.telviro.ui.bnpl.registration.name_suggest.SuggestUserNameFragment
import ua.telviro.ui.main.MainActivity

class SuggestBankUserNameFragment : SuggestUserNameFragment() {
    companion object {
        const val SHOW_SUGGEST = "show_suggest"
        const val LAST_NAME = "last_name"
        const val FIRST_NAME = "first_name"
        const val MIDDLE_NAME = "middle_name"
        const val USER_LAST_NAME = "user_last_name"
        const val USER_FIRST_NAME = "user_first_name"
        const val USER_MIDDLE_NAME = "user_middle_name"
        const val UUID = "uuid"

        val FRAGMENT_TAG: String = SuggestBankUserNameFragment::class.java.simpleName

        fun show(
            context: Context?,
            showSuggest: Boolean? = null,
            uuid: String? = null,
            lastName: String? = null,
            firstName: String? = null,
            middleName: String? = null,
            userLastName: String? = null,
            userFirstName: String? = null,
            userMiddleName: String? = null,
        ) {
            if (context == null) return

            // The literal keys repeat the companion constants, so a renamed constant must be
            // changed here too or getUserName will not find its value; null parameters are stored
            // as null.
            val arguments = bundleOf("show_suggest" to showSuggest,
                "uuid" to uuid,
                "last_name" to lastName,
                "first_name" to firstName,
                "middle_name" to middleName,
                "user_last_name" to userLastName,
                "user_first_name" to userFirstName,
                "user_middle_name" to userMiddleName)

            // Nothing opens when no MainActivity is found for the context.
            MainActivity.getMainActivity(context)?.apply {
                navigationFragmentController.run {
                    show(
                        SuggestBankUserNameFragment::class.java,
                        currentTabContainer,
                        arguments,
                        null,
                        null
                    )
                }
            }
        }
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getUserName(): String {
        // Without arguments the name is an empty string; missing parts become empty but keep their
        // spaces, so only a first name "X" gives " X ".
        val args = arguments ?: return ""
        val userLastName = args.getString(USER_LAST_NAME) ?: ""
        val userFirstName = args.getString(USER_FIRST_NAME) ?: ""
        val userMiddleName = args.getString(USER_MIDDLE_NAME) ?: ""
        return "$userLastName $userFirstName $userMiddleName"
    }

    override fun useSuggestedName() {
        // Always reports true, meaning the suggested name was accepted.
        sendSuggestUserNameResult(true)
    }

}
