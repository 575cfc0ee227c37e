/*
 * Builds the app's object graph by hand. One SharedState and one SharedCache are created first and
 * handed to several repositories and managers. A single factory feeds ten domain managers, and
 * interactors built on those feed the repositories exposed as public properties. Property
 * initializers run in declaration order, so each object must be declared below everything it
 * receives; moving one above a dependency would pass a property that is not yet initialized.
 */
package com.bank

import android.app.Application
import kotlinx.coroutines.Dispatchers

/**
 * Everything is created eagerly in the constructor, so constructing this class builds the whole
 * graph. The Application is passed straight to six of the objects below.
 */
class AppDependencies(context: Application) {
    /**
     * The same instance reaches RepositoryHub, its ConfiguredViewModelFactory, CardsRepository,
     * CardSettingsRepository and AccountsManager, so all of them hold one object.
     */
    val sharedState = SharedState()
    /**
     * Shared by creditSessionManager, accountsManager and cardsUpdateManager.
     */
    val sharedCache = SharedCache()
    val resourceProvider = ApplicationViewModelFactory(context)
    val preferencesStore = PreferencesStore(context)
    val repositoryHub = RepositoryHub(
        resourceProvider,
        ConfiguredViewModelFactory(context, resourceProvider, sharedState),
        sharedState
    )
    private val cardsRepository = CardsRepository(repositoryHub, sharedState)
    private val servicesHub = ApiServiceFactory(cardsRepository)
    /**
     * A single instance sits behind all ten managers below. Nine of them are bundled into
     * useCases, while marketingManager goes only to CardsLoader.
     */
    private val domainHub = ViewModelFactoryProvider(context)

    private val creditStorage = CreditStorage(domainHub)
    private val creditSimulator = CreditSimulator(domainHub)
    private val installmentManager = InstallmentManager(domainHub)
    private val diyaPaymentProcessor = DiyaPaymentProcessor(domainHub)
    private val transactionProcessor = TransactionProcessor(domainHub)
    private val profileManager = ProfileManager(domainHub)
    private val paymentSender = PaymentSender(domainHub)
    private val sessionStorage = SessionStorage(domainHub)
    private val marketingManager = MarketingManager(domainHub)
    private val deviceManager = DeviceManager(domainHub)

    val useCases = UseCases(
        creditStorage,
        creditSimulator,
        installmentManager,
        diyaPaymentProcessor,
        transactionProcessor,
        paymentSender,
        sessionStorage,
        profileManager,
        deviceManager
    )

    /**
     * Passed to the credit, cashback and alias interactors, to cashbackRepository and
     * profileRepository, and to accountsManager, so they all share one instance.
     */
    private val cardsInteractor = ChangeDiyaAccountProvider(
        context,
        resourceProvider,
        repositoryHub
    )

    private val creditInteractor = CreditInteractor(
        servicesHub,
        diyaPaymentProcessor,
        cardsInteractor
    )

    private val cashbackInteractor = CashbackInteractor(
        servicesHub,
        cardsInteractor,
        creditStorage,
        creditSimulator
    )

    private val madeInUkraineInteractor = MadeInUkraineInteractor(
        servicesHub,
        installmentManager,
        deviceManager
    )

    val cardInteractor: CardInteractor = CardInteractor(installmentManager)

    private val paymentInteractor = DeeplinkRepositoryProvider(
        servicesHub,
        sessionStorage
    )

    private val aliasInteractor = AliasInteractor(
        servicesHub,
        transactionProcessor,
        cardsInteractor
    )

    private val cardSettingsInteractor = RecomEventsFactory(
        paymentSender,
        servicesHub
    )

    /**
     * Receives Dispatchers.IO explicitly; it is the only dispatcher passed anywhere in this graph.
     */
    private val cardsInteractor2 = CardsLoader(
        context,
        servicesHub,
        resourceProvider,
        marketingManager,
        Dispatchers.IO
    )

    private val paymentInteractor2 = RetenoDatabaseManagerProvider(
        profileManager,
        servicesHub
    )

    val deeplinkRepository: DeeplinkRepository = DeeplinkRepository(paymentInteractor)
    val cashbackRepository: CashbackRepository = CashbackRepository(
        cashbackInteractor,
        cardsInteractor
    )
    val profileRepository: ConfigInteractionFactory = ConfigInteractionFactory(
        cardsInteractor,
        madeInUkraineInteractor
    )
    /**
     * This one instance is shared by productsRepository, creditSessionManager,
     * cardSettingsRepository, cardsListRepository and accountsManager.
     */
    val creditRepository: CreditDataRepository = CreditDataRepository(
        creditInteractor,
        paymentInteractor2
    )
    /**
     * Each data source is created once and used both by productsRepository and by its own public
     * repository below.
     */
    private val aliasDataSource = AliasDataSource(aliasInteractor)
    private val recomEventsDataSource = RecomEventsDataSource(cardSettingsInteractor)
    val productsRepository: ProductsRepository = ProductsRepository(
        cashbackRepository,
        profileRepository,
        creditRepository,
        aliasDataSource,
        recomEventsDataSource,
        deeplinkRepository,
        preferencesStore
    )
    val creditSessionManager: CreditSessionManager = CreditSessionManager(
        sharedCache,
        creditRepository
    )
    val aliasRepository: AliasRepository = AliasRepository(aliasDataSource)
    val recomEventsRepository: RecomEventsRepository = RecomEventsRepository(recomEventsDataSource)
    val cardSettingsRepository: CardSettingsRepository = CardSettingsRepository(
        creditRepository,
        resourceProvider,
        sharedState
    )
    val cardsListRepository: CardsListRepository = CardsListRepository(
        cardsInteractor2,
        cardSettingsRepository,
        creditRepository
    )
    /**
     * Declared near the end because it needs cardsInteractor, creditRepository,
     * cardSettingsRepository, productsRepository, cardsListRepository and both shared holders to
     * exist first.
     */
    val accountsManager: AccountsManager = AccountsManager(
        cardsInteractor,
        creditRepository,
        cardSettingsRepository,
        sharedState,
        sharedCache,
        productsRepository,
        cardsListRepository
    )

    /**
     * Declared last, after all four of its dependencies exist.
     */
    val cardsUpdateManager: CardsUpdateManager = CardsUpdateManager(
        sharedCache,
        cardsListRepository,
        profileRepository,
        productsRepository
    )
}
