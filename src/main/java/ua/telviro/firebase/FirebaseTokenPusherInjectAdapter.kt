/*
 * Fills FirebaseTokenPusher's members for the Dagger graph. attach looks up the AuthController and
 * RestApi bindings by key, getDependencies reports both as members-injection dependencies, and
 * injectMembers copies their values into the pusher's lateinit fields. attach has to run before
 * injectMembers.
 */
package ua.telviro.firebase

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi

/** Injects members of [FirebaseTokenPusher].  */
@Suppress("UNCHECKED_CAST")
class `FirebaseTokenPusher$$InjectAdapter` :
    Binding<FirebaseTokenPusher>(null,
        "members/ua.telviro.firebase.FirebaseTokenPusher",  /* singleton = */
        false, FirebaseTokenPusher::class.java), MembersInjector<FirebaseTokenPusher> {
    private var authController: Binding<AuthController>? = null
    private var restApi: Binding<RestApi>? = null
    override fun attach(linker: Linker) {
        // If the linker returns null, the method returns early and restApi is never requested.
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            FirebaseTokenPusher::class.java,
            `FirebaseTokenPusher$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>? ?: return
        restApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            FirebaseTokenPusher::class.java,
            `FirebaseTokenPusher$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        // Both are members-injection dependencies, and nothing is added to getBindings.
        injectMembersBindings.add(authController)
        injectMembersBindings.add(restApi)
    }

    override fun injectMembers(`object`: FirebaseTokenPusher) {
        // Throws if attach has not stored this binding.
        `object`.authController = authController!!.get()
        `object`.restApi = restApi!!.get()
    }
}
