/*
 * Dagger members-injection binding for LandingProductCardNewTryBlackPayInfo: attach looks up the
 * DeepLinkDispatcher and HostProvider bindings by key, getDependencies reports them to the graph,
 * and injectMembers copies their instances into the view's two injectable fields. attach has to
 * run before the other two methods, since both read the lateinit fields it sets.
 */
package ua.telviro.ui.product.landing.sections.delivery.try_buy

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

class `LandingProductCardNewTryBlackPayInfo$$InjectAdapter` :
    Binding<LandingProductCardNewTryBlackPayInfo>(null, "members/ua.telviro.ui.product.landing.sections.delivery.try_buy.LandingProductCardNewTryBlackPayInfo", false, LandingProductCardNewTryBlackPayInfo::class.java), MembersInjector<LandingProductCardNewTryBlackPayInfo> {

    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>

    private lateinit var hostProvider: Binding<HostProvider>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // A null lookup ends attach early, leaving this and any later field unset.
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", LandingProductCardNewTryBlackPayInfo::class.java, `LandingProductCardNewTryBlackPayInfo$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", LandingProductCardNewTryBlackPayInfo::class.java, `LandingProductCardNewTryBlackPayInfo$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, dependencies: MutableSet<Binding<*>>) {
        dependencies.add(mDeepLinkDispatcher)
        dependencies.add(hostProvider)
    }

    override fun injectMembers(`object`: LandingProductCardNewTryBlackPayInfo?) {
        // A null target throws NullPointerException here, before any field is set.
        `object`!!.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        `object`.hostProvider = hostProvider.get()
    }
}
