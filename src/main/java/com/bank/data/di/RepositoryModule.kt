/*
 * Registers a Koin module that maps each domain repository interface to one shared implementation
 * instance. Each definition is a single, so Koin builds the instance lazily on the first request
 * and hands the same object to every later consumer. Each constructor argument comes from get(),
 * which Koin resolves by the parameter's declared type, not by its name. A missing definition
 * therefore surfaces only when the affected repository is first requested, not when the module is
 * loaded. The module holds no state of its own; it only decides which implementation and which
 * dependencies each interface gets.
 */
package com.bank.data.di

import com.bank.data.repository.AccountRepositoryImpl
import com.bank.data.repository.AddressBookRepositoryImpl
import com.bank.data.repository.AliasRepositoryImpl
import com.bank.data.repository.ApplicationBroadcastRepositoryImpl
import com.bank.data.repository.AtmsRepositoryImpl
import com.bank.data.repository.AuthRepositoryImpl
import com.bank.data.repository.BankInfoRepositoryImpl
import com.bank.data.repository.BranchesRepositoryImpl
import com.bank.data.repository.CardRepositoryImpl
import com.bank.data.repository.CashBackRepositoryImpl
import com.bank.data.repository.CashCreditRepositoryImpl
import com.bank.data.repository.Confirm3DsRepositoryImpl
import com.bank.data.repository.ConfirmPaymentRepositoryImpl
import com.bank.data.repository.ContractRepositoryImpl
import com.bank.data.repository.CreditsRepositoryImpl
import com.bank.data.repository.DateCallUseCaseRepositoryImpl
import com.bank.data.repository.DepositsRepositoryImpl
import com.bank.data.repository.DesignRepositoryImpl
import com.bank.data.repository.DownLoadFileRepositoryImpl
import com.bank.data.repository.IbanPaymentInfoRepositoryImpl
import com.bank.data.repository.IncreaseCreditLimitRepositoryImpl
import com.bank.data.repository.LimitsRepositoryImpl
import com.bank.data.repository.MarketingNotificationRepositoryImpl
import com.bank.data.repository.MessengerRepositoryImpl
import com.bank.data.repository.MoreProductsRepositoryImpl
import com.bank.data.repository.OnboardingProgressRepositoryImpl
import com.bank.data.repository.OpenCreditCardRepositoryImpl
import com.bank.data.repository.OrderCardRepositoryImpl
import com.bank.data.repository.P2pRepositoryImpl
import com.bank.data.repository.PaymentReceiptRepositoryImpl
import com.bank.data.repository.PhoneContactsRepositoryImpl
import com.bank.data.repository.ProfileRepositoryImpl
import com.bank.data.repository.PromoRepositoryImpl
import com.bank.data.repository.RatesRepositoryImpl
import com.bank.data.repository.ReIdentificationRepositoryImpl
import com.bank.data.repository.ReferralRepositoryImpl
import com.bank.data.repository.RsaBCKeysRepositoryImpl
import com.bank.data.repository.RsaRepositoryImpl
import com.bank.data.repository.SettingsRepositoryImpl
import com.bank.data.repository.SharedEventRepositoryImpl
import com.bank.data.repository.StatementsRepositoryImpl
import com.bank.data.repository.TariffsRepositoryImpl
import com.bank.data.repository.TemplatesRepositoryImpl
import com.bank.data.repository.TermsAndConditionsRepositoryImpl
import com.bank.data.repository.TopUpCardOrAccountRepositoryImpl
import com.bank.data.repository.TopUpPhoneRepositoryImpl
import com.bank.data.repository.TransactionAccountRepositoryImpl
import com.bank.data.repository.TransactionCardRepositoryImpl
import com.bank.data.repository.TransferFromAnyCardRepositoryImpl
import com.bank.data.repository.UtilitiesRepositoryImpl
import com.bank.domain.repository.AccountRepository
import com.bank.domain.repository.AddressBookRepository
import com.bank.domain.repository.AliasRepository
import com.bank.domain.repository.ApplicationBroadcastRepository
import com.bank.domain.repository.AtmsRepository
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.BankInfoRepository
import com.bank.domain.repository.BranchesRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.CashBackRepository
import com.bank.domain.repository.CashCreditRepository
import com.bank.domain.repository.Confirm3DsRepository
import com.bank.domain.repository.ConfirmPaymentRepository
import com.bank.domain.repository.ContractRepository
import com.bank.domain.repository.CreditsRepository
import com.bank.domain.repository.DateCallUseCaseRepository
import com.bank.domain.repository.DepositsRepository
import com.bank.domain.repository.DesignRepository
import com.bank.domain.repository.DownLoadFileRepository
import com.bank.domain.repository.IbanPaymentInfoRepository
import com.bank.domain.repository.IncreaseCreditLimitRepository
import com.bank.domain.repository.LimitsRepository
import com.bank.domain.repository.MarketingNotificationRepository
import com.bank.domain.repository.MessengerRepository
import com.bank.domain.repository.MoreProductsRepository
import com.bank.domain.repository.OnboardingProgressRepository
import com.bank.domain.repository.OpenCreditCardRepository
import com.bank.domain.repository.OrderCardRepository
import com.bank.domain.repository.P2pRepository
import com.bank.domain.repository.PaymentReceiptRepository
import com.bank.domain.repository.PhoneContactsRepository
import com.bank.domain.repository.ProfileRepository
import com.bank.domain.repository.PromoRepository
import com.bank.domain.repository.RatesRepository
import com.bank.domain.repository.ReIdentificationRepository
import com.bank.domain.repository.ReferralRepository
import com.bank.domain.repository.RsaBCKeysRepository
import com.bank.domain.repository.RsaRepository
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.repository.StatementsRepository
import com.bank.domain.repository.TariffsRepository
import com.bank.domain.repository.TemplatesRepository
import com.bank.domain.repository.TermsAndConditionsRepository
import com.bank.domain.repository.TopUpCardOrAccountRepository
import com.bank.domain.repository.TopUpPhoneRepository
import com.bank.domain.repository.TransactionAccountRepository
import com.bank.domain.repository.TransactionCardRepository
import com.bank.domain.repository.TransferFromAnyCardRepository
import com.bank.domain.repository.UtilitiesRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Binds each domain repository interface to its data-layer implementation. Constructor arguments
 * are resolved with get() from the modules Freebank loads alongside this one: NetworkApi and
 * CloudErrorMapper (networkingModule), SecurePrefs (securePreferencesModule), AppDatabase and its
 * DAOs (databaseModule), RSA (keystoreModule), ContentDataSource (contentDataSourceModule) and the
 * CoroutineDispatcher (interactionModule). GpayWalletRepository and FcmRepository are bound in
 * interactionModule, so they are not repeated here.
 */
val repositoryModule: Module = module {

    // Arguments are passed by name, so their order here need not match the constructor; renaming a
    // constructor parameter breaks compilation instead of silently swapping two dependencies of
    // the same type.
    single<AccountRepository> {
        AccountRepositoryImpl(
            networkApi = get(),
            accountsDao = get(),
            mapper = get(),
            securePrefs = get(),
        )
    }

    single<AddressBookRepository> {
        AddressBookRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<AliasRepository> {
        AliasRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    // Built with no arguments. Because it is a single, any state this instance keeps is shared by
    // all its consumers for as long as the Koin container lives.
    single<ApplicationBroadcastRepository> { ApplicationBroadcastRepositoryImpl() }

    single<AtmsRepository> {
        AtmsRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    // The parameter is named prefs, not securePrefs as elsewhere, but get() resolves by type, so
    // the name has no effect on which instance is injected.
    single<AuthRepository> {
        AuthRepositoryImpl(
            networkApi = get(),
            prefs = get(),
            mapper = get(),
            appDatabase = get(),
        )
    }

    single<BankInfoRepository> {
        BankInfoRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<BranchesRepository> {
        BranchesRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    // Receives the rsa dependency alongside the network API and cards DAO; it is one of only two
    // repositories in this module that get the rsa dependency.
    single<CardRepository> {
        CardRepositoryImpl(
            networkApi = get(),
            cardsDao = get(),
            rsa = get(),
            securePrefs = get(),
            mapper = get(),
        )
    }

    single<CashBackRepository> {
        CashBackRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<CashCreditRepository> {
        CashCreditRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<Confirm3DsRepository> {
        Confirm3DsRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<ConfirmPaymentRepository> {
        ConfirmPaymentRepositoryImpl(
            networkApi = get(),
            mapper = get(),
            securePrefs = get(),
        )
    }

    single<ContractRepository> {
        ContractRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    // Besides creditsDao it takes a parameter named activeTasksDao, so changes to how that DAO is
    // provided also affect this repository.
    single<CreditsRepository> {
        CreditsRepositoryImpl(
            networkApi = get(),
            creditsDao = get(),
            activeTasksDao = get(),
            mapper = get(),
        )
    }

    single<DateCallUseCaseRepository> {
        DateCallUseCaseRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    // The only repository here that takes a database DAO together with a dispatcher; its
    // parameters are listed in a different order from the others, which named arguments make
    // harmless.
    single<DepositsRepository> {
        DepositsRepositoryImpl(
            depositsDao = get(),
            networkApi = get(),
            mapper = get(),
            securePrefs = get(),
            dispatcher = get(),
        )
    }

    single<DesignRepository> {
        DesignRepositoryImpl(
            networkApi = get(),
            designDao = get(),
            mapper = get(),
        )
    }

    // Takes only a dispatcher and no network API or mapper, so its single instance depends on
    // nothing else in this module.
    single<DownLoadFileRepository> {
        DownLoadFileRepositoryImpl(
            dispatcher = get(),
        )
    }

    single<IbanPaymentInfoRepository> {
        IbanPaymentInfoRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<IncreaseCreditLimitRepository> {
        IncreaseCreditLimitRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<LimitsRepository> {
        LimitsRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<MarketingNotificationRepository> {
        MarketingNotificationRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<MessengerRepository> {
        MessengerRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<MoreProductsRepository> {
        MoreProductsRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<OnboardingProgressRepository> {
        OnboardingProgressRepositoryImpl(
            networkApi = get(),
            onboardingProgressDao = get(),
            mapper = get(),
        )
    }

    single<OpenCreditCardRepository> {
        OpenCreditCardRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<OrderCardRepository> {
        OrderCardRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    // Uses the parameter name api rather than networkApi, and lists mapper first; resolution is by
    // type, so both work the same way as elsewhere.
    single<P2pRepository> {
        P2pRepositoryImpl(
            mapper = get(),
            api = get(),
            securePrefs = get(),
        )
    }

    single<PaymentReceiptRepository> {
        PaymentReceiptRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    // Needs no network API: it is built only from the content data source, a contacts DAO and
    // secure preferences.
    single<PhoneContactsRepository> {
        PhoneContactsRepositoryImpl(
            contentDataSource = get(),
            contactsDao = get(),
            securePrefs = get(),
        )
    }

    // Gets both profileDao and the whole appDatabase, so it can reach tables beyond the one its
    // DAO covers.
    single<ProfileRepository> {
        ProfileRepositoryImpl(
            networkApi = get(),
            profileDao = get(),
            mapper = get(),
            securePrefs = get(),
            appDatabase = get(),
        )
    }

    single<PromoRepository> {
        PromoRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<RatesRepository> {
        RatesRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    // Another definition whose network parameter is named api; a type mismatch there would fail
    // only when this repository is first requested.
    single<ReIdentificationRepository> {
        ReIdentificationRepositoryImpl(
            api = get(),
            mapper = get(),
        )
    }

    single<ReferralRepository> {
        ReferralRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    // Built from preferences alone, under the parameter name prefs.
    single<RsaBCKeysRepository> {
        RsaBCKeysRepositoryImpl(
            prefs = get(),
        )
    }

    // Wraps only the rsa dependency; because it is a single, it shares that dependency with every
    // other repository that also takes rsa.
    single<RsaRepository> {
        RsaRepositoryImpl(
            rsa = get(),
        )
    }

    // Receives appDatabase as well as secure preferences, so, like ProfileRepositoryImpl, it works
    // with the database as a whole and not through one DAO.
    single<SettingsRepository> {
        SettingsRepositoryImpl(
            networkApi = get(),
            appDatabase = get(),
            securePrefs = get(),
            mapper = get(),
        )
    }

    // Another no-argument single; every consumer that injects SharedEventRepository gets this same
    // object.
    single<SharedEventRepository> { SharedEventRepositoryImpl() }

    single<StatementsRepository> {
        StatementsRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<TariffsRepository> {
        TariffsRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    // The same contentDataSource and contactsDao types as PhoneContactsRepositoryImpl, plus the
    // network API and mapper.
    single<TemplatesRepository> {
        TemplatesRepositoryImpl(
            contentDataSource = get(),
            contactsDao = get(),
            networkApi = get(),
            mapper = get(),
        )
    }

    single<TermsAndConditionsRepository> {
        TermsAndConditionsRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<TopUpCardOrAccountRepository> {
        TopUpCardOrAccountRepositoryImpl(
            networkApi = get(),
            mapper = get(),
        )
    }

    single<TopUpPhoneRepository> {
        TopUpPhoneRepositoryImpl(
            networkApi = get(),
            mapper = get(),
            securePrefs = get(),
        )
    }

    // Takes contactsDao next to its own transactions DAO, so changes to how contacts are provided
    // also reach this repository.
    single<TransactionAccountRepository> {
        TransactionAccountRepositoryImpl(
            networkApi = get(),
            transactionsAccountDao = get(),
            mapper = get(),
            contactsDao = get(),
        )
    }

    // Mirrors the account-transactions definition with the card DAO; the argument order differs,
    // which named arguments make irrelevant.
    single<TransactionCardRepository> {
        TransactionCardRepositoryImpl(
            networkApi = get(),
            transactionsCardDao = get(),
            contactsDao = get(),
            mapper = get(),
        )
    }

    single<TransferFromAnyCardRepository> {
        TransferFromAnyCardRepositoryImpl(
            networkApi = get(),
            mapper = get(),
            securePrefs = get(),
        )
    }

    // Like TopUpPhoneRepositoryImpl and TransferFromAnyCardRepositoryImpl, it needs secure
    // preferences in addition to the network API and mapper.
    single<UtilitiesRepository> {
        UtilitiesRepositoryImpl(
            networkApi = get(),
            securePrefs = get(),
            mapper = get(),
        )
    }
}
