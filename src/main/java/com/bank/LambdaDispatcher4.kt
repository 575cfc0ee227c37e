/*
 * Implements one function object whose kind, fixed at construction, chooses what is done with its
 * single argument. Kinds 0, 3 and 4 treat the argument as a Compose semantics receiver and turn on
 * testTagsAsResourceId, so test tags are exposed as view resource ids. Kind 1 swallows a
 * FreebankResult, kind 2 fills a Koin Module with the hub definitions, and every other kind dims a
 * View. Each branch casts before acting and returns Unit, so an argument of the wrong type for the
 * kind throws instead of being skipped.
 */
package com.bank

import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.bank.domain.model.FreebankResult
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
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

// Several small lambdas in one class; kind selects which one runs.
class LambdaDispatcher4(val kind: Int) : (Any?) -> Any? {

    /**
     * The suppression covers the generic casts in kind 2, where the function-type arguments cannot
     * be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                (obj as SemanticsPropertyReceiver).testTagsAsResourceId = true
                return Unit
            }
            1 -> {
                // The deeplink handler's result callback: every FreebankResult is ignored.
                obj as FreebankResult
                // Even though the result is unused, a null or non-FreebankResult argument still
                // makes the cast throw.
                return Unit
            }
            2 -> {
                // Hub module: singletons first, then factories
                val module = obj as Module
                // Every definition is in the root scope without a named qualifier, so each type is
                // registered once. A singleton is also created at start when the module was made
                // with createdAtStart; the factories never are.
                module.single<CookieJar>(definition = HubCookieJarProvider(2) as Scope.(ParametersHolder) -> CookieJar)
                module.single<HubDataCache>(definition = KoinModuleDefinition(1) as Scope.(ParametersHolder) -> HubDataCache)
                module.single<HubConnectivityObserver>(definition = ModuleDefinitionDispatcher(1) as Scope.(ParametersHolder) -> HubConnectivityObserver)
                // Each definition is a dispatcher object cast to Koin's definition type; only the
                // function shape is checked by the cast, so a wrong return type would show up when
                // that type is resolved.
                module.single<OkHttpClient>(definition = DepositsDefinitionLambda(0) as Scope.(ParametersHolder) -> OkHttpClient)
                module.single<HubApi>(definition = DispatchFunction2(1) as Scope.(ParametersHolder) -> HubApi)
                module.single<OrderRepository>(definition = ReIdentificationDefinitionLambda(0) as Scope.(ParametersHolder) -> OrderRepository)

                // A factory builds a new instance on every get, so the preferences object and each
                // use case are never shared between callers.
                module.factory<AppPreferences>(definition = ApplicationBroadcastDefinitionLambda(0) as Scope.(ParametersHolder) -> AppPreferences)
                module.factory<GetUserInfoUseCase>(definition = DiDefinitionDispatcher(2) as Scope.(ParametersHolder) -> GetUserInfoUseCase)
                module.factory<GetOrdersUseCase>(definition = OrdersFactoryLambda(1) as Scope.(ParametersHolder) -> GetOrdersUseCase)
                module.factory<GetOrderDetailsUseCase>(definition = DateCallDefinitionLambda(1) as Scope.(ParametersHolder) -> GetOrderDetailsUseCase)
                module.factory<ConfirmOrderUseCase>(definition = ModuleFactoryFunction(1) as Scope.(ParametersHolder) -> ConfirmOrderUseCase)
                module.factory<ConfirmOrderWithCorrectionUseCase>(definition = KoinDefinitionFactory(1) as Scope.(ParametersHolder) -> ConfirmOrderWithCorrectionUseCase)
                module.factory<CancelOrderUseCase>(definition = KoinDefinitionDispatcher(2) as Scope.(ParametersHolder) -> CancelOrderUseCase)
                return Unit
            }
            // Kinds 3 and 4 do exactly what kind 0 does.
            3 -> {
                (obj as SemanticsPropertyReceiver).testTagsAsResourceId = true
                return Unit
            }
            4 -> {
                (obj as SemanticsPropertyReceiver).testTagsAsResourceId = true
                return Unit
            }
            else -> {
                // Any kind outside 0 to 4 falls through to this branch, which expects a View and
                // dims it to 60% opacity.
                val view = obj as View
                view.alpha = 0.6f
                return Unit
            }
        }
    }
}
