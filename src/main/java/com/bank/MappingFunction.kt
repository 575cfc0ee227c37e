/*
 * Applies one of several unrelated conversions to its argument and returns the result. Branches 2,
 * 5 and 6 delegate to extension functions. Branch 4 casts the view's tag to OnboardingSwitch and
 * tests whether required equals true. Branch 7 sets the view's alpha to 1 and returns Unit.
 */
package com.bank

import android.view.View
import com.bank.data.di.configureDatabaseModule
import com.bank.domain.model.auth.OnboardingSwitch
import ua.telviro.ui.campaigns.landing.kvc.sections.ignoreTitleText
import ua.telviro.ui.thankyou.getPageKey

class MappingFunction(val const: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val owner = p1

        // Const selects one of the unrelated mappings, and p1 must match the type cast in that
        // branch.
        return when (const) {
            2 -> (owner as ModuleScope).configureDatabaseModule()
            4 -> (owner as View).tag.let { it as OnboardingSwitch }.required == true
            5 -> (owner as String).ignoreTitleText()
            6 -> (owner as Int?).getPageKey()
            7 -> {
                (owner as View).alpha = 1f
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
