package com.bank.domain.di

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.ContractRepository
import com.bank.domain.repository.CreditsRepository
import com.bank.domain.repository.FcmRepository
import com.bank.domain.repository.GpayWalletRepository
import com.bank.domain.repository.MarketingNotificationRepository
import com.bank.domain.repository.OrderCardRepository
import com.bank.domain.repository.P2pRepository
import com.bank.domain.repository.PaymentReceiptRepository
import com.bank.domain.repository.RsaRepository
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.repository.StatementsRepository
import com.bank.domain.repository.TariffsRepository
import com.bank.domain.repository.TransactionAccountRepository
import com.bank.domain.repository.TransactionCardRepository
import com.bank.domain.repository.TransferFromAnyCardRepository
import com.bank.domain.usecase.auth.AuthResendOtpUseCase
import com.bank.domain.usecase.auth.AuthResendOtpUseCaseImpl
import com.bank.domain.usecase.auth.AuthSendOtpUseCase
import com.bank.domain.usecase.auth.AuthSendOtpUseCaseImpl
import com.bank.domain.usecase.card.ActivateCardUseCase
import com.bank.domain.usecase.card.ActivateCardUseCaseImpl
import com.bank.domain.usecase.card.GetCardCvvUseCase
import com.bank.domain.usecase.card.GetCardCvvUseCaseImpl
import com.bank.domain.usecase.card.GetOrderCardStatusUseCase
import com.bank.domain.usecase.card.GetOrderCardUseCase
import com.bank.domain.usecase.card.GetOrderCardUseCaseImpl
import com.bank.domain.usecase.card.GetOrderCardUseCaseStatusImpl
import com.bank.domain.usecase.card.GetPaymentTextUseCase
import com.bank.domain.usecase.card.GetPaymentTextUseCaseImpl
import com.bank.domain.usecase.contract.GetContractUseCase
import com.bank.domain.usecase.contract.GetContractUseCaseImpl
import com.bank.domain.usecase.credit.ChangeCreditLimitUseCase
import com.bank.domain.usecase.credit.ChangeCreditLimitUseCaseImpl
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCaseImpl
import com.bank.domain.usecase.credit.PayCreditUseCase
import com.bank.domain.usecase.credit.PayCreditUseCaseImpl
import com.bank.domain.usecase.exchange.ExchangeGetSendersUseCase
import com.bank.domain.usecase.exchange.ExchangeGetSendersUseCaseImpl
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.fcm.FcmUseCaseImpl
import com.bank.domain.usecase.forgotpassword.ForgotPasswordUseCase
import com.bank.domain.usecase.forgotpassword.ForgotPasswordUseCaseImpl
import com.bank.domain.usecase.gpay.GpayWalletUseCase
import com.bank.domain.usecase.gpay.GpayWalletUseCaseImpl
import com.bank.domain.usecase.statements.GetStatementPdfUseCase
import com.bank.domain.usecase.statements.GetStatementPdfUseCaseImpl
import com.bank.domain.usecase.statements.GetTransactionStatementPdfUseCase
import com.bank.domain.usecase.statements.GetTransactionStatementPdfUseCaseImpl
import com.bank.domain.usecase.tariffs.GetTariffInfoUseCase
import com.bank.domain.usecase.tariffs.GetTariffInfoUseCaseImpl
import com.bank.domain.usecase.tariffs.GetTariffsUseCase
import com.bank.domain.usecase.tariffs.GetTariffsUseCaseImpl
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
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Koin module wiring domain use cases and their aggregates. Aggregate factories take a
 * CoroutineScope as their first injection parameter and forward that same scope to each child use
 * case through parametersOf. A caller that resolves an aggregate without passing a CoroutineScope
 * fails at params.get, before any child is built.
 */
val interactionModule = module {
    // A single: every use case that asks for GpayWalletRepository gets the same instance, built
    // once with whatever get() resolves for its constructor argument.
    single<GpayWalletRepository> { GpayWalletRepositoryImpl(get()) }

    // A single, like the Gpay repository, so FcmUseCase instances built by the factory below share
    // one repository.
    single<FcmRepository> {
        FcmRepositoryImpl(api = get())
    }

    // Every call builds a new CreditsUseCasesImpl with three new child use cases, all resolved
    // with the caller's scope. Two callers passing different scopes therefore never share child
    // instances.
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

    // Unlike the other aggregates, this one reads no parameters and resolves its child with a
    // plain get(), so it can be injected without a scope.
    factory<GpayUseCases> {
        GpayUseCasesImpl(
            gpayWalletUseCase = get()
        )
    }

    // A single: one TestFlow is shared by every component that injects it.
    single { TestFlow() }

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

    // Registered as a single, so the first resolution fixes both child use cases for the life of
    // the container. Later resolutions return the same TariffsUseCaseImpl and take no scope
    // parameter.
    single<TariffsUseCase>{
        TariffsUseCaseImpl(
            getTariffsUseCase = get(),
            getTariffInfoUseCase = get()
        )
    }

    // Six child use cases are built for each resolution, all bound to the one scope from the
    // caller. A new aggregate per screen or caller gets its own set of children.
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
        GetCustomerCreditsUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }
    factory<PayCreditUseCase> {
        PayCreditUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }
    factory<ChangeCreditLimitUseCase> {
        ChangeCreditLimitUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    //ExchangeUseCases
    factory<ExchangeGetSendersUseCase> {
        ExchangeGetSendersUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    //GpayUseCases
    factory<GpayWalletUseCase> {
        GpayWalletUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    //FcmUseCases
    factory<FcmUseCase> {
        // Needs three repositories; resolution fails if SharedEventRepository or
        // MarketingNotificationRepository is not bound in some loaded module.
        FcmUseCaseImpl(
            fcmRepository = get(),
            sharedEventRepository = get(),
            marketingNotificationRepository = get(),
            dispatcher = get()
        )
    }

    //TransactionUseCases
    factory<TransactionUseCase> {
        // Takes both the card and the account transaction repositories. Both must be bound for the
        // factory to resolve.
        TransactionUseCaseImpl(
            cardRepository = get(),
            accountRepository = get(),
            dispatcher = get()
        )
    }

    //AuthUseCases
    factory<AuthSendOtpUseCase> {
        AuthSendOtpUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }
    factory<AuthResendOtpUseCase> {
        AuthResendOtpUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    //CardUseCases
    factory<GetCardCvvUseCase> {
        GetCardCvvUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }
    factory<GetPaymentTextUseCase> {
        GetPaymentTextUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }
    factory<GetOrderCardUseCase> {
        GetOrderCardUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }
    factory<GetOrderCardStatusUseCase> {
        // The interface is GetOrderCardStatusUseCase, while the implementation class is named
        // GetOrderCardUseCaseStatusImpl.
        GetOrderCardUseCaseStatusImpl(
            repository = get(),
            dispatcher = get()
        )
    }
    factory<ActivateCardUseCase> {
        ActivateCardUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    //AccountUseCases
    factory<GetContractUseCase> {
        GetContractUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }
    factory<GetStatementPdfUseCase> {
        GetStatementPdfUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }
    factory<GetTransactionStatementPdfUseCase> {
        GetTransactionStatementPdfUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    // No aggregate resolves this use case, so it is injected directly. It needs two repositories:
    // one named repository and one named repositoryAuth.
    factory<ForgotPasswordUseCase> {
        ForgotPasswordUseCaseImpl(
            repository = get(),
            repositoryAuth = get(),
            dispatcher = get()
        )
    }
    //TariffsUseCases
    factory<GetTariffsUseCase> {
        // Despite its parameter name, getTariffsUseCase receives a dependency resolved by type
        // from the container, not this use case itself.
        GetTariffsUseCaseImpl(
            getTariffsUseCase = get(),
            dispatcher = get()
        )
    }

    factory<GetTariffInfoUseCase> {
        GetTariffInfoUseCaseImpl(
            getTariffInfoUseCase = get(),
            dispatcher = get()
        )
    }

    //TransferFromAnyCardUseCases
    factory<AddTransferUseCase> {
        AddTransferUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    factory<StartTransferUseCase> {
        // Also pulls in RsaRepository. No other transfer step in this module takes it, so this
        // factory fails to resolve if RsaRepository is absent.
        StartTransferUseCaseImpl(
            repository = get(),
            rsaRepository = get(),
            dispatcher = get()
        )
    }

    factory<CheckTransferUseCase> {
        CheckTransferUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    factory<PerformTransferUseCase> {
        PerformTransferUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    factory<StatusTransferUseCase> {
        StatusTransferUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }
    factory<P2pGetSendersOtherCardUseCase> {
        P2pGetSendersOtherCardUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }

    //PaymentReceipt
    factory<SendPayReceiptUseCase> {
        SendPayReceiptUseCaseImpl(
            repository = get(),
            dispatcher = get()
        )
    }
}
