/*
 * Performs Dagger 1 member injection for LinksCollectionSectionView. attach asks the linker for
 * the DeepLinkDispatcher and RestApi bindings, getDependencies reports them, and injectMembers
 * copies each binding's current value into the view's matching field. attach must run first,
 * because the other two methods read the lateinit fields it sets.
 */
package ua.telviro.ui.landing.sections.main.links

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.RestApi

// Dagger 1 finds this adapter by its class name, so the name must stay as is.
class `LinksCollectionSectionView$$InjectAdapter` : Binding<LinksCollectionSectionView>(
    null,
    "members/ua.telviro.ui.landing.sections.main.links.LinksCollectionSectionView",
    false,
    LinksCollectionSectionView::class.java
), MembersInjector<LinksCollectionSectionView> {

    /**
     * Set only by attach; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var deepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var restApi: Binding<RestApi>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        deepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            LinksCollectionSectionView::class.java,
            `LinksCollectionSectionView$$InjectAdapter`::class.java.classLoader
        ) as Binding<DeepLinkDispatcher>? ?: return
        restApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi", LinksCollectionSectionView::class.java,
            `LinksCollectionSectionView$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
    }

    /**
     * Both bindings go into the second set, the members-injection dependencies, because the view
     * receives them as fields and not through a constructor.
     */
    override fun getDependencies(set: MutableSet<Binding<*>>, set1: MutableSet<Binding<*>>) {
        set1.add(deepLinkDispatcher)
        set1.add(restApi)
    }

    /**
     * Fetches a value from each binding on every call.
     */
    override fun injectMembers(view: LinksCollectionSectionView) {
        view.deepLinkDispatcher = deepLinkDispatcher.get()
        view.restApi = restApi.get()
    }
}
