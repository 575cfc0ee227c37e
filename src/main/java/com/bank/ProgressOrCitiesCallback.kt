package com.bank

import androidx.fragment.app.Fragment
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo
import ua.telviro.data.rest.entities.api2.map.AvailableCitiesList
import ua.telviro.ui.address.city.WarehouseCityFragment

/**
 * Callback shared by two fragments; caseId picks the cast, so a wrong fragment type for the case
 * throws ClassCastException.
 */
class ProgressOrCitiesCallback(val fragment: Fragment, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // Case 0 draws onboarding progress only on success; loading and error statuses are
            // ignored and Unit is returned.
            0 -> {
                val result = p1 as Result<OnboardingProgress>
                with(fragment as WaitingCheckDocumentsFragment) {
                    if (result.status == Result.Status.SUCCESS) {
                        val data = result.data!!
                        with(binding) {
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
                Unit
            }
            else -> {
                WarehouseCityFragment.onAvailableCitiesLoaded(fragment as WarehouseCityFragment, p1 as AvailableCitiesList)
            }
        }
    }

}
