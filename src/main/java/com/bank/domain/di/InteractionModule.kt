/*
 * Tells Koin how to build each domain use case from repositories and one shared
 * CoroutineDispatcher, and also binds two data-layer repositories and several aggregates that
 * bundle related use cases. Leaf use cases are factory definitions, so every lookup constructs a
 * new object and resolves its dependencies at that moment. The singles (the dispatcher, the Gpay
 * and Fcm repositories, TestFlow and TariffsUseCase) are built once per Koin container on first
 * request and then shared. A caller resolves most aggregates with a CoroutineScope parameter, and
 * the aggregate's factory then resolves each child use case from this same module. The order of
 * definitions inside the block does not matter, because nothing is looked up until a get call
 * runs.
 */
package com.bank.domain.di

import com.bank.data.repository.FcmRepositoryImpl
import com.bank.data.repository.GpayWalletRepositoryImpl
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AccountRepository
import com.bank.domain.repository.AddressBookRepository
import com.bank.domain.repository.AliasRepository
import com.bank.domain.repository.AtmsRepository
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.BranchesRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.CashCreditRepository
import com.bank.domain.repository.Confirm3DsRepository
import com.bank.domain.repository.ContractRepository
import com.bank.domain.repository.CreditsRepository
import com.bank.domain.repository.DateCallUseCaseRepository
import com.bank.domain.repository.DepositsRepository
import com.bank.domain.repository.DownLoadFileRepository
import com.bank.domain.repository.FcmRepository
import com.bank.domain.repository.GpayWalletRepository
import com.bank.domain.repository.MarketingNotificationRepository
import com.bank.domain.repository.MessengerRepository
import com.bank.domain.repository.OrderCardRepository
import com.bank.domain.repository.P2pRepository
import com.bank.domain.repository.PaymentReceiptRepository
import com.bank.domain.repository.ProfileRepository
import com.bank.domain.repository.RatesRepository
import com.bank.domain.repository.RsaBCKeysRepository
import com.bank.domain.repository.RsaRepository
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.repository.StatementsRepository
import com.bank.domain.repository.TariffsRepository
import com.bank.domain.repository.TemplatesRepository
import com.bank.domain.repository.TopUpCardOrAccountRepository
import com.bank.domain.repository.TopUpPhoneRepository
import com.bank.domain.repository.TransactionAccountRepository
import com.bank.domain.repository.TransactionCardRepository
import com.bank.domain.repository.TransferFromAnyCardRepository
import com.bank.domain.repository.UtilitiesRepository
import com.bank.domain.usecase.account.BlockAccountUseCase
import com.bank.domain.usecase.account.BlockAccountUseCaseImpl
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.account.GetAccountsUseCaseImpl
import com.bank.domain.usecase.accountandcard.GetAccountsAndCardsUseCaseImpl
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.alias.AliasUseCase
import com.bank.domain.usecase.alias.AliasUseCaseImpl
import com.bank.domain.usecase.atms.GetAtmsUseCase
import com.bank.domain.usecase.atms.GetAtmsUseCaseImpl
import com.bank.domain.usecase.auth.AddressBookUseCase
import com.bank.domain.usecase.auth.AddressBookUseCaseImpl
import com.bank.domain.usecase.auth.AuthGetFirstScreenUseCase
import com.bank.domain.usecase.auth.AuthGetFirstScreenUseCaseImpl
import com.bank.domain.usecase.auth.AuthGetUserPhoneUseCase
import com.bank.domain.usecase.auth.AuthGetUserPhoneUseCaseImpl
import com.bank.domain.usecase.auth.AuthResendOtpUseCase
import com.bank.domain.usecase.auth.AuthResendOtpUseCaseImpl
import com.bank.domain.usecase.auth.AuthSelectCardUseCase
import com.bank.domain.usecase.auth.AuthSelectCardUseCaseImpl
import com.bank.domain.usecase.auth.AuthSendOtpUseCase
import com.bank.domain.usecase.auth.AuthSendOtpUseCaseImpl
import com.bank.domain.usecase.auth.AuthSendPhoneUseCase
import com.bank.domain.usecase.auth.AuthSendPhoneUseCaseImpl
import com.bank.domain.usecase.auth.AuthValidatePasswordUseCase
import com.bank.domain.usecase.auth.AuthValidatePasswordUseCaseImpl
import com.bank.domain.usecase.auth.AuthValidatePinUseCase
import com.bank.domain.usecase.auth.AuthValidatePinUseCaseImpl
import com.bank.domain.usecase.auth.DateCallUseCase
import com.bank.domain.usecase.auth.DateCallUseCaseImpl
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCaseImpl
import com.bank.domain.usecase.bankInfo.GetBankInfoCase
import com.bank.domain.usecase.bankInfo.GetBankInfoCaseImpl
import com.bank.domain.usecase.brahches.GetBranchesUseCase
import com.bank.domain.usecase.brahches.GetBranchesUseCaseImpl
import com.bank.domain.usecase.branchesandatms.GetBranchesAndAtmsImpl
import com.bank.domain.usecase.branchesandatms.GetBranchesAndAtmsUseCase
import com.bank.domain.usecase.card.ActivateCardUseCase
import com.bank.domain.usecase.card.ActivateCardUseCaseImpl
import com.bank.domain.usecase.card.CardSkinsUseCase
import com.bank.domain.usecase.card.CardSkinsUseCaseImpl
import com.bank.domain.usecase.card.ChangeCardPinImpl
import com.bank.domain.usecase.card.ChangeCardPinUseCase
import com.bank.domain.usecase.card.GetAccountsForCardUseCase
import com.bank.domain.usecase.card.GetAccountsForCardUseCaseImpl
import com.bank.domain.usecase.card.GetCardCvvUseCase
import com.bank.domain.usecase.card.GetCardCvvUseCaseImpl
import com.bank.domain.usecase.card.GetCardSwiftRequisitesUseCase
import com.bank.domain.usecase.card.GetCardSwiftRequisitesUseCaseImpl
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.card.GetCardsUseCaseImpl
import com.bank.domain.usecase.card.GetCvvSettingsUseCase
import com.bank.domain.usecase.card.GetCvvSettingsUseCaseImpl
import com.bank.domain.usecase.card.GetLimitsCardUseCase
import com.bank.domain.usecase.card.GetLimitsCardUseCaseImpl
import com.bank.domain.usecase.card.GetOrderCardStatusUseCase
import com.bank.domain.usecase.card.GetOrderCardUseCase
import com.bank.domain.usecase.card.GetOrderCardUseCaseImpl
import com.bank.domain.usecase.card.GetOrderCardUseCaseStatusImpl
import com.bank.domain.usecase.card.GetPaymentTextUseCase
import com.bank.domain.usecase.card.GetPaymentTextUseCaseImpl
import com.bank.domain.usecase.card.OpenCardUseCase
import com.bank.domain.usecase.card.OpenCardUseCaseImpl
import com.bank.domain.usecase.card.SetCurrencyForCardImpl
import com.bank.domain.usecase.card.SetCurrencyForCardUseCase
import com.bank.domain.usecase.card.SetCvvSettingsUseCase
import com.bank.domain.usecase.card.SetCvvSettingsUseCaseImpl
import com.bank.domain.usecase.card.SetLimitsCardUseCase
import com.bank.domain.usecase.card.SetLimitsCardUseCaseImpl
import com.bank.domain.usecase.card.SetMainCardUseCase
import com.bank.domain.usecase.card.SetMainCardUseCaseImpl
import com.bank.domain.usecase.card.SetStatusForCardImpl
import com.bank.domain.usecase.card.SetStatusForCardUseCase
import com.bank.domain.usecase.cashback.CashBackUseCase
import com.bank.domain.usecase.cashback.CashBackUseCaseImpl
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.cashcredit.CashCreditUseCaseImpl
import com.bank.domain.usecase.confirm3ds.Confirm3DsUseCase
import com.bank.domain.usecase.confirm3ds.Confirm3DsUseCaseImpl
import com.bank.domain.usecase.confirm_payment.ConfirmPaymentUseCase
import com.bank.domain.usecase.confirm_payment.ConfirmPaymentUseCaseImpl
import com.bank.domain.usecase.contract.GetContractUseCase
import com.bank.domain.usecase.contract.GetContractUseCaseImpl
import com.bank.domain.usecase.credit.ChangeCreditLimitUseCase
import com.bank.domain.usecase.credit.ChangeCreditLimitUseCaseImpl
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCaseImpl
import com.bank.domain.usecase.credit.PayCreditUseCase
import com.bank.domain.usecase.credit.PayCreditUseCaseImpl
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.deposits.DepositsUseCaseImpl
import com.bank.domain.usecase.design.DesignUseCase
import com.bank.domain.usecase.design.DesignUseCaseImpl
import com.bank.domain.usecase.exchange.ExchangeGetSendersUseCase
import com.bank.domain.usecase.exchange.ExchangeGetSendersUseCaseImpl
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.fcm.FcmUseCaseImpl
import com.bank.domain.usecase.forgotpassword.ForgotPasswordUseCase
import com.bank.domain.usecase.forgotpassword.ForgotPasswordUseCaseImpl
import com.bank.domain.usecase.gpay.GpayWalletUseCase
import com.bank.domain.usecase.gpay.GpayWalletUseCaseImpl
import com.bank.domain.usecase.iban.CheckIbanUseCase
import com.bank.domain.usecase.iban.CheckIbanUseCaseImpl
import com.bank.domain.usecase.iban.GetIbanLastPaymentUseCase
import com.bank.domain.usecase.iban.GetIbanLastPaymentUseCaseImpl
import com.bank.domain.usecase.limits.GetLimitsUseCase
import com.bank.domain.usecase.limits.GetLimitsUseCaseImpl
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCase
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCaseImpl
import com.bank.domain.usecase.madeinukraine.MadeInUkraineUseCase
import com.bank.domain.usecase.madeinukraine.MadeInUkraineUseCaseImpl
import com.bank.domain.usecase.messenger.GetListMessengerUseCase
import com.bank.domain.usecase.messenger.GetListMessengerUseCaseImpl
import com.bank.domain.usecase.messenger.GetMainMessengerUseCase
import com.bank.domain.usecase.messenger.GetMainMessengerUseCaseImpl
import com.bank.domain.usecase.messenger.SetMainMessengerUseCase
import com.bank.domain.usecase.messenger.SetMainMessengerUseCaseImpl
import com.bank.domain.usecase.moreproducts.GetMoreProductsUseCase
import com.bank.domain.usecase.moreproducts.GetMoreProductsUseCaseImpl
import com.bank.domain.usecase.notification.GetMarketingNotificationUseCase
import com.bank.domain.usecase.notification.GetMarketingNotificationUseCaseImpl
import com.bank.domain.usecase.onboarding.AuthCreateRepeatPasswordUseCase
import com.bank.domain.usecase.onboarding.AuthCreateRepeatPasswordUseCaseImpl
import com.bank.domain.usecase.onboarding.AuthSendEmailUseCase
import com.bank.domain.usecase.onboarding.AuthSendEmailUseCaseImpl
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
import com.bank.domain.usecase.onboarding_progress.OnboardingProgressUseCase
import com.bank.domain.usecase.onboarding_progress.OnboardingProgressUseCaseImpl
import com.bank.domain.usecase.opencreditcard.OpenCreditCardUseCase
import com.bank.domain.usecase.opencreditcard.OpenCreditCardUseCaseImpl
import com.bank.domain.usecase.p2p.GetP2pItemsUseCaseImpl
import com.bank.domain.usecase.p2p.P2pGetFeeUseCase
import com.bank.domain.usecase.p2p.P2pGetFeeUseCaseImpl
import com.bank.domain.usecase.p2p.P2pGetInputStateUseCase
import com.bank.domain.usecase.p2p.P2pGetInputStateUseCaseImpl
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.p2p.P2pGetSendersUseCase
import com.bank.domain.usecase.p2p.P2pGetSendersUseCaseImpl
import com.bank.domain.usecase.p2p.P2pPaymentCardByPhoneUseCase
import com.bank.domain.usecase.p2p.P2pPaymentCardByPhoneUseCaseImpl
import com.bank.domain.usecase.p2p.P2pProcessUseCase
import com.bank.domain.usecase.p2p.P2pProcessUseCaseImpl
import com.bank.domain.usecase.phonecontacts.PhoneContactsUseCase
import com.bank.domain.usecase.phonecontacts.PhoneContactsUseCaseImpl
import com.bank.domain.usecase.profile.ClearDataUseCase
import com.bank.domain.usecase.profile.ClearDataUseCaseImpl
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.profile.GetProfileUseCaseImpl
import com.bank.domain.usecase.profile.LogoutProfileUseCase
import com.bank.domain.usecase.profile.LogoutProfileUseCaseImpl
import com.bank.domain.usecase.promo.PromoUseCase
import com.bank.domain.usecase.promo.PromoUseCaseImpl
import com.bank.domain.usecase.rates.GetRatesUseCase
import com.bank.domain.usecase.rates.GetRatesUseCaseImpl
import com.bank.domain.usecase.referral.GetReferralInfoUseCaseImpl
import com.bank.domain.usecase.referral.ReferralUseCase
import com.bank.domain.usecase.reidentification.ReIdentificationUseCase
import com.bank.domain.usecase.reidentification.ReIdentificationUseCaseImpl
import com.bank.domain.usecase.settings.BlurSettingsUseCase
import com.bank.domain.usecase.settings.BlurSettingsUseCaseImpl
import com.bank.domain.usecase.settings.GetBiometricEncryptedPasswordLiveDataUseCase
import com.bank.domain.usecase.settings.GetBiometricEncryptedPasswordLiveDataUseCaseImpl
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCaseImpl
import com.bank.domain.usecase.settings.GetLanguageLiveDataUseCase
import com.bank.domain.usecase.settings.GetLanguageLiveDataUseCaseImpl
import com.bank.domain.usecase.settings.GetLanguageUseCase
import com.bank.domain.usecase.settings.GetLanguageUseCaseImpl
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCaseImpl
import com.bank.domain.usecase.settings.SetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.SetIsShowCoinsUseCaseImpl
import com.bank.domain.usecase.settings.SetLanguageUseCase
import com.bank.domain.usecase.settings.SetLanguageUseCaseImpl
import com.bank.domain.usecase.statements.GetStatementPdfUseCase
import com.bank.domain.usecase.statements.GetStatementPdfUseCaseImpl
import com.bank.domain.usecase.statements.GetTransactionGroupsUseCase
import com.bank.domain.usecase.statements.GetTransactionGroupsUseCaseImpl
import com.bank.domain.usecase.statements.GetTransactionStatementPdfUseCase
import com.bank.domain.usecase.statements.GetTransactionStatementPdfUseCaseImpl
import com.bank.domain.usecase.tariffs.GetTariffInfoUseCase
import com.bank.domain.usecase.tariffs.GetTariffInfoUseCaseImpl
import com.bank.domain.usecase.tariffs.GetTariffsUseCase
import com.bank.domain.usecase.tariffs.GetTariffsUseCaseImpl
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCase
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCaseImpl
import com.bank.domain.usecase.templates.GetPhoneTemplatesUseCase
import com.bank.domain.usecase.templates.GetPhoneTemplatesUseCaseImpl
import com.bank.domain.usecase.templates.SyncTemplatesUseCase
import com.bank.domain.usecase.templates.SyncTemplatesUseCaseImpl
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.templates.TemplatesUseCaseImpl
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCase
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCaseImpl
import com.bank.domain.usecase.topupcardoraccount.TopUpCardOrAccountGetFeeUseCase
import com.bank.domain.usecase.topupcardoraccount.TopUpCardOrAccountGetFeeUseCaseImpl
import com.bank.domain.usecase.topupphone.TopUpPhoneGetFeeUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneGetFeeUseCaseImpl
import com.bank.domain.usecase.topupphone.TopUpPhoneInfoUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneInfoUseCaseImpl
import com.bank.domain.usecase.topupphone.TopUpPhoneUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneUseCaseImpl
import com.bank.domain.usecase.transaction.SendPayReceiptUseCase
import com.bank.domain.usecase.transaction.SendPayReceiptUseCaseImpl
import com.bank.domain.usecase.transaction.TransactionUseCase
import com.bank.domain.usecase.transaction.TransactionUseCaseImpl
import com.bank.domain.usecase.transferfromanycard.AddTransferUseCase
import com.bank.domain.usecase.transferfromanycard.AddTransferUseCaseImpl
import com.bank.domain.usecase.transferfromanycard.CheckTransferUseCase
import com.bank.domain.usecase.transferfromanycard.CheckTransferUseCaseImpl
import com.bank.domain.usecase.transferfromanycard.P2pGetSendersOtherCardUseCase
import com.bank.domain.usecase.transferfromanycard.P2pGetSendersOtherCardUseCaseImpl
import com.bank.domain.usecase.transferfromanycard.PerformTransferUseCase
import com.bank.domain.usecase.transferfromanycard.PerformTransferUseCaseImpl
import com.bank.domain.usecase.transferfromanycard.StartTransferUseCase
import com.bank.domain.usecase.transferfromanycard.StartTransferUseCaseImpl
import com.bank.domain.usecase.transferfromanycard.StatusTransferUseCase
import com.bank.domain.usecase.transferfromanycard.StatusTransferUseCaseImpl
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCaseImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Dependency module that provides the coroutine dispatcher and the domain use cases.
 *
 * Koin module that binds each domain use-case interface to its implementation. All constructor
 * arguments are resolved with get(), so every repository and use case named here must be
 * registered in some module loaded alongside this one, or resolution fails when the factory first
 * runs rather than at startup.
 *
 * Koin module wiring domain use cases and their aggregates. Aggregate factories take a
 * CoroutineScope as their first injection parameter and forward that same scope to each child use
 * case through parametersOf. A caller that resolves an aggregate without passing a CoroutineScope
 * fails at params.get, before any child is built.
 */
val interactionModule = module {

    // Because this is a single, every use case below that asks for CoroutineDispatcher gets the
    // same object. That object is created the first time any of them is resolved, so changing this
    // one definition changes it for all of them at once.
    single { CoroutineDispatcher() }

    // Besides two repositories, this use case depends on another use case, sendPhoneUseCase. That
    // dependency is looked up by the type of its constructor parameter, so resolving
    // AuthGetFirstScreenUseCase also builds it and everything it needs in turn.
    factory<AuthGetFirstScreenUseCase> {
        // Named arguments tie each get() to a constructor parameter, and get() takes the type to
        // look up from that parameter's declared type. Renaming a parameter in the Impl therefore
        // breaks compilation here instead of failing at runtime.
        AuthGetFirstScreenUseCaseImpl(
            authRepository = get(),
            profileRepository = get(),
            sendPhoneUseCase = get(),
            coroutineDispatcher = get(),
        )
    }

    factory<AuthValidatePinUseCase> {
        // The rsaRepository argument has no explicit type here, so the binding used is whatever
        // type AuthValidatePinUseCaseImpl declares for it. AuthSendPhoneUseCase and
        // ChangeCardPinUseCase further down ask for RsaRepository by name.
        AuthValidatePinUseCaseImpl(
            authRepository = get(),
            rsaRepository = get(),
            coroutineDispatcher = get()
        )
    }

    factory<AuthValidatePasswordUseCase> {
        // Needs only the auth repository and the dispatcher, unlike the PIN check just above,
        // which also takes rsaRepository.
        AuthValidatePasswordUseCaseImpl(
            authRepository = get(),
            coroutineDispatcher = get()
        )
    }

    factory<AuthSendEmailUseCase> {
        // AuthSendEmailUseCase is imported from the onboarding package but is registered here
        // among the login use cases. It takes the same two dependencies as
        // AuthValidatePasswordUseCase.
        AuthSendEmailUseCaseImpl(
            authRepository = get(),
            coroutineDispatcher = get(),
        )
    }

    factory<ClearDataUseCase> {
        // The dispatcher parameter is called dispatcher here, while several auth Impls call it
        // coroutineDispatcher. Each named argument must follow the spelling in its own Impl's
        // constructor.
        ClearDataUseCaseImpl(
            settingsRepository = get(),
            dispatcher = get()
        )
    }

    factory<IsMaskedBalanceUseCase> {
        // IsMaskedBalanceUseCaseImpl and BlurSettingsUseCaseImpl receive only the settings
        // repository and no dispatcher. If a dispatcher parameter is added to either Impl,
        // dispatcher = get() must be added here as well.
        IsMaskedBalanceUseCaseImpl(
            settingsRepository = get(),
        )
    }

    factory<BlurSettingsUseCase> {
        BlurSettingsUseCaseImpl(
            settingsRepository = get(),
        )
    }

    factory<GetLimitsUseCase> {
        // No limits repository type is imported in this module, so the type behind
        // limitsRepository comes only from GetLimitsUseCaseImpl's constructor. If that parameter's
        // type changes, get() follows it and looks up a different binding.
        GetLimitsUseCaseImpl(
            limitsRepository = get(),
            dispatcher = get()
        )
    }

    factory<IncreaseCreditLimitUseCase> {
        // Takes a shared event repository alongside its own repository. The same kind of
        // dependency is handed to MadeInUkraine, Fcm, GetCards, P2pGetSenders, GetAllP2pItems and
        // the cards-and-accounts use case, so all of them go through one binding.
        IncreaseCreditLimitUseCaseImpl(
            increaseCreditLimitRepository = get(),
            sharedEventRepository = get(),
            dispatcher = get()
        )
    }

    factory<GetMarketingNotificationUseCase> {
        // marketingNotificationRepository is also passed to FcmUseCaseImpl further down, so both
        // use cases resolve the same binding for it.
        GetMarketingNotificationUseCaseImpl(
            marketingNotificationRepository = get(),
            dispatcher = get(),
        )
    }

    factory<CardSkinsUseCase> {
        // Reads card skins through the card repository, the binding most of the card use cases
        // later in this module also depend on.
        CardSkinsUseCaseImpl(
            cardRepository = get(),
            dispatcher = get()
        )
    }

    factory<ReIdentificationUseCase> {
        // Combines its own repository with authRepository. Both are looked up anew each time this
        // factory runs, never cached by the use case definition itself.
        ReIdentificationUseCaseImpl(
            reIdentificationRepository = get(),
            authRepository = get(),
            dispatcher = get()
        )
    }

    factory<PromoUseCase> {
        // The parameter is just called repository, so only the type declared in PromoUseCaseImpl's
        // constructor decides which binding is used.
        PromoUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    factory<ConfirmPaymentUseCase> {
        // Because the arguments are named, listing dispatcher before repo is harmless. With
        // positional arguments the order would have to follow the constructor exactly.
        ConfirmPaymentUseCaseImpl(
            dispatcher = get(),
            repo = get()
        )
    }

    factory<MadeInUkraineUseCase> {
        // Pairs the card repository with the shared event repository, the same pairing
        // GetCardsUseCase uses further down.
        MadeInUkraineUseCaseImpl(
            cardRepository = get(),
            sharedEventRepository = get(),
            coroutineDispatcher = get()
        )
    }

    factory<TermsAndConditionsUseCase> {
        // A plain repository-plus-dispatcher use case; a new Impl is created on every lookup.
        TermsAndConditionsUseCaseImpl(
            termsAndCondRepository = get(),
            dispatcher = get()
        )
    }

    factory<GetBankInfoCase> {
        // Bound under GetBankInfoCase, which has no UseCase suffix, so callers must request
        // exactly that interface name.
        GetBankInfoCaseImpl(
            bankInfoRepository = get(),
            dispatcher = get()
        )
    }

    factory<GetIbanLastPaymentUseCase> {
        GetIbanLastPaymentUseCaseImpl(
            ibanPaymentInfoRepository = get(),
            dispatcher = get()
        )
    }

    factory<CashBackUseCase> {
        // As with ConfirmPayment, the dispatcher is listed first, which works only because the
        // arguments are named.
        CashBackUseCaseImpl(
            dispatcher = get(),
            cashBackRepository = get(),
        )
    }

    factory<PhoneContactsUseCase> {
        // Reads phone contacts through its repository, with the dispatcher passed under the name
        // coroutineDispatcher.
        PhoneContactsUseCaseImpl(
            phoneContactsRepository = get(),
            coroutineDispatcher = get()
        )
    }

    factory<GetMoreProductsUseCase> {
        GetMoreProductsUseCaseImpl(
            moreProductsRepository = get(),
            dispatcher = get()
        )
    }

    factory<ReferralUseCase> {
        // Bound as ReferralUseCase although the implementation is GetReferralInfoUseCaseImpl.
        // factory<T> registers only T, so a lookup by the Impl type finds no definition. It also
        // reads the templates repository.
        GetReferralInfoUseCaseImpl(
            repository = get(),
            templatesRepository = get(),
            dispatcher = get(),
        )
    }

    factory<OpenCreditCardUseCase> {
        // profileUseCase is a use case rather than a repository. It is looked up by its declared
        // type each time this factory runs, so every OpenCreditCardUseCase gets its own resolved
        // instance whenever that type is bound as a factory.
        OpenCreditCardUseCaseImpl(
            openCreditCardRepository = get(),
            profileUseCase = get(),
            dispatcher = get(),
        )
    }

    factory<GetAccountsForCardUseCase> {
        // Returns accounts linked to a card through the card repository; the credit-card flow just
        // above uses a separate repository.
        GetAccountsForCardUseCaseImpl(
            cardRepository = get(),
            dispatcher = get()
        )
    }

    factory<DesignUseCase> {
        DesignUseCaseImpl(
            designRepository = get(),
            dispatcher = get(),
        )
    }

    factory<OnboardingProgressUseCase> {
        // Onboarding progress is read through its own repository, separate from the AuthRepository
        // that the individual onboarding steps later in this module use.
        OnboardingProgressUseCaseImpl(
            onboardingProgressRepository = get(),
            dispatcher = get(),
        )
    }

    // Binds a class from the com.bank.data.repository package as a single, so every
    // GpayWalletUseCase the factory below creates shares one repository object. Its two get()
    // calls are positional and take their types from GpayWalletRepositoryImpl's constructor.
    single<GpayWalletRepository> { GpayWalletRepositoryImpl(get(), get()) }

    // One FcmRepositoryImpl exists per container. It is built on first use from networkApi, mapper
    // and securePrefs, and shared by every FcmUseCase created further down.
    single<FcmRepository> {
        FcmRepositoryImpl(networkApi = get(), mapper = get(), securePrefs = get())
    }

    // One lookup of this aggregate runs three child resolutions. For example, get<CreditsUseCases>
    // { parametersOf(scope) } reads that scope from the same holder three times and passes it in
    // three new parametersOf holders, one per child. Each child is therefore a distinct object
    // owned by that aggregate instance.
    factory<CreditsUseCases> { params ->
        CreditsUseCasesImpl(
            getCustomerCreditsUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            payCreditUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            changeCreditLimitUseCase = get { parametersOf(params.get<CoroutineScope>()) }
        )
    }

    factory<ExchangeUseCases> { params ->
        ExchangeUseCasesImpl(
            exchangeGetSendersUseCase = get { parametersOf(params.get<CoroutineScope>()) }
        )
    }

    // Unlike the other aggregates this one takes no parameters and resolves gpayWalletUseCase with
    // a plain get(). It can therefore be requested without a CoroutineScope.
    factory<GpayUseCases> {
        GpayUseCasesImpl(
            gpayWalletUseCase = get()
        )
    }

    // A single with no dependencies: the first lookup creates it, and later lookups in the same
    // container return that object.
    single { TestFlow() }

    // The only child is looked up by the declared type of fcmTokenSendUseCase, not by a type
    // written here. The binding used therefore follows FcmUseCasesImpl's constructor.
    factory<FcmUseCases> { params ->
        FcmUseCasesImpl(
            fcmTokenSendUseCase = get { parametersOf(params.get<CoroutineScope>()) }
        )
    }

    factory<TransactionUseCases> {params ->
        TransactionUseCasesImpl(
            transactionUseCase = get { parametersOf(params.get<CoroutineScope>()) }
        )
    }

    factory<AuthUseCases> { params ->
        AuthUseCasesImpl(
            authSendOtpUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            authResendOtpUseCase = get { parametersOf(params.get<CoroutineScope>()) },
        )
    }

    factory<CardUseCases> { params ->
        CardUseCasesImpl(
            getCardCvvUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            getPaymentTextUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            getOrderCardUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            getOrderCardStatusUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            activateCardUseCase = get { parametersOf(params.get<CoroutineScope>()) },
        )
    }

    factory<AccountUseCases> { params ->
        AccountUseCasesImpl(
            getContractUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            getStatementPdfUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            getTransactionStatementPdfUseCase = get { parametersOf(params.get<CoroutineScope>()) }
        )
    }

    // Registered as a single even though both children are factories. The first lookup builds one
    // GetTariffsUseCaseImpl and one GetTariffInfoUseCaseImpl, and the aggregate keeps them for the
    // container's lifetime. It reads no parameters, so no CoroutineScope is needed.
    single<TariffsUseCase>{
        TariffsUseCaseImpl(
            getTariffsUseCase = get(),
            getTariffInfoUseCase = get()
        )
    }

    factory<TransferFromAnyCardUseCase> { params ->
        TransferFromAnyCardUseCaseImpl(
            addTransferUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            startTransferUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            checkTransferUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            performTransferUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            statusTransferUseCase = get { parametersOf(params.get<CoroutineScope>()) },
            p2pGetSendersOtherCardUseCase = get { parametersOf(params.get<CoroutineScope>()) },
        )
    }

    factory<PaymentReceiptUseCases> { params ->
        PaymentReceiptUseCasesImpl(
            sendPayReceiptUseCase = get { parametersOf(params.get<CoroutineScope>()) },
        )
    }

    //CreditsUseCases
    factory<GetCustomerCreditsUseCase> {
        // The three credit use cases that follow all take creditsRepository and the dispatcher.
        // Their factories read no parameters, so they can also be resolved directly, without the
        // aggregate and without a scope.
        GetCustomerCreditsUseCaseImpl(
            creditsRepository = get(),
            dispatcher = get()
        )
    }
    factory<PayCreditUseCase> {
        PayCreditUseCaseImpl(
            creditsRepository = get(),
            dispatcher = get()
        )
    }
    factory<ChangeCreditLimitUseCase> {
        ChangeCreditLimitUseCaseImpl(
            creditsRepository = get(),
            dispatcher = get()
        )
    }

    //ExchangeUseCases
    factory<ExchangeGetSendersUseCase> {
        // Built on p2pRepository, a name shared with the p2p, IBAN, top-up-phone and utilities use
        // cases further down.
        ExchangeGetSendersUseCaseImpl(
            p2pRepository = get(),
            dispatcher = get()
        )
    }

    //GpayUseCases
    factory<GpayWalletUseCase> {
        // When its parameter type is GpayWalletRepository, each new instance receives the one
        // object held by the single above.
        GpayWalletUseCaseImpl(
            gpayWalletRepository = get(),
            dispatcher = get()
        )
    }

    //FcmUseCases
    factory<FcmUseCase> {
        // The only use case here that takes three repositories plus a dispatcher for
        // notifications. fcmRepository is looked up by its parameter type, and the other two share
        // their names with the parameters of IncreaseCreditLimit and GetMarketingNotification.
        FcmUseCaseImpl(
            fcmRepository = get(),
            sharedEventRepository = get(),
            marketingNotificationRepository = get(),
            dispatcher = get()
        )
    }

    //TransactionUseCases
    factory<TransactionUseCase> {
        // Combines the card and account transaction repositories, so one use case serves both
        // kinds of transaction history.
        TransactionUseCaseImpl(
            transactionCardRepository = get(),
            transactionAccountRepository = get(),
            dispatcher = get()
        )
    }

    //AuthUseCases
    factory<AuthSendOtpUseCase> {
        // Send and resend OTP are built identically from the auth repository and the dispatcher;
        // they differ only in their implementation class.
        AuthSendOtpUseCaseImpl(
            authRepository = get(),
            coroutineDispatcher = get()
        )
    }
    factory<AuthResendOtpUseCase> {
        AuthResendOtpUseCaseImpl(
            authRepository = get(),
            coroutineDispatcher = get()
        )
    }

    //CardUseCases
    factory<GetCardCvvUseCase> {
        // Reads the CVV through the card repository. It belongs to CardUseCases but can also be
        // resolved on its own.
        GetCardCvvUseCaseImpl(
            cardRepository = get(),
            dispatcher = get()
        )
    }
    factory<GetPaymentTextUseCase> {
        GetPaymentTextUseCaseImpl(
            cardRepository = get(),
            dispatcher = get()
        )
    }
    factory<GetOrderCardUseCase> {
        GetOrderCardUseCaseImpl(
            orderCardRepository = get(),
            dispatcher = get()
        )
    }
    factory<GetOrderCardStatusUseCase> {
        // Bound as GetOrderCardStatusUseCase while the Impl is named
        // GetOrderCardUseCaseStatusImpl. Lookups must use the interface name.
        GetOrderCardUseCaseStatusImpl(
            orderCardRepository = get(),
            dispatcher = get()
        )
    }
    factory<ActivateCardUseCase> {
        // Activation goes through the order-card repository, not the card repository, like the two
        // order use cases just above it.
        ActivateCardUseCaseImpl(
            orderCardRepository = get(),
            dispatcher = get()
        )
    }

    //AccountUseCases
    factory<GetContractUseCase> {
        // Child of AccountUseCases; it reads contracts through contractRepository.
        GetContractUseCaseImpl(
            contractRepository = get(),
            dispatcher = get()
        )
    }
    factory<GetStatementPdfUseCase> {
        // This and the next factory both wrap statementsRepository; GetTransactionGroupsUseCase
        // further down uses the same repository.
        GetStatementPdfUseCaseImpl(
            statementsRepository = get(),
            dispatcher = get()
        )
    }
    factory<GetTransactionStatementPdfUseCase> {
        GetTransactionStatementPdfUseCaseImpl(
            statementsRepository = get(),
            dispatcher = get()
        )
    }

    factory<ForgotPasswordUseCase> {
        // Password recovery needs both the settings and auth repositories. Their order does not
        // matter here because the arguments are named.
        ForgotPasswordUseCaseImpl(
            settingsRepository = get(),
            authRepository = get(),
            dispatcher = get()
        )
    }
    //TariffsUseCases
    factory<GetTariffsUseCase> {
        // This and the next factory are children of the TariffsUseCase single. A change here
        // affects new direct lookups at once, but the aggregate only in a new Koin container.
        GetTariffsUseCaseImpl(
            tariffsRepository = get(),
            dispatcher = get()
        )
    }

    factory<GetTariffInfoUseCase> {
        GetTariffInfoUseCaseImpl(
            tariffsRepository = get(),
            dispatcher = get()
        )
    }

    //TransferFromAnyCardUseCases
    factory<AddTransferUseCase> {
        // The transfer-from-any-card steps that follow each take transferFromAnyCardRepository and
        // the dispatcher. Only the start step adds another dependency.
        AddTransferUseCaseImpl(
            transferFromAnyCardRepository = get(),
            dispatcher = get()
        )
    }

    factory<StartTransferUseCase> {
        // The only transfer step that also takes rsaRepository, resolved by its parameter type.
        StartTransferUseCaseImpl(
            transferFromAnyCardRepository = get(),
            rsaRepository = get(),
            dispatcher = get()
        )
    }

    factory<CheckTransferUseCase> {
        CheckTransferUseCaseImpl(
            transferFromAnyCardRepository = get(),
            dispatcher = get()
        )
    }

    factory<PerformTransferUseCase> {
        PerformTransferUseCaseImpl(
            transferFromAnyCardRepository = get(),
            dispatcher = get()
        )
    }

    factory<StatusTransferUseCase> {
        // The status step uses the same repository as the add, start, check and perform steps.
        StatusTransferUseCaseImpl(
            transferFromAnyCardRepository = get(),
            dispatcher = get()
        )
    }
    factory<P2pGetSendersOtherCardUseCase> {
        // Uses p2pFromOtherCardRepository rather than the transfer repository of the five steps
        // above.
        P2pGetSendersOtherCardUseCaseImpl(
            p2pFromOtherCardRepository = get(),
            dispatcher = get()
        )
    }

    //PaymentReceipt
    factory<SendPayReceiptUseCase> {
        // Receipt sending, wrapped by PaymentReceiptUseCases above.
        SendPayReceiptUseCaseImpl(
            paymentReceiptRepository = get(),
            dispatcher = get()
        )
    }

    // Each factory builds a new use case from what the scope resolves when it runs, so registering
    // one of these makes the use case only as long-lived as the binding's scope allows. The
    // ParametersHolder argument is never read in any factory here, so no use case in this file can
    // take call-site parameters; adding one means changing both the factory and its registration. A
    // factory called before its repositories or the CoroutineDispatcher are registered in the same
    // scope chain fails at resolution time, not at startup.
    // cash credit
    factory<CashCreditUseCase> {
        // From here the arguments are positional and the type to look up is written out in
        // get<...>(). The type given is exactly what Koin searches for, and it must fit the
        // constructor parameter in that position.
        CashCreditUseCaseImpl(get<CashCreditRepository>(), get<CoroutineDispatcher>())
    }

    factory<AuthSendTaxIdUseCase> {
        // Most onboarding steps that follow take AuthRepository and then CoroutineDispatcher. The
        // exceptions are SelectAuthDoc and AuthSendNeedToCall, which put SettingsRepository
        // between them.
        AuthSendTaxIdUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())
    }

    factory<SelectAuthDocUseCase> {
        // Three positional arguments in this order: AuthRepository, SettingsRepository,
        // dispatcher. AuthSendNeedToCallUseCase further down uses the same order.
        SelectAuthDocUseCaseImpl(get<AuthRepository>(), get<SettingsRepository>(), get<CoroutineDispatcher>())
    }

    factory<QuestionnairePersonalInfoUseCase> {
        QuestionnairePersonalInfoUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())
    }

    factory<WorkInfoUseCase> {
        WorkInfoUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())
    }

    factory<CheckBoxInfoUseCase> {
        CheckBoxInfoUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())
    }

    factory<YourPositionInfoUseCase> {
        YourPositionInfoUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())
    }

    factory<SendLocationUseCase> {
        SendLocationUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())
    }

    factory<AddressBookUseCase> {
        // Unlike its neighbours it is built on AddressBookRepository, not AuthRepository.
        AddressBookUseCaseImpl(get<AddressBookRepository>(), get<CoroutineDispatcher>())
    }

    factory<TaxResidencyInfoUseCase> {
        TaxResidencyInfoUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())
    }

    factory<YourPositionUseCase> {
        YourPositionUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())
    }

    factory<SourcesOfRevenueUseCase> {
        SourcesOfRevenueUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())
    }

    factory<RsaBCKeysUseKeys> {
        // Takes only RsaBCKeysRepository and no dispatcher. That binding is a different type from
        // the RsaRepository requested by AuthSendPhoneUseCase and ChangeCardPinUseCase.
        RsaBCKeysUseKeysImpl(get<RsaBCKeysRepository>())
    }

    factory<AuthCreateRepeatPasswordUseCase> {
        AuthCreateRepeatPasswordUseCaseImpl(get<AuthRepository>(), get<CoroutineDispatcher>())
    }

    factory<AuthSendNeedToCallUseCase> {
        AuthSendNeedToCallUseCaseImpl(get<AuthRepository>(), get<SettingsRepository>(), get<CoroutineDispatcher>())
    }

    factory<GetCardsUseCase> {
        // Card list: card repository, shared event repository, then the dispatcher.
        GetCardsUseCaseImpl(get<CardRepository>(), get<SharedEventRepository>(), get<CoroutineDispatcher>())
    }

    factory<GetAccountsUseCase> {
        // Fetching and blocking accounts are built from the same two dependencies.
        GetAccountsUseCaseImpl(get<AccountRepository>(), get<CoroutineDispatcher>())
    }

    factory<BlockAccountUseCase> {
        BlockAccountUseCaseImpl(get<AccountRepository>(), get<CoroutineDispatcher>())
    }

    factory<GetProfileUseCase> {
        // Positional order is ProfileRepository, AuthRepository, dispatcher. OpenCreditCardUseCase
        // above receives a use case through its profileUseCase parameter.
        GetProfileUseCaseImpl(get<ProfileRepository>(), get<AuthRepository>(), get<CoroutineDispatcher>())
    }

    factory<DateCallUseCase> {
        DateCallUseCaseImpl(get<DateCallUseCaseRepository>(), get<CoroutineDispatcher>())
    }

    factory<LogoutProfileUseCase> {
        // The only factory here with four positional arguments: SettingsRepository,
        // AuthRepository, ProfileRepository, then CoroutineDispatcher.
        LogoutProfileUseCaseImpl(get<SettingsRepository>(), get<AuthRepository>(), get<ProfileRepository>(),get<CoroutineDispatcher>())
    }

    factory<GetRatesUseCase> {
        // Exchange rates: repository plus dispatcher.
        GetRatesUseCaseImpl(get<RatesRepository>(), get<CoroutineDispatcher>())
    }

    factory<GetLanguageLiveDataUseCase> {
        // The language and coin-display use cases that follow all wrap SettingsRepository alone
        // and take no dispatcher.
        GetLanguageLiveDataUseCaseImpl(get<SettingsRepository>())
    }

    factory<SetLanguageUseCase> {
        SetLanguageUseCaseImpl(get<SettingsRepository>())
    }

    factory<GetLanguageUseCase> {
        GetLanguageUseCaseImpl(get<SettingsRepository>())
    }

    factory<GetIsShowCoinsUseCase> {
        GetIsShowCoinsUseCaseImpl(get<SettingsRepository>())
    }

    factory<SetIsShowCoinsUseCase> {
        SetIsShowCoinsUseCaseImpl(get<SettingsRepository>())
    }

    factory<SetStatusForCardUseCase> {
        // Bound as SetStatusForCardUseCase although the Impl is SetStatusForCardImpl.
        SetStatusForCardImpl(get<CardRepository>(), get<CoroutineDispatcher>())
    }

    factory<GetBiometricEncryptedPasswordLiveDataUseCase> {
        // Another settings-only use case with no dispatcher.
        GetBiometricEncryptedPasswordLiveDataUseCaseImpl(get<SettingsRepository>())
    }

    factory<GetCardsAndAccountsUseCase> {
        // The interface says cards-and-accounts while the Impl says accounts-and-cards. Only
        // GetCardsAndAccountsUseCase is registered, so that is the name to request.
        GetAccountsAndCardsUseCaseImpl(
            cardRepository = get<CardRepository>(),
            accountRepository = get<AccountRepository>(),
            sharedEventRepository = get<SharedEventRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<DownLoadFileUseCase> {
        // From here the arguments are named and also carry explicit types, so both the parameter
        // name and the looked-up type are checked when compiling.
        DownLoadFileUseCaseImpl(
            downLoadFileRepository = get<DownLoadFileRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<ChangeCardPinUseCase> {
        // Changing a card PIN needs the card repository together with RsaRepository.
        ChangeCardPinImpl(
            cardRepository = get<CardRepository>(),
            rsaRepository = get<RsaRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<SetCurrencyForCardUseCase> {
        // The card operations that follow (currency, limits read and write, opening a card) each
        // take only the card repository and the dispatcher.
        SetCurrencyForCardImpl(
            cardRepository = get<CardRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<GetLimitsCardUseCase> {
        GetLimitsCardUseCaseImpl(
            cardRepository = get<CardRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<SetLimitsCardUseCase> {
        SetLimitsCardUseCaseImpl(
            cardRepository = get<CardRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<OpenCardUseCase> {
        OpenCardUseCaseImpl(
            cardRepository = get<CardRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<GetPhoneTemplatesUseCase> {
        // Combines profile and templates repositories; the dispatcher is passed under the name
        // coroutineDispatcher.
        GetPhoneTemplatesUseCaseImpl(
            profileRepository = get<ProfileRepository>(),
            templatesRepository = get<TemplatesRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<SyncTemplatesUseCase> {
        // Template sync needs only the templates repository and the dispatcher.
        SyncTemplatesUseCaseImpl(
            templatesRepository = get<TemplatesRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<TopUpPhoneInfoUseCase> {
        // The three top-up-phone use cases share topUpPhoneRepository; only TopUpPhoneUseCaseImpl
        // adds P2pRepository.
        TopUpPhoneInfoUseCaseImpl(
            topUpPhoneRepository = get<TopUpPhoneRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<TopUpPhoneGetFeeUseCase> {
        TopUpPhoneGetFeeUseCaseImpl(
            topUpPhoneRepository = get<TopUpPhoneRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<TopUpPhoneUseCase> {
        // Performs the top-up using both the top-up-phone and p2p repositories.
        TopUpPhoneUseCaseImpl(
            topUpPhoneRepository = get<TopUpPhoneRepository>(),
            p2pRepository = get<P2pRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<AuthSendPhoneUseCase> {
        // Sending the phone number takes AuthRepository and RsaRepository, the same pair that
        // AuthValidatePinUseCase has by parameter name.
        AuthSendPhoneUseCaseImpl(
            authRepository = get<AuthRepository>(),
            rsaRepository = get<RsaRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<GetBranchesUseCase> {
        // Branches and ATMs each have a single-source use case; GetBranchesAndAtmsUseCase further
        // down takes both repositories.
        GetBranchesUseCaseImpl(
            branchesRepository = get<BranchesRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<GetAtmsUseCase> {
        GetAtmsUseCaseImpl(
            atmsRepository = get<AtmsRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<GetBranchesAndAtmsUseCase> {
        // Bound as GetBranchesAndAtmsUseCase while the Impl is named GetBranchesAndAtmsImpl.
        GetBranchesAndAtmsImpl(
            branchesRepository = get<BranchesRepository>(),
            atmsRepository = get<AtmsRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<TopUpCardOrAccountGetFeeUseCase> {
        // Fee lookup for card or account top-up through its own repository.
        TopUpCardOrAccountGetFeeUseCaseImpl(
            topUpCardOrAccountRepository = get<TopUpCardOrAccountRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<P2pGetItemsUseCase> {
        // Bound as P2pGetItemsUseCase with the Impl GetP2pItemsUseCaseImpl. It reads card, account
        // and templates repositories; GetAllP2pItemsUseCase further down also adds the shared
        // event repository.
        GetP2pItemsUseCaseImpl(
            cardRepository = get<CardRepository>(),
            accountRepository = get<AccountRepository>(),
            templatesRepository = get<TemplatesRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<P2pGetSendersUseCase> {
        // Like GetCards, it pairs its repository with SharedEventRepository.
        P2pGetSendersUseCaseImpl(
            p2pRepository = get<P2pRepository>(),
            sharedEventRepository = get<SharedEventRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<P2pGetFeeUseCase> {
        // Takes only P2pRepository and no dispatcher.
        P2pGetFeeUseCaseImpl(
            p2pRepository = get<P2pRepository>(),
        )
    }

    factory<P2pProcessUseCase> {
        P2pProcessUseCaseImpl(
            p2pRepository = get<P2pRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<P2pGetInputStateUseCase> {
        // Built with no arguments, so looking it up never depends on any other binding.
        P2pGetInputStateUseCaseImpl()
    }

    factory<CheckIbanUseCase> {
        // IBAN checking goes through P2pRepository, not a separate IBAN repository.
        CheckIbanUseCaseImpl(
            p2pRepository = get<P2pRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<AuthGetUserPhoneUseCase> {
        // Reads the user's phone through AuthRepository alone and takes no dispatcher.
        AuthGetUserPhoneUseCaseImpl(
            authRepository = get<AuthRepository>(),
        )
    }

    factory<GetAllP2pItemsUseCase> {
        // Five dependencies: card, account, templates and shared event repositories, then the
        // dispatcher.
        GetAllP2pItemsUseCaseImpl(
            cardRepository = get<CardRepository>(),
            accountRepository = get<AccountRepository>(),
            templatesRepository = get<TemplatesRepository>(),
            sharedEventRepository = get<SharedEventRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<P2pPaymentCardByPhoneUseCase> {
        // Card-by-phone payments also go through P2pRepository.
        P2pPaymentCardByPhoneUseCaseImpl(
            p2pRepository = get<P2pRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    factory<DepositsUseCase> {
        // Deposits: repository plus dispatcher.
        DepositsUseCaseImpl(
            depositsRepository = get<DepositsRepository>(),
            dispatcher = get<CoroutineDispatcher>(),
        )
    }

    // Factory bodies for the use case definitions; each one resolves its dependencies from the
    // scope.
    factory<Confirm3DsUseCase> {
        // Each argument resolves by exact type with no qualifier and no parameters. A missing
        // binding for any of them fails this factory when the use case is requested. The
        // definition parameters are never read here.
        // Argument order must match the Confirm3DsUseCaseImpl constructor: repository first,
        // dispatcher second. Swapping them would not compile, because each argument carries a
        // distinct type.
        Confirm3DsUseCaseImpl(
            get<Confirm3DsRepository>(),
            get<CoroutineDispatcher>()
        )
    }

    factory<TemplatesUseCase> {
        // Positional once more: TemplatesRepository first, dispatcher second.
        TemplatesUseCaseImpl(
            get<TemplatesRepository>(),
            get<CoroutineDispatcher>()
        )
    }

    factory<AuthSelectCardUseCase> {
        // Card selection during login uses AuthRepository and the dispatcher.
        AuthSelectCardUseCaseImpl(
            get<AuthRepository>(),
            get<CoroutineDispatcher>()
        )
    }

    factory<SetCvvSettingsUseCase> {
        // Setting and getting CVV settings are built from the same two dependencies: the card
        // repository and the dispatcher.
        SetCvvSettingsUseCaseImpl(
            get<CardRepository>(),
            get<CoroutineDispatcher>()
        )
    }

    factory<GetCvvSettingsUseCase> {
        GetCvvSettingsUseCaseImpl(
            get<CardRepository>(),
            get<CoroutineDispatcher>()
        )
    }

    factory<UtilitiesUseCase> {
        // Here the dispatcher is the third argument and ProfileRepository comes last, unlike most
        // factories here, which end with the dispatcher. The positional order must match
        // UtilitiesUseCaseImpl.
        UtilitiesUseCaseImpl(
            get<UtilitiesRepository>(),
            get<P2pRepository>(),
            get<CoroutineDispatcher>(),
            get<ProfileRepository>()
        )
    }

    factory<GetListMessengerUseCase> {
        // The three messenger use cases all wrap MessengerRepository and the dispatcher.
        GetListMessengerUseCaseImpl(
            get<MessengerRepository>(),
            get<CoroutineDispatcher>()
        )
    }

    factory<GetMainMessengerUseCase> {
        GetMainMessengerUseCaseImpl(
            get<MessengerRepository>(),
            get<CoroutineDispatcher>()
        )
    }

    factory<SetMainMessengerUseCase> {
        SetMainMessengerUseCaseImpl(
            get<MessengerRepository>(),
            get<CoroutineDispatcher>()
        )
    }

    factory<SetMainCardUseCase> {
        // Choosing the main card goes through the card repository.
        SetMainCardUseCaseImpl(
            get<CardRepository>(),
            get<CoroutineDispatcher>()
        )
    }

    factory<GetTransactionGroupsUseCase> {
        // Transaction groups come from StatementsRepository, the same type behind the PDF
        // statement use cases.
        GetTransactionGroupsUseCaseImpl(
            get<StatementsRepository>(),
            get<CoroutineDispatcher>()
        )
    }

    factory<GetCardSwiftRequisitesUseCase> {
        // SWIFT requisites need both CardRepository and AccountRepository, in that order, before
        // the dispatcher.
        GetCardSwiftRequisitesUseCaseImpl(
            get<CardRepository>(),
            get<AccountRepository>(),
            get<CoroutineDispatcher>()
        )
    }

    factory<AliasUseCase> {
        // Alias handling: AliasRepository plus the dispatcher.
        AliasUseCaseImpl(
            get<AliasRepository>(),
            get<CoroutineDispatcher>()
        )
    }
}
