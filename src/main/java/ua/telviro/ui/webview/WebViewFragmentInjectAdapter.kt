/*
 * Builds WebViewFragment instances and injects them with Dagger 1 bindings. attach asks the linker
 * for the bindings of the two injected fields and of the BaseFragment members, and getDependencies
 * reports all of them as members-injection dependencies. get constructs a fragment and hands it to
 * injectMembers, which fills the fields and then runs the supertype injection. attach has to run
 * before get or injectMembers, or the lateinit bindings throw.
 */
package ua.telviro.ui.webview

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.ui.main.BaseFragment

// Dagger looks this adapter up by its generated class name
class `WebViewFragment$$InjectAdapter` : Binding<WebViewFragment>("ua.telviro.ui.webview.WebViewFragment", "members/ua.telviro.ui.webview.WebViewFragment", false, WebViewFragment::class.java),
    Provider<WebViewFragment>, MembersInjector<WebViewFragment> {
    private lateinit var deepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>
    private lateinit var supertype: Binding<BaseFragment>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null for any of these bindings, attach returns at once, and that
        // binding and the ones after it stay uninitialised.
        deepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", WebViewFragment::class.java, javaClass.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", WebViewFragment::class.java, javaClass.classLoader) as Binding<HostProvider>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", WebViewFragment::class.java, javaClass.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        // The getBindings set is left empty because every dependency is used only for member
        // injection.
        injectMembersBindings.add(deepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(supertype)
    }

    override fun get(): WebViewFragment {
        val result = WebViewFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(fragment: WebViewFragment) {
        fragment.deepLinkDispatcher = deepLinkDispatcher.get()
        fragment.hostProvider = hostProvider.get()
        // The WebViewFragment fields are set first, and then the BaseFragment members are
        // injected.
        supertype.injectMembers(fragment)
    }
}
