/*
 * Wires GetOffersFragment into a dagger ObjectGraph by hand. attach looks up one binding per
 * injected field plus one for the base class members. getDependencies reports those bindings to
 * the graph, and injectMembers copies each binding's value into the fragment. attach must run
 * before get or injectMembers, since both read lateinit fields that only attach assigns.
 */
package ua.telviro.ui.auth.gdpr

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.copmpose.BaseComposeFragment

/**
 * Registered under both the plain class key and the members key, and not as a singleton, so each
 * get builds a new fragment.
 */
class `GetOffersFragment$$InjectAdapter` : Binding<GetOffersFragment>("ua.telviro.ui.auth.gdpr.GetOffersFragment", "members/ua.telviro.ui.auth.gdpr.GetOffersFragment", false, GetOffersFragment::class.java), Provider<GetOffersFragment>, MembersInjector<GetOffersFragment> {
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>
    private lateinit var authController: Binding<AuthController>
    private lateinit var supertype: Binding<BaseComposeFragment>

    override fun attach(linker: Linker) {
        // Each request is keyed by the type's full name and made on behalf of GetOffersFragment. A
        // null result ends attach at once, so the bindings after it are not requested in that
        // call.
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", GetOffersFragment::class.java, `GetOffersFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<CoroutinesRestApi>? ?: return
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", GetOffersFragment::class.java, `GetOffersFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", GetOffersFragment::class.java, `GetOffersFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<HostProvider>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", GetOffersFragment::class.java, `GetOffersFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<AuthController>? ?: return
        // Uses the members key, so this binding injects BaseComposeFragment's fields into an
        // existing object rather than providing an instance.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.copmpose.BaseComposeFragment", GetOffersFragment::class.java, `GetOffersFragment$$InjectAdapter`::class.java.getClassLoader(), false, true) as Binding<BaseComposeFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        // All five bindings go into the members set and none into the get set, because the
        // fragment is built with its no-arg constructor.
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(authController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): GetOffersFragment {
        val result = GetOffersFragment()
        // Field injection follows construction, so the returned fragment already holds its four
        // services and its base class members.
        injectMembers(result)
        return result
    }

    override fun injectMembers(fragment: GetOffersFragment) {
        fragment.coroutinesRestApi = coroutinesRestApi.get()
        fragment.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        fragment.hostProvider = hostProvider.get()
        fragment.authController = authController.get()
        // Base class members are injected last, after this class's own four fields.
        supertype.injectMembers(fragment)
    }
}
