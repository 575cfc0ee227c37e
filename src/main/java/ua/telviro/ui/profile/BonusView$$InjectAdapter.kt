/*
 * Fills BonusView's profileController field from the graph. attach must run before injectMembers,
 * because it looks up and stores the ProfileController binding. getDependencies reports that
 * binding as a members-injection dependency.
 */
package ua.telviro.ui.profile

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.profile.ProfileController

class `BonusView$$InjectAdapter` : Binding<BonusView>(null, "members/ua.telviro.ui.profile.BonusView", false, BonusView::class.java), MembersInjector<BonusView> {
    private lateinit var profileController: Binding<ProfileController>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", BonusView::class.java, javaClass.classLoader) as Binding<ProfileController>? ?: return
    }

    override fun getDependencies(set: MutableSet<Binding<*>>, set1: MutableSet<Binding<*>>) {
        set1.add(profileController)
    }

    override fun injectMembers(view: BonusView) {
        view.profileController = profileController.get()
    }
}
