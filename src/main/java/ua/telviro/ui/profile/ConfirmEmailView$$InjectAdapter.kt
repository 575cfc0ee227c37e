/*
 * Injects ConfirmEmailView's two fields through Dagger's Binding model. attach resolves the
 * ProfileController and CoroutinesRestApi bindings by their class-name keys. getDependencies
 * reports both as members-injection dependencies, and injectMembers assigns each binding's get()
 * result to the view. attach must run before the other two methods, because their !! throws while
 * a binding is still null.
 */
package ua.telviro.ui.profile

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi

class `ConfirmEmailView$$InjectAdapter`() : Binding<ConfirmEmailView>(null, "members/ua.telviro.ui.profile.ConfirmEmailView",
        false, ConfirmEmailView::class.java), MembersInjector<ConfirmEmailView> {
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var profileController: Binding<ProfileController>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // When requestBinding yields null, the ?: return exits before the second lookup, so
        // coroutinesRestApi also stays null.
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController",
                ConfirmEmailView::class.java, `ConfirmEmailView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi",
                ConfirmEmailView::class.java, `ConfirmEmailView$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(profileController!!)
        injectMembersBindings.add(coroutinesRestApi!!)
    }

    override fun injectMembers(view: ConfirmEmailView) {
        view.profileController = profileController!!.get()
        view.coroutinesRestApi = coroutinesRestApi!!.get()
    }
}
