/*
 * Resolves the fragment's dependencies through a Dagger linker and writes them into a new or
 * existing ShareNortazoFriendFragment. attach must run first, because it fills the three lateinit
 * binding fields that getDependencies, get and injectMembers all read. Injection sets the
 * fragment's two @Inject fields, then hands the object to the BaseFragment members binding so the
 * base class fields are filled as well.
 */
package ua.telviro.ui.friends

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment

/**
 * Dagger binding that provides and injects [ShareNortazoFriendFragment]; looked up by its class name.
 */
class `ShareNortazoFriendFragment$$InjectAdapter` : Binding<ShareNortazoFriendFragment>(
    "ua.telviro.ui.friends.ShareNortazoFriendFragment",
    "members/ua.telviro.ui.friends.ShareNortazoFriendFragment",
    false,
    ShareNortazoFriendFragment::class.java
), Provider<ShareNortazoFriendFragment>,
    MembersInjector<ShareNortazoFriendFragment> {
    private lateinit var authController: Binding<AuthController>
    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var supertype: Binding<BaseFragment>
    override fun attach(linker: Linker) {
        // Each lookup passes the key string and the fragment class as the requester. If
        // requestBinding returns null, attach returns at once and the remaining bindings are not
        // requested.
        authController =
            linker.requestBinding("ua.telviro.data.auth.AuthController",
                    ShareNortazoFriendFragment::class.java,
                                  `ShareNortazoFriendFragment$$InjectAdapter`::class.java.classLoader)
                    as Binding<AuthController>? ?: return
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi",
                ShareNortazoFriendFragment::class.java,
                `ShareNortazoFriendFragment$$InjectAdapter`::class.java.classLoader)
                    as Binding<RestApi>? ?: return
        // The members/ key asks for BaseFragment's member injector, not for a provider of
        // BaseFragment.
        supertype =
            linker.requestBinding("members/ua.telviro.ui.main.BaseFragment",
                    ShareNortazoFriendFragment::class.java, `ShareNortazoFriendFragment$$InjectAdapter`::class.java
                    .classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * All three are members-injection dependencies. Nothing goes into getBindings because get uses
     * the no-argument constructor.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(authController)
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(supertype)
    }

    override fun get(): ShareNortazoFriendFragment {
        val fragmentShareNortazoFriendFragment = ShareNortazoFriendFragment()
        injectMembers(fragmentShareNortazoFriendFragment)
        return fragmentShareNortazoFriendFragment
    }

    override fun injectMembers(fragmentShareNortazoFriendFragment: ShareNortazoFriendFragment) {
        fragmentShareNortazoFriendFragment.authController = authController.get()
        fragmentShareNortazoFriendFragment.mRestApi = mRestApi.get()
        supertype.injectMembers(fragmentShareNortazoFriendFragment)
    }
}
