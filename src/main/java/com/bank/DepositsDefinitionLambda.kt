/*
 * Builds the objects behind many Koin definitions from one shared function type. Each instance is
 * fixed to a kind, and every call resolves that kind's dependencies from the given scope and
 * returns a new HTTP client, use case, view model or repository.
 */
package com.bank

import com.bank.domain.usecase.auth.AddressBookUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.design.DesignUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import java.util.concurrent.TimeUnit
import ua.nortazo.hubapp.di.HubAuthInterceptor
import ua.nortazo.hubapp.di.HubCookieInjector
import org.koin.core.scope.Scope
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import com.bank.data.repository.DepositsRepositoryImpl
import com.bank.data.repository.IncreaseCreditLimitRepositoryImpl
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AccountRepository
import com.bank.domain.repository.AtmsRepository
import com.bank.domain.usecase.account.BlockAccountUseCaseImpl
import com.bank.domain.usecase.atms.GetAtmsUseCaseImpl
import com.bank.domain.usecase.phonecontacts.PhoneContactsUseCaseImpl
import com.bank.domain.usecase.transferfromanycard.AddTransferUseCaseImpl
import com.bank.domain.usecase.transferfromanycard.P2pGetSendersOtherCardUseCaseImpl

// Shared Koin definition body; [kind] selects which definition this instance builds.
class DepositsDefinitionLambda(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // There is no branch for 6, so 6, like any value below 0 or above 11, falls through to the
        // credit-limit repository.
        return when (kind) {
            // Kind 0 takes its cookies from the CookieJar bound in the scope. In OkHttp the
            // application interceptor runs before the jar is applied and the network interceptor
            // runs after it, so HubCookieInjector sees the jar's cookies already on the request.
            // Reads and writes time out after 8 seconds, and the other timeouts keep OkHttp's
            // defaults.
            0 -> OkHttpClient.Builder().apply {
                    cookieJar(scope.get(clazz = CookieJar::class, qualifier = null, parameters = null))
                    addInterceptor(HubAuthInterceptor())
                    addNetworkInterceptor(HubCookieInjector())
                    readTimeout(8L, TimeUnit.SECONDS)
                    writeTimeout(8L, TimeUnit.SECONDS)
                }.build()
            // Kinds 1 to 5 build use cases from a repository and a dispatcher, each resolved by
            // the constructor's parameter type.
            1 -> P2pGetSendersOtherCardUseCaseImpl(
                p2pFromOtherCardRepository = scope.get(),
                dispatcher = scope.get()
            )
            2 -> PhoneContactsUseCaseImpl(
                phoneContactsRepository = scope.get(),
                coroutineDispatcher = scope.get()
            )
            3 -> BlockAccountUseCaseImpl(scope.get<AccountRepository>(), scope.get<CoroutineDispatcher>())
            4 -> GetAtmsUseCaseImpl(
                atmsRepository = scope.get<AtmsRepository>(),
                dispatcher = scope.get<CoroutineDispatcher>(),
            )
            5 -> AddTransferUseCaseImpl(
                transferFromAnyCardRepository = scope.get(),
                dispatcher = scope.get()
            )
            // Kinds 7 to 10 build view models, each from one use case looked up by class with no
            // qualifier or parameters.
            7 -> DesignViewModel(useCase = scope.get(clazz = DesignUseCase::class, qualifier = null, parameters = null))
            8 -> AddressBookViewModel(addressBookUseCase = scope.get(clazz = AddressBookUseCase::class, qualifier = null, parameters = null))
            9 -> CommunalPaymentHistoryViewModel(utilitiesUseCase = scope.get(clazz = UtilitiesUseCase::class, qualifier = null, parameters = null))
            10 -> InstallmentViewModel(getCustomerCreditsUseCase = scope.get(clazz = GetCustomerCreditsUseCase::class, qualifier = null, parameters = null))
            // Kind 11 takes the deposits repository's DAO, network API, mapper, secure preferences
            // and dispatcher from the scope.
            11 -> DepositsRepositoryImpl(
                depositsDao = scope.get(),
                networkApi = scope.get(),
                mapper = scope.get(),
                securePrefs = scope.get(),
                dispatcher = scope.get(),
            )
            else -> IncreaseCreditLimitRepositoryImpl(
                networkApi = scope.get(),
                mapper = scope.get(),
            )
        }
    }
}
