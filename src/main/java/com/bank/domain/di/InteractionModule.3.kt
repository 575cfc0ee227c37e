package com.bank.domain.di

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.usecase.auth.AuthGetFirstScreenUseCase
import com.bank.domain.usecase.auth.AuthGetFirstScreenUseCaseImpl
import com.bank.domain.usecase.auth.AuthValidatePasswordUseCase
import com.bank.domain.usecase.auth.AuthValidatePasswordUseCaseImpl
import com.bank.domain.usecase.auth.AuthValidatePinUseCase
import com.bank.domain.usecase.auth.AuthValidatePinUseCaseImpl
import com.bank.domain.usecase.bankInfo.GetBankInfoCase
import com.bank.domain.usecase.bankInfo.GetBankInfoCaseImpl
import com.bank.domain.usecase.card.CardSkinsUseCase
import com.bank.domain.usecase.card.CardSkinsUseCaseImpl
import com.bank.domain.usecase.card.GetAccountsForCardUseCase
import com.bank.domain.usecase.card.GetAccountsForCardUseCaseImpl
import com.bank.domain.usecase.cashback.CashBackUseCase
import com.bank.domain.usecase.cashback.CashBackUseCaseImpl
import com.bank.domain.usecase.confirm_payment.ConfirmPaymentUseCase
import com.bank.domain.usecase.confirm_payment.ConfirmPaymentUseCaseImpl
import com.bank.domain.usecase.design.DesignUseCase
import com.bank.domain.usecase.design.DesignUseCaseImpl
import com.bank.domain.usecase.iban.GetIbanLastPaymentUseCase
import com.bank.domain.usecase.iban.GetIbanLastPaymentUseCaseImpl
import com.bank.domain.usecase.limits.GetLimitsUseCase
import com.bank.domain.usecase.limits.GetLimitsUseCaseImpl
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCase
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCaseImpl
import com.bank.domain.usecase.madeinukraine.MadeInUkraineUseCase
import com.bank.domain.usecase.madeinukraine.MadeInUkraineUseCaseImpl
import com.bank.domain.usecase.moreproducts.GetMoreProductsUseCase
import com.bank.domain.usecase.moreproducts.GetMoreProductsUseCaseImpl
import com.bank.domain.usecase.notification.GetMarketingNotificationUseCase
import com.bank.domain.usecase.notification.GetMarketingNotificationUseCaseImpl
import com.bank.domain.usecase.onboarding.AuthSendEmailUseCase
import com.bank.domain.usecase.onboarding.AuthSendEmailUseCaseImpl
import com.bank.domain.usecase.onboarding_progress.OnboardingProgressUseCase
import com.bank.domain.usecase.onboarding_progress.OnboardingProgressUseCaseImpl
import com.bank.domain.usecase.opencreditcard.OpenCreditCardUseCase
import com.bank.domain.usecase.opencreditcard.OpenCreditCardUseCaseImpl
import com.bank.domain.usecase.phonecontacts.PhoneContactsUseCase
import com.bank.domain.usecase.phonecontacts.PhoneContactsUseCaseImpl
import com.bank.domain.usecase.profile.ClearDataUseCase
import com.bank.domain.usecase.profile.ClearDataUseCaseImpl
import com.bank.domain.usecase.promo.PromoUseCase
import com.bank.domain.usecase.promo.PromoUseCaseImpl
import com.bank.domain.usecase.referral.GetReferralInfoUseCaseImpl
import com.bank.domain.usecase.referral.ReferralUseCase
import com.bank.domain.usecase.reidentification.ReIdentificationUseCase
import com.bank.domain.usecase.reidentification.ReIdentificationUseCaseImpl
import com.bank.domain.usecase.settings.BlurSettingsUseCase
import com.bank.domain.usecase.settings.BlurSettingsUseCaseImpl
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCaseImpl
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCase
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCaseImpl
import org.koin.dsl.module

/**
 * Koin module that binds each domain use-case interface to its implementation. All constructor
 * arguments are resolved with get(), so every repository and use case named here must be
 * registered in some module loaded alongside this one, or resolution fails when the factory first
 * runs rather than at startup.
 */
val interactionModule = module {

    // The only singleton here: every use case below receives this same CoroutineDispatcher
    // instance through get(). Changing it to a factory would give each use case its own instance.
    single { CoroutineDispatcher() }

    // Factories build a fresh use case on every injection, so these classes must not rely on
    // holding state between callers; anything shared has to live in the injected repositories.
    factory<AuthGetFirstScreenUseCase> {
        // sendPhoneUseCase is resolved from the container like a repository, so its binding must
        // not depend back on AuthGetFirstScreenUseCase, or Koin recurses while building either
        // one.
        AuthGetFirstScreenUseCaseImpl(
            repository = get(),
            profileRepository = get(),
            sendPhoneUseCase = get(),
            dispatcher = get(),
        )
    }

    factory<AuthValidatePinUseCase> {
        AuthValidatePinUseCaseImpl(
            repository = get(),
            rsaRepository = get(),
            dispatcher = get()
        )
    }

    factory<AuthValidatePasswordUseCase> {
        AuthValidatePasswordUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    factory<AuthSendEmailUseCase> {
        AuthSendEmailUseCaseImpl(
            repository = get(),
            dispatcher = get(),
        )
    }

    factory<ClearDataUseCase> {
        ClearDataUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    // No dispatcher is passed, so this use case runs on whatever context its caller uses.
    factory<IsMaskedBalanceUseCase> {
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
        GetLimitsUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    factory<IncreaseCreditLimitUseCase> {
        // sharedEventRepository is also injected into MadeInUkraineUseCaseImpl; whether both see
        // the same instance depends on how that repository is declared, not on this module.
        IncreaseCreditLimitUseCaseImpl(
            increaseCreditLimitRepository = get(),
            sharedEventRepository = get(),
            dispatcher = get()
        )
    }

    factory<GetMarketingNotificationUseCase> {
        GetMarketingNotificationUseCaseImpl(
            marketingNotificationRepository = get(),
            dispatcher = get(),
        )
    }

    factory<CardSkinsUseCase> {
        CardSkinsUseCaseImpl(
            cardRepository = get(),
            dispatcher = get()
        )
    }

    factory<ReIdentificationUseCase> {
        ReIdentificationUseCaseImpl(
            repository = get(),
            authRepository = get(),
            dispatcher = get()
        )
    }

    factory<PromoUseCase> {
        PromoUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    factory<ConfirmPaymentUseCase> {
        // Named arguments make the order irrelevant, so dispatcher may come first here without
        // changing which value each parameter gets.
        ConfirmPaymentUseCaseImpl(
            dispatcher = get(),
            repository = get()
        )
    }

    factory<MadeInUkraineUseCase> {
        MadeInUkraineUseCaseImpl(
            cardRepository = get(),
            sharedEventRepository = get(),
            dispatcher = get()
        )
    }

    factory<TermsAndConditionsUseCase> {
        TermsAndConditionsUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    factory<GetBankInfoCase> {
        GetBankInfoCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    factory<GetIbanLastPaymentUseCase> {
        GetIbanLastPaymentUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    factory<CashBackUseCase> {
        CashBackUseCaseImpl(
            dispatcher = get(),
            repository = get(),
        )
    }

    factory<PhoneContactsUseCase> {
        PhoneContactsUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    factory<GetMoreProductsUseCase> {
        GetMoreProductsUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    // The interface ReferralUseCase is served by GetReferralInfoUseCaseImpl; the names differ, so
    // searching for a matching Impl name will not find this binding.
    factory<ReferralUseCase> {
        GetReferralInfoUseCaseImpl(
            refsRepository = get(),
            product4viewRepository = get(),
            dispatcher = get(),
        )
    }

    // useCase = get() resolves by the constructor parameter's declared type, so that type needs
    // exactly one binding; if two definitions provide it, a qualifier is needed here.
    factory<OpenCreditCardUseCase> {
        OpenCreditCardUseCaseImpl(
            repository = get(),
            useCase = get(),
            dispatcher = get(),
        )
    }

    factory<GetAccountsForCardUseCase> {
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
        OnboardingProgressUseCaseImpl(
            repository = get(),
            dispatcher = get(),
        )
    }
}
