/*
 * Dagger members injector for BlackHintView that is used in three steps. attach requests the
 * bindings for the two injected types by key. getDependencies reports them to the graph, and
 * injectMembers copies their current instances into the view's fields. attach has to run first,
 * because the other two methods read the lateinit fields it sets.
 */
package ua.telviro.ui.checkout.try_black.hints

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

class `BlackHintView$$InjectAdapter` :
    Binding<BlackHintView>(
        null, "members/ua.telviro.ui.checkout.try_black.hints.BlackHintView",
        false, BlackHintView::class.java,
    ),
    MembersInjector<BlackHintView> {

    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // A null result makes attach return at once, so hostProvider is not requested in that
        // call.
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            BlackHintView::class.java,
            `BlackHintView$$InjectAdapter`::class.java.classLoader
        ) as Binding<DeepLinkDispatcher>? ?: return

        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            BlackHintView::class.java,
            `BlackHintView$$InjectAdapter`::class.java.classLoader
        ) as Binding<HostProvider>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        // Both are added to the members-injection set, since they are only used to fill fields and
        // not to build the view.
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
    }

    override fun injectMembers(`object`: BlackHintView) {
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        `object`.hostProvider = hostProvider.get()
    }
}
