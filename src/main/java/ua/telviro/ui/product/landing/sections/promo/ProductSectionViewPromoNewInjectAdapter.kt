/*
 * Injects ProductSectionViewPromoNew's two fields through Dagger's Binding API. attach asks the
 * linker for each dependency by key, getDependencies reports them, and injectMembers copies the
 * resolved instances into the view. The superclass constructor gets a members key and a null
 * provides key, so this binding only fills fields of an existing view and never constructs one.
 */
package ua.telviro.ui.product.landing.sections.promo

import androidx.constraintlayout.widget.ConstraintLayout
import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

// Dagger looks this adapter up by its class name.
class `ProductSectionViewPromoNew$$InjectAdapter` : Binding<ProductSectionViewPromoNew>(
    null,
    "members/ua.telviro.ui.product.landing.sections.promo.ProductSectionViewPromoNew",
    false,
    ProductSectionViewPromoNew::class.java
), MembersInjector<ProductSectionViewPromoNew> {

    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>
    private lateinit var supertype: Binding<ConstraintLayout>

    override fun attach(linker: Linker) {
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", ProductSectionViewPromoNew::class.java, javaClass.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", ProductSectionViewPromoNew::class.java, javaClass.classLoader) as Binding<HostProvider>? ?: return
        // The "members/" key for ConstraintLayout requests field injection for the superclass
        // rather than an instance of it.
        supertype = linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", ProductSectionViewPromoNew::class.java, javaClass.classLoader, false, true) as Binding<ConstraintLayout>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // All three bindings serve only member injection, so getBindings stays empty.
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(view: ProductSectionViewPromoNew) {
        view.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        view.hostProvider = hostProvider.get()
        // After the view's own fields are set, injection continues with the ConstraintLayout
        // members binding.
        supertype.injectMembers(view)
    }
}
