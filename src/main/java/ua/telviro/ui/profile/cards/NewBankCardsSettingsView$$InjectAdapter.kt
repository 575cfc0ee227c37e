/*
 * Injects the two @Inject fields of NewBankCardsSettingsView for Dagger 1. attach must run first,
 * to look up the ProfileController and RestApi bindings by key. getDependencies then reports them
 * as members-injection dependencies, and injectMembers copies each binding's current value into
 * the view.
 */
package ua.telviro.ui.profile.cards

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi

class `NewBankCardsSettingsView$$InjectAdapter`
    : Binding<NewBankCardsSettingsView>(null, "members/ua.telviro.ui.profile.cards.NewBankCardsSettingsView", false, NewBankCardsSettingsView::class.java), MembersInjector<NewBankCardsSettingsView> {

    private lateinit var profileController: Binding<ProfileController>
    private lateinit var mRestApi: Binding<RestApi>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker:Linker) {
        // A null result returns early and leaves this field and the next one unassigned, so the
        // later calls depend on both lookups succeeding.
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", NewBankCardsSettingsView::class.java, `NewBankCardsSettingsView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", NewBankCardsSettingsView::class.java, `NewBankCardsSettingsView$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(bindings:MutableSet<Binding<*>>, injectMembersBindings:MutableSet<Binding<*>>) {
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(mRestApi)
    }

    override fun injectMembers(`object`:NewBankCardsSettingsView) {
        `object`.profileController = profileController.get()
        `object`.mRestApi = mRestApi.get()
    }
}
