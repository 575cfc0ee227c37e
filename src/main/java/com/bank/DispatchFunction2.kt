/*
 * Two-argument factory taking a Koin Scope and ParametersHolder: id 1 builds the Retrofit HubApi
 * client, and any other id throws IllegalArgumentException.
 */
package com.bank

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.nortazo.hubapp.data.remote.HubApi
import ua.nortazo.hubapp.di.HubAuthConfig

class DispatchFunction2(private val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        var result: Any?
        when (id) {
            1 -> {
                val scope = p0 as Scope
                // The parameters are only cast, not read; an argument that is not a
                // ParametersHolder still throws ClassCastException.
                p1 as ParametersHolder
                // The value is read on each invocation, so the current HubAuthConfig value is
                // used. Retrofit rejects a non-empty base URL that does not end in '/'.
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
            else -> throw IllegalArgumentException("No definition for id $id")
        }
    }
}
