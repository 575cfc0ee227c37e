/*
 * Dagger member injector for BaseSearchHolderItem. attach asks the linker for the
 * DeepLinkDispatcher and HostProvider bindings, getDependencies reports both as member bindings,
 * and injectMembers copies their current values into the view's fields. attach must run before the
 * other two methods, since both read the lateinit binding fields.
 */
package ua.telviro.ui.search.holders

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

class `BaseSearchHolderItem$$InjectAdapter` : Binding<BaseSearchHolderItem>(null, "members/ua.telviro.ui.search.holders.BaseSearchHolderItem", false, BaseSearchHolderItem::class.java), MembersInjector<BaseSearchHolderItem> {

    private lateinit var hostProvider: Binding<HostProvider>

    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>

    override fun attach(linker: Linker) {
        // If the linker returns null for either key, attach returns at once and the later binding
        // field stays unset.
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher",
                BaseSearchHolderItem::class.java, `BaseSearchHolderItem$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider",
                BaseSearchHolderItem::class.java, `BaseSearchHolderItem$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
    }

    override fun getDependencies(bindings: MutableSet<Binding<*>>, memberBindings: MutableSet<Binding<*>>) {
        memberBindings.add(mDeepLinkDispatcher)
        memberBindings.add(hostProvider)
    }

    override fun injectMembers(baseSearchHolderItem: BaseSearchHolderItem) {
        baseSearchHolderItem.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        baseSearchHolderItem.hostProvider = hostProvider.get()
    }
}
