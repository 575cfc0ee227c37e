/*
 * One Function2 class acts as many definition factories, chosen by the id fixed at construction.
 * Ids 0–3, 8 and 9 pass the Scope and ParametersHolder on to provider functions. Ids 4–7 build
 * view models, resolving each constructor argument from the Scope with no qualifier and no
 * parameters. Every other id is a coroutine-context fold step. Each branch casts its arguments, so
 * a caller passing the wrong types for an id gets a ClassCastException.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.data.di.provideMoreProductsRepository
import com.bank.data.di.provideTransactionCardRepository
import com.bank.domain.di.provideCvvSettings
import com.bank.domain.di.provideGetBiometricEncryptedPasswordLiveData
import com.bank.domain.di.provideP2pPaymentCardByPhone
import com.bank.domain.di.provideSelectAuthDoc
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.account.BlockAccountUseCase
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.auth.AuthGetFirstScreenUseCase
import com.bank.domain.usecase.auth.AuthResendOtpUseCase
import com.bank.domain.usecase.auth.AuthSelectCardUseCase
import com.bank.domain.usecase.auth.AuthSendOtpUseCase
import com.bank.domain.usecase.auth.AuthSendPhoneUseCase
import com.bank.domain.usecase.auth.AuthValidatePinUseCase
import com.bank.domain.usecase.card.SetCurrencyForCardUseCase
import com.bank.domain.usecase.confirm3ds.Confirm3DsUseCase
import com.bank.domain.usecase.confirm_payment.ConfirmPaymentUseCase
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.notification.GetMarketingNotificationUseCase
import com.bank.domain.usecase.onboarding.AuthSendEmailUseCase
import com.bank.domain.usecase.onboarding.AuthSendNeedToCallUseCase
import com.bank.domain.usecase.onboarding.AuthSendTaxIdUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCase
import com.bank.domain.usecase.onboarding.SendLocationUseCase
import com.bank.domain.usecase.onboarding.WorkInfoUseCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.phonecontacts.PhoneContactsUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The id never changes, so each instance always runs the same branch; an id outside 0–9 falls into
 * the fold step rather than failing.
 */
class TransactionCardDefinitionLambda(private val id: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? = when (id) {
        0 -> provideCvvSettings(first as Scope, second as ParametersHolder)
        1 -> provideGetBiometricEncryptedPasswordLiveData(first as Scope, second as ParametersHolder)
        2 -> provideP2pPaymentCardByPhone(first as Scope, second as ParametersHolder)
        3 -> provideSelectAuthDoc(first as Scope, second as ParametersHolder)
        4 -> {
            // Only the Scope is read here; the second argument is ignored, so any parameters
            // passed in have no effect on this view model.
            val scope = first as Scope
            // Dependencies are resolved one by one in constructor order; if any type has no
            // definition in the scope, resolution fails before the view model is created.
            AuthViewModel(
                scope.get<AuthGetFirstScreenUseCase>(AuthGetFirstScreenUseCase::class, null, null),
                scope.get<AuthSendPhoneUseCase>(AuthSendPhoneUseCase::class, null, null),
                scope.get<AuthSendOtpUseCase>(AuthSendOtpUseCase::class, null, null),
                scope.get<AuthResendOtpUseCase>(AuthResendOtpUseCase::class, null, null),
                scope.get<AuthSelectCardUseCase>(AuthSelectCardUseCase::class, null, null),
                scope.get<AuthValidatePinUseCase>(AuthValidatePinUseCase::class, null, null),
                scope.get<AuthSendEmailUseCase>(AuthSendEmailUseCase::class, null, null),
                scope.get<AuthSendNeedToCallUseCase>(AuthSendNeedToCallUseCase::class, null, null),
                scope.get<SelectAuthDocUseCase>(SelectAuthDocUseCase::class, null, null),
                scope.get<WorkInfoUseCase>(WorkInfoUseCase::class, null, null),
                scope.get<RsaBCKeysUseKeys>(RsaBCKeysUseKeys::class, null, null),
                scope.get<SharedEventRepository>(SharedEventRepository::class, null, null),
                scope.get<FcmUseCase>(FcmUseCase::class, null, null),
                scope.get<SettingsRepository>(SettingsRepository::class, null, null),
                scope.get<AuthRepository>(AuthRepository::class, null, null),
                scope.get<GetMarketingNotificationUseCase>(GetMarketingNotificationUseCase::class, null, null),
                scope.get<ConfirmPaymentUseCase>(ConfirmPaymentUseCase::class, null, null),
                scope.get<PhoneContactsUseCase>(PhoneContactsUseCase::class, null, null),
                scope.get<SendLocationUseCase>(SendLocationUseCase::class, null, null),
                scope.get<AuthSendTaxIdUseCase>(AuthSendTaxIdUseCase::class, null, null)
            )
        }
        5 -> {
            val scope = first as Scope
            // As for id 4, all three dependencies come from the Scope and the second argument is
            // unused.
            Confirm3DsViewModel(
                scope.get<Confirm3DsUseCase>(Confirm3DsUseCase::class, null, null),
                scope.get<FcmUseCase>(FcmUseCase::class, null, null),
                scope.get<GetIsShowCoinsUseCase>(GetIsShowCoinsUseCase::class, null, null)
            )
        }
        6 -> {
            val scope = first as Scope
            // The same pattern: three use cases resolved from the Scope, with the second argument
            // ignored.
            AccountsViewModel(
                scope.get<SetCurrencyForCardUseCase>(SetCurrencyForCardUseCase::class, null, null),
                scope.get<GetAccountsUseCase>(GetAccountsUseCase::class, null, null),
                scope.get<BlockAccountUseCase>(BlockAccountUseCase::class, null, null)
            )
        }
        7 -> {
            val scope = first as Scope
            // The same pattern again, resolving the templates, cards-and-accounts and p2p use
            // cases.
            TemplatesViewModel(
                scope.get<TemplatesUseCase>(TemplatesUseCase::class, null, null),
                scope.get<GetCardsAndAccountsUseCase>(GetCardsAndAccountsUseCase::class, null, null),
                scope.get<P2pGetItemsUseCase>(P2pGetItemsUseCase::class, null, null)
            )
        }
        8 -> provideMoreProductsRepository(first as Scope, second as ParametersHolder)
        9 -> provideTransactionCardRepository(first as Scope, second as ParametersHolder)
        else -> {
            // Context fold step: counts the counted elements, yielding the element itself when the count is zero
            var result = first
            // The second argument must be a CoroutineContext.Element; anything else throws.
            val element = second as CoroutineContext.Element
            // Elements that are not CountedContextElement pass the accumulator through unchanged.
            if (element is CountedContextElement) {
                // A non-Int accumulator, such as an element stored by an earlier step, counts as
                // 1.
                val count = first as? Int ?: 1
                // Starting from 0, the first counted element becomes the result itself. The next
                // one sees a non-Int, so it yields 2, and the one after that yields 3. An
                // accumulator of 5 becomes 6.
                result = if (count == 0) element else count + 1
            }
            // The result is the untouched accumulator, a counted element, or an Int count.
            result
        }
    }
}
