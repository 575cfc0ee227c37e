/*
 * Fills WarehouseView's injected field the same way. attach resolves the ContentController binding
 * by key, getDependencies lists it for member injection, and injectMembers assigns its value.
 * getDependencies and injectMembers both read the lateinit field that attach sets, so attach must
 * come first.
 */
package ua.telviro.ui.address.delivery.warehouse.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.content.ContentController

/**
 * As with the map view, the null provide key and the members/ key limit this binding to filling
 * fields.
 */
class `WarehouseView$$InjectAdapter` : Binding<WarehouseView>(
    null,
    "members/ua.telviro.ui.address.delivery.warehouse.view.WarehouseView",
    false,
    WarehouseView::class.java
), MembersInjector<WarehouseView>
{
    private lateinit var contentController: Binding<ContentController>

    override fun attach(linker: Linker) {
        contentController = linker.requestBinding(
            "ua.telviro.data.content.ContentController",
            WarehouseView::class.java,
            `WarehouseView$$InjectAdapter`::class.java.classLoader
        ) as Binding<ContentController>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>,
    ) {
        injectMembersBindings.add(contentController)
    }

    override fun injectMembers(view: WarehouseView) {
        view.contentController = contentController.get()
    }
}
