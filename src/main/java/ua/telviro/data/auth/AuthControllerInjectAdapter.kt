/*
 * Builds AuthController for the dependency graph. attach asks the linker for one binding per
 * constructor parameter, each by its type's key string; getDependencies reports the same seven
 * bindings; get creates a new AuthController from each binding's current value. attach must have
 * run before get. mRestApi and socialRestApi ask for the same key, so both take their value from
 * the same RestApi binding.
 */
package ua.telviro.data.auth

import android.app.Application

import dagger.internal.Binding
import dagger.internal.Linker

import java.net.CookieManager

import javax.inject.Provider

import ua.telviro.data.HostProvider
import ua.telviro.data.prefs.IntPreference
import ua.telviro.data.rest.RestApi

/**
 * The constructor arguments give the provide key, the members key, the singleton flag set to true,
 * and the class that requires the binding.
 */
class `AuthController$$InjectAdapter` : Binding<AuthController>("ua.telviro.data.auth.AuthController", "members/ua.telviro.data.auth.AuthController", true, AuthController::class.java), Provider<AuthController> {
    private lateinit var application: Binding<Application>
    private lateinit var authValidator: Binding<AuthValidator>
    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var socialRestApi: Binding<RestApi>
    private lateinit var basketSizePreference: Binding<IntPreference>
    private lateinit var mHostProvider: Binding<HostProvider>
    private lateinit var mCookieManager: Binding<CookieManager>

    override fun attach(linker: Linker) {
        // Each request ends attach at the first null result from the linker, leaving the fields
        // after it unset.
        application = linker.requestBinding("android.app.Application", AuthController::class.java, `AuthController$$InjectAdapter`::class.java.classLoader) as Binding<Application>? ?: return
        authValidator = linker.requestBinding("ua.telviro.data.auth.AuthValidator", AuthController::class.java, `AuthController$$InjectAdapter`::class.java.classLoader) as Binding<AuthValidator>? ?: return
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", AuthController::class.java, `AuthController$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        socialRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", AuthController::class.java, `AuthController$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        basketSizePreference = linker.requestBinding("ua.telviro.data.prefs.IntPreference", AuthController::class.java, `AuthController$$InjectAdapter`::class.java.classLoader) as Binding<IntPreference>? ?: return
        mHostProvider = linker.requestBinding("ua.telviro.data.HostProvider", AuthController::class.java, `AuthController$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
        mCookieManager = linker.requestBinding("java.net.CookieManager", AuthController::class.java, `AuthController$$InjectAdapter`::class.java.classLoader) as Binding<CookieManager>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(application)
        getBindings.add(authValidator)
        getBindings.add(mRestApi)
        getBindings.add(socialRestApi)
        getBindings.add(basketSizePreference)
        getBindings.add(mHostProvider)
        getBindings.add(mCookieManager)
    }

    /**
     * Called when the graph needs an AuthController; it takes the value of every binding set in
     * attach.
     */
    override fun get(): AuthController {
        return AuthController(
            application.get(),
            authValidator.get(),
            mRestApi.get(),
            socialRestApi.get(),
            basketSizePreference.get(),
            mHostProvider.get(),
            mCookieManager.get()
        )
    }
}
