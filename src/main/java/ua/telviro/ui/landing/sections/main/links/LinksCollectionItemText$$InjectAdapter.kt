/*
 * Fills the two @Inject fields of LinksCollectionItemText, in the same way as the image view's
 * adapter. attach resolves DeepLinkDispatcher and HostProvider by key through the linker, and
 * getDependencies lists both as members-injection dependencies. injectMembers then assigns each
 * binding's value to the matching field of the view.
 */
package ua.telviro.ui.landing.sections.main.links

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

class `LinksCollectionItemText$$InjectAdapter` : Binding<LinksCollectionItemText>(null, "members/ua.telviro.ui.landing.sections.main.links.LinksCollectionItemText", false, LinksCollectionItemText::class.java), MembersInjector<LinksCollectionItemText> {
    
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>

    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns early, so this field and the next, or only
        // the next, stay unset.
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", LinksCollectionItemText::class.java, `LinksCollectionItemText$$InjectAdapter`::class.java.getClassLoader()) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", LinksCollectionItemText::class.java, `LinksCollectionItemText$$InjectAdapter`::class.java.getClassLoader()) as Binding<HostProvider>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
    }

    override fun injectMembers(member: LinksCollectionItemText) {
        member.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        member.hostProvider = hostProvider.get()
    }

}
