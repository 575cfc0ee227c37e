package com.bank

import com.bank.data.di.createCloudErrorMapper
import com.bank.data.di.getInstance
import com.bank.domain.di.bottomSheetDialogFragment
import com.bank.domain.di.handleCustomSuccess
import com.bank.domain.di.launch
import com.bank.domain.di.launchAction
import com.bank.domain.di.releasePhoneFocus
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.nortazo.hubapp.data.remote.HubApi
import ua.nortazo.hubapp.di.HubAuthConfig
import ua.telviro.ui.products.filter.controller.Filter
import ua.telviro.ui.products.filter.controller.FilterValue

/**
 * Two-argument dispatcher used as Koin definitions: p0 is the Scope and p1 the ParametersHolder.
 */
class DispatchFunction2(private val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        var result: Any?
        when (id) {
            0 -> {
                // Comparator branch: orders two filter values by their top ranking.
                result = Filter.compareByTop(p0 as FilterValue, p1 as FilterValue)
                return result
            }
            1 -> {
                val scope = p0 as Scope
                // Cast only to check the argument type; the parameters themselves are unused.
                p1 as ParametersHolder
                // Read on every resolution, so a base URL set later is picked up by the next
                // instance built.
                val hubBaseUrl = HubAuthConfig.hubBaseUrl
                // Falls back to the test hub when no base URL is configured
                result = Retrofit.Builder()
                    .baseUrl(if (hubBaseUrl.length == 0) "https://hub-test.example/api/" else hubBaseUrl)
                    .client(scope.get<OkHttpClient>())
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
                    .create(HubApi::class.java)
                return result
            }
            2 -> {
                result = handleCustomSuccess(p0 as Scope, p1 as ParametersHolder)
                return result
            }
            3 -> {
                result = releasePhoneFocus(p0 as Scope, p1 as ParametersHolder)
                return result
            }
            4 -> {
                result = bottomSheetDialogFragment(p0 as Scope, p1 as ParametersHolder)
                return result
            }
            5 -> {
                result = launchAction(p0 as Scope, p1 as ParametersHolder)
                return result
            }
            6 -> {
                result = launch(p0 as Scope, p1 as ParametersHolder)
                return result
            }
            7 -> {
                result = createCloudErrorMapper(p0 as Scope, p1 as ParametersHolder)
                return result
            }
            8 -> {
                val scope = p0 as Scope
                p1 as ParametersHolder
                // View models are built from dependencies resolved in the same scope.
                result = SharedEventViewModel(scope.get<SharedEventRepository>())
                return result
            }
            9 -> {
                p0 as Scope
                p1 as ParametersHolder
                result = SimpleViewModel()
                return result
            }
            11 -> {
                val scope = p0 as Scope
                p1 as ParametersHolder
                // Both use cases must be registered in the scope, otherwise resolution fails here.
                result = CustomerCreditsViewModel(
                    scope.get<GetCustomerCreditsUseCase>(),
                    scope.get<GetProfileUseCase>()
                )
                return result
            }
            else -> {
                // Every id not matched above falls through to this generic factory.
                result = getInstance(p0 as Scope, p1 as ParametersHolder)
            }
        }
        return result
    }
}
