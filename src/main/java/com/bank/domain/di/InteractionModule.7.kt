package com.bank.domain.di

import com.bank.DefinitionParameters
import com.bank.Reflection
import com.bank.Scope2
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AccountRepository
import com.bank.domain.repository.AliasRepository
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.Confirm3DsRepository
import com.bank.domain.repository.MessengerRepository
import com.bank.domain.repository.P2pRepository
import com.bank.domain.repository.ProfileRepository
import com.bank.domain.repository.StatementsRepository
import com.bank.domain.repository.TemplatesRepository
import com.bank.domain.repository.UtilitiesRepository
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.alias.AliasUseCase
import com.bank.domain.usecase.alias.AliasUseCaseImpl
import com.bank.domain.usecase.atms.GetAtmsUseCase
import com.bank.domain.usecase.auth.AddressBookUseCase
import com.bank.domain.usecase.auth.AuthResendOtpUseCase
import com.bank.domain.usecase.auth.AuthSelectCardUseCase
import com.bank.domain.usecase.auth.AuthSelectCardUseCaseImpl
import com.bank.domain.usecase.auth.AuthSendPhoneUseCase
import com.bank.domain.usecase.auth.DateCallUseCase
import com.bank.domain.usecase.bankInfo.GetBankInfoCase
import com.bank.domain.usecase.brahches.GetBranchesUseCase
import com.bank.domain.usecase.card.GetCardSwiftRequisitesUseCase
import com.bank.domain.usecase.card.GetCardSwiftRequisitesUseCaseImpl
import com.bank.domain.usecase.card.GetCvvSettingsUseCase
import com.bank.domain.usecase.card.GetCvvSettingsUseCaseImpl
import com.bank.domain.usecase.card.OpenCardUseCase
import com.bank.domain.usecase.card.SetCvvSettingsUseCase
import com.bank.domain.usecase.card.SetCvvSettingsUseCaseImpl
import com.bank.domain.usecase.card.SetMainCardUseCase
import com.bank.domain.usecase.card.SetMainCardUseCaseImpl
import com.bank.domain.usecase.card.SetStatusForCardUseCase
import com.bank.domain.usecase.confirm3ds.Confirm3DsUseCase
import com.bank.domain.usecase.confirm3ds.Confirm3DsUseCaseImpl
import com.bank.domain.usecase.contract.GetContractUseCase
import com.bank.domain.usecase.design.DesignUseCase
import com.bank.domain.usecase.gpay.GpayWalletUseCase
import com.bank.domain.usecase.iban.GetIbanLastPaymentUseCase
import com.bank.domain.usecase.limits.GetLimitsUseCase
import com.bank.domain.usecase.madeinukraine.MadeInUkraineUseCase
import com.bank.domain.usecase.messenger.GetListMessengerUseCase
import com.bank.domain.usecase.messenger.GetListMessengerUseCaseImpl
import com.bank.domain.usecase.messenger.GetMainMessengerUseCase
import com.bank.domain.usecase.messenger.GetMainMessengerUseCaseImpl
import com.bank.domain.usecase.messenger.SetMainMessengerUseCase
import com.bank.domain.usecase.messenger.SetMainMessengerUseCaseImpl
import com.bank.domain.usecase.notification.GetMarketingNotificationUseCase
import com.bank.domain.usecase.onboarding.CheckBoxInfoUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.SourcesOfRevenueUseCase
import com.bank.domain.usecase.onboarding.WorkInfoUseCase
import com.bank.domain.usecase.onboarding.YourPositionInfoUseCase
import com.bank.domain.usecase.onboarding.YourPositionUseCase
import com.bank.domain.usecase.onboarding_progress.OnboardingProgressUseCase
import com.bank.domain.usecase.p2p.P2pPaymentCardByPhoneUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.profile.LogoutProfileUseCase
import com.bank.domain.usecase.rates.GetRatesUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.settings.SetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.SetLanguageUseCase
import com.bank.domain.usecase.statements.GetTransactionGroupsUseCase
import com.bank.domain.usecase.statements.GetTransactionGroupsUseCaseImpl
import com.bank.domain.usecase.tariffs.GetTariffsUseCase
import com.bank.domain.usecase.templates.GetPhoneTemplatesUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.templates.TemplatesUseCaseImpl
import com.bank.domain.usecase.topupcardoraccount.TopUpCardOrAccountGetFeeUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneGetFeeUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneInfoUseCase
import com.bank.domain.usecase.transaction.SendPayReceiptUseCase
import com.bank.domain.usecase.transferfromanycard.P2pGetSendersOtherCardUseCase
import com.bank.domain.usecase.transferfromanycard.StatusTransferUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCaseImpl

// Factory bodies for the use case definitions; each one resolves its dependencies from the scope.
private fun createConfirm3DsUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): Confirm3DsUseCase {
    // Each argument resolves by exact type with no qualifier (the first null) and no parameters
    // (the second null). A missing binding for any of them fails this factory when the use case is
    // requested. The cast narrows the untyped result of scope.get to the constructor's parameter
    // type. parameters is accepted to match the definition signature but is never read here.
    val factory = Reflection.factory
    // Argument order must match the Confirm3DsUseCaseImpl constructor: repository first,
    // dispatcher second. Swapping them would not compile, because each argument carries a distinct
    // cast type.
    return Confirm3DsUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(Confirm3DsRepository::class.java), null, null) as Confirm3DsRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

/**
 * Same shape as the other two-argument factories: the repository is resolved first and the shared
 * CoroutineDispatcher second. That dispatcher binding is a dependency of nearly every use case
 * built in this file.
 */
private fun createTemplatesUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): TemplatesUseCase {
    val factory = Reflection.factory
    return TemplatesUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(TemplatesRepository::class.java), null, null) as TemplatesRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

/**
 * Builds AuthSelectCardUseCase from AuthRepository and the dispatcher. The caller sees only the
 * interface type, so the Impl can change without touching callers.
 */
private fun createAuthSelectCardUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): AuthSelectCardUseCase {
    val factory = Reflection.factory
    return AuthSelectCardUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(AuthRepository::class.java), null, null) as AuthRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

/**
 * SetCvvSettingsUseCase and GetCvvSettingsUseCase resolve the same CardRepository binding. Whether
 * both receive one shared instance depends on how that binding is declared, not on this code.
 */
private fun createSetCvvSettingsUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): SetCvvSettingsUseCase {
    val factory = Reflection.factory
    return SetCvvSettingsUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(CardRepository::class.java), null, null) as CardRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

private fun createGetCvvSettingsUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetCvvSettingsUseCase {
    val factory = Reflection.factory
    return GetCvvSettingsUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(CardRepository::class.java), null, null) as CardRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

/**
 * The only factory here with four dependencies. The dispatcher is the third argument, not the
 * last, so keep this order in step with the UtilitiesUseCaseImpl constructor. Its two repository
 * arguments have different types, so a swap would fail to compile instead of silently passing the
 * wrong object.
 */
private fun createUtilitiesUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): UtilitiesUseCase {
    val factory = Reflection.factory
    // If any one of the four types is unbound in the scope, this construction fails as a whole; no
    // partial UtilitiesUseCase is produced.
    return UtilitiesUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(UtilitiesRepository::class.java), null, null) as UtilitiesRepository,
        scope.get(factory.getOrCreateKotlinClass(P2pRepository::class.java), null, null) as P2pRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher,
        scope.get(factory.getOrCreateKotlinClass(ProfileRepository::class.java), null, null) as ProfileRepository
    )
}

/**
 * The three messenger factories (list, get main, set main) all depend on MessengerRepository plus
 * the dispatcher. A change to that repository's binding affects all three.
 */
private fun createGetListMessengerUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetListMessengerUseCase {
    val factory = Reflection.factory
    return GetListMessengerUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(MessengerRepository::class.java), null, null) as MessengerRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

private fun createGetMainMessengerUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetMainMessengerUseCase {
    val factory = Reflection.factory
    return GetMainMessengerUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(MessengerRepository::class.java), null, null) as MessengerRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

private fun createSetMainMessengerUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): SetMainMessengerUseCase {
    val factory = Reflection.factory
    return SetMainMessengerUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(MessengerRepository::class.java), null, null) as MessengerRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

/**
 * CardRepository is also consumed by the CVV factories and the SWIFT requisites factory, so
 * changes to its binding reach all of them.
 */
private fun createSetMainCardUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): SetMainCardUseCase {
    val factory = Reflection.factory
    return SetMainCardUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(CardRepository::class.java), null, null) as CardRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

private fun createGetTransactionGroupsUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetTransactionGroupsUseCase {
    val factory = Reflection.factory
    return GetTransactionGroupsUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(StatementsRepository::class.java), null, null) as StatementsRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

/**
 * Takes CardRepository before AccountRepository. Both are distinct types, so reordering them here
 * without changing the constructor will not compile.
 */
private fun createGetCardSwiftRequisitesUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetCardSwiftRequisitesUseCase {
    val factory = Reflection.factory
    return GetCardSwiftRequisitesUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(CardRepository::class.java), null, null) as CardRepository,
        scope.get(factory.getOrCreateKotlinClass(AccountRepository::class.java), null, null) as AccountRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

/**
 * Builds AliasUseCase from AliasRepository and the dispatcher. Like every factory here, it creates
 * a new instance per call; any caching or sharing comes from how the definition is registered.
 */
private fun createAliasUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): AliasUseCase {
    val factory = Reflection.factory
    return AliasUseCaseImpl(
        scope.get(factory.getOrCreateKotlinClass(AliasRepository::class.java), null, null) as AliasRepository,
        scope.get(factory.getOrCreateKotlinClass(CoroutineDispatcher::class.java), null, null) as CoroutineDispatcher
    )
}

// Public entry points that delegate to the factory bodies.
fun provideGetAtmsUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetAtmsUseCase = createGetAtmsUseCase(scope, parameters)

/**
 * Each provide function passes scope and parameters through unchanged to its create function, so
 * its behaviour and failure modes are those of the factory it names.
 */
fun provideP2pPaymentCardByPhoneUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): P2pPaymentCardByPhoneUseCase = createP2pPaymentCardByPhoneUseCase(scope, parameters)

fun provideMadeInUkraineUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): MadeInUkraineUseCase = createMadeInUkraineUseCase(scope, parameters)

/**
 * The name ends in UseKeys rather than UseCase. It must keep matching the RsaBCKeysUseKeys type
 * and its create function as written.
 */
fun provideRsaBCKeysUseKeys(
    scope: Scope2,
    parameters: DefinitionParameters
): RsaBCKeysUseKeys = createRsaBCKeysUseKeys(scope, parameters)

fun provideTopUpPhoneGetFeeUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): TopUpPhoneGetFeeUseCase = createTopUpPhoneGetFeeUseCase(scope, parameters)

fun provideCheckBoxInfoUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): CheckBoxInfoUseCase = createCheckBoxInfoUseCase(scope, parameters)

/**
 * Reaches the same factory body defined above, so it depends on the MessengerRepository and
 * CoroutineDispatcher bindings.
 */
fun provideSetMainMessengerUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): SetMainMessengerUseCase = createSetMainMessengerUseCase(scope, parameters)

fun provideSendPayReceiptUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): SendPayReceiptUseCase = createSendPayReceiptUseCase(scope, parameters)

fun provideGetCardsAndAccountsUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetCardsAndAccountsUseCase = createGetCardsAndAccountsUseCase(scope, parameters)

fun provideLogoutProfileUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): LogoutProfileUseCase = createLogoutProfileUseCase(scope, parameters)

fun provideTopUpCardOrAccountGetFeeUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): TopUpCardOrAccountGetFeeUseCase = createTopUpCardOrAccountGetFeeUseCase(scope, parameters)

fun provideSetLanguageUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): SetLanguageUseCase = createSetLanguageUseCase(scope, parameters)

fun provideWorkInfoUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): WorkInfoUseCase = createWorkInfoUseCase(scope, parameters)

/**
 * Delegates to createGetCvvSettingsUseCase, which needs the CardRepository and CoroutineDispatcher
 * bindings.
 */
fun provideGetCvvSettingsUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetCvvSettingsUseCase = createGetCvvSettingsUseCase(scope, parameters)

fun provideYourPositionInfoUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): YourPositionInfoUseCase = createYourPositionInfoUseCase(scope, parameters)

fun provideGetIbanLastPaymentUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetIbanLastPaymentUseCase = createGetIbanLastPaymentUseCase(scope, parameters)

fun provideGetRatesUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetRatesUseCase = createGetRatesUseCase(scope, parameters)

fun provideGetLimitsUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetLimitsUseCase = createGetLimitsUseCase(scope, parameters)

fun provideGetBankInfoCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetBankInfoCase = createGetBankInfoCase(scope, parameters)

/**
 * Delegates to createAuthSelectCardUseCase, which needs the AuthRepository and CoroutineDispatcher
 * bindings.
 */
fun provideAuthSelectCardUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): AuthSelectCardUseCase = createAuthSelectCardUseCase(scope, parameters)

fun provideGetTariffsUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetTariffsUseCase = createGetTariffsUseCase(scope, parameters)

fun provideSetIsShowCoinsUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): SetIsShowCoinsUseCase = createSetIsShowCoinsUseCase(scope, parameters)

fun provideOpenCardUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): OpenCardUseCase = createOpenCardUseCase(scope, parameters)

fun provideStatusTransferUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): StatusTransferUseCase = createStatusTransferUseCase(scope, parameters)

fun provideAuthSendPhoneUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): AuthSendPhoneUseCase = createAuthSendPhoneUseCase(scope, parameters)

fun provideYourPositionUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): YourPositionUseCase = createYourPositionUseCase(scope, parameters)

fun provideSetStatusForCardUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): SetStatusForCardUseCase = createSetStatusForCardUseCase(scope, parameters)

fun provideGetMarketingNotificationUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetMarketingNotificationUseCase = createGetMarketingNotificationUseCase(scope, parameters)

fun provideTopUpPhoneInfoUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): TopUpPhoneInfoUseCase = createTopUpPhoneInfoUseCase(scope, parameters)

fun provideSourcesOfRevenueUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): SourcesOfRevenueUseCase = createSourcesOfRevenueUseCase(scope, parameters)

fun provideOnboardingProgressUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): OnboardingProgressUseCase = createOnboardingProgressUseCase(scope, parameters)

fun provideAuthResendOtpUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): AuthResendOtpUseCase = createAuthResendOtpUseCase(scope, parameters)

fun provideIsMaskedBalanceUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): IsMaskedBalanceUseCase = createIsMaskedBalanceUseCase(scope, parameters)

/**
 * Delegates to createAliasUseCase, which needs the AliasRepository and CoroutineDispatcher
 * bindings.
 */
fun provideAliasUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): AliasUseCase = createAliasUseCase(scope, parameters)

/**
 * The function name says BottomBarUtilities, but it returns the general UtilitiesUseCase built by
 * createUtilitiesUseCase, with all four of its dependencies.
 */
fun provideBottomBarUtilitiesUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): UtilitiesUseCase = createUtilitiesUseCase(scope, parameters)

fun provideGetContractUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetContractUseCase = createGetContractUseCase(scope, parameters)

fun provideDesignUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): DesignUseCase = createDesignUseCase(scope, parameters)

fun provideGpayWalletUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GpayWalletUseCase = createGpayWalletUseCase(scope, parameters)

fun provideAddressBookUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): AddressBookUseCase = createAddressBookUseCase(scope, parameters)

/**
 * Delegates to createGetListMessengerUseCase, which shares MessengerRepository with the other
 * messenger use cases.
 */
fun provideGetListMessengerUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetListMessengerUseCase = createGetListMessengerUseCase(scope, parameters)

fun provideP2pGetSendersOtherCardUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): P2pGetSendersOtherCardUseCase = createP2pGetSendersOtherCardUseCase(scope, parameters)

fun provideDateCallUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): DateCallUseCase = createDateCallUseCase(scope, parameters)

fun provideGetPhoneTemplatesUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetPhoneTemplatesUseCase = createGetPhoneTemplatesUseCase(scope, parameters)

fun provideGetBranchesUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetBranchesUseCase = createGetBranchesUseCase(scope, parameters)

fun provideGetProfileUseCase(
    scope: Scope2,
    parameters: DefinitionParameters
): GetProfileUseCase = createGetProfileUseCase(scope, parameters)
