/*
 * Fills the two @Inject fields of LinksCollectionItemImage from the dependency graph. attach looks
 * up the DeepLinkDispatcher and HostProvider bindings by key, and getDependencies reports them as
 * members-injection dependencies. injectMembers then copies each binding's current value into the
 * view, so attach has to run before the other two.
 */
package ua.telviro.ui.landing.sections.main.links

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

class `LinksCollectionItemImage$$InjectAdapter` : Binding<LinksCollectionItemImage>(null, "members/ua.telviro.ui.landing.sections.main.links.LinksCollectionItemImage", false, LinksCollectionItemImage::class.java), MembersInjector<LinksCollectionItemImage> {
    
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>

    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns at once, and the lateinit fields from this
        // one onward stay unset.
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", LinksCollectionItemImage::class.java, `LinksCollectionItemImage$$InjectAdapter`::class.java.getClassLoader()) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", LinksCollectionItemImage::class.java, `LinksCollectionItemImage$$InjectAdapter`::class.java.getClassLoader()) as Binding<HostProvider>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
    }

    override fun injectMembers(member: LinksCollectionItemImage) {
        member.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        member.hostProvider = hostProvider.get()
    }

}
