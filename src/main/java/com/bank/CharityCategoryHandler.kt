/*
 * Routes one callback to one of two screens. With target 0 the argument is a category id, and the
 * receiver list fragment's charities are searched for it. A match is copied into a parcelable
 * details object, given the fragment's design, and shown in a new details fragment with a left
 * animation. With any other target the argument is a template, which is stored on the main-screen
 * fragment and forwarded. Unit is returned either way.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.templates.Template
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference shared by two targets: 0 opens charity details, anything else selects a template.
class CharityCategoryHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val target: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The expected type of p1 depends on target: a Number for 0 and a Template otherwise. A
     * mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (target) {
            0 -> {
                val categoryId = (p1 as Number).toInt()
                val charityListFragment = receiver as CharityListFragment
                val category: CashBackCategoryDomain? =
                    charityListFragment.charities.firstOrNull { it.categoryId == categoryId }
                if (category != null) {
                    val details = CharityDetailsFragment.CharityDetails(
                        category.categoryCode,
                        category.categoryName,
                        category.description,
                        category.logoLinkList,
                        category.isChosen
                    )
                    // The design may be null, and it is stored as it is.
                    val design: Design? = charityListFragment.design
                    val fragment = CharityDetailsFragment()
                    fragment.setArgs({
                        putParcelable("EXTRA_CHARITY_DETAILS", details)
                        putParcelable("EXTRA_SCREEN_DESIGN", design)
                    })
                    charityListFragment.replaceWithLeftAnimation(fragment)
                }
            }
            else -> {
                // Records the template on the home before dispatching it (CallbackDispatcher15 14).
                val template = p1 as Template
                val templatesFragment = receiver as MainScreenNewDesignFragment
                templatesFragment.template = template
                CallbackDispatcher15(templatesFragment, 14).invoke(template)
            }
        }
        return Unit
    }
}
