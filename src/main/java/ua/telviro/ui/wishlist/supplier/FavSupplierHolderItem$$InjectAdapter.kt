/*
 * Fills the injected REST client field of FavSupplierHolderItem. attach must run before
 * getDependencies or injectMembers, since both read mRestApi, which only attach sets.
 */
package ua.telviro.ui.wishlist.supplier

import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.rest.CoroutinesRestApi

/**
 * No provide key is passed, so this binding only injects members into an existing view.
 */
class `FavSupplierHolderItem$$InjectAdapter` : Binding<FavSupplierHolderItem>(
    null,
    "members/ua.telviro.ui.wishlist.supplier.FavSupplierHolderItem",
    false,
    FavSupplierHolderItem::class.java
) {
    private lateinit var mRestApi: Binding<CoroutinesRestApi>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            FavSupplierHolderItem::class.java,
            `FavSupplierHolderItem$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mRestApi)
    }

    override fun injectMembers(`object`: FavSupplierHolderItem) {
        `object`.mRestApi = mRestApi.get()
    }
}
