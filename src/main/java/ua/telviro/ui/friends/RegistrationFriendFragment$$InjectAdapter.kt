/*
 * Dagger binding that creates RegistrationFriendFragment instances and fills their injected
 * fields. attach resolves four bindings by key from the Linker. getDependencies reports all four
 * as member-injection dependencies. get builds a fragment with the no-argument constructor and
 * passes it to injectMembers. injectMembers sets the three controllers and then hands the fragment
 * to the BaseFragment member binding. attach must run before any other method, because it is the
 * only place the lateinit fields are assigned.
 */
package ua.telviro.ui.friends

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.config.ConfigController
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.BaseFragment

class `RegistrationFriendFragment$$InjectAdapter`() : Binding<RegistrationFriendFragment>("ua.telviro.ui.friends.RegistrationFriendFragment", "members/ua.telviro.ui.friends.RegistrationFriendFragment", false, RegistrationFriendFragment::class.java), MembersInjector<RegistrationFriendFragment>, Provider<RegistrationFriendFragment> {
    private lateinit var authController: Binding<AuthController>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var configController: Binding<ConfigController>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker : Linker) {
        // If requestBinding yields null, attach returns at once and leaves this field and the ones
        // after it unassigned.
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", RegistrationFriendFragment::class.java, `RegistrationFriendFragment$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", RegistrationFriendFragment::class.java, `RegistrationFriendFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        configController = linker.requestBinding("ua.telviro.data.config.ConfigController", RegistrationFriendFragment::class.java, `RegistrationFriendFragment$$InjectAdapter`::class.java.classLoader) as Binding<ConfigController>? ?: return
        // The "members/" key asks for BaseFragment's member injector, not a provider, so the
        // superclass's own injected fields are covered too.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", RegistrationFriendFragment::class.java, `RegistrationFriendFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings : MutableSet<Binding<*>>, injectMembersBindings : MutableSet<Binding<*>>) {
        // None of the bindings go into getBindings, because get() calls a constructor that takes
        // no arguments.
        injectMembersBindings.add(authController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(configController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): RegistrationFriendFragment {
        val result : RegistrationFriendFragment = RegistrationFriendFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(fragment : RegistrationFriendFragment) {
        fragment.authController = authController.get()
        fragment.profileController = profileController.get()
        fragment.configController = configController.get()
        // Superclass members are injected after this class's three controllers have been set.
        supertype.injectMembers(fragment)
    }
}
