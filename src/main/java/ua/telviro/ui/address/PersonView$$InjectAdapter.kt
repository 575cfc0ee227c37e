/*
 * Performs members injection for PersonView under its members key. The provide key passed up is
 * null, so no instance of the view is bound. attach fetches the ProfileController and
 * weak-fragment bindings from the linker, and getDependencies reports both as members
 * dependencies. injectMembers copies their current values into the view's public fields, so attach
 * has to run before the other two methods.
 */
package ua.telviro.ui.address

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.BaseFragment

class `PersonView$$InjectAdapter` : Binding<PersonView>(null, "members/ua.telviro.ui.address.PersonView", false, PersonView::class.java), MembersInjector<PersonView> {
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var baseFragment: Binding<WeakReference<BaseFragment>>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // A null binding returns at once and leaves this field, and the one after it,
        // uninitialized.
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", PersonView::class.java, `PersonView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        baseFragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", PersonView::class.java, `PersonView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>?) {
        injectMembersBindings!!.add(profileController)
        injectMembersBindings!!.add(baseFragment)
    }

    override fun injectMembers(`object`: PersonView?) {
        // Throws if the view passed in is null.
        `object`!!.profileController = profileController.get()
        `object`!!.baseFragment = baseFragment.get()
    }
}
