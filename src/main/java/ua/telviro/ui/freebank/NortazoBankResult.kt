/*
 * Models the three outcomes of the bank flow as a Parcelable sealed hierarchy, so a result can be
 * put in an Intent or Bundle and matched exhaustively.
 */
package ua.telviro.ui.freebank

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NortazoBankResult : Parcelable {
    @Parcelize
    data class SuccessResult(
        val successMessage: String? = null,
        val data: Map<String, String>? = null,
    ) : NortazoBankResult()

    /**
     * This has the same fields as SuccessResult, but it is a separate type so callers can tell
     * onboarding completion apart.
     */
    @Parcelize
    data class OnboardingSuccessResult(
        val successMessage: String? = null,
        val data: Map<String, String>? = null,
    ) : NortazoBankResult()

    @Parcelize
    data class ErrorResult(
        val errorMessage: String? = null,
    ) : NortazoBankResult()
}
