/*
 * Implements a one-argument function whose behaviour is fixed by the kind passed at construction.
 * Each call casts the argument to the type its branch expects, then transforms it, returns it
 * unchanged, or treats it as a Koin module and adds definitions to it. Kinds 0, 1, 2, 6, 9 and 10
 * have branches. Any other kind, such as 3, 7 or -1, throws NoWhenBranchMatchedException on every
 * call. The only state is kind, so one instance can be invoked any number of times, and since
 * results are typed Any? the caller must cast them back.
 */
package com.bank


import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.data.di.networkingModule

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.nortazo.hubapp.presentation.cancelorder.cancelReasons
import ua.telviro.data.rest.entities.api2.AddressList

/** Dispatches to one of several small lambdas selected by [kind]. */
class MultiplexFunction(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * An argument of the wrong type is not turned into a result: the branch's cast throws, and so
     * does a null for every branch except kind 1's nullable list cast, so each caller must pass
     * the type its kind expects.
     */
    override fun invoke(p1: Any?): Any? {
        // Each kind value picks exactly one branch. Any value outside 0..10, including a negative
        // one, falls through to the else branch.
        return when (kind) {
            // Kind 0 returns Unit for any string. A non-String argument throws at the cast, before
            // cancelReasons is read.
            0 -> {
                p1 as String
                cancelReasons
                Unit
            }
            // The argument must be an AddressList. CarrierEditView's region map passes the list on
            // unchanged as its search addresses.
            1 -> p1 as AddressList<*>
            // A Byte yields a String. Any other boxed number, even an Int that fits in a byte,
            // fails the cast.
            2 -> {
                // Formats the byte as two upper-case hex digits.
                val b = p1 as Byte
                // For example, 10 gives "0A" and -1 gives "FF". Java's Formatter prints a negative
                // Byte as its value plus 256, so the result is always exactly two characters.
                String.format("%02X", b)
            }
            // Kinds 6 and 9 both take a Module. Kind 6 makes the module include networkingModule
            // (NetworkingModule.kt holds its definitions), while kind 9 registers its definitions
            // inline below.
            6 -> (p1 as Module).includes(networkingModule)
            // Definitions are added to the Module passed in rather than to a new one. No view
            // model is built here, and each registered type is created anew whenever it is
            // resolved, because factory definitions keep no instance.
            9 -> {
                // Registers a factory definition for each type of the module in the root scope.
                val module = p1 as Module
                // Every definition below is a factory in the root scope without a named qualifier.
                // Only the class and the factory object differ from one to the next. The
                // registrations run in source order on the same module.
                module.factory<AuthViewModel>(definition = AuthFactories(4))
                // This registration, and each one after it, follows the same pattern as the first.
                // To add a class, copy a line and change only the class and the factory.
                module.factory<TaxIdViewModel>(definition = TaxIdFactories(8))
                // Each factory object such as AuthPinFactories(5) is constructed once, when this
                // line runs. That same object is then called on every later resolution of its
                // type.
                module.factory<AuthPinViewModel>(definition = AuthPinFactories(5))
                module.factory<PhoneConfirmViewModel>(definition = PhoneConfirmFactories(8))
                module.factory<CreatePasswordViewModel>(definition = CreatePasswordFactories(7))
                // The cast checks only that the object is a two-argument function. The generic
                // return type is erased, so a factory that builds some other class is not caught
                // here, only where the instance is used.
                module.factory<ForgotPasswordViewModel>(definition = KoinDefinitionDispatcher(12) as Scope.(ParametersHolder) -> ForgotPasswordViewModel)
                module.factory<SharedEventsViewModel>(definition = SharedEventsFactories(8))
                // The same factory class can serve several view models by taking a different
                // number. CardsFactories appears with 8, 5 and 7 in this branch.
                module.factory<MainScreenViewModel>(definition = CardsFactories(8))
                // The factory object for a class is chosen per line and need not match the class
                // name. Check the factory argument when editing a line.
                module.factory<AccountsViewModel>(definition = PhoneConfirmFactories(6))
                // No factory class is paired with the same number twice in this branch, and no
                // view model type is registered twice.
                module.factory<AccountDetailsViewModel>(definition = AccountDetailsFactories(7))
                module.factory<CategoriesViewModel>(definition = CategoriesFactories(4))
                module.factory<SettingsViewModel>(definition = SettingsFactories(7))
                module.factory<RatesViewModel>(definition = RatesFactories(4))
                module.factory<CardDetailsViewModel>(definition = AuthPinFactories(4))
                module.factory<TopUpPhoneViewModel>(definition = TopUpPhoneFactories(4))
                module.factory<TopUpPhoneAmountViewModel>(definition = LogoutFactories(5))
                module.factory<ChangePinViewModel>(definition = ChangePinFactories(6))
                module.factory<CardsAndAccountsViewModel>(definition = CardsFactories(5))
                module.factory<CardLimitsViewModel>(definition = CreatePasswordFactories(5))
                module.factory<ChangeCardLimitsViewModel>(definition = CreatePasswordFactories(8))
                module.factory<FileDownloadViewModel>(definition = CreatePasswordFactories(9))
                // This cast uses the plain (Scope, ParametersHolder) form rather than the receiver
                // form. Both are the same two-argument function type, so factory accepts it.
                module.factory<SignRemoteDocumentViewModel>(definition = ModuleDefinitionDispatcher(11) as (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> SignRemoteDocumentViewModel)
                module.factory<BranchesAtmsViewModel>(definition = BranchesAtmsFactories(6))
                module.factory<P2pViewModel>(definition = P2pFactories(6))
                module.factory<PaymentViewModel2>(definition = PaymentFactories(6))
                module.factory<DepositServiceViewModel>(definition = DepositServiceFactories(7))
                module.factory<AgreementViewModel>(definition = AgreementFactories(6))
                module.factory<CreditsViewModel2>(definition = CreditsFactories(6))
                module.factory<GPayViewModel>(definition = KoinDefinitionFactory(8) as Scope.(ParametersHolder) -> GPayViewModel)
                module.factory<TransactionViewModel>(definition = KoinDefinitionDispatcher(10) as Scope.(ParametersHolder) -> TransactionViewModel)
                module.factory<ReferralViewModel>(definition = ReferralFactories(9))
                module.factory<AddressBookViewModel>(definition = AddressBookFactories(9))
                module.factory<ExpectedCreditLimitViewModel>(definition = SharedEventsFactories(9))
                module.factory<ContactPersonViewModel>(definition = PhoneConfirmFactories(7))
                module.factory<DocumentViewModel>(definition = AccountDetailsFactories(8))
                module.factory<ObservableViewModel>(definition = CategoriesFactories(5))
                module.factory<PdfDocsListViewModel>(definition = RatesFactories(5))
                module.factory<SetInfoOtherCardViewModel>(definition = TopUpPhoneFactories(5))
                module.factory<AddTransferFromCardViewModel>(definition = LogoutFactories(6))
                module.factory<ConfirmPaymentViewModel>(definition = ChangePinFactories(7))
                module.factory<NewCurrencyAccountViewModel>(definition = LoginFactories(6))
                module.factory<PaymentViewModel>(definition = AuthFactories(5))
                module.factory<IbanTemplatesViewModel>(definition = CreatePasswordFactories(6))
                module.factory<TemplatesViewModel>(definition = P2pFactories(7))
                module.factory<ReceiverViewModel>(definition = PaymentFactories(7))
                module.factory<CardActivationViewModel>(definition = DepositServiceFactories(8))
                module.factory<SecuritySettingsViewModel>(definition = AgreementFactories(7))
                module.factory<UtilitiesViewModel>(definition = CreditsFactories(7))
                // The number passed to each factory class is used as it stands. Reusing a class
                // with a new number only passes that value to its constructor here.
                module.factory<UtilitiesCategoriesViewModel>(definition = UtilitiesCategoriesFactories(10))
                module.factory<UtilitiesViewModel2>(definition = TaxIdFactories(9))
                module.factory<EnterFieldsViewModel>(definition = KoinDefinitionFactory(9) as Scope.(ParametersHolder) -> EnterFieldsViewModel)
                module.factory<UtilitiesPayViewModel>(definition = KoinDefinitionDispatcher(11) as Scope.(ParametersHolder) -> UtilitiesPayViewModel)
                module.factory<CommunalPaymentHistoryViewModel>(definition = AddressBookFactories(10))
                module.factory<UtilityPaymentViewModel>(definition = DiaryFactories(9))
                // Like the other lines, this registration has no qualifier, so it is found by its
                // type alone.
                module.factory<CardViewModel>(definition = SharedEventsFactories(10))
                module.factory<CardSwiftViewModel>(definition = SettingsFactories(9))
                module.factory<AliasViewModel>(definition = RatesFactories(6))
                module.factory<ClearDataViewModel>(definition = AuthPinFactories(6))
                module.factory<ReduceCreditLimitViewModel>(definition = TopUpPhoneFactories(6))
                module.factory<AccountViewModel>(definition = ChangePinFactories(8))
                module.factory<P2pTransferViewModel>(definition = LoginFactories(7))
                module.factory<CardCurrencyViewModel>(definition = AuthFactories(6))
                module.factory<NbuLimitsViewModel>(definition = CardsFactories(7))
                module.factory<ChangeCreditLimitViewModel>(definition = BranchesAtmsFactories(8))
                module.factory<CancelLimitViewModel>(definition = P2pFactories(8))
                module.factory<IncreaseCreditLimitViewModel>(definition = PersonalInfoFactories(7))
                module.factory<NotificationsViewModel>(definition = AgreementFactories(8))
                module.factory<MarketingNotificationDetailsViewModel>(definition = CreditsFactories(8))
                module.factory<ReIdentificationViewModel>(definition = TaxIdFactories(10))
                module.factory<SignDocumentViewModel>(definition = KoinDefinitionFactory(10) as Scope.(ParametersHolder) -> SignDocumentViewModel)
                module.factory<InstallmentViewModel>(definition = DiaryFactories(10))
                module.factory<CreditsViewModel>(definition = SharedEventsFactories(11))
                module.factory<SignInstallmentViewModel>(definition = AccountDetailsFactories(10))
                module.factory<RedistributeViewModel>(definition = CategoriesFactories(7))
                module.factory<ConfirmPaymentViewModel2>(definition = SettingsFactories(10))
                module.factory<PromoViewModel>(definition = RatesFactories(7))
                module.factory<ProductsViewModel>(definition = AuthPinFactories(7))
                // Lines from here to the end keep the same shape, one type per line with its own
                // factory object.
                module.factory<CreditsListViewModel>(definition = TopUpPhoneFactories(7))
                module.factory<CashBackViewModel>(definition = ChangePinFactories(9))
                module.factory<CardSkinsViewModel>(definition = ChangePinFactories(10))
                module.factory<WithDrawCashbackViewModel>(definition = LoginFactories(8))
                module.factory<PaymentOptionsViewModel>(definition = AuthFactories(7))
                module.factory<BooleanStateViewModel>(definition = UtilitiesCategoriesFactories(8))
                module.factory<TermsAndConditionsViewModel>(definition = TaxIdFactories(7))
                module.factory<ContactsViewModel>(definition = KoinDefinitionFactory(7) as Scope.(ParametersHolder) -> ContactsViewModel)
                module.factory<GetMoreViewModel>(definition = KoinDefinitionDispatcher(9) as Scope.(ParametersHolder) -> GetMoreViewModel)
                module.factory<ReferralViewModel2>(definition = ReferralFactories(8))
                module.factory<CardViewModel2>(definition = AddressBookFactories(8))
                module.factory<DesignViewModel>(definition = DiaryFactories(7))
                module.factory<AuthPhoneViewModel>(definition = UtilitiesCategoriesFactories(9))
                module.factory<OnboardingProgressViewModel>(definition = SettingsFactories(8))
                module.factory<CashCreditViewModel>(definition = BranchesAtmsFactories(7))
                module.factory<CashCreditViewModel2>(definition = ReferralFactories(10))
                module.factory<CashCreditSignDocsViewModel>(definition = DepositServiceFactories(9))
                module.factory<DepositsViewModel>(definition = PhoneConfirmFactories(9))
                // From here on the definitions are inline lambdas. Each get() resolves by the
                // constructor parameter's inferred type only when ProfileViewModel is requested,
                // so a missing dependency fails at that request, not during registration.
                module.factory<ProfileViewModel> { ProfileViewModel(get(), get(), get()) }
                module.factory<PdfViewModel> { PdfViewModel(get()) }
                // Eight get() calls run in argument order, one for each constructor parameter. If
                // the constructor gains or loses a parameter, this line must change to match.
                module.factory<QuestionnaireViewModel> { QuestionnaireViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
                module.factory<IbanViewModel> { IbanViewModel(get(), get(), get()) }
                module.factory<MessengerViewModel> { MessengerViewModel(get(), get(), get()) }
                module.factory<Confirm3DsViewModel> { Confirm3DsViewModel(get(), get(), get()) }
                module.factory<CreditMarketingInfoViewModel> { CreditMarketingInfoViewModel(get()) }
                // Nine dependencies are resolved at each request. Since this is a factory, they
                // are resolved again for every new P2pSelectSenderViewModel.
                module.factory<P2pSelectSenderViewModel> { P2pSelectSenderViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
                // The branch returns Unit once all registrations have run. If a factory call
                // throws, the registrations before it stay in the module and the ones after it are
                // skipped.
                Unit
            }
            // Kind 10 negates the Int and then divides by 4, truncating toward zero. For example,
            // 7 gives (-7)/4 = -1, not -2; 8 gives -2; -9 gives 2. Int.MIN_VALUE negates to
            // itself, so it yields -536870912.
            10 -> {
                // The result is boxed as an Int. A Long or a Short argument fails this cast rather
                // than being converted.
                val svInt = p1 as Int
                -svInt / 4
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
