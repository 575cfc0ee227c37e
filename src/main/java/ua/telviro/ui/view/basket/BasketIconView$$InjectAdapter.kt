/*
 * Dagger binding that fills BasketIconView's two injected fields. attach looks up the qualified
 * IntPreference and HostProvider bindings by key, getDependencies reports them, and injectMembers
 * copies each one's value into the view, so attach must run before injectMembers.
 */
package ua.telviro.ui.view.basket

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.prefs.IntPreference

class `BasketIconView$$InjectAdapter`() :
    Binding<BasketIconView>(
        null,
        "members/ua.telviro.ui.view.basket.BasketIconView",
        false,
        BasketIconView::class.java,
    ), MembersInjector<BasketIconView> {
    private var basketSizePreference: Binding<IntPreference>? = null
    private var hostProvider: Binding<HostProvider>? = null

    @Override
    override fun attach(linker: Linker) {
        // Bound with the BasketSizePreference qualifier on the field, as the provider registers it.
        basketSizePreference =
            linker.requestBinding(
                "@ua.telviro.annotations.BasketSizePreference()/ua.telviro.data.prefs.IntPreference",
                BasketIconView::class.java,
                `BasketIconView$$InjectAdapter`::class.java.classLoader,
            ) as Binding<IntPreference>? ?: return;
        // Unqualified key, so it matches a HostProvider binding registered without a qualifier.
        hostProvider =
            linker.requestBinding(
                "ua.telviro.data.HostProvider",
                BasketIconView::class.java,
                `BasketIconView$$InjectAdapter`::class.java.classLoader,
            ) as Binding<HostProvider>? ?: return;
    }

    @Override
    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        // Both go into the members-injection set, since they fill fields rather than constructor
        // arguments.
        injectMembersBindings.add(basketSizePreference)
        injectMembersBindings.add(hostProvider)
    }

    @Override
    override fun injectMembers(`object`: BasketIconView) {
        // Each get reads its binding's value at injection time; both view fields are lateinit, so
        // they stay unset until this runs.
        `object`.basketSizePreference = basketSizePreference!!.get()
        `object`.hostProvider = hostProvider!!.get()
    }
}
