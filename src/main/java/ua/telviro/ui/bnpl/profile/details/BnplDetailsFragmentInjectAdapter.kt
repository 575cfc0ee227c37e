/*
 * Dagger ObjectGraph binding that creates BnplDetailsFragment instances and fills their @Inject
 * fields. attach must run before get or injectMembers. It resolves the three field bindings and
 * the BaseFragment members binding through the linker, and a null result returns early and leaves
 * the remaining fields unset. getDependencies reports all four as members-injection dependencies.
 * injectMembers sets the fragment's own fields first, then lets the BaseFragment binding inject
 * the inherited ones.
 */
package ua.telviro.ui.bnpl.profile.details

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

/**
 * The plain class name is the key for provision, and the "members/" form is the key for injecting
 * an existing instance.
 */
@Suppress("UNCHECKED_CAST")
class `BnplDetailsFragment$$InjectAdapter` :
    Binding<BnplDetailsFragment>(
        "ua.telviro.ui.bnpl.profile.details.BnplDetailsFragment",
        "members/ua.telviro.ui.bnpl.profile.details.BnplDetailsFragment", false,
        BnplDetailsFragment::class.java
    ), Provider<BnplDetailsFragment>, MembersInjector<BnplDetailsFragment> {

    private lateinit var supertype: Binding<BaseFragment>
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var authController: Binding<AuthController>

    override fun attach(linker: Linker) {
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            BnplDetailsFragment::class.java,
            `BnplDetailsFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            BnplDetailsFragment::class.java,
            `BnplDetailsFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>? ?: return
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            BnplDetailsFragment::class.java,
            `BnplDetailsFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>? ?: return
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment", BnplDetailsFragment::class.java,
            `BnplDetailsFragment$$InjectAdapter`::class.java.getClassLoader(), false, true
        ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(authController)
        injectMembersBindings.add(supertype)

    }

    override fun get(): BnplDetailsFragment {
        var result = BnplDetailsFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: BnplDetailsFragment) {
        `object`.coroutinesRestApi = coroutinesRestApi.get()
        `object`.profileController = profileController.get()
        `object`.authController = authController.get()
        supertype.injectMembers(`object`)
    }

}
