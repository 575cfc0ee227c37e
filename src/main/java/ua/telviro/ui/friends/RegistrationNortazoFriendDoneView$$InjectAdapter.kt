/*
 * Dagger member injector for RegistrationNortazoFriendDoneView. Its provider key is null and it
 * does not implement Provider, so it can only fill a view that already exists. It cannot create
 * one. attach resolves ConfigController, and injectMembers assigns it to the view.
 */
package ua.telviro.ui.friends

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.config.ConfigController

class `RegistrationNortazoFriendDoneView$$InjectAdapter`() : Binding<RegistrationNortazoFriendDoneView>(null, "members/ua.telviro.ui.friends.RegistrationNortazoFriendDoneView", false, RegistrationNortazoFriendDoneView::class.java), MembersInjector<RegistrationNortazoFriendDoneView> {
    private lateinit var configController: Binding<ConfigController>

    override fun attach(linker : Linker) {
        // A null binding makes attach return early and leaves the field unassigned.
        configController = linker.requestBinding("ua.telviro.data.config.ConfigController", RegistrationNortazoFriendDoneView::class.java, `RegistrationNortazoFriendDoneView$$InjectAdapter`::class.java.classLoader) as Binding<ConfigController>? ?: return
    }

    override fun getDependencies(getBindings : MutableSet<Binding<*>>, injectMembersBindings : MutableSet<Binding<*>>) {
        injectMembersBindings.add(configController)
    }

    override fun injectMembers(view : RegistrationNortazoFriendDoneView) {
        view.configController = configController.get()
    }
}
