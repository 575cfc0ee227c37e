/*
 * Injects a BankCardsView's fields through Dagger's member injection. attach asks the linker for
 * the ProfileController binding and for the RestApi binding qualified with the name AuthRestApi.
 * getDependencies reports both bindings, and injectMembers copies their current instances into the
 * view. attach must run before injectMembers, because injectMembers reads the bindings that attach
 * resolves.
 */
package ua.telviro.ui.profile

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi

/**
 * The null provide key makes this binding unable to construct the view; it only fills the fields
 * of an existing one.
 */
class `BankCardsView$$InjectAdapter` : Binding<BankCardsView>(null, "members/ua.telviro.ui.profile.BankCardsView", false,
    BankCardsView::class.java
), MembersInjector<BankCardsView> {
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var restApi: Binding<RestApi>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            BankCardsView::class.java, `BankCardsView$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>? ?: return
        // The key carries the Named qualifier, so only the RestApi bound under AuthRestApi matches
        // it.
        restApi = linker.requestBinding(
            "@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi",
            BankCardsView::class.java, `BankCardsView$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(set: MutableSet<Binding<*>>, set1: MutableSet<Binding<*>>) {
        // Both go into the second set, the member-injection dependencies, because the view
        // receives them through fields rather than a constructor.
        set1.add(profileController)
        set1.add(restApi)
    }

    override fun injectMembers(bankCardsView: BankCardsView) {
        // Each get() asks its binding for an instance.
        bankCardsView.profileController = profileController.get()
        bankCardsView.restApi = restApi.get()
    }
}
