package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayFragment
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R

/**
 * Single Function1 that dispatches on kind. The meaning of first and second depends on kind, and
 * each branch casts them to its own types, so a mismatched pair fails with ClassCastException.
 */
class ResultHandler6(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            3 -> {
                val str: String? = p1 as String?
                val binding: ExpectedCreditLimitBinding = this.first as ExpectedCreditLimitBinding
                val fragment: ExpectedCreditLimitFragment = this.second as ExpectedCreditLimitFragment
                // A null str is passed as-is to the format argument of the string resource.
                binding.tvError.text = fragment.getString(R.string.auth_max_amount_loan_error, str)
            }
            5 -> {
                val result = p1 as Result<*>
                val fragment: OtherPayFragment = this.first as OtherPayFragment
                val binding: OtherPayBinding = this.second as OtherPayBinding
                if (result.status == Result.Status.SUCCESS) {
                    val data: List<ListItem> = result.data!! as List<ListItem>
                    // Stays null when there is no design or no corner radius. The adapter then
                    // gets a null radius.
                    var scaleByDensity: Float? = null
                    val design: Design? = fragment.design
                    if (design != null) {
                        val buttonCornerRadius = design.buttonCornerRadius
                        if (buttonCornerRadius != null) {
                            // The radius is truncated to Int before it is scaled by screen
                            // density. For example, 8.7 becomes 8.
                            scaleByDensity = MiscUtils.scaleByDensity(fragment.resources, buttonCornerRadius.toInt())
                        }
                    }
                    val paymentsAdapter: UtilityCategoryAdapter? = fragment.categoryAdapter
                    // With no adapter the data is dropped. The shimmer is still hidden and the
                    // list is still shown.
                    if (paymentsAdapter != null) {
                        paymentsAdapter.cardRadius = scaleByDensity
                        paymentsAdapter.items = data
                        paymentsAdapter.notifyDataSetChanged()
                    }
                    ViewUtils.hide(binding.shimmerOtherPay)
                    ViewUtils.show(binding.rvCategories)
                }
                if (result.status == Result.Status.ERROR) {
                    val error: Result.Error = result.error!!
                    fragment.handleError(error)
                }
            }
        }
        return Unit
    }
}
