package com.bank.domain.di

import com.bank.ParametersHolder
import com.bank.Scope
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AccountRepository
import com.bank.domain.repository.AddressBookRepository
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.CashCreditRepository
import com.bank.domain.repository.DateCallUseCaseRepository
import com.bank.domain.repository.ProfileRepository
import com.bank.domain.repository.RatesRepository
import com.bank.domain.repository.RsaBCKeysRepository
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.account.BlockAccountUseCase
import com.bank.domain.usecase.account.BlockAccountUseCaseImpl
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.account.GetAccountsUseCaseImpl
import com.bank.domain.usecase.auth.AddressBookUseCase
import com.bank.domain.usecase.auth.AddressBookUseCaseImpl
import com.bank.domain.usecase.auth.DateCallUseCase
import com.bank.domain.usecase.auth.DateCallUseCaseImpl
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.card.GetCardsUseCaseImpl
import com.bank.domain.usecase.card.SetStatusForCardImpl
import com.bank.domain.usecase.card.SetStatusForCardUseCase
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.cashcredit.CashCreditUseCaseImpl
import com.bank.domain.usecase.onboarding.AuthCreateRepeatPasswordUseCase
import com.bank.domain.usecase.onboarding.AuthCreateRepeatPasswordUseCaseImpl
import com.bank.domain.usecase.onboarding.AuthSendNeedToCallUseCase
import com.bank.domain.usecase.onboarding.AuthSendNeedToCallUseCaseImpl
import com.bank.domain.usecase.onboarding.AuthSendTaxIdUseCase
import com.bank.domain.usecase.onboarding.AuthSendTaxIdUseCaseImpl
import com.bank.domain.usecase.onboarding.CheckBoxInfoUseCase
import com.bank.domain.usecase.onboarding.CheckBoxInfoUseCaseImpl
import com.bank.domain.usecase.onboarding.QuestionnairePersonalInfoUseCase
import com.bank.domain.usecase.onboarding.QuestionnairePersonalInfoUseCaseImpl
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeysImpl
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCase
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCaseImpl
import com.bank.domain.usecase.onboarding.SendLocationUseCase
import com.bank.domain.usecase.onboarding.SendLocationUseCaseImpl
import com.bank.domain.usecase.onboarding.SourcesOfRevenueUseCase
import com.bank.domain.usecase.onboarding.SourcesOfRevenueUseCaseImpl
import com.bank.domain.usecase.onboarding.TaxResidencyInfoUseCase
import com.bank.domain.usecase.onboarding.TaxResidencyInfoUseCaseImpl
import com.bank.domain.usecase.onboarding.WorkInfoUseCase
import com.bank.domain.usecase.onboarding.WorkInfoUseCaseImpl
import com.bank.domain.usecase.onboarding.YourPositionInfoUseCase
import com.bank.domain.usecase.onboarding.YourPositionInfoUseCaseImpl
import com.bank.domain.usecase.onboarding.YourPositionUseCase
import com.bank.domain.usecase.onboarding.YourPositionUseCaseImpl
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.profile.GetProfileUseCaseImpl
import com.bank.domain.usecase.profile.LogoutProfileUseCase
import com.bank.domain.usecase.profile.LogoutProfileUseCaseImpl
import com.bank.domain.usecase.rates.GetRatesUseCase
import com.bank.domain.usecase.rates.GetRatesUseCaseImpl
import com.bank.domain.usecase.settings.GetBiometricEncryptedPasswordLiveDataUseCase
import com.bank.domain.usecase.settings.GetBiometricEncryptedPasswordLiveDataUseCaseImpl
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCaseImpl
import com.bank.domain.usecase.settings.GetLanguageLiveDataUseCase
import com.bank.domain.usecase.settings.GetLanguageLiveDataUseCaseImpl
import com.bank.domain.usecase.settings.GetLanguageUseCase
import com.bank.domain.usecase.settings.GetLanguageUseCaseImpl
import com.bank.domain.usecase.settings.SetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.SetIsShowCoinsUseCaseImpl
import com.bank.domain.usecase.settings.SetLanguageUseCase
import com.bank.domain.usecase.settings.SetLanguageUseCaseImpl

/**
 * Each factory builds a new use case from what the scope resolves when it runs, so registering one
 * of these makes the use case only as long-lived as the binding's scope allows. The
 * ParametersHolder argument is never read in any factory here, so no use case in this file can
 * take call-site parameters; adding one means changing both the factory and its registration. A
 * factory called before its repositories or the CoroutineDispatcher are registered in the same
 * scope chain fails at resolution time, not at startup.
 */
private fun Scope.createCashCreditUseCase(params: ParametersHolder): CashCreditUseCase =
    CashCreditUseCaseImpl(get<CashCreditRepository>(), get<CoroutineDispatcher>())

// cash credit

private fun Scope.createAuthSendTaxIdUseCase(params: ParametersHolder): AuthSendTaxIdUseCase =
    AuthSendTaxIdUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())

// AuthSendTaxIdUseCase

private fun Scope.createSelectAuthDocUseCase(params: ParametersHolder): SelectAuthDocUseCase =
    SelectAuthDocUseCaseImpl(get<AuthRepository>(), get<SettingsRepository>(), get<CoroutineDispatcher>())

// SelectAuthDocUseCase

private fun Scope.createQuestionnairePersonalInfoUseCase(params: ParametersHolder): QuestionnairePersonalInfoUseCase =
    QuestionnairePersonalInfoUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())

// QuestionnairePersonalInfoUseCase

private fun Scope.createWorkInfoUseCase(params: ParametersHolder): WorkInfoUseCase =
    WorkInfoUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())

//WorkInfoUseCase

private fun Scope.createCheckBoxInfoUseCase(params: ParametersHolder): CheckBoxInfoUseCase =
    CheckBoxInfoUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())

// CheckBoxInfoUseCase

private fun Scope.createYourPositionInfoUseCase(params: ParametersHolder): YourPositionInfoUseCase =
    YourPositionInfoUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())

//YourPositionInfoUseCase

private fun Scope.createSendLocationUseCase(params: ParametersHolder): SendLocationUseCase =
    SendLocationUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())

//SendLocationUseCase

private fun Scope.createAddressBookUseCase(params: ParametersHolder): AddressBookUseCase =
    AddressBookUseCaseImpl(get<AddressBookRepository>(), get<CoroutineDispatcher>())

// AddressBookUseCase

private fun Scope.createTaxResidencyInfoUseCase(params: ParametersHolder): TaxResidencyInfoUseCase =
    TaxResidencyInfoUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())

//TaxResidencyInfoUseCase

private fun Scope.createYourPositionUseCase(params: ParametersHolder): YourPositionUseCase =
    YourPositionUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())

//YourPositionUseCase

private fun Scope.createSourcesOfRevenueUseCase(params: ParametersHolder): SourcesOfRevenueUseCase =
    SourcesOfRevenueUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())

//SourcesOfRevenueUseCase

private fun Scope.createRsaBCKeysUseKeys(params: ParametersHolder): RsaBCKeysUseKeys =
    RsaBCKeysUseKeysImpl(get<RsaBCKeysRepository>())

//RsaBCKeysUseKeys

private fun Scope.createAuthCreateRepeatPasswordUseCase(params: ParametersHolder): AuthCreateRepeatPasswordUseCase =
    AuthCreateRepeatPasswordUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())

//AuthCreateRepeatPasswordUseCase

private fun Scope.createAuthSendNeedToCallUseCase(params: ParametersHolder): AuthSendNeedToCallUseCase =
    AuthSendNeedToCallUseCaseImpl(get<AuthRepository>(), get<SettingsRepository>(), get<CoroutineDispatcher>())

//AuthSendNeedToCallUseCase

private fun Scope.createGetCardsUseCase(params: ParametersHolder): GetCardsUseCase =
    GetCardsUseCaseImpl(get<CardRepository>(), get<SharedEventRepository>(), get<CoroutineDispatcher>())

/**
 * Constructor arguments are resolved by type in the order the implementation declares them, so the
 * order of the get calls must match that constructor's parameter order. The settings factories
 * below take only SettingsRepository and no CoroutineDispatcher, unlike most factories here, so
 * any thread switching for those calls has to come from the repository or the caller. The same
 * applies to the RsaBCKeysUseKeys factory above, which takes only RsaBCKeysRepository.
 * GetProfileUseCase and LogoutProfileUseCase depend on AuthRepository as well as
 * ProfileRepository, and logout also needs SettingsRepository, so all of these must be resolvable
 * wherever those use cases are requested. Because every dependency is fetched with get rather than
 * passed in, replacing a repository binding in the scope changes what all use cases built
 * afterwards receive, while use cases built earlier keep the instances they were given.
 */
private fun Scope.createGetAccountsUseCase(params: ParametersHolder): GetAccountsUseCase =
    GetAccountsUseCaseImpl(get<AccountRepository>(), get<CoroutineDispatcher>())

//GetAccountsUseCase

private fun Scope.createBlockAccountUseCase(params: ParametersHolder): BlockAccountUseCase =
    BlockAccountUseCaseImpl(get<AccountRepository>(), get<CoroutineDispatcher>())

//BlockAccountUseCase

private fun Scope.createGetProfileUseCase(params: ParametersHolder): GetProfileUseCase =
    GetProfileUseCaseImpl(get<ProfileRepository>(), get<AuthRepository>(), get<CoroutineDispatcher>())

//GetProfileUseCase

private fun Scope.createDateCallUseCase(params: ParametersHolder): DateCallUseCase =
    DateCallUseCaseImpl(get<DateCallUseCaseRepository>(), get<CoroutineDispatcher>())

//DateCallUseCase

private fun Scope.createLogoutProfileUseCase(params: ParametersHolder): LogoutProfileUseCase =
    LogoutProfileUseCaseImpl(get<SettingsRepository>(), get<AuthRepository>(), get<ProfileRepository>(),get<CoroutineDispatcher>())

//LogoutProfileUseCase

private fun Scope.createGetRatesUseCase(params: ParametersHolder): GetRatesUseCase =
    GetRatesUseCaseImpl(get<RatesRepository>(), get<CoroutineDispatcher>())

// GetRatesUseCase

private fun Scope.createGetLanguageLiveDataUseCase(params: ParametersHolder): GetLanguageLiveDataUseCase =
    GetLanguageLiveDataUseCaseImpl(get<SettingsRepository>())

//GetLanguageLiveDataUseCase

private fun Scope.createSetLanguageUseCase(params: ParametersHolder): SetLanguageUseCase =
    SetLanguageUseCaseImpl(get<SettingsRepository>())

//SetLanguageUseCase

private fun Scope.createGetLanguageUseCase(params: ParametersHolder): GetLanguageUseCase =
    GetLanguageUseCaseImpl(get<SettingsRepository>())

//GetLanguageUseCase

private fun Scope.createGetIsShowCoinsUseCase(params: ParametersHolder): GetIsShowCoinsUseCase =
    GetIsShowCoinsUseCaseImpl(get<SettingsRepository>())

//GetIsShowCoinsUseCase

private fun Scope.createSetIsShowCoinsUseCase(params: ParametersHolder): SetIsShowCoinsUseCase =
    SetIsShowCoinsUseCaseImpl(get<SettingsRepository>())

//SetIsShowCoinsUseCase

private fun Scope.createSetStatusForCardUseCase(params: ParametersHolder): SetStatusForCardUseCase =
    SetStatusForCardImpl(get<CardRepository>(), get<CoroutineDispatcher>())

//SetStatusForCardUseCase

private fun Scope.createGetBiometricEncryptedPasswordLiveDataUseCase(params: ParametersHolder): GetBiometricEncryptedPasswordLiveDataUseCase =
    GetBiometricEncryptedPasswordLiveDataUseCaseImpl(get<SettingsRepository>())

//GetBiometricEncryptedPasswordLiveDataUseCase
