/*
 * Function object that runs the branch for its caseId. Case 0 takes a Result of OnboardingProgress
 * and, only on success, binds the progress into the WaitingCheckDocumentsFragment's container and
 * title with the "waiting_check_documents" key. Any other result status is ignored, and any other
 * caseId throws.
 */
package com.bank

import androidx.fragment.app.Fragment
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo

/**
 * Progress callback of the document check screen; caseId 0 is its only case.
 */
class ProgressOrCitiesCallback(val fragment: Fragment, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Unchecked cast, so a non-Result argument throws ClassCastException. The fragment
                // cast on the next line throws the same way for another fragment type.
                val result = p1 as Result<OnboardingProgress>
                with(fragment as WaitingCheckDocumentsFragment) {
                    if (result.status == Result.Status.SUCCESS) {
                        val data = result.data!!
                        with(viewBinding) {
                            OnboardingProgressView.bindProgress(
                                layoutInflater,
                                llProgressContainer,
                                tvProgressTitle,
                                "waiting_check_documents",
                                data,
                                BankUtils.parseColorOrNull(arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")?.baseColor)
                            )
                        }
                    }
                }
                // Unit is returned so invoke yields a value for its Any? return type.
                Unit
            }
            else -> throw IllegalArgumentException("No callback for caseId $caseId")
        }
    }

}
