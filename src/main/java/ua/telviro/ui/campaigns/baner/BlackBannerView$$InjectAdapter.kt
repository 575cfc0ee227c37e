/*
 * Injects the members of BlackBannerView through Dagger's Binding and MembersInjector contracts.
 * attach asks the linker for a ProfileController binding and for the members binding of
 * RoundedLayout. getDependencies reports both bindings, and injectMembers uses them to fill the
 * view. attach must run before getDependencies or injectMembers, because both fields are lateinit
 * and are read there.
 */
package ua.telviro.ui.campaigns.baner

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.view.RoundedLayout

@SuppressWarnings("unchecked")
class `BlackBannerView$$InjectAdapter`: Binding<BlackBannerView>(null, "members/ua.telviro.ui.campaigns.baner.BlackBannerView", false ,ua.telviro.ui.campaigns.baner.BlackBannerView::class.java), MembersInjector<BlackBannerView> {

    private lateinit var profileController :Binding<ua.telviro.data.profile.ProfileController>
    private lateinit var supertype :Binding<RoundedLayout>


    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns at once and leaves this field and the
        // supertype field unset.
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ua.telviro.ui.campaigns.baner.BlackBannerView::class.java, `BlackBannerView$$InjectAdapter`::class.java.classLoader) as Binding<ua.telviro.data.profile.ProfileController>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.view.RoundedLayout", ua.telviro.ui.campaigns.baner.BlackBannerView::class.java, `BlackBannerView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<RoundedLayout>? ?: return
    }

    override fun getDependencies(directBindings:MutableSet<Binding<*>> , allBindings:MutableSet<Binding<*>> ) {
        allBindings.add(profileController)
        allBindings.add(supertype)
    }

    override fun injectMembers(view: ua.telviro.ui.campaigns.baner.BlackBannerView) {
        view.profileController = profileController.get()
        // After setting profileController, the view is passed to the RoundedLayout members binding
        // so that the superclass's injected members are filled as well.
        supertype.injectMembers(view)
    }

}
