/*
 * Fills WarehouseMapView's injected field through the dagger.internal Binding API: attach looks up
 * the ContentController binding by its string key, getDependencies reports it as a
 * members-injection dependency, and injectMembers copies its value into the view. attach must run
 * before the other two, because both read the field it sets.
 */
package ua.telviro.ui.address.delivery.warehouse.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.content.ContentController

/**
 * The null provide key and the members/ key make this binding only fill fields of existing views.
 */
class `WarehouseMapView$$InjectAdapter` : Binding<WarehouseMapView>(
    null,
    "members/ua.telviro.ui.address.delivery.warehouse.view.WarehouseMapView",
    false,
    WarehouseMapView::class.java
), MembersInjector<WarehouseMapView>
{
    private lateinit var contentController: Binding<ContentController>

    override fun attach(linker: Linker) {
        contentController = linker.requestBinding(
            "ua.telviro.data.content.ContentController",
            WarehouseMapView::class.java,
            `WarehouseMapView$$InjectAdapter`::class.java.classLoader
        ) as Binding<ContentController>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>,
    ) {
        injectMembersBindings.add(contentController)
    }

    override fun injectMembers(view: WarehouseMapView) {
        view.contentController = contentController.get()
    }
}
