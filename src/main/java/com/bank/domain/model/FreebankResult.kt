/*
 * Models an outcome as a sealed set of parcelable cases, so a when over it can cover every case.
 */
package com.bank.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FreebankResult : Parcelable {

    @kotlinx.parcelize.Parcelize
    data class ErrorResult(
        val errorMessage: String? = null
    ) : FreebankResult(), Parcelable

    @kotlinx.parcelize.Parcelize
    data class SuccessResult(
        val successMessage: String? = null,
        val data: Map<String, String>? = null
    ) : FreebankResult(), Parcelable

    /**
     * Shares SuccessResult's fields but is its own type, so callers can tell onboarding success
     * apart.
     */
    @Parcelize
    data class OnboardingSuccessResult(
        val successMessage: String? = null,
        val data: Map<String, String>? = null
    ) : FreebankResult(), Parcelable
}
