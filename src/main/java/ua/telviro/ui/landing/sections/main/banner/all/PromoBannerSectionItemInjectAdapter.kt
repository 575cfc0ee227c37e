/*
 * Dagger member injection for PromoBannerSectionItem. attach asks the linker for the
 * DeepLinkDispatcher binding and for the CardView members binding, and getDependencies reports
 * both. injectMembers sets the dispatcher field and then runs the supertype's injection. attach
 * has to run before the other two methods, because both fields are lateinit.
 */
package ua.telviro.ui.landing.sections.main.banner.all

import androidx.cardview.widget.CardView

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.fragments.DeepLinkDispatcher

// Dagger loads this adapter by its class name.
class `PromoBannerSectionItem$$InjectAdapter` :
    Binding<PromoBannerSectionItem>(null, "members/ua.telviro.ui.landing.sections.main.banner.all.PromoBannerSectionItem", false, PromoBannerSectionItem::class.java),
    MembersInjector<PromoBannerSectionItem> {

    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var supertype: Binding<CardView>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // When the linker returns null, attach returns early and leaves this field, and the
        // supertype field, unset.
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", PromoBannerSectionItem::class.java, `PromoBannerSectionItem$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        supertype = linker.requestBinding("members/androidx.cardview.widget.CardView", PromoBannerSectionItem::class.java, `PromoBannerSectionItem$$InjectAdapter`::class.java.classLoader, false, true) as Binding<CardView>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>?) {
        // getDependencies needs a non-null set here and throws on null; both bindings are listed
        // as member-injection dependencies.
        injectMembersBindings!!.add(mDeepLinkDispatcher)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(item: PromoBannerSectionItem) {
        item.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        // The CardView supertype injection runs after this class's own field is set.
        supertype.injectMembers(item)
    }
}
