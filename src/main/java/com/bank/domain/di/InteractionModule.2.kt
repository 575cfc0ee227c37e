package com.bank.domain.di

import com.bank.ApplicationBroadcastDefinitionLambda
import com.bank.BankInfoDefinitionLambda
import com.bank.BeanDefinition
import com.bank.BeanDefinition2
import com.bank.CardDefinitionLambda
import com.bank.ContractDefinitionLambda
import com.bank.DateCallDefinitionLambda
import com.bank.DefinitionDispatcher
import com.bank.DefinitionDispatcher2
import com.bank.DefinitionFactory
import com.bank.DefinitionKind
import com.bank.DefaultScopes
import com.bank.DepositsDefinitionLambda
import com.bank.DependencyFactory
import com.bank.DiDefinitionDispatcher
import com.bank.DiModuleLambda
import com.bank.DispatchFunction2
import com.bank.DownloadDefinitionLambda
import com.bank.GpayDefinitionLambda
import com.bank.GsonProvider
import com.bank.KoinDefinitionDispatcher
import com.bank.KoinDefinitionFactory
import com.bank.KoinModuleDefinition
import com.bank.KoinModuleFactory
import com.bank.ListFactory
import com.bank.ModuleDefinition
import com.bank.ModuleDefinitionDispatcher
import com.bank.ModuleDefinitionDispatcher2
import com.bank.ModuleDispatcher
import com.bank.ModuleFactoryFunction
import com.bank.InstanceFactory
import com.bank.ReIdentificationDefinitionLambda
import com.bank.Reflection
import com.bank.RsaDefinitionLambda
import com.bank.TransactionAccountDefinitionLambda
import com.bank.TransactionCardDefinitionLambda
import com.bank.ViewModelFactoryModule
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.usecase.account.BlockAccountUseCase
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.alias.AliasUseCase
import com.bank.domain.usecase.atms.GetAtmsUseCase
import com.bank.domain.usecase.auth.AddressBookUseCase
import com.bank.domain.usecase.auth.AuthGetFirstScreenUseCase
import com.bank.domain.usecase.auth.AuthGetUserPhoneUseCase
import com.bank.domain.usecase.auth.AuthResendOtpUseCase
import com.bank.domain.usecase.auth.AuthSelectCardUseCase
import com.bank.domain.usecase.auth.AuthSendOtpUseCase
import com.bank.domain.usecase.auth.AuthSendPhoneUseCase
import com.bank.domain.usecase.auth.AuthValidatePasswordUseCase
import com.bank.domain.usecase.auth.AuthValidatePinUseCase
import com.bank.domain.usecase.auth.DateCallUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.bankInfo.GetBankInfoCase
import com.bank.domain.usecase.brahches.GetBranchesUseCase
import com.bank.domain.usecase.branchesandatms.GetBranchesAndAtmsUseCase
import com.bank.domain.usecase.card.ActivateCardUseCase
import com.bank.domain.usecase.card.CardSkinsUseCase
import com.bank.domain.usecase.card.ChangeCardPinUseCase
import com.bank.domain.usecase.card.GetAccountsForCardUseCase
import com.bank.domain.usecase.card.GetCardCvvUseCase
import com.bank.domain.usecase.card.GetCardSwiftRequisitesUseCase
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.card.GetCvvSettingsUseCase
import com.bank.domain.usecase.card.GetLimitsCardUseCase
import com.bank.domain.usecase.card.GetOrderCardStatusUseCase
import com.bank.domain.usecase.card.GetOrderCardUseCase
import com.bank.domain.usecase.card.GetPaymentTextUseCase
import com.bank.domain.usecase.card.OpenCardUseCase
import com.bank.domain.usecase.card.SetCurrencyForCardUseCase
import com.bank.domain.usecase.card.SetCvvSettingsUseCase
import com.bank.domain.usecase.card.SetLimitsCardUseCase
import com.bank.domain.usecase.card.SetMainCardUseCase
import com.bank.domain.usecase.card.SetStatusForCardUseCase
import com.bank.domain.usecase.cashback.CashBackUseCase
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.confirm3ds.Confirm3DsUseCase
import com.bank.domain.usecase.confirm_payment.ConfirmPaymentUseCase
import com.bank.domain.usecase.contract.GetContractUseCase
import com.bank.domain.usecase.credit.ChangeCreditLimitUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.credit.PayCreditUseCase
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.design.DesignUseCase
import com.bank.domain.usecase.exchange.ExchangeGetSendersUseCase
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.forgotpassword.ForgotPasswordUseCase
import com.bank.domain.usecase.gpay.GpayWalletUseCase
import com.bank.domain.usecase.iban.CheckIbanUseCase
import com.bank.domain.usecase.iban.GetIbanLastPaymentUseCase
import com.bank.domain.usecase.limits.GetLimitsUseCase
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCase
import com.bank.domain.usecase.madeinukraine.MadeInUkraineUseCase
import com.bank.domain.usecase.messenger.GetListMessengerUseCase
import com.bank.domain.usecase.messenger.GetMainMessengerUseCase
import com.bank.domain.usecase.messenger.SetMainMessengerUseCase
import com.bank.domain.usecase.moreproducts.GetMoreProductsUseCase
import com.bank.domain.usecase.notification.GetMarketingNotificationUseCase
import com.bank.domain.usecase.onboarding.AuthCreateRepeatPasswordUseCase
import com.bank.domain.usecase.onboarding.AuthSendEmailUseCase
import com.bank.domain.usecase.onboarding.AuthSendNeedToCallUseCase
import com.bank.domain.usecase.onboarding.AuthSendTaxIdUseCase
import com.bank.domain.usecase.onboarding.CheckBoxInfoUseCase
import com.bank.domain.usecase.onboarding.QuestionnairePersonalInfoUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCase
import com.bank.domain.usecase.onboarding.SendLocationUseCase
import com.bank.domain.usecase.onboarding.SourcesOfRevenueUseCase
import com.bank.domain.usecase.onboarding.TaxResidencyInfoUseCase
import com.bank.domain.usecase.onboarding.WorkInfoUseCase
import com.bank.domain.usecase.onboarding.YourPositionInfoUseCase
import com.bank.domain.usecase.onboarding.YourPositionUseCase
import com.bank.domain.usecase.onboarding_progress.OnboardingProgressUseCase
import com.bank.domain.usecase.opencreditcard.OpenCreditCardUseCase
import com.bank.domain.usecase.p2p.P2pGetFeeUseCase
import com.bank.domain.usecase.p2p.P2pGetInputStateUseCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.p2p.P2pGetSendersUseCase
import com.bank.domain.usecase.p2p.P2pPaymentCardByPhoneUseCase
import com.bank.domain.usecase.p2p.P2pProcessUseCase
import com.bank.domain.usecase.phonecontacts.PhoneContactsUseCase
import com.bank.domain.usecase.profile.ClearDataUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.profile.LogoutProfileUseCase
import com.bank.domain.usecase.promo.PromoUseCase
import com.bank.domain.usecase.rates.GetRatesUseCase
import com.bank.domain.usecase.referral.ReferralUseCase
import com.bank.domain.usecase.reidentification.ReIdentificationUseCase
import com.bank.domain.usecase.settings.BlurSettingsUseCase
import com.bank.domain.usecase.settings.GetBiometricEncryptedPasswordLiveDataUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.GetLanguageLiveDataUseCase
import com.bank.domain.usecase.settings.GetLanguageUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.settings.SetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.SetLanguageUseCase
import com.bank.domain.usecase.statements.GetStatementPdfUseCase
import com.bank.domain.usecase.statements.GetTransactionGroupsUseCase
import com.bank.domain.usecase.statements.GetTransactionStatementPdfUseCase
import com.bank.domain.usecase.tariffs.GetTariffInfoUseCase
import com.bank.domain.usecase.tariffs.GetTariffsUseCase
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCase
import com.bank.domain.usecase.templates.GetPhoneTemplatesUseCase
import com.bank.domain.usecase.templates.SyncTemplatesUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCase
import com.bank.domain.usecase.topupcardoraccount.TopUpCardOrAccountGetFeeUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneGetFeeUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneInfoUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneUseCase
import com.bank.domain.usecase.transaction.SendPayReceiptUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import com.bank.domain.usecase.transferfromanycard.AddTransferUseCase
import com.bank.domain.usecase.transferfromanycard.CheckTransferUseCase
import com.bank.domain.usecase.transferfromanycard.P2pGetSendersOtherCardUseCase
import com.bank.domain.usecase.transferfromanycard.PerformTransferUseCase
import com.bank.domain.usecase.transferfromanycard.StartTransferUseCase
import com.bank.domain.usecase.transferfromanycard.StatusTransferUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase

// Registers the coroutine dispatcher as a singleton and every interaction use case as a factory.
private fun interactionModule(module: BeanDefinition2) {
        val factory1 = ReIdentificationDefinitionLambda(2)
        // Every definition in this module uses the root qualifier and passes null as the third
        // BeanDefinition argument. A type registered twice here would therefore compete for the
        // same key, so each use case class appears only once below.
        val qualifier1 = DefaultScopes.Companion.rootQualifier()
        val singletonKind = DefinitionKind.Singleton
        // Each definition gets its own empty list from ListFactory and shares none with another
        // definition. Keep that pattern when adding a registration.
        val emptyList1 = ListFactory.emptyList()
        // The dispatcher is the one Singleton in this module and is registered first. A use case
        // below that receives a CoroutineDispatcher therefore gets the shared instance, not a
        // fresh one.
        val definition1 = BeanDefinition(qualifier1, Reflection.kotlinClass(CoroutineDispatcher::class.java), null, factory1, singletonKind, emptyList1)
        // The CoroutineDispatcher definition is wrapped in an InstanceFactory, unlike every later
        // definition, which goes into a DefinitionFactory. Keep this wrapper if the dispatcher
        // must stay a single shared instance.
        val instanceFactory = InstanceFactory(definition1)
        module.register(instanceFactory)
        // Only the singleton is checked for eager creation. It is kept in a local so the same
        // InstanceFactory is both registered and, when the module asks for it, created at start;
        // building a second InstanceFactory here would give two separate holders for one
        // definition.
        if (module.isCreatedAtStart()) {
            module.createAtStart(instanceFactory)
        }
        val factory2 = ApplicationBroadcastDefinitionLambda(2)
        val qualifier2 = DefaultScopes.Companion.rootQualifier()
        // This one Factory kind is reused for all later definitions, so every use case below gets
        // a new instance on each lookup. To make one of them shared, give it its own kind and wrap
        // it the way the dispatcher is wrapped, not in a DefinitionFactory.
        val factoryKind = DefinitionKind.Factory
        val emptyList2 = ListFactory.emptyList()
        // Each registration pairs one lambda instance with one use case class. The lambda class
        // and its number must stay with the class they are paired with here, since the pairing is
        // the only link between them.
        val definition2 = BeanDefinition(qualifier2, Reflection.kotlinClass(AuthGetFirstScreenUseCase::class.java), null, factory2, factoryKind, emptyList2)
        // Factory definitions are registered without the isCreatedAtStart check, so none of them
        // is built when the module loads. Each one is built only when it is first requested.
        module.register(DefinitionFactory(definition2))
        val factory3 = ReIdentificationDefinitionLambda(3)
        val qualifier3 = DefaultScopes.Companion.rootQualifier()
        val emptyList3 = ListFactory.emptyList()
        // From here on, every block follows the same four steps: create the lambda, take the root
        // qualifier, take an empty list, then register a DefinitionFactory. A new use case should
        // copy this shape.
        val definition3 = BeanDefinition(qualifier3, Reflection.kotlinClass(AddressBookUseCase::class.java), null, factory3, factoryKind, emptyList3)
        module.register(DefinitionFactory(definition3))
        val factory4 = ContractDefinitionLambda(2)
        val qualifier4 = DefaultScopes.Companion.rootQualifier()
        val emptyList4 = ListFactory.emptyList()
        val definition4 = BeanDefinition(qualifier4, Reflection.kotlinClass(DateCallUseCase::class.java), null, factory4, factoryKind, emptyList4)
        module.register(DefinitionFactory(definition4))
        val factory5 = KoinDefinitionDispatcher(6)
        val qualifier5 = DefaultScopes.Companion.rootQualifier()
        val emptyList5 = ListFactory.emptyList()
        val definition5 = BeanDefinition(qualifier5, Reflection.kotlinClass(DownLoadFileUseCase::class.java), null, factory5, factoryKind, emptyList5)
        module.register(DefinitionFactory(definition5))
        val factory6 = RsaDefinitionLambda(3)
        val qualifier6 = DefaultScopes.Companion.rootQualifier()
        val emptyList6 = ListFactory.emptyList()
        val definition6 = BeanDefinition(qualifier6, Reflection.kotlinClass(AuthSendPhoneUseCase::class.java), null, factory6, factoryKind, emptyList6)
        module.register(DefinitionFactory(definition6))
        val factory7 = DateCallDefinitionLambda(5)
        val qualifier7 = DefaultScopes.Companion.rootQualifier()
        val emptyList7 = ListFactory.emptyList()
        val definition7 = BeanDefinition(qualifier7, Reflection.kotlinClass(AuthGetUserPhoneUseCase::class.java), null, factory7, factoryKind, emptyList7)
        module.register(DefinitionFactory(definition7))
        val factory8 = KoinModuleDefinition(2)
        val qualifier8 = DefaultScopes.Companion.rootQualifier()
        val emptyList8 = ListFactory.emptyList()
        val definition8 = BeanDefinition(qualifier8, Reflection.kotlinClass(AuthSendOtpUseCase::class.java), null, factory8, factoryKind, emptyList8)
        module.register(DefinitionFactory(definition8))
        val factory9 = DefinitionDispatcher2(0)
        val qualifier9 = DefaultScopes.Companion.rootQualifier()
        val emptyList9 = ListFactory.emptyList()
        val definition9 = BeanDefinition(qualifier9, Reflection.kotlinClass(AuthResendOtpUseCase::class.java), null, factory9, factoryKind, emptyList9)
        module.register(DefinitionFactory(definition9))
        val factory10 = DateCallDefinitionLambda(2)
        val qualifier10 = DefaultScopes.Companion.rootQualifier()
        val emptyList10 = ListFactory.emptyList()
        val definition10 = BeanDefinition(qualifier10, Reflection.kotlinClass(AuthSelectCardUseCase::class.java), null, factory10, factoryKind, emptyList10)
        module.register(DefinitionFactory(definition10))
        val factory11 = GsonProvider(3)
        val qualifier11 = DefaultScopes.Companion.rootQualifier()
        val emptyList11 = ListFactory.emptyList()
        val definition11 = BeanDefinition(qualifier11, Reflection.kotlinClass(AuthValidatePinUseCase::class.java), null, factory11, factoryKind, emptyList11)
        module.register(DefinitionFactory(definition11))
        val factory12 = BankInfoDefinitionLambda(1)
        val qualifier12 = DefaultScopes.Companion.rootQualifier()
        val emptyList12 = ListFactory.emptyList()
        val definition12 = BeanDefinition(qualifier12, Reflection.kotlinClass(AuthValidatePasswordUseCase::class.java), null, factory12, factoryKind, emptyList12)
        module.register(DefinitionFactory(definition12))
        val factory13 = DefinitionDispatcher2(1)
        val qualifier13 = DefaultScopes.Companion.rootQualifier()
        val emptyList13 = ListFactory.emptyList()
        val definition13 = BeanDefinition(qualifier13, Reflection.kotlinClass(AuthSendEmailUseCase::class.java), null, factory13, factoryKind, emptyList13)
        module.register(DefinitionFactory(definition13))
        val factory14 = DownloadDefinitionLambda(1)
        val qualifier14 = DefaultScopes.Companion.rootQualifier()
        val emptyList14 = ListFactory.emptyList()
        val definition14 = BeanDefinition(qualifier14, Reflection.kotlinClass(AuthSendTaxIdUseCase::class.java), null, factory14, factoryKind, emptyList14)
        module.register(DefinitionFactory(definition14))
        val factory15 = TransactionCardDefinitionLambda(1)
        val qualifier15 = DefaultScopes.Companion.rootQualifier()
        val emptyList15 = ListFactory.emptyList()
        val definition15 = BeanDefinition(qualifier15, Reflection.kotlinClass(SelectAuthDocUseCase::class.java), null, factory15, factoryKind, emptyList15)
        module.register(DefinitionFactory(definition15))
        val factory16 = ContractDefinitionLambda(1)
        val qualifier16 = DefaultScopes.Companion.rootQualifier()
        val emptyList16 = ListFactory.emptyList()
        val definition16 = BeanDefinition(qualifier16, Reflection.kotlinClass(QuestionnairePersonalInfoUseCase::class.java), null, factory16, factoryKind, emptyList16)
        module.register(DefinitionFactory(definition16))
        val factory17 = ModuleDefinition(1)
        val qualifier17 = DefaultScopes.Companion.rootQualifier()
        val emptyList17 = ListFactory.emptyList()
        val definition17 = BeanDefinition(qualifier17, Reflection.kotlinClass(WorkInfoUseCase::class.java), null, factory17, factoryKind, emptyList17)
        module.register(DefinitionFactory(definition17))
        val factory18 = ModuleDefinitionDispatcher2(2)
        val qualifier18 = DefaultScopes.Companion.rootQualifier()
        val emptyList18 = ListFactory.emptyList()
        val definition18 = BeanDefinition(qualifier18, Reflection.kotlinClass(CheckBoxInfoUseCase::class.java), null, factory18, factoryKind, emptyList18)
        module.register(DefinitionFactory(definition18))
        val factory19 = DefinitionDispatcher(3)
        val qualifier19 = DefaultScopes.Companion.rootQualifier()
        val emptyList19 = ListFactory.emptyList()
        val definition19 = BeanDefinition(qualifier19, Reflection.kotlinClass(YourPositionInfoUseCase::class.java), null, factory19, factoryKind, emptyList19)
        module.register(DefinitionFactory(definition19))
        val factory20 = ModuleDispatcher(3)
        val qualifier20 = DefaultScopes.Companion.rootQualifier()
        val emptyList20 = ListFactory.emptyList()
        val definition20 = BeanDefinition(qualifier20, Reflection.kotlinClass(SendLocationUseCase::class.java), null, factory20, factoryKind, emptyList20)
        module.register(DefinitionFactory(definition20))
        val factory21 = DiDefinitionDispatcher(4)
        val qualifier21 = DefaultScopes.Companion.rootQualifier()
        val emptyList21 = ListFactory.emptyList()
        val definition21 = BeanDefinition(qualifier21, Reflection.kotlinClass(TaxResidencyInfoUseCase::class.java), null, factory21, factoryKind, emptyList21)
        module.register(DefinitionFactory(definition21))
        val factory22 = KoinModuleFactory(3)
        val qualifier22 = DefaultScopes.Companion.rootQualifier()
        val emptyList22 = ListFactory.emptyList()
        val definition22 = BeanDefinition(qualifier22, Reflection.kotlinClass(YourPositionUseCase::class.java), null, factory22, factoryKind, emptyList22)
        module.register(DefinitionFactory(definition22))
        val factory23 = DateCallDefinitionLambda(3)
        val qualifier23 = DefaultScopes.Companion.rootQualifier()
        val emptyList23 = ListFactory.emptyList()
        val definition23 = BeanDefinition(qualifier23, Reflection.kotlinClass(SourcesOfRevenueUseCase::class.java), null, factory23, factoryKind, emptyList23)
        module.register(DefinitionFactory(definition23))
        val factory24 = GsonProvider(4)
        val qualifier24 = DefaultScopes.Companion.rootQualifier()
        val emptyList24 = ListFactory.emptyList()
        val definition24 = BeanDefinition(qualifier24, Reflection.kotlinClass(RsaBCKeysUseKeys::class.java), null, factory24, factoryKind, emptyList24)
        module.register(DefinitionFactory(definition24))
        val factory25 = KoinDefinitionFactory(3)
        val qualifier25 = DefaultScopes.Companion.rootQualifier()
        val emptyList25 = ListFactory.emptyList()
        val definition25 = BeanDefinition(qualifier25, Reflection.kotlinClass(AuthCreateRepeatPasswordUseCase::class.java), null, factory25, factoryKind, emptyList25)
        module.register(DefinitionFactory(definition25))
        val factory26 = KoinDefinitionDispatcher(5)
        val qualifier26 = DefaultScopes.Companion.rootQualifier()
        val emptyList26 = ListFactory.emptyList()
        val definition26 = BeanDefinition(qualifier26, Reflection.kotlinClass(AuthSendNeedToCallUseCase::class.java), null, factory26, factoryKind, emptyList26)
        module.register(DefinitionFactory(definition26))
        val factory27 = KoinModuleDefinition(4)
        val qualifier27 = DefaultScopes.Companion.rootQualifier()
        val emptyList27 = ListFactory.emptyList()
        // The card and account use cases begin here. They are registered after the onboarding ones
        // only by their position in this list; lookup does not depend on that order.
        val definition27 = BeanDefinition(qualifier27, Reflection.kotlinClass(GetCardsUseCase::class.java), null, factory27, factoryKind, emptyList27)
        module.register(DefinitionFactory(definition27))
        val factory28 = ModuleDefinitionDispatcher(4)
        val qualifier28 = DefaultScopes.Companion.rootQualifier()
        val emptyList28 = ListFactory.emptyList()
        val definition28 = BeanDefinition(qualifier28, Reflection.kotlinClass(GetAccountsUseCase::class.java), null, factory28, factoryKind, emptyList28)
        module.register(DefinitionFactory(definition28))
        val factory29 = DepositsDefinitionLambda(3)
        val qualifier29 = DefaultScopes.Companion.rootQualifier()
        val emptyList29 = ListFactory.emptyList()
        val definition29 = BeanDefinition(qualifier29, Reflection.kotlinClass(BlockAccountUseCase::class.java), null, factory29, factoryKind, emptyList29)
        module.register(DefinitionFactory(definition29))
        val factory30 = DispatchFunction2(4)
        val qualifier30 = DefaultScopes.Companion.rootQualifier()
        val emptyList30 = ListFactory.emptyList()
        val definition30 = BeanDefinition(qualifier30, Reflection.kotlinClass(GetProfileUseCase::class.java), null, factory30, factoryKind, emptyList30)
        module.register(DefinitionFactory(definition30))
        val factory31 = DependencyFactory(4)
        val qualifier31 = DefaultScopes.Companion.rootQualifier()
        val emptyList31 = ListFactory.emptyList()
        val definition31 = BeanDefinition(qualifier31, Reflection.kotlinClass(LogoutProfileUseCase::class.java), null, factory31, factoryKind, emptyList31)
        module.register(DefinitionFactory(definition31))
        val factory32 = CardDefinitionLambda(2)
        val qualifier32 = DefaultScopes.Companion.rootQualifier()
        val emptyList32 = ListFactory.emptyList()
        val definition32 = BeanDefinition(qualifier32, Reflection.kotlinClass(GetRatesUseCase::class.java), null, factory32, factoryKind, emptyList32)
        module.register(DefinitionFactory(definition32))
        val factory33 = DiModuleLambda(5)
        val qualifier33 = DefaultScopes.Companion.rootQualifier()
        val emptyList33 = ListFactory.emptyList()
        val definition33 = BeanDefinition(qualifier33, Reflection.kotlinClass(GetLanguageLiveDataUseCase::class.java), null, factory33, factoryKind, emptyList33)
        module.register(DefinitionFactory(definition33))
        val factory34 = ViewModelFactoryModule(2)
        val qualifier34 = DefaultScopes.Companion.rootQualifier()
        val emptyList34 = ListFactory.emptyList()
        val definition34 = BeanDefinition(qualifier34, Reflection.kotlinClass(SetLanguageUseCase::class.java), null, factory34, factoryKind, emptyList34)
        module.register(DefinitionFactory(definition34))
        val factory35 = GpayDefinitionLambda(2)
        val qualifier35 = DefaultScopes.Companion.rootQualifier()
        val emptyList35 = ListFactory.emptyList()
        val definition35 = BeanDefinition(qualifier35, Reflection.kotlinClass(GetLanguageUseCase::class.java), null, factory35, factoryKind, emptyList35)
        module.register(DefinitionFactory(definition35))
        val factory36 = RsaDefinitionLambda(2)
        val qualifier36 = DefaultScopes.Companion.rootQualifier()
        val emptyList36 = ListFactory.emptyList()
        val definition36 = BeanDefinition(qualifier36, Reflection.kotlinClass(GetIsShowCoinsUseCase::class.java), null, factory36, factoryKind, emptyList36)
        module.register(DefinitionFactory(definition36))
        val factory37 = DefinitionDispatcher2(2)
        val qualifier37 = DefaultScopes.Companion.rootQualifier()
        val emptyList37 = ListFactory.emptyList()
        val definition37 = BeanDefinition(qualifier37, Reflection.kotlinClass(SetIsShowCoinsUseCase::class.java), null, factory37, factoryKind, emptyList37)
        module.register(DefinitionFactory(definition37))
        val factory38 = DownloadDefinitionLambda(2)
        val qualifier38 = DefaultScopes.Companion.rootQualifier()
        val emptyList38 = ListFactory.emptyList()
        val definition38 = BeanDefinition(qualifier38, Reflection.kotlinClass(SetStatusForCardUseCase::class.java), null, factory38, factoryKind, emptyList38)
        module.register(DefinitionFactory(definition38))
        val factory39 = TransactionCardDefinitionLambda(2)
        val qualifier39 = DefaultScopes.Companion.rootQualifier()
        val emptyList39 = ListFactory.emptyList()
        val definition39 = BeanDefinition(qualifier39, Reflection.kotlinClass(GetBiometricEncryptedPasswordLiveDataUseCase::class.java), null, factory39, factoryKind, emptyList39)
        module.register(DefinitionFactory(definition39))
        val factory40 = TransactionAccountDefinitionLambda(2)
        val qualifier40 = DefaultScopes.Companion.rootQualifier()
        val emptyList40 = ListFactory.emptyList()
        val definition40 = BeanDefinition(qualifier40, Reflection.kotlinClass(GetCardsAndAccountsUseCase::class.java), null, factory40, factoryKind, emptyList40)
        module.register(DefinitionFactory(definition40))
        val factory41 = ModuleDefinition(2)
        val qualifier41 = DefaultScopes.Companion.rootQualifier()
        val emptyList41 = ListFactory.emptyList()
        val definition41 = BeanDefinition(qualifier41, Reflection.kotlinClass(ChangeCardPinUseCase::class.java), null, factory41, factoryKind, emptyList41)
        module.register(DefinitionFactory(definition41))
        val factory42 = ModuleDefinitionDispatcher2(3)
        val qualifier42 = DefaultScopes.Companion.rootQualifier()
        val emptyList42 = ListFactory.emptyList()
        val definition42 = BeanDefinition(qualifier42, Reflection.kotlinClass(SetCurrencyForCardUseCase::class.java), null, factory42, factoryKind, emptyList42)
        module.register(DefinitionFactory(definition42))
        val factory43 = ModuleDispatcher(4)
        val qualifier43 = DefaultScopes.Companion.rootQualifier()
        val emptyList43 = ListFactory.emptyList()
        val definition43 = BeanDefinition(qualifier43, Reflection.kotlinClass(GetLimitsCardUseCase::class.java), null, factory43, factoryKind, emptyList43)
        module.register(DefinitionFactory(definition43))
        val factory44 = ApplicationBroadcastDefinitionLambda(3)
        val qualifier44 = DefaultScopes.Companion.rootQualifier()
        val emptyList44 = ListFactory.emptyList()
        val definition44 = BeanDefinition(qualifier44, Reflection.kotlinClass(SetLimitsCardUseCase::class.java), null, factory44, factoryKind, emptyList44)
        module.register(DefinitionFactory(definition44))
        val factory45 = DiDefinitionDispatcher(5)
        val qualifier45 = DefaultScopes.Companion.rootQualifier()
        val emptyList45 = ListFactory.emptyList()
        val definition45 = BeanDefinition(qualifier45, Reflection.kotlinClass(OpenCardUseCase::class.java), null, factory45, factoryKind, emptyList45)
        module.register(DefinitionFactory(definition45))
        val factory46 = KoinModuleFactory(4)
        val qualifier46 = DefaultScopes.Companion.rootQualifier()
        val emptyList46 = ListFactory.emptyList()
        val definition46 = BeanDefinition(qualifier46, Reflection.kotlinClass(GetPhoneTemplatesUseCase::class.java), null, factory46, factoryKind, emptyList46)
        module.register(DefinitionFactory(definition46))
        val factory47 = DateCallDefinitionLambda(4)
        val qualifier47 = DefaultScopes.Companion.rootQualifier()
        val emptyList47 = ListFactory.emptyList()
        val definition47 = BeanDefinition(qualifier47, Reflection.kotlinClass(SyncTemplatesUseCase::class.java), null, factory47, factoryKind, emptyList47)
        module.register(DefinitionFactory(definition47))
        val factory48 = GsonProvider(5)
        val qualifier48 = DefaultScopes.Companion.rootQualifier()
        val emptyList48 = ListFactory.emptyList()
        val definition48 = BeanDefinition(qualifier48, Reflection.kotlinClass(TopUpPhoneInfoUseCase::class.java), null, factory48, factoryKind, emptyList48)
        module.register(DefinitionFactory(definition48))
        val factory49 = ModuleFactoryFunction(4)
        val qualifier49 = DefaultScopes.Companion.rootQualifier()
        val emptyList49 = ListFactory.emptyList()
        val definition49 = BeanDefinition(qualifier49, Reflection.kotlinClass(TopUpPhoneGetFeeUseCase::class.java), null, factory49, factoryKind, emptyList49)
        module.register(DefinitionFactory(definition49))
        val factory50 = KoinDefinitionFactory(4)
        val qualifier50 = DefaultScopes.Companion.rootQualifier()
        val emptyList50 = ListFactory.emptyList()
        val definition50 = BeanDefinition(qualifier50, Reflection.kotlinClass(TopUpPhoneUseCase::class.java), null, factory50, factoryKind, emptyList50)
        module.register(DefinitionFactory(definition50))
        val factory51 = KoinModuleDefinition(5)
        val qualifier51 = DefaultScopes.Companion.rootQualifier()
        val emptyList51 = ListFactory.emptyList()
        val definition51 = BeanDefinition(qualifier51, Reflection.kotlinClass(GetBranchesUseCase::class.java), null, factory51, factoryKind, emptyList51)
        module.register(DefinitionFactory(definition51))
        val factory52 = DepositsDefinitionLambda(4)
        val qualifier52 = DefaultScopes.Companion.rootQualifier()
        val emptyList52 = ListFactory.emptyList()
        val definition52 = BeanDefinition(qualifier52, Reflection.kotlinClass(GetAtmsUseCase::class.java), null, factory52, factoryKind, emptyList52)
        module.register(DefinitionFactory(definition52))
        val factory53 = DispatchFunction2(5)
        val qualifier53 = DefaultScopes.Companion.rootQualifier()
        val emptyList53 = ListFactory.emptyList()
        val definition53 = BeanDefinition(qualifier53, Reflection.kotlinClass(GetBranchesAndAtmsUseCase::class.java), null, factory53, factoryKind, emptyList53)
        module.register(DefinitionFactory(definition53))
        val factory54 = ReIdentificationDefinitionLambda(4)
        val qualifier54 = DefaultScopes.Companion.rootQualifier()
        val emptyList54 = ListFactory.emptyList()
        val definition54 = BeanDefinition(qualifier54, Reflection.kotlinClass(TopUpCardOrAccountGetFeeUseCase::class.java), null, factory54, factoryKind, emptyList54)
        module.register(DefinitionFactory(definition54))
        val factory55 = DependencyFactory(5)
        val qualifier55 = DefaultScopes.Companion.rootQualifier()
        val emptyList55 = ListFactory.emptyList()
        val definition55 = BeanDefinition(qualifier55, Reflection.kotlinClass(P2pGetItemsUseCase::class.java), null, factory55, factoryKind, emptyList55)
        module.register(DefinitionFactory(definition55))
        val factory56 = CardDefinitionLambda(3)
        val qualifier56 = DefaultScopes.Companion.rootQualifier()
        val emptyList56 = ListFactory.emptyList()
        val definition56 = BeanDefinition(qualifier56, Reflection.kotlinClass(P2pGetSendersUseCase::class.java), null, factory56, factoryKind, emptyList56)
        module.register(DefinitionFactory(definition56))
        val factory57 = DiModuleLambda(6)
        val qualifier57 = DefaultScopes.Companion.rootQualifier()
        val emptyList57 = ListFactory.emptyList()
        val definition57 = BeanDefinition(qualifier57, Reflection.kotlinClass(P2pGetFeeUseCase::class.java), null, factory57, factoryKind, emptyList57)
        module.register(DefinitionFactory(definition57))
        val factory58 = BankInfoDefinitionLambda(3)
        val qualifier58 = DefaultScopes.Companion.rootQualifier()
        val emptyList58 = ListFactory.emptyList()
        val definition58 = BeanDefinition(qualifier58, Reflection.kotlinClass(P2pProcessUseCase::class.java), null, factory58, factoryKind, emptyList58)
        module.register(DefinitionFactory(definition58))
        val factory59 = ViewModelFactoryModule(3)
        val qualifier59 = DefaultScopes.Companion.rootQualifier()
        val emptyList59 = ListFactory.emptyList()
        val definition59 = BeanDefinition(qualifier59, Reflection.kotlinClass(P2pGetInputStateUseCase::class.java), null, factory59, factoryKind, emptyList59)
        module.register(DefinitionFactory(definition59))
        val factory60 = GpayDefinitionLambda(3)
        val qualifier60 = DefaultScopes.Companion.rootQualifier()
        val emptyList60 = ListFactory.emptyList()
        val definition60 = BeanDefinition(qualifier60, Reflection.kotlinClass(CheckIbanUseCase::class.java), null, factory60, factoryKind, emptyList60)
        module.register(DefinitionFactory(definition60))
        val factory61 = DownloadDefinitionLambda(3)
        val qualifier61 = DefaultScopes.Companion.rootQualifier()
        val emptyList61 = ListFactory.emptyList()
        val definition61 = BeanDefinition(qualifier61, Reflection.kotlinClass(GetAllP2pItemsUseCase::class.java), null, factory61, factoryKind, emptyList61)
        module.register(DefinitionFactory(definition61))
        val factory62 = TransactionCardDefinitionLambda(3)
        val qualifier62 = DefaultScopes.Companion.rootQualifier()
        val emptyList62 = ListFactory.emptyList()
        val definition62 = BeanDefinition(qualifier62, Reflection.kotlinClass(P2pPaymentCardByPhoneUseCase::class.java), null, factory62, factoryKind, emptyList62)
        module.register(DefinitionFactory(definition62))
        val factory63 = TransactionAccountDefinitionLambda(3)
        val qualifier63 = DefaultScopes.Companion.rootQualifier()
        val emptyList63 = ListFactory.emptyList()
        val definition63 = BeanDefinition(qualifier63, Reflection.kotlinClass(DepositsUseCase::class.java), null, factory63, factoryKind, emptyList63)
        module.register(DefinitionFactory(definition63))
        val factory64 = ContractDefinitionLambda(3)
        val qualifier64 = DefaultScopes.Companion.rootQualifier()
        val emptyList64 = ListFactory.emptyList()
        val definition64 = BeanDefinition(qualifier64, Reflection.kotlinClass(GetCustomerCreditsUseCase::class.java), null, factory64, factoryKind, emptyList64)
        module.register(DefinitionFactory(definition64))
        val factory65 = ModuleDefinition(3)
        val qualifier65 = DefaultScopes.Companion.rootQualifier()
        val emptyList65 = ListFactory.emptyList()
        val definition65 = BeanDefinition(qualifier65, Reflection.kotlinClass(PayCreditUseCase::class.java), null, factory65, factoryKind, emptyList65)
        module.register(DefinitionFactory(definition65))
        val factory66 = ModuleDefinitionDispatcher2(4)
        val qualifier66 = DefaultScopes.Companion.rootQualifier()
        val emptyList66 = ListFactory.emptyList()
        val definition66 = BeanDefinition(qualifier66, Reflection.kotlinClass(ChangeCreditLimitUseCase::class.java), null, factory66, factoryKind, emptyList66)
        module.register(DefinitionFactory(definition66))
        val factory67 = DefinitionDispatcher(5)
        val qualifier67 = DefaultScopes.Companion.rootQualifier()
        val emptyList67 = ListFactory.emptyList()
        val definition67 = BeanDefinition(qualifier67, Reflection.kotlinClass(ExchangeGetSendersUseCase::class.java), null, factory67, factoryKind, emptyList67)
        module.register(DefinitionFactory(definition67))
        val factory68 = ModuleDispatcher(5)
        val qualifier68 = DefaultScopes.Companion.rootQualifier()
        val emptyList68 = ListFactory.emptyList()
        val definition68 = BeanDefinition(qualifier68, Reflection.kotlinClass(GpayWalletUseCase::class.java), null, factory68, factoryKind, emptyList68)
        module.register(DefinitionFactory(definition68))
        val factory69 = ApplicationBroadcastDefinitionLambda(4)
        val qualifier69 = DefaultScopes.Companion.rootQualifier()
        val emptyList69 = ListFactory.emptyList()
        val definition69 = BeanDefinition(qualifier69, Reflection.kotlinClass(FcmUseCase::class.java), null, factory69, factoryKind, emptyList69)
        module.register(DefinitionFactory(definition69))
        val factory70 = DiDefinitionDispatcher(6)
        val qualifier70 = DefaultScopes.Companion.rootQualifier()
        val emptyList70 = ListFactory.emptyList()
        val definition70 = BeanDefinition(qualifier70, Reflection.kotlinClass(TransactionUseCase::class.java), null, factory70, factoryKind, emptyList70)
        module.register(DefinitionFactory(definition70))
        val factory71 = GsonProvider(6)
        val qualifier71 = DefaultScopes.Companion.rootQualifier()
        val emptyList71 = ListFactory.emptyList()
        val definition71 = BeanDefinition(qualifier71, Reflection.kotlinClass(GetCardCvvUseCase::class.java), null, factory71, factoryKind, emptyList71)
        module.register(DefinitionFactory(definition71))
        val factory72 = ModuleFactoryFunction(5)
        val qualifier72 = DefaultScopes.Companion.rootQualifier()
        val emptyList72 = ListFactory.emptyList()
        val definition72 = BeanDefinition(qualifier72, Reflection.kotlinClass(GetPaymentTextUseCase::class.java), null, factory72, factoryKind, emptyList72)
        module.register(DefinitionFactory(definition72))
        val factory73 = KoinDefinitionFactory(5)
        val qualifier73 = DefaultScopes.Companion.rootQualifier()
        val emptyList73 = ListFactory.emptyList()
        val definition73 = BeanDefinition(qualifier73, Reflection.kotlinClass(GetContractUseCase::class.java), null, factory73, factoryKind, emptyList73)
        module.register(DefinitionFactory(definition73))
        val factory74 = KoinDefinitionDispatcher(7)
        val qualifier74 = DefaultScopes.Companion.rootQualifier()
        val emptyList74 = ListFactory.emptyList()
        val definition74 = BeanDefinition(qualifier74, Reflection.kotlinClass(ForgotPasswordUseCase::class.java), null, factory74, factoryKind, emptyList74)
        module.register(DefinitionFactory(definition74))
        val factory75 = KoinModuleDefinition(6)
        val qualifier75 = DefaultScopes.Companion.rootQualifier()
        val emptyList75 = ListFactory.emptyList()
        val definition75 = BeanDefinition(qualifier75, Reflection.kotlinClass(GetTariffsUseCase::class.java), null, factory75, factoryKind, emptyList75)
        module.register(DefinitionFactory(definition75))
        val factory76 = ModuleDefinitionDispatcher(6)
        val qualifier76 = DefaultScopes.Companion.rootQualifier()
        val emptyList76 = ListFactory.emptyList()
        val definition76 = BeanDefinition(qualifier76, Reflection.kotlinClass(GetTariffInfoUseCase::class.java), null, factory76, factoryKind, emptyList76)
        module.register(DefinitionFactory(definition76))
        val factory77 = DepositsDefinitionLambda(5)
        val qualifier77 = DefaultScopes.Companion.rootQualifier()
        val emptyList77 = ListFactory.emptyList()
        val definition77 = BeanDefinition(qualifier77, Reflection.kotlinClass(AddTransferUseCase::class.java), null, factory77, factoryKind, emptyList77)
        module.register(DefinitionFactory(definition77))
        val factory78 = DispatchFunction2(6)
        val qualifier78 = DefaultScopes.Companion.rootQualifier()
        val emptyList78 = ListFactory.emptyList()
        val definition78 = BeanDefinition(qualifier78, Reflection.kotlinClass(StartTransferUseCase::class.java), null, factory78, factoryKind, emptyList78)
        module.register(DefinitionFactory(definition78))
        val factory79 = ReIdentificationDefinitionLambda(5)
        val qualifier79 = DefaultScopes.Companion.rootQualifier()
        val emptyList79 = ListFactory.emptyList()
        val definition79 = BeanDefinition(qualifier79, Reflection.kotlinClass(CheckTransferUseCase::class.java), null, factory79, factoryKind, emptyList79)
        module.register(DefinitionFactory(definition79))
        val factory80 = KoinDefinitionDispatcher(3)
        val qualifier80 = DefaultScopes.Companion.rootQualifier()
        val emptyList80 = ListFactory.emptyList()
        val definition80 = BeanDefinition(qualifier80, Reflection.kotlinClass(PerformTransferUseCase::class.java), null, factory80, factoryKind, emptyList80)
        module.register(DefinitionFactory(definition80))
        val factory81 = ModuleDefinitionDispatcher(2)
        val qualifier81 = DefaultScopes.Companion.rootQualifier()
        val emptyList81 = ListFactory.emptyList()
        val definition81 = BeanDefinition(qualifier81, Reflection.kotlinClass(StatusTransferUseCase::class.java), null, factory81, factoryKind, emptyList81)
        module.register(DefinitionFactory(definition81))
        val factory82 = DepositsDefinitionLambda(1)
        val qualifier82 = DefaultScopes.Companion.rootQualifier()
        val emptyList82 = ListFactory.emptyList()
        val definition82 = BeanDefinition(qualifier82, Reflection.kotlinClass(P2pGetSendersOtherCardUseCase::class.java), null, factory82, factoryKind, emptyList82)
        module.register(DefinitionFactory(definition82))
        val factory83 = DispatchFunction2(2)
        val qualifier83 = DefaultScopes.Companion.rootQualifier()
        val emptyList83 = ListFactory.emptyList()
        val definition83 = BeanDefinition(qualifier83, Reflection.kotlinClass(SendPayReceiptUseCase::class.java), null, factory83, factoryKind, emptyList83)
        module.register(DefinitionFactory(definition83))
        val factory84 = ReIdentificationDefinitionLambda(1)
        val qualifier84 = DefaultScopes.Companion.rootQualifier()
        val emptyList84 = ListFactory.emptyList()
        val definition84 = BeanDefinition(qualifier84, Reflection.kotlinClass(GetStatementPdfUseCase::class.java), null, factory84, factoryKind, emptyList84)
        module.register(DefinitionFactory(definition84))
        val factory85 = DependencyFactory(2)
        val qualifier85 = DefaultScopes.Companion.rootQualifier()
        val emptyList85 = ListFactory.emptyList()
        val definition85 = BeanDefinition(qualifier85, Reflection.kotlinClass(GetTransactionStatementPdfUseCase::class.java), null, factory85, factoryKind, emptyList85)
        module.register(DefinitionFactory(definition85))
        val factory86 = CardDefinitionLambda(0)
        val qualifier86 = DefaultScopes.Companion.rootQualifier()
        val emptyList86 = ListFactory.emptyList()
        val definition86 = BeanDefinition(qualifier86, Reflection.kotlinClass(GetOrderCardUseCase::class.java), null, factory86, factoryKind, emptyList86)
        module.register(DefinitionFactory(definition86))
        val factory87 = DiModuleLambda(3)
        val qualifier87 = DefaultScopes.Companion.rootQualifier()
        val emptyList87 = ListFactory.emptyList()
        val definition87 = BeanDefinition(qualifier87, Reflection.kotlinClass(GetOrderCardStatusUseCase::class.java), null, factory87, factoryKind, emptyList87)
        module.register(DefinitionFactory(definition87))
        val factory88 = BankInfoDefinitionLambda(0)
        val qualifier88 = DefaultScopes.Companion.rootQualifier()
        val emptyList88 = ListFactory.emptyList()
        val definition88 = BeanDefinition(qualifier88, Reflection.kotlinClass(ActivateCardUseCase::class.java), null, factory88, factoryKind, emptyList88)
        module.register(DefinitionFactory(definition88))
        val factory89 = GpayDefinitionLambda(0)
        val qualifier89 = DefaultScopes.Companion.rootQualifier()
        val emptyList89 = ListFactory.emptyList()
        val definition89 = BeanDefinition(qualifier89, Reflection.kotlinClass(Confirm3DsUseCase::class.java), null, factory89, factoryKind, emptyList89)
        module.register(DefinitionFactory(definition89))
        val factory90 = RsaDefinitionLambda(0)
        val qualifier90 = DefaultScopes.Companion.rootQualifier()
        val emptyList90 = ListFactory.emptyList()
        // TemplatesUseCase is registered separately from GetPhoneTemplatesUseCase and
        // SyncTemplatesUseCase above. Each is its own type, so each needs its own entry.
        val definition90 = BeanDefinition(qualifier90, Reflection.kotlinClass(TemplatesUseCase::class.java), null, factory90, factoryKind, emptyList90)
        module.register(DefinitionFactory(definition90))
        val factory91 = DownloadDefinitionLambda(0)
        val qualifier91 = DefaultScopes.Companion.rootQualifier()
        val emptyList91 = ListFactory.emptyList()
        val definition91 = BeanDefinition(qualifier91, Reflection.kotlinClass(SetCvvSettingsUseCase::class.java), null, factory91, factoryKind, emptyList91)
        module.register(DefinitionFactory(definition91))
        val factory92 = TransactionCardDefinitionLambda(0)
        val qualifier92 = DefaultScopes.Companion.rootQualifier()
        val emptyList92 = ListFactory.emptyList()
        val definition92 = BeanDefinition(qualifier92, Reflection.kotlinClass(GetCvvSettingsUseCase::class.java), null, factory92, factoryKind, emptyList92)
        module.register(DefinitionFactory(definition92))
        val factory93 = TransactionAccountDefinitionLambda(0)
        val qualifier93 = DefaultScopes.Companion.rootQualifier()
        val emptyList93 = ListFactory.emptyList()
        val definition93 = BeanDefinition(qualifier93, Reflection.kotlinClass(UtilitiesUseCase::class.java), null, factory93, factoryKind, emptyList93)
        module.register(DefinitionFactory(definition93))
        val factory94 = ContractDefinitionLambda(0)
        val qualifier94 = DefaultScopes.Companion.rootQualifier()
        val emptyList94 = ListFactory.emptyList()
        val definition94 = BeanDefinition(qualifier94, Reflection.kotlinClass(GetListMessengerUseCase::class.java), null, factory94, factoryKind, emptyList94)
        module.register(DefinitionFactory(definition94))
        val factory95 = ModuleDefinition(0)
        val qualifier95 = DefaultScopes.Companion.rootQualifier()
        val emptyList95 = ListFactory.emptyList()
        val definition95 = BeanDefinition(qualifier95, Reflection.kotlinClass(GetMainMessengerUseCase::class.java), null, factory95, factoryKind, emptyList95)
        module.register(DefinitionFactory(definition95))
        val factory96 = ModuleDefinitionDispatcher2(1)
        val qualifier96 = DefaultScopes.Companion.rootQualifier()
        val emptyList96 = ListFactory.emptyList()
        val definition96 = BeanDefinition(qualifier96, Reflection.kotlinClass(SetMainMessengerUseCase::class.java), null, factory96, factoryKind, emptyList96)
        module.register(DefinitionFactory(definition96))
        val factory97 = DefinitionDispatcher(2)
        val qualifier97 = DefaultScopes.Companion.rootQualifier()
        val emptyList97 = ListFactory.emptyList()
        val definition97 = BeanDefinition(qualifier97, Reflection.kotlinClass(SetMainCardUseCase::class.java), null, factory97, factoryKind, emptyList97)
        module.register(DefinitionFactory(definition97))
        val factory98 = ApplicationBroadcastDefinitionLambda(1)
        val qualifier98 = DefaultScopes.Companion.rootQualifier()
        val emptyList98 = ListFactory.emptyList()
        val definition98 = BeanDefinition(qualifier98, Reflection.kotlinClass(GetTransactionGroupsUseCase::class.java), null, factory98, factoryKind, emptyList98)
        module.register(DefinitionFactory(definition98))
        val factory99 = DiDefinitionDispatcher(3)
        val qualifier99 = DefaultScopes.Companion.rootQualifier()
        val emptyList99 = ListFactory.emptyList()
        val definition99 = BeanDefinition(qualifier99, Reflection.kotlinClass(GetCardSwiftRequisitesUseCase::class.java), null, factory99, factoryKind, emptyList99)
        module.register(DefinitionFactory(definition99))
        val factory100 = KoinModuleFactory(2)
        val qualifier100 = DefaultScopes.Companion.rootQualifier()
        val emptyList100 = ListFactory.emptyList()
        val definition100 = BeanDefinition(qualifier100, Reflection.kotlinClass(AliasUseCase::class.java), null, factory100, factoryKind, emptyList100)
        module.register(DefinitionFactory(definition100))
        val factory101 = TransactionAccountDefinitionLambda(1)
        val qualifier101 = DefaultScopes.Companion.rootQualifier()
        val emptyList101 = ListFactory.emptyList()
        val definition101 = BeanDefinition(qualifier101, Reflection.kotlinClass(ClearDataUseCase::class.java), null, factory101, factoryKind, emptyList101)
        module.register(DefinitionFactory(definition101))
        val factory102 = ModuleFactoryFunction(3)
        val qualifier102 = DefaultScopes.Companion.rootQualifier()
        val emptyList102 = ListFactory.emptyList()
        val definition102 = BeanDefinition(qualifier102, Reflection.kotlinClass(IsMaskedBalanceUseCase::class.java), null, factory102, factoryKind, emptyList102)
        module.register(DefinitionFactory(definition102))
        val factory103 = BankInfoDefinitionLambda(2)
        val qualifier103 = DefaultScopes.Companion.rootQualifier()
        val emptyList103 = ListFactory.emptyList()
        val definition103 = BeanDefinition(qualifier103, Reflection.kotlinClass(BlurSettingsUseCase::class.java), null, factory103, factoryKind, emptyList103)
        module.register(DefinitionFactory(definition103))
        val factory104 = DefinitionDispatcher(4)
        val qualifier104 = DefaultScopes.Companion.rootQualifier()
        val emptyList104 = ListFactory.emptyList()
        val definition104 = BeanDefinition(qualifier104, Reflection.kotlinClass(GetLimitsUseCase::class.java), null, factory104, factoryKind, emptyList104)
        module.register(DefinitionFactory(definition104))
        val factory105 = ModuleDefinitionDispatcher(5)
        val qualifier105 = DefaultScopes.Companion.rootQualifier()
        val emptyList105 = ListFactory.emptyList()
        val definition105 = BeanDefinition(qualifier105, Reflection.kotlinClass(IncreaseCreditLimitUseCase::class.java), null, factory105, factoryKind, emptyList105)
        module.register(DefinitionFactory(definition105))
        val factory106 = DefinitionDispatcher2(3)
        val qualifier106 = DefaultScopes.Companion.rootQualifier()
        val emptyList106 = ListFactory.emptyList()
        val definition106 = BeanDefinition(qualifier106, Reflection.kotlinClass(GetMarketingNotificationUseCase::class.java), null, factory106, factoryKind, emptyList106)
        module.register(DefinitionFactory(definition106))
        val factory107 = KoinModuleFactory(5)
        val qualifier107 = DefaultScopes.Companion.rootQualifier()
        val emptyList107 = ListFactory.emptyList()
        val definition107 = BeanDefinition(qualifier107, Reflection.kotlinClass(CardSkinsUseCase::class.java), null, factory107, factoryKind, emptyList107)
        module.register(DefinitionFactory(definition107))
        val factory108 = DependencyFactory(6)
        val qualifier108 = DefaultScopes.Companion.rootQualifier()
        val emptyList108 = ListFactory.emptyList()
        val definition108 = BeanDefinition(qualifier108, Reflection.kotlinClass(ReIdentificationUseCase::class.java), null, factory108, factoryKind, emptyList108)
        module.register(DefinitionFactory(definition108))
        val factory109 = ViewModelFactoryModule(0)
        val qualifier109 = DefaultScopes.Companion.rootQualifier()
        val emptyList109 = ListFactory.emptyList()
        val definition109 = BeanDefinition(qualifier109, Reflection.kotlinClass(PromoUseCase::class.java), null, factory109, factoryKind, emptyList109)
        module.register(DefinitionFactory(definition109))
        val factory110 = ModuleDispatcher(2)
        val qualifier110 = DefaultScopes.Companion.rootQualifier()
        val emptyList110 = ListFactory.emptyList()
        val definition110 = BeanDefinition(qualifier110, Reflection.kotlinClass(ConfirmPaymentUseCase::class.java), null, factory110, factoryKind, emptyList110)
        module.register(DefinitionFactory(definition110))
        val factory111 = ModuleFactoryFunction(2)
        val qualifier111 = DefaultScopes.Companion.rootQualifier()
        val emptyList111 = ListFactory.emptyList()
        val definition111 = BeanDefinition(qualifier111, Reflection.kotlinClass(MadeInUkraineUseCase::class.java), null, factory111, factoryKind, emptyList111)
        module.register(DefinitionFactory(definition111))
        val factory112 = KoinDefinitionFactory(2)
        val qualifier112 = DefaultScopes.Companion.rootQualifier()
        val emptyList112 = ListFactory.emptyList()
        val definition112 = BeanDefinition(qualifier112, Reflection.kotlinClass(TermsAndConditionsUseCase::class.java), null, factory112, factoryKind, emptyList112)
        module.register(DefinitionFactory(definition112))
        val factory113 = KoinDefinitionDispatcher(4)
        val qualifier113 = DefaultScopes.Companion.rootQualifier()
        val emptyList113 = ListFactory.emptyList()
        val definition113 = BeanDefinition(qualifier113, Reflection.kotlinClass(GetBankInfoCase::class.java), null, factory113, factoryKind, emptyList113)
        module.register(DefinitionFactory(definition113))
        val factory114 = KoinModuleDefinition(3)
        val qualifier114 = DefaultScopes.Companion.rootQualifier()
        val emptyList114 = ListFactory.emptyList()
        val definition114 = BeanDefinition(qualifier114, Reflection.kotlinClass(GetIbanLastPaymentUseCase::class.java), null, factory114, factoryKind, emptyList114)
        module.register(DefinitionFactory(definition114))
        val factory115 = ModuleDefinitionDispatcher(3)
        val qualifier115 = DefaultScopes.Companion.rootQualifier()
        val emptyList115 = ListFactory.emptyList()
        val definition115 = BeanDefinition(qualifier115, Reflection.kotlinClass(CashBackUseCase::class.java), null, factory115, factoryKind, emptyList115)
        module.register(DefinitionFactory(definition115))
        val factory116 = DepositsDefinitionLambda(2)
        val qualifier116 = DefaultScopes.Companion.rootQualifier()
        val emptyList116 = ListFactory.emptyList()
        val definition116 = BeanDefinition(qualifier116, Reflection.kotlinClass(PhoneContactsUseCase::class.java), null, factory116, factoryKind, emptyList116)
        module.register(DefinitionFactory(definition116))
        val factory117 = DispatchFunction2(3)
        val qualifier117 = DefaultScopes.Companion.rootQualifier()
        val emptyList117 = ListFactory.emptyList()
        val definition117 = BeanDefinition(qualifier117, Reflection.kotlinClass(GetMoreProductsUseCase::class.java), null, factory117, factoryKind, emptyList117)
        module.register(DefinitionFactory(definition117))
        val factory118 = DependencyFactory(3)
        val qualifier118 = DefaultScopes.Companion.rootQualifier()
        val emptyList118 = ListFactory.emptyList()
        val definition118 = BeanDefinition(qualifier118, Reflection.kotlinClass(ReferralUseCase::class.java), null, factory118, factoryKind, emptyList118)
        module.register(DefinitionFactory(definition118))
        val factory119 = CardDefinitionLambda(1)
        val qualifier119 = DefaultScopes.Companion.rootQualifier()
        val emptyList119 = ListFactory.emptyList()
        val definition119 = BeanDefinition(qualifier119, Reflection.kotlinClass(OpenCreditCardUseCase::class.java), null, factory119, factoryKind, emptyList119)
        module.register(DefinitionFactory(definition119))
        val factory120 = DiModuleLambda(4)
        val qualifier120 = DefaultScopes.Companion.rootQualifier()
        val emptyList120 = ListFactory.emptyList()
        val definition120 = BeanDefinition(qualifier120, Reflection.kotlinClass(GetAccountsForCardUseCase::class.java), null, factory120, factoryKind, emptyList120)
        module.register(DefinitionFactory(definition120))
        val factory121 = ViewModelFactoryModule(1)
        val qualifier121 = DefaultScopes.Companion.rootQualifier()
        val emptyList121 = ListFactory.emptyList()
        val definition121 = BeanDefinition(qualifier121, Reflection.kotlinClass(DesignUseCase::class.java), null, factory121, factoryKind, emptyList121)
        module.register(DefinitionFactory(definition121))
        val factory122 = GpayDefinitionLambda(1)
        val qualifier122 = DefaultScopes.Companion.rootQualifier()
        val emptyList122 = ListFactory.emptyList()
        val definition122 = BeanDefinition(qualifier122, Reflection.kotlinClass(OnboardingProgressUseCase::class.java), null, factory122, factoryKind, emptyList122)
        module.register(DefinitionFactory(definition122))
        val factory123 = RsaDefinitionLambda(1)
        val qualifier123 = DefaultScopes.Companion.rootQualifier()
        val emptyList123 = ListFactory.emptyList()
        val definition123 = BeanDefinition(qualifier123, Reflection.kotlinClass(CashCreditUseCase::class.java), null, factory123, factoryKind, emptyList123)
        // This is the last registration. A use case that has no entry in this module cannot be
        // resolved by type through it.
        module.register(DefinitionFactory(definition123))
}
