package com.bank

/**
 * What the "more" screen shows of its cards, as CategoriesViewModel finds it: the terms and
 * conditions answer, whether the referral program is shown, or an error that hides every card.
 */
sealed class CreditMarketingState {

    object Error : CreditMarketingState()

    object SetTermsAndConditionsAvailability : CreditMarketingState()

    data class SetReferralProgramVisibility(val visible: Boolean) : CreditMarketingState()
}
