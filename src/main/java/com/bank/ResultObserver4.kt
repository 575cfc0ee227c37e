package com.bank

import com.bank.domain.model.Result

/**
 * Observer of the referral screen's send result ([kind] 11: HistoryFragment with its
 * FragmentReferralMainBinding, ReferralViewModel2.resultState): progress while sending; once the
 * invitations are sent the contacts are reloaded (unitState) so they show their new state.
 */
class ResultObserver4(
    private val kind: Int,
    private val binding: Any?,
    private val target: Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            11 -> {
                val result = value as Result<*>
                val progress = (binding as FragmentReferralMainBinding).progressBinding.flProgress
                val fragment = target as HistoryFragment
                when (result.status) {
                    Result.Status.LOADING -> ViewUtils.show(progress)
                    Result.Status.SUCCESS -> {
                        ViewUtils.hide(progress)
                        fragment.viewModel.unitState.value = Unit
                    }
                    Result.Status.ERROR -> {
                        ViewUtils.hide(progress)
                        fragment.handleError(result.error!!)
                    }
                }
            }
        }
    }
}
