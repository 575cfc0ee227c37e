/*
 * Lets the object graph both create a ChangePasswordFragment and inject one that already exists.
 * attach resolves the ProfileController binding and the members binding of BaseFragment.
 * injectMembers fills this class's field and then hands the same object to the BaseFragment
 * binding, so the inherited injected fields are set too. get builds a fragment with its
 * no-argument constructor and injects it.
 */
package ua.telviro.ui.profile

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.BaseFragment

class `ChangePasswordFragment$$InjectAdapter` : Binding<ChangePasswordFragment?>,
    MembersInjector<ChangePasswordFragment?>, Provider<ChangePasswordFragment?> {
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var supertype: Binding<BaseFragment>

    constructor() : super(
        "ua.telviro.ui.profile.ChangePasswordFragment", "members/ua.telviro.ui.profile.ChangePasswordFragment",
        false, ChangePasswordFragment::class.java
    )

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController", ChangePasswordFragment::class.java,
            `ChangePasswordFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>? ?: return
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment", ChangePasswordFragment::class.java,
            `ChangePasswordFragment$$InjectAdapter`::class.java.classLoader, false, true
        ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(bindings: MutableSet<Binding<*>>, injectedBindings: MutableSet<Binding<*>>) {
        injectedBindings.add(profileController)
        injectedBindings.add(supertype)
    }

    override fun injectMembers(`object`: ChangePasswordFragment?) {
        // The object must be non-null; the !! throws a NullPointerException otherwise.
        `object`!!.profileController = profileController.get()
        supertype.injectMembers(`object`)
    }

    /**
     * Each call returns a new fragment instance.
     */
    override fun get(): ChangePasswordFragment? {
        val result = ChangePasswordFragment()
        injectMembers(result)
        return result
    }
}
