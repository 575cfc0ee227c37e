/*
 * Provides Dagger's runtime binding for CardFooterItem's injected fields. attach looks up the
 * DeepLinkDispatcher and HostProvider bindings by key, and getDependencies reports them as inject
 * dependencies. injectMembers then copies their values into the view's lateinit properties. attach
 * must run before the other two methods, because both read fields behind the notNull delegate.
 */
package ua.telviro.ui.profile.cards.adapter

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import kotlin.properties.Delegates
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

/** Dagger members injector for [CardFooterItem]. */
class `CardFooterItem$$InjectAdapter` : Binding<CardFooterItem>(null, "members/ua.telviro.ui.profile.cards.adapter.CardFooterItem", false, CardFooterItem::class.java), MembersInjector<CardFooterItem> {
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher> by Delegates.notNull()
    private var hostProvider: Binding<HostProvider> by Delegates.notNull()
    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns early and the remaining fields stay unset, so
        // later reads throw from the notNull delegate.
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", CardFooterItem::class.java, javaClass.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", CardFooterItem::class.java, javaClass.classLoader) as Binding<HostProvider>? ?: return
    }

    override fun getDependencies(bindings: MutableSet<Binding<*>>, injectBindings: MutableSet<Binding<*>>) {
        injectBindings.add(mDeepLinkDispatcher)
        injectBindings.add(hostProvider)
    }

    override fun injectMembers(`object`: CardFooterItem) {
        // Each call assigns fresh values from get() and overwrites whatever the view held before.
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        `object`.hostProvider = hostProvider.get()
    }
}
