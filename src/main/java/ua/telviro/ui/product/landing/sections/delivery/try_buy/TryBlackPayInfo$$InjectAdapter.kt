/*
 * Dagger members-injection binding for TryBlackPayInfo that sets its DeepLinkDispatcher and
 * HostProvider fields and then passes the same object to ConstraintLayout's members binding.
 * attach resolves the three bindings by key, getDependencies reports them, and injectMembers uses
 * the resolved instances, so attach must come first.
 */
package ua.telviro.ui.product.landing.sections.delivery.try_buy

import androidx.constraintlayout.widget.ConstraintLayout
import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

class `TryBlackPayInfo$$InjectAdapter` :
    Binding<TryBlackPayInfo>(null, "members/ua.telviro.ui.product.landing.sections.delivery.try_buy.TryBlackPayInfo", false, TryBlackPayInfo::class.java), MembersInjector<TryBlackPayInfo> {

    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>

    private lateinit var hostProvider: Binding<HostProvider>

    private lateinit var supertype: Binding<ConstraintLayout>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If any lookup returns null, attach returns at once and the fields after it stay unset.
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", TryBlackPayInfo::class.java, `TryBlackPayInfo$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", TryBlackPayInfo::class.java, `TryBlackPayInfo$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
        // The trailing false and true mark this superclass lookup as one that need not have
        // injectable members and may come from a library.
        supertype = linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", TryBlackPayInfo::class.java, `TryBlackPayInfo$$InjectAdapter`::class.java.classLoader, false, true) as Binding<ConstraintLayout>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, dependencies: MutableSet<Binding<*>>) {
        dependencies.add(mDeepLinkDispatcher)
        dependencies.add(hostProvider)
        dependencies.add(supertype)
    }

    override fun injectMembers(`object`: TryBlackPayInfo?) {
        `object`!!.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        `object`.hostProvider = hostProvider.get()
        // Superclass members are injected after this class's own fields.
        supertype.injectMembers(`object`)
    }
}
