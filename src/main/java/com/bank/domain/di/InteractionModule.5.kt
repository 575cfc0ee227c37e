package com.bank.domain.di

import com.bank.DefinitionParameters
import com.bank.Scope
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AccountRepository
import com.bank.domain.repository.AtmsRepository
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.BranchesRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.DepositsRepository
import com.bank.domain.repository.DownLoadFileRepository
import com.bank.domain.repository.P2pRepository
import com.bank.domain.repository.ProfileRepository
import com.bank.domain.repository.RsaRepository
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.repository.TemplatesRepository
import com.bank.domain.repository.TopUpCardOrAccountRepository
import com.bank.domain.repository.TopUpPhoneRepository
import com.bank.domain.usecase.accountandcard.GetAccountsAndCardsUseCaseImpl
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.atms.GetAtmsUseCase
import com.bank.domain.usecase.atms.GetAtmsUseCaseImpl
import com.bank.domain.usecase.auth.AuthGetUserPhoneUseCase
import com.bank.domain.usecase.auth.AuthGetUserPhoneUseCaseImpl
import com.bank.domain.usecase.auth.AuthSendPhoneUseCase
import com.bank.domain.usecase.auth.AuthSendPhoneUseCaseImpl
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCaseImpl
import com.bank.domain.usecase.brahches.GetBranchesUseCase
import com.bank.domain.usecase.brahches.GetBranchesUseCaseImpl
import com.bank.domain.usecase.branchesandatms.GetBranchesAndAtmsImpl
import com.bank.domain.usecase.branchesandatms.GetBranchesAndAtmsUseCase
import com.bank.domain.usecase.card.ChangeCardPinImpl
import com.bank.domain.usecase.card.ChangeCardPinUseCase
import com.bank.domain.usecase.card.GetLimitsCardUseCase
import com.bank.domain.usecase.card.GetLimitsCardUseCaseImpl
import com.bank.domain.usecase.card.OpenCardUseCase
import com.bank.domain.usecase.card.OpenCardUseCaseImpl
import com.bank.domain.usecase.card.SetCurrencyForCardImpl
import com.bank.domain.usecase.card.SetCurrencyForCardUseCase
import com.bank.domain.usecase.card.SetLimitsCardUseCase
import com.bank.domain.usecase.card.SetLimitsCardUseCaseImpl
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.deposits.DepositsUseCaseImpl
import com.bank.domain.usecase.iban.CheckIbanUseCase
import com.bank.domain.usecase.iban.CheckIbanUseCaseImpl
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
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCase
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCaseImpl
import com.bank.domain.usecase.templates.GetPhoneTemplatesUseCase
import com.bank.domain.usecase.templates.GetPhoneTemplatesUseCaseImpl
import com.bank.domain.usecase.templates.SyncTemplatesUseCase
import com.bank.domain.usecase.templates.SyncTemplatesUseCaseImpl
import com.bank.domain.usecase.topupcardoraccount.TopUpCardOrAccountGetFeeUseCase
import com.bank.domain.usecase.topupcardoraccount.TopUpCardOrAccountGetFeeUseCaseImpl
import com.bank.domain.usecase.topupphone.TopUpPhoneGetFeeUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneGetFeeUseCaseImpl
import com.bank.domain.usecase.topupphone.TopUpPhoneInfoUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneInfoUseCaseImpl
import com.bank.domain.usecase.topupphone.TopUpPhoneUseCase
import com.bank.domain.usecase.topupphone.TopUpPhoneUseCaseImpl

/**
 * Builds GetCardsAndAccountsUseCase from GetAccountsAndCardsUseCaseImpl, whose name swaps the word
 * order. The definition parameters are ignored; every dependency comes from the scope, with
 * arguments passed by name.
 */
private val provideGetCardsAndAccounts: Scope.(params: DefinitionParameters) -> GetCardsAndAccountsUseCase =
  Definition@{ _ ->
    GetAccountsAndCardsUseCaseImpl(
      cardRepository = get<CardRepository>(),
      accountRepository = get<AccountRepository>(),
      sharedEventRepository = get<SharedEventRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Each definition here calls the constructor when the lambda runs and ignores its parameters, so a
 * new instance results on every call.
 */
private val provideDownLoadFile: Scope.(params: DefinitionParameters) -> DownLoadFileUseCase =
  Definition@{ _ ->
    DownLoadFileUseCaseImpl(
      downLoadFileRepository = get<DownLoadFileRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Needs the RSA repository alongside the card repository; both must be bound in the scope or
 * resolution fails when this definition runs.
 */
private val provideChangeCardPin: Scope.(params: DefinitionParameters) -> ChangeCardPinUseCase =
  Definition@{ _ ->
    ChangeCardPinImpl(
      cardRepository = get<CardRepository>(),
      rsaRepository = get<RsaRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Needs only the card repository and the dispatcher.
 */
private val provideSetCurrencyForCard: Scope.(params: DefinitionParameters) -> SetCurrencyForCardUseCase =
  Definition@{ _ ->
    SetCurrencyForCardImpl(
      cardRepository = get<CardRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Reads limits through the card repository; the setter below takes the same two dependencies.
 */
private val provideGetLimitsCard: Scope.(params: DefinitionParameters) -> GetLimitsCardUseCase =
  Definition@{ _ ->
    GetLimitsCardUseCaseImpl(
      cardRepository = get<CardRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Writes limits through the same card repository binding as the getter.
 */
private val provideSetLimitsCard: Scope.(params: DefinitionParameters) -> SetLimitsCardUseCase =
  Definition@{ _ ->
    SetLimitsCardUseCaseImpl(
      cardRepository = get<CardRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Same dependency pair as the other single-repository card use cases.
 */
private val provideOpenCard: Scope.(params: DefinitionParameters) -> OpenCardUseCase =
  Definition@{ _ ->
    OpenCardUseCaseImpl(
      cardRepository = get<CardRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Resolves the profile repository as well as the templates repository; the sync definition below
 * needs only templates.
 */
private val providePhoneTemplates: Scope.(params: DefinitionParameters) -> GetPhoneTemplatesUseCase =
  Definition@{ _ ->
    GetPhoneTemplatesUseCaseImpl(
      profileRepository = get<ProfileRepository>(),
      templatesRepository = get<TemplatesRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Shares the templates repository binding with the phone templates, P2P items and all-P2P-items
 * definitions.
 */
private val provideSyncTemplates: Scope.(params: DefinitionParameters) -> SyncTemplatesUseCase =
  Definition@{ _ ->
    SyncTemplatesUseCaseImpl(
      templatesRepository = get<TemplatesRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Phone top-up info, fee and payment all resolve the same TopUpPhoneRepository binding.
 */
private val provideTopUpPhoneInfo: Scope.(params: DefinitionParameters) -> TopUpPhoneInfoUseCase =
  Definition@{ _ ->
    TopUpPhoneInfoUseCaseImpl(
      topUpPhoneRepository = get<TopUpPhoneRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Fee lookup for phone top-up; unlike the payment definition, it does not need the P2P repository.
 */
private val provideTopUpPhoneGetFee: Scope.(params: DefinitionParameters) -> TopUpPhoneGetFeeUseCase =
  Definition@{ _ ->
    TopUpPhoneGetFeeUseCaseImpl(
      topUpPhoneRepository = get<TopUpPhoneRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Besides the top-up phone repository, this resolves the P2P repository, so a scope that provides
 * only phone top-up bindings cannot build this use case.
 */
private val provideTopUpPhone: Scope.(params: DefinitionParameters) -> TopUpPhoneUseCase =
  Definition@{ _ ->
    TopUpPhoneUseCaseImpl(
      topUpPhoneRepository = get<TopUpPhoneRepository>(),
      p2pRepository = get<P2pRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Also resolves the RSA repository, the same as the PIN change definition, so both depend on one
 * RSA binding.
 */
private val provideAuthSendPhone: Scope.(params: DefinitionParameters) -> AuthSendPhoneUseCase =
  Definition@{ _ ->
    AuthSendPhoneUseCaseImpl(
      authRepository = get<AuthRepository>(),
      rsaRepository = get<RsaRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Branch lookup through the branches repository only.
 */
private val provideGetBranches: Scope.(params: DefinitionParameters) -> GetBranchesUseCase =
  Definition@{ _ ->
    GetBranchesUseCaseImpl(
      branchesRepository = get<BranchesRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * ATM lookup through the ATMs repository only.
 */
private val provideGetAtms: Scope.(params: DefinitionParameters) -> GetAtmsUseCase =
  Definition@{ _ ->
    GetAtmsUseCaseImpl(
      atmsRepository = get<AtmsRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Combines the branch and ATM repositories in one use case; the separate branch and ATM
 * definitions above stay independent of it.
 */
private val provideGetBranchesAndAtms: Scope.(params: DefinitionParameters) -> GetBranchesAndAtmsUseCase =
  Definition@{ _ ->
    GetBranchesAndAtmsImpl(
      branchesRepository = get<BranchesRepository>(),
      atmsRepository = get<AtmsRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Fee lookup for card or account top-up through its own repository.
 */
private val provideTopUpCardOrAccountGetFee: Scope.(params: DefinitionParameters) -> TopUpCardOrAccountGetFeeUseCase =
  Definition@{ _ ->
    TopUpCardOrAccountGetFeeUseCaseImpl(
      topUpCardOrAccountRepository = get<TopUpCardOrAccountRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Builds the interface P2pGetItemsUseCase from GetP2pItemsUseCaseImpl; the implementation name
 * reverses the word order, so search for both when renaming.
 */
private val provideP2pGetItems: Scope.(params: DefinitionParameters) -> P2pGetItemsUseCase =
  Definition@{ _ ->
    GetP2pItemsUseCaseImpl(
      cardRepository = get<CardRepository>(),
      accountRepository = get<AccountRepository>(),
      templatesRepository = get<TemplatesRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Resolves the shared event repository as well as the P2P repository, like the cards-and-accounts
 * definition.
 */
private val provideP2pGetSenders: Scope.(params: DefinitionParameters) -> P2pGetSendersUseCase =
  Definition@{ _ ->
    P2pGetSendersUseCaseImpl(
      p2pRepository = get<P2pRepository>(),
      sharedEventRepository = get<SharedEventRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Unlike the other P2P definitions, this one resolves no CoroutineDispatcher; the implementation
 * is built with only the P2P repository, so adding a dispatcher means changing its constructor
 * too.
 */
private val provideP2pGetFee: Scope.(params: DefinitionParameters) -> P2pGetFeeUseCase =
  Definition@{ _ ->
    P2pGetFeeUseCaseImpl(
      p2pRepository = get<P2pRepository>(),
    )
  }

/**
 * Runs a P2P operation through the P2P repository on the resolved dispatcher.
 */
private val provideP2pProcess: Scope.(params: DefinitionParameters) -> P2pProcessUseCase =
  Definition@{ _ ->
    P2pProcessUseCaseImpl(
      p2pRepository = get<P2pRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Resolves nothing from the scope, so this definition can never fail for lack of a binding; the
 * implementation takes no dependencies.
 */
private val provideP2pGetInputState: Scope.(params: DefinitionParameters) -> P2pGetInputStateUseCase =
  Definition@{ _ ->
    P2pGetInputStateUseCaseImpl()
  }

/**
 * IBAN checks go through the P2P repository, so removing that binding breaks this definition as
 * well.
 */
private val provideCheckIban: Scope.(params: DefinitionParameters) -> CheckIbanUseCase =
  Definition@{ _ ->
    CheckIbanUseCaseImpl(
      p2pRepository = get<P2pRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Built with only the auth repository and no CoroutineDispatcher, unlike the phone-sending auth
 * use case below.
 */
private val provideAuthGetUserPhone: Scope.(params: DefinitionParameters) -> AuthGetUserPhoneUseCase =
  Definition@{ _ ->
    AuthGetUserPhoneUseCaseImpl(
      authRepository = get<AuthRepository>(),
    )
  }

/**
 * Same repositories as the P2P items definition plus the shared event repository; keep the two
 * lists apart, because the implementations take different constructor parameters.
 */
private val provideGetAllP2pItems: Scope.(params: DefinitionParameters) -> GetAllP2pItemsUseCase =
  Definition@{ _ ->
    GetAllP2pItemsUseCaseImpl(
      cardRepository = get<CardRepository>(),
      accountRepository = get<AccountRepository>(),
      templatesRepository = get<TemplatesRepository>(),
      sharedEventRepository = get<SharedEventRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Card-by-phone payment also goes through the P2P repository.
 */
private val provideP2pPaymentCardByPhone: Scope.(params: DefinitionParameters) -> P2pPaymentCardByPhoneUseCase =
  Definition@{ _ ->
    P2pPaymentCardByPhoneUseCaseImpl(
      p2pRepository = get<P2pRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }

/**
 * Deposits use their own repository plus the shared dispatcher.
 */
private val provideDeposits: Scope.(params: DefinitionParameters) -> DepositsUseCase =
  Definition@{ _ ->
    DepositsUseCaseImpl(
      depositsRepository = get<DepositsRepository>(),
      coroutineDispatcher = get<CoroutineDispatcher>(),
    )
  }
