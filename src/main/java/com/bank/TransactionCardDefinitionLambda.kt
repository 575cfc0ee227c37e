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

/**
 * One class serves several definitions: id picks the factory that invoke runs. Arguments arrive
 * untyped, so each branch casts them, and a wrong type throws ClassCastException.
 */
class TransactionCardDefinitionLambda(private val id: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Ids 0 to 9 build DI definitions from a scope and parameters; any other id acts as a
     * coroutine context fold step.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (id) {
        0 -> provideCvvSettings(first as DiScope, second as DiParameters)
        1 -> provideGetBiometricEncryptedPasswordLiveData(first as DiScope, second as DiParameters)
        2 -> provideP2pPaymentCardByPhone(first as DiScope, second as DiParameters)
        3 -> provideSelectAuthDoc(first as DiScope, second as DiParameters)
        4 -> {
            val scope = first as DiScope
            // Arguments are positional, so this order must match the AuthViewModel constructor.
            // Each one is resolved from the scope with no qualifier and no parameters.
            AuthViewModel(
                scope.get(AuthGetFirstScreenUseCase::class, null, null) as AuthGetFirstScreenUseCase,
                scope.get(AuthSendPhoneUseCase::class, null, null) as AuthSendPhoneUseCase,
                scope.get(AuthSendOtpUseCase::class, null, null) as AuthSendOtpUseCase,
                scope.get(AuthResendOtpUseCase::class, null, null) as AuthResendOtpUseCase,
                scope.get(AuthSelectCardUseCase::class, null, null) as AuthSelectCardUseCase,
                scope.get(AuthValidatePinUseCase::class, null, null) as AuthValidatePinUseCase,
                scope.get(AuthSendEmailUseCase::class, null, null) as AuthSendEmailUseCase,
                scope.get(AuthSendNeedToCallUseCase::class, null, null) as AuthSendNeedToCallUseCase,
                scope.get(SelectAuthDocUseCase::class, null, null) as SelectAuthDocUseCase,
                scope.get(WorkInfoUseCase::class, null, null) as WorkInfoUseCase,
                scope.get(RsaBCKeysUseKeys::class, null, null) as RsaBCKeysUseKeys,
                scope.get(SharedEventRepository::class, null, null) as SharedEventRepository,
                scope.get(FcmUseCase::class, null, null) as FcmUseCase,
                scope.get(SettingsRepository::class, null, null) as SettingsRepository,
                scope.get(AuthRepository::class, null, null) as AuthRepository,
                scope.get(GetMarketingNotificationUseCase::class, null, null) as GetMarketingNotificationUseCase,
                scope.get(ConfirmPaymentUseCase::class, null, null) as ConfirmPaymentUseCase,
                scope.get(PhoneContactsUseCase::class, null, null) as PhoneContactsUseCase,
                scope.get(SendLocationUseCase::class, null, null) as SendLocationUseCase,
                scope.get(AuthSendTaxIdUseCase::class, null, null) as AuthSendTaxIdUseCase
            )
        }
        // Same pattern as above: the order of resolved use cases must follow the constructor.
        5 -> {
            val scope = first as DiScope
            Confirm3DsViewModel(
                scope.get(Confirm3DsUseCase::class, null, null) as Confirm3DsUseCase,
                scope.get(FcmUseCase::class, null, null) as FcmUseCase,
                scope.get(GetIsShowCoinsUseCase::class, null, null) as GetIsShowCoinsUseCase
            )
        }
        // The dependency order must match the AccountsViewModel constructor.
        6 -> {
            val scope = first as DiScope
            AccountsViewModel(
                scope.get(SetCurrencyForCardUseCase::class, null, null) as SetCurrencyForCardUseCase,
                scope.get(GetAccountsUseCase::class, null, null) as GetAccountsUseCase,
                scope.get(BlockAccountUseCase::class, null, null) as BlockAccountUseCase
            )
        }
        // The dependency order must match the TemplatesViewModel constructor.
        7 -> {
            val scope = first as DiScope
            TemplatesViewModel(
                scope.get(TemplatesUseCase::class, null, null) as TemplatesUseCase,
                scope.get(GetCardsAndAccountsUseCase::class, null, null) as GetCardsAndAccountsUseCase,
                scope.get(P2pGetItemsUseCase::class, null, null) as P2pGetItemsUseCase
            )
        }
        // Ids 8 and 9 delegate to repository providers in the same way as ids 0 to 3.
        8 -> provideMoreProductsRepository(first as DiScope, second as DiParameters)
        9 -> provideTransactionCardRepository(first as DiScope, second as DiParameters)
        else -> {
            // Context fold step: counts the counted elements, yielding the element itself when the count is zero
            var result = first
            // In a fold, second is always an element; anything else throws here.
            val element = second as CoroutineContext.Element
            // Elements of any other kind pass the accumulator through unchanged.
            if (element is CountedContextElement) {
                // An accumulator that is not an Int counts as 1.
                val count = first as? Int ?: 1
                // Example: an accumulator of 2 becomes 3.
                result = if (count == 0) element else count + 1
            }
            result
        }
    }
}
