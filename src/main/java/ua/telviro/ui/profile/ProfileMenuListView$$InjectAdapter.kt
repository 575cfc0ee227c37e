/*
 * Injects the single ProfileController field of a ProfileMenuListView through Dagger 1. The
 * provide key is null, so the graph can only fill the fields of a view that already exists and
 * never constructs one. attach() must set the binding before getDependencies() or injectMembers()
 * run.
 */
package ua.telviro.ui.profile

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.profile.ProfileController

class `ProfileMenuListView$$InjectAdapter` : Binding<ProfileMenuListView>(null, "members/ua.telviro.ui.profile.ProfileMenuListView", false, ProfileMenuListView::class.java), MembersInjector<ProfileMenuListView> {
    private lateinit var profileController: Binding<ProfileController>

    override fun attach(linker: Linker) {
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ProfileMenuListView::class.java, `ProfileMenuListView$$InjectAdapter`::class.java.getClassLoader()) as Binding<ProfileController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectableBindings: MutableSet<Binding<*>>) {
        injectableBindings.add(profileController)
    }

    /**
     * Reads the binding's value again on each call and assigns it to the view.
     */
    override fun injectMembers(view: ProfileMenuListView) {
        view.profileController = profileController.get()
    }
}
