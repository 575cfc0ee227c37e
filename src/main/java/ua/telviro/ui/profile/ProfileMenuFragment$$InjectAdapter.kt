/*
 * Lets a Dagger 1 object graph build and fill a ProfileMenuFragment. The linker first resolves the
 * fragment's two controller bindings and the BaseFragment members binding, and get() or
 * injectMembers() then copies their values into the fragment. attach() must run before
 * getDependencies(), get() or injectMembers(), because all three read the lateinit binding fields
 * and would throw if they were never set.
 */
package ua.telviro.ui.profile

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.BaseFragment

/**
 * The false argument marks the binding as not a singleton, so each get() constructs a new
 * fragment.
 */
class `ProfileMenuFragment$$InjectAdapter` : Binding<ProfileMenuFragment>("ua.telviro.ui.profile.ProfileMenuFragment", "members/ua.telviro.ui.profile.ProfileMenuFragment", false, ProfileMenuFragment::class.java), Provider<ProfileMenuFragment>, MembersInjector<ProfileMenuFragment> {
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var authController: Binding<AuthController>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {
        // A null result makes attach return early, so this field and the ones after it stay unset
        // until a later attach succeeds.
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ProfileMenuFragment::class.java, `ProfileMenuFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", ProfileMenuFragment::class.java, `ProfileMenuFragment$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        // The members/ key asks for a binding that only injects BaseFragment's fields, and
        // mustHaveInjections=false keeps linking from failing if BaseFragment has none.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", ProfileMenuFragment::class.java, `ProfileMenuFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * Only injectableBindings is filled because the fragment takes no constructor arguments, so
     * getBindings is left untouched.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectableBindings: MutableSet<Binding<*>>) {
        injectableBindings.add(profileController)
        injectableBindings.add(authController)
        injectableBindings.add(supertype)
    }

    override fun get(): ProfileMenuFragment {
        val result = ProfileMenuFragment()
        injectMembers(result)
        return result
    }

    /**
     * This class's fields are filled first, then the BaseFragment binding injects the inherited
     * fields into the same instance.
     */
    override fun injectMembers(fragment: ProfileMenuFragment) {
        fragment.profileController = profileController.get()
        fragment.authController = authController.get()
        supertype.injectMembers(fragment)
    }
}
