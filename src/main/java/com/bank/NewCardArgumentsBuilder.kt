/*
 * Fills a Bundle with the arguments for NewCardPdfFragment and sets that fragment's listener when
 * invoked. The constructor captures design, declaration, tariff, account, e-mail, card background
 * and Diya-related values, and invoke writes each under a fixed string key, so whoever reads the
 * bundle must use the same keys.
 */
package com.bank

import android.os.Bundle
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCardPdfFragment
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.design.Design

class NewCardArgumentsBuilder(
    val fragment: NewCardPdfFragment,
    val state: NewCardPdfFragment.OnCloseListener?,
    val design: Design?,
    val declaration: DeclarationDomain?,
    val tariffModelCode: String,
    val tariffModelName: String,
    val screenCode: String?,
    val contractAccountId: String,
    val userEmail: String?,
    val backgroundCard: String?,
    val isDiyaCardOpened: Boolean,
    val isDiyaCard: Boolean?,
    val isOpenForDiyaEAccountsDeepLink: Boolean,
    val isDiyaCardByDeepLink: Boolean,
    val diyaServiceCode: String?,
    val diyaAppId: String?,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // The listener goes straight onto the fragment and is not stored in the bundle.
        fragment.listener = state
        bundle.apply {
            putParcelable("EXTRA_SCREEN_DESIGN", design)
            putParcelable("pdf_declaration", declaration)
            putString("tariffModelCode", tariffModelCode)
            putString("tariffModelName", tariffModelName)
            putString("screenCode", screenCode)
            putString("contractaccountid", contractAccountId)
            putString("user_email", userEmail)
            putString("EXTRA_BACKGROUND_CARD", backgroundCard)
            putBoolean("EXTRA_IS_DIYA_CARD_OPENED", isDiyaCardOpened)
            // This key is written only when isDiyaCard is non-null, so the bundle can lack it; the
            // other nullable values are stored even as null.
            isDiyaCard?.let { putBoolean("EXTRA_IS_DIYA_CARD", it) }
            putBoolean("EXTRA_IS_OPEN_FOR_DIYA_E_ACCOUNTS_DEEP_LINK", isOpenForDiyaEAccountsDeepLink)
            putBoolean("EXTRA_IS_DIYA_CARD_BY_DEEP_LINK", isDiyaCardByDeepLink)
            putString("EXTRA_DIYA_SERVICE_CODE", diyaServiceCode)
            putString("EXTRA_DIYA_APP_ID", diyaAppId)
        }
    }
}
