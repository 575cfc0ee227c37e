package com.bank

import com.bank.data.di.createNetworkApi
import com.bank.data.di.provideDepositsRepository
import com.bank.data.di.provideIncreaseCreditLimitRepository
import com.bank.domain.di.provideAddTransfer
import com.bank.domain.di.provideAtms
import com.bank.domain.di.provideBlockAccount
import com.bank.domain.di.providePhoneContacts
import com.bank.domain.di.provideP2pGetSendersOtherCard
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

// Shared Koin definition body; [kind] selects which definition this instance builds.
class DepositsDefinitionLambda(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kinds 0 to 11 each build one definition; any other value, including a negative one, falls
     * through to the credit-limit repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (kind) {
            // The cookie jar comes from the scope, so this client shares whatever CookieJar
            // instance Koin resolves.
            0 -> OkHttpClient.Builder().apply {
                    cookieJar(scope.get(clazz = CookieJar::class, qualifier = null, parameters = null))
                    addInterceptor(HubAuthInterceptor())
                    // HubCookieInjector is a network interceptor, and HubAuthInterceptor is an
                    // application interceptor.
                    addNetworkInterceptor(HubCookieInjector())
                    // Read and write time out after 8 seconds each. The connect timeout keeps the
                    // builder's own value.
                    readTimeout(8L, TimeUnit.SECONDS)
                    writeTimeout(8L, TimeUnit.SECONDS)
                }.build()
            1 -> provideP2pGetSendersOtherCard(scope = scope, parameters = parameters)
            2 -> providePhoneContacts(scope = scope, parameters = parameters)
            3 -> provideBlockAccount(scope = scope, parameters = parameters)
            4 -> provideAtms(scope = scope, parameters = parameters)
            5 -> provideAddTransfer(scope = scope, parameters = parameters)
            6 -> createNetworkApi(scope = scope, parameters = parameters)
            // Kinds 7 to 10 resolve their use case with no qualifier and ignore the definition
            // parameters.
            7 -> DesignViewModel(useCase = scope.get(clazz = DesignUseCase::class, qualifier = null, parameters = null))
            8 -> AddressBookViewModel2(useCase = scope.get(clazz = AddressBookUseCase::class, qualifier = null, parameters = null))
            9 -> CommunalPaymentHistoryViewModel(useCase = scope.get(clazz = UtilitiesUseCase::class, qualifier = null, parameters = null))
            10 -> InstallmentViewModel(useCase = scope.get(clazz = GetCustomerCreditsUseCase::class, qualifier = null, parameters = null))
            11 -> provideDepositsRepository(scope = scope, parameters = parameters)
            else -> provideIncreaseCreditLimitRepository(scope = scope, parameters = parameters)
        }
    }
}
