/*
 * A Dagger members-injection binding for BlackInfoAddCardHeaderView. It has a null provide key, so
 * it fills the view's fields and does not construct the view. attach asks the Linker for the
 * AuthController, ProfileController and RestApi bindings. getDependencies reports those three as
 * members-injection dependencies, and injectMembers copies one instance of each into the view.
 * attach must complete before the other two methods, since all three fields are lateinit.
 */
package ua.telviro.ui.black.header

import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi

// Dagger finds this members-injection binding by its class name.
class `BlackInfoAddCardHeaderView$$InjectAdapter`() :
    Binding<BlackInfoAddCardHeaderView>(
        null,
        "members/ua.telviro.ui.black.header.BlackInfoAddCardHeaderView",
        false,
        BlackInfoAddCardHeaderView::class.java
    ) {
    private lateinit var authController: Binding<AuthController>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var mRestApi: Binding<RestApi>
    override fun attach(linker: Linker) {
        // The linker returns null while a binding is not available. In that case the elvis return
        // ends attach here and leaves this field and the ones below unassigned.
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            BlackInfoAddCardHeaderView::class.java, javaClass.classLoader
        ) as Binding<AuthController>? ?: return
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            BlackInfoAddCardHeaderView::class.java, javaClass.classLoader
        ) as Binding<ProfileController>? ?: return
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            BlackInfoAddCardHeaderView::class.java, javaClass.classLoader
        ) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>
    ) {
        // These go into the members set only; getBindings is not touched, because this binding
        // never constructs the view.
        injectMembersBindings.add(authController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(mRestApi)
    }

    /**
     * Calls get on each binding, so all three must have been assigned by attach, or this throws
     * UninitializedPropertyAccessException.
     */
    override fun injectMembers(blackInfoAddCardHeaderView: BlackInfoAddCardHeaderView) {
        blackInfoAddCardHeaderView.authController = authController.get()
        blackInfoAddCardHeaderView.profileController = profileController.get()
        blackInfoAddCardHeaderView.mRestApi = mRestApi.get()
    }
}
