/*
 * Acts as a single Koin definition body whose output is chosen by the integer id given at
 * construction. Each invoke call uses that id to pick one branch, which either delegates to a
 * provider function with both the scope and the parameters, or builds the object directly from
 * scope lookups and Android resources. Ids 0 to 3, 9 and every other value use provider functions,
 * while ids 4 to 8 construct localized strings, three view models or balance sizes here.
 */
package com.bank

import com.bank.data.di.provideRsaRepository
import com.bank.data.di.provideTermsAndConditionsRepository
import com.bank.data.preferences.language.LanguagePref
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.di.provideAuthSendPhone
import com.bank.domain.di.provideCashCredit
import com.bank.domain.di.provideGetIsShowCoins
import com.bank.domain.di.provideTemplates
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneGetFeeUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneInfoUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import com.bank.domain.usecase.transferfromanycard.AddTransferUseCase
import com.bank.domain.usecase.transferfromanycard.StartTransferUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope as KoinScope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal class RsaDefinitionLambda(
    private val definitionId: Int
) : Function2<KoinScope, DefinitionParameters, Any?> {
    override fun invoke(p1: KoinScope, p2: DefinitionParameters): Any? {
        // The id is not range-checked. Any value outside 0 to 9 falls to the else branch and
        // returns the terms-and-conditions repository instead of failing.
        return when (definitionId) {
            0 -> provideTemplates(p1, p2)
            1 -> provideCashCredit(p1, p2)
            2 -> provideGetIsShowCoins(p1, p2)
            3 -> provideAuthSendPhone(p1, p2)
            // Null qualifier and null parameters ask Koin for the default LanguagePref binding.
            4 -> LocalizedStrings(p1.androidApplication(), p1.get<LanguagePref>(null, null))
            // Each argument is a separate unqualified scope lookup. A missing binding makes Koin
            // throw during this invoke call, so the view model is not built.
            5 -> TopUpPhoneAmountViewModel(
                p1.get<GetCardsAndAccountsUseCase>(null, null),
                p1.get<TopUpPhoneInfoUseCase>(null, null),
                p1.get<TopUpPhoneGetFeeUseCase>(null, null),
                p1.get<TopUpPhoneUseCase>(null, null),
                p1.get<TemplatesUseCase>(null, null),
                p1.get<TransactionUseCase>(null, null),
                p1.get<GetIsShowCoinsUseCase>(null, null),
                p1.get<GetAccountsUseCase>(null, null)
            )
            6 -> AddTransferFromCardViewModel(
                p1.get<GetProfileUseCase>(null, null),
                p1.get<AddTransferUseCase>(null, null),
                p1.get<StartTransferUseCase>(null, null)
            )
            7 -> CreditProductsListViewModel(
                p1.get<GetCustomerCreditsUseCase>(null, null),
                p1.get<GetProfileUseCase>(null, null)
            )
            // Pixel sizes are read from the context's current resources when this definition runs,
            // so they reflect the configuration in effect at that moment.
            8 -> BalanceSizes(
                p1.androidContext().getResources().getDimensionPixelSize(com.rebbix.telviro.R.dimen.card_balance_height),
                p1.androidContext().getResources().getDimensionPixelSize(com.rebbix.telviro.R.dimen.account_title_height),
                p1.androidContext().getResources().getDimensionPixelSize(ua.telviro.R.dimen.activity_vertical_margin),
                p1.get<CoroutineDispatcher>(null, null)
            )
            9 -> provideRsaRepository(p1, p2)
            else -> provideTermsAndConditionsRepository(p1, p2)
        }
    }
}
