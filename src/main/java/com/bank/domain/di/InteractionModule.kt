package com.bank.domain.di

import com.bank.module
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.usecase.account.BlockAccountUseCase
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.auth.AuthGetUserPhoneUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.card.ActivateCardUseCase
import com.bank.domain.usecase.card.CardSkinsUseCase
import com.bank.domain.usecase.card.ChangeCardPinUseCase
import com.bank.domain.usecase.card.GetAccountsForCardUseCase
import com.bank.domain.usecase.card.GetCardCvvUseCase
import com.bank.domain.usecase.card.GetCardSwiftRequisitesUseCase
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.card.GetLimitsCardUseCase
import com.bank.domain.usecase.card.GetOrderCardStatusUseCase
import com.bank.domain.usecase.card.GetOrderCardUseCase
import com.bank.domain.usecase.card.GetPaymentTextUseCase
import com.bank.domain.usecase.card.SetCurrencyForCardUseCase
import com.bank.domain.usecase.card.SetCvvSettingsUseCase
import com.bank.domain.usecase.card.SetLimitsCardUseCase
import com.bank.domain.usecase.card.SetMainCardUseCase
import com.bank.domain.usecase.cashback.CashBackUseCase
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.confirm3ds.Confirm3DsUseCase
import com.bank.domain.usecase.confirm_payment.ConfirmPaymentUseCase
import com.bank.domain.usecase.credit.ChangeCreditLimitUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.credit.PayCreditUseCase
import com.bank.domain.usecase.exchange.ExchangeGetSendersUseCase
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.forgotpassword.ForgotPasswordUseCase
import com.bank.domain.usecase.iban.CheckIbanUseCase
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCase
import com.bank.domain.usecase.messenger.GetMainMessengerUseCase
import com.bank.domain.usecase.moreproducts.GetMoreProductsUseCase
import com.bank.domain.usecase.opencreditcard.OpenCreditCardUseCase
import com.bank.domain.usecase.p2p.P2pGetFeeUseCase
import com.bank.domain.usecase.p2p.P2pGetInputStateUseCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.p2p.P2pGetSendersUseCase
import com.bank.domain.usecase.p2p.P2pProcessUseCase
import com.bank.domain.usecase.phonecontacts.PhoneContactsUseCase
import com.bank.domain.usecase.promo.PromoUseCase
import com.bank.domain.usecase.referral.ReferralUseCase
import com.bank.domain.usecase.reidentification.ReIdentificationUseCase
import com.bank.domain.usecase.settings.BlurSettingsUseCase
import com.bank.domain.usecase.settings.GetBiometricEncryptedPasswordLiveDataUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.GetLanguageLiveDataUseCase
import com.bank.domain.usecase.settings.GetLanguageUseCase
import com.bank.domain.usecase.statements.GetStatementPdfUseCase
import com.bank.domain.usecase.statements.GetTransactionStatementPdfUseCase
import com.bank.domain.usecase.tariffs.GetTariffInfoUseCase
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCase
import com.bank.domain.usecase.templates.SyncTemplatesUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase

// Dependency module that provides the coroutine dispatcher and the domain use cases.
val interactionModule = module {
    // Registered as a single instance, so every use case below that resolves a dispatcher shares
    // this one object rather than each getting its own.
    single { CoroutineDispatcher() }
    // Factory bindings create a new instance each time one is requested, so per-call state does
    // not leak between screens; single bindings below are created once, on first request, and
    // reused.
    factory { com.bank.domain.usecase.auth.AuthGetFirstScreenUseCase(get(), get()) }
    single { DownLoadFileUseCase(get(), get()) }
    single { AuthGetUserPhoneUseCase(get(), get()) }
    single { com.bank.domain.usecase.auth.AuthSendOtpUseCase(get(), get()) }
    factory { com.bank.domain.usecase.auth.AuthValidatePinUseCase(get(), get()) }
    factory { com.bank.domain.usecase.auth.AuthValidatePasswordUseCase(get(), get()) }
    factory { com.bank.domain.usecase.onboarding.AuthSendEmailUseCase(get(), get()) }
    factory { com.bank.domain.usecase.onboarding.AuthSendTaxIdUseCase(get(), get()) }
    factory { com.bank.domain.usecase.onboarding.SelectAuthDocUseCase(get(), get()) }
    factory { com.bank.domain.usecase.onboarding.QuestionnairePersonalInfoUseCase(get(), get()) }
    factory { com.bank.domain.usecase.onboarding.SendLocationUseCase(get(), get()) }
    factory { com.bank.domain.usecase.onboarding.TaxResidencyInfoUseCase(get(), get()) }
    factory { com.bank.domain.usecase.onboarding.AuthCreateRepeatPasswordUseCase(get(), get()) }
    factory { com.bank.domain.usecase.onboarding.AuthSendNeedToCallUseCase(get(), get()) }

    // Nine constructor arguments, each resolved by type from the container; the order must match
    // the constructor's parameter order, and each type must have exactly one binding or resolution
    // fails when this factory first runs.
    factory {
        GetCardsUseCase(
            get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    factory { GetAccountsUseCase(get(), get()) }
    factory { BlockAccountUseCase(get(), get()) }
    factory { GetLanguageLiveDataUseCase(get(), get()) }
    // Bound as a single while the live-data variant above is a factory; switching either kind
    // changes whether callers share one instance.
    single { GetLanguageUseCase(get(), get()) }
    single { GetIsShowCoinsUseCase(get(), get()) }
    single { GetBiometricEncryptedPasswordLiveDataUseCase(get(), get()) }
    single { ChangeCardPinUseCase(get(), get()) }
    single { SetCurrencyForCardUseCase(get(), get()) }
    single { GetLimitsCardUseCase(get(), get()) }
    single { SetLimitsCardUseCase(get(), get()) }
    // Seven dependencies resolved by type in constructor order; as a single, any state the
    // instance keeps is shared by every caller for the life of the container.
    single { SyncTemplatesUseCase(get(), get(), get(), get(), get(), get(), get()) }
    single { TopUpPhoneUseCase(get(), get()) }
    // Fully qualified name because this type is not in the import list; either form resolves to
    // the same class.
    single {
        com.bank.domain.usecase.branchesandatms.GetBranchesAndAtmsUseCase(get(), get())
    }
    single { P2pGetItemsUseCase(get(), get()) }
    single { P2pGetSendersUseCase(get(), get()) }
    single { P2pGetFeeUseCase(get(), get()) }
    single { P2pProcessUseCase(get(), get()) }
    single { P2pGetInputStateUseCase(get(), get()) }
    single { CheckIbanUseCase(get(), get()) }
    single { GetAllP2pItemsUseCase(get(), get()) }
    single { com.bank.domain.usecase.deposits.DepositsUseCase(get(), get()) }
    single { GetCustomerCreditsUseCase(get(), get()) }
    single { PayCreditUseCase(get(), get()) }
    single { ChangeCreditLimitUseCase(get(), get()) }
    single { ExchangeGetSendersUseCase(get(), get()) }
    single { FcmUseCase(get(), get()) }
    single { TransactionUseCase(get(), get()) }
    single { GetCardCvvUseCase(get(), get()) }
    single { GetPaymentTextUseCase(get(), get()) }
    single { ForgotPasswordUseCase(get(), get()) }
    single { GetTariffInfoUseCase(get(), get()) }
    // The four transfer use cases are separate singles, so each keeps its own instance and holds
    // no reference to the others through this module.
    single { com.bank.domain.usecase.transferfromanycard.AddTransferUseCase(get(), get()) }
    single { com.bank.domain.usecase.transferfromanycard.StartTransferUseCase(get(), get()) }
    single { com.bank.domain.usecase.transferfromanycard.CheckTransferUseCase(get(), get()) }
    single { com.bank.domain.usecase.transferfromanycard.PerformTransferUseCase(get(), get()) }
    single { GetStatementPdfUseCase(get(), get()) }
    single { GetTransactionStatementPdfUseCase(get(), get()) }
    single { GetOrderCardUseCase(get(), get()) }
    single { GetOrderCardStatusUseCase(get(), get()) }
    single { ActivateCardUseCase(get(), get()) }
    single { Confirm3DsUseCase(get(), get()) }
    // Takes three dependencies, unlike most entries here that take two; all are resolved by type,
    // so the constructor's parameter types decide what is injected.
    single { TemplatesUseCase(get(), get(), get()) }
    single { SetCvvSettingsUseCase(get(), get()) }
    single { GetMainMessengerUseCase(get(), get()) }
    single { SetMainCardUseCase(get(), get()) }
    single { com.bank.domain.usecase.statements.GetTransactionGroupsUseCase(get(), get()) }
    single { GetCardSwiftRequisitesUseCase(get(), get()) }
    // Eleven dependencies resolved by type; a factory binding builds a fresh instance on every
    // request, so nothing from one call survives into the next. Adding a constructor parameter
    // means adding a matching get() here.
    factory {
        com.bank.domain.usecase.profile.ClearDataUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Everything from here to the end of the module is a factory, so each injection point receives
    // its own new instance.
    factory { BlurSettingsUseCase(get(), get()) }
    factory { IncreaseCreditLimitUseCase(get(), get()) }
    factory { CardSkinsUseCase(get(), get()) }
    factory { ReIdentificationUseCase(get(), get()) }
    factory { PromoUseCase(get(), get()) }
    factory { ConfirmPaymentUseCase(get(), get()) }
    factory { TermsAndConditionsUseCase(get(), get()) }
    factory { CashBackUseCase(get(), get()) }
    factory { PhoneContactsUseCase(get(), get()) }
    factory { GetMoreProductsUseCase(get(), get()) }
    factory { ReferralUseCase(get(), get()) }
    factory { OpenCreditCardUseCase(get(), get()) }
    factory { GetAccountsForCardUseCase(get(), get()) }
    factory { CashCreditUseCase(get(), get()) }
}
