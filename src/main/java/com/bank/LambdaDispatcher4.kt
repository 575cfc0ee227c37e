package com.bank

import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.work.impl.utils.PreferenceUtils
import com.bank.domain.model.FreebankResult
import ua.nortazo.hubapp.data.local.AppPreferences
import ua.nortazo.hubapp.data.local.HubDataCache
import ua.nortazo.hubapp.data.network.HubConnectivityObserver
import ua.nortazo.hubapp.data.remote.HubApi
import ua.nortazo.hubapp.domain.repository.OrderRepository
import ua.nortazo.hubapp.domain.usecase.CancelOrderUseCase
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderUseCase
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderWithCorrectionUseCase
import ua.nortazo.hubapp.domain.usecase.GetOrderDetailsUseCase
import ua.nortazo.hubapp.domain.usecase.GetOrdersUseCase
import ua.nortazo.hubapp.domain.usecase.GetUserInfoUseCase
import ua.telviro.ui.campaigns.landing.kvc.sections.partnerLogoSemantics
import ua.telviro.ui.freebank.handleFreebankResult
import ua.telviro.ui.profile.compose.views.applyTitleTestTagSemantics
import ua.telviro.ui.profile.compose.views.openOrdersCountTestTags

// Several small lambdas in one class; kind selects which one runs.
class LambdaDispatcher4(val kind: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            // Each branch casts obj to the type its lambda expects; a wrong kind and argument
            // pairing throws ClassCastException.
            0 -> return applyTitleTestTagSemantics(obj as SemanticsPropertyReceiver)
            1 -> return handleFreebankResult(obj as FreebankResult)
            2 -> {
                // Hub module: singletons first, then factories
                val module = obj as UR0
                // All definitions in this module share the root scope qualifier, so each type is
                // registered once, without a named qualifier.
                val rootScopeQualifier = zs1.d
                val singletonKind = MC0.Singleton

                // Each singleton definition is wrapped in YB1 and registered with b; the eager
                // check follows right after, so a definition is never queued before it is
                // registered.
                val dmDefinition = Dm(rootScopeQualifier, DM::class, null, GsonProvider(2), singletonKind, emptyList())
                val dmFactory = YB1(dmDefinition, 0)
                module.b(dmFactory)
                // Read once and reused for every singleton below; when set, each singleton factory
                // is also passed to c so it is created eagerly at start.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c(dmFactory)
                }

                val hubDataCacheDefinition = Dm(rootScopeQualifier, HubDataCache::class, null, KoinModuleDefinition(1), singletonKind, emptyList())
                val hubDataCacheFactory = YB1(hubDataCacheDefinition, 0)
                module.b(hubDataCacheFactory)
                if (createdAtStart) {
                    module.c(hubDataCacheFactory)
                }

                val connectivityObserverDefinition = Dm(rootScopeQualifier, HubConnectivityObserver::class, null, ModuleDefinitionDispatcher(1), singletonKind, emptyList())
                val connectivityObserverFactory = YB1(connectivityObserverDefinition, 0)
                module.b(connectivityObserverFactory)
                if (createdAtStart) {
                    module.c(connectivityObserverFactory)
                }

                val orderStoreKeyDefinition = Dm(rootScopeQualifier, OrderStoreKey::class, null, DepositsDefinitionLambda(0), singletonKind, emptyList())
                val orderStoreKeyFactory = YB1(orderStoreKeyDefinition, 0)
                module.b(orderStoreKeyFactory)
                if (createdAtStart) {
                    module.c(orderStoreKeyFactory)
                }

                val hubApiDefinition = Dm(rootScopeQualifier, HubApi::class, null, DispatchFunction2(1), singletonKind, emptyList())
                val hubApiFactory = YB1(hubApiDefinition, 0)
                module.b(hubApiFactory)
                if (createdAtStart) {
                    module.c(hubApiFactory)
                }

                val orderRepositoryDefinition = Dm(rootScopeQualifier, OrderRepository::class, null, ReIdentificationDefinitionLambda(0), singletonKind, emptyList())
                val orderRepositoryFactory = YB1(orderRepositoryDefinition, 0)
                module.b(orderRepositoryFactory)
                if (createdAtStart) {
                    module.c(orderRepositoryFactory)
                }

                // Factory definitions are wrapped in w90 instead of YB1 and never passed to c, so
                // they are not created at start, even when a is set.
                val factoryKind = MC0.Factory
                val appPreferencesDefinition = Dm(rootScopeQualifier, AppPreferences::class, null, PreferencesFactoryLambda(0), factoryKind, emptyList())
                module.b(w90(appPreferencesDefinition, 0))
                val getUserInfoDefinition = Dm(rootScopeQualifier, GetUserInfoUseCase::class, null, DiDefinitionDispatcher(2), factoryKind, emptyList())
                module.b(w90(getUserInfoDefinition, 0))
                val getOrdersDefinition = Dm(rootScopeQualifier, GetOrdersUseCase::class, null, KoinModuleFactory(1), factoryKind, emptyList())
                module.b(w90(getOrdersDefinition, 0))
                val getOrderDetailsDefinition = Dm(rootScopeQualifier, GetOrderDetailsUseCase::class, null, DateCallDefinitionLambda(1), factoryKind, emptyList())
                module.b(w90(getOrderDetailsDefinition, 0))
                val confirmOrderDefinition = Dm(rootScopeQualifier, ConfirmOrderUseCase::class, null, ModuleFactoryFunction(1), factoryKind, emptyList())
                module.b(w90(confirmOrderDefinition, 0))
                val confirmOrderWithCorrectionDefinition = Dm(rootScopeQualifier, ConfirmOrderWithCorrectionUseCase::class, null, KoinDefinitionFactory(1), factoryKind, emptyList())
                module.b(w90(confirmOrderWithCorrectionDefinition, 0))
                val cancelOrderDefinition = Dm(rootScopeQualifier, CancelOrderUseCase::class, null, KoinDefinitionDispatcher(2), factoryKind, emptyList())
                module.b(w90(cancelOrderDefinition, 0))
                // Registration is done for its side effects on the module; Unit is returned so the
                // dispatcher keeps one function type.
                return Unit
            }
            3 -> return partnerLogoSemantics(obj as SemanticsPropertyReceiver)
            4 -> return openOrdersCountTestTags(obj as SemanticsPropertyReceiver)
            // obj may be null here, because the cast is to the nullable Long?.
            5 -> return PreferenceUtils.a(obj as Long?)
            else -> {
                // Any kind outside 0 to 5 falls through to this branch, which expects a View and
                // dims it to 60% opacity.
                val view = obj as View
                view.alpha = 0.6f
                return Unit
            }
        }
    }
}
