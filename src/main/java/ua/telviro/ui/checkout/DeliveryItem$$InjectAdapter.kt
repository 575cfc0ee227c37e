/*
 * Members-only Dagger binding that fills the ContentController field of a DeliveryItem view.
 * attach asks the linker for the ContentController binding, getDependencies reports that binding
 * as an injection dependency, and injectMembers copies an instance from it into the view. attach
 * must run before the other two methods, because they read the field it sets.
 */
package ua.telviro.ui.checkout

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.content.ContentController

class `DeliveryItem$$InjectAdapter` :
    Binding<DeliveryItem>,
    MembersInjector<DeliveryItem> {

    private lateinit var contentController: Binding<ContentController>

    /**
     * The null provide key means this binding can inject fields of an existing DeliveryItem but
     * never constructs one.
     */
    constructor() : super(
        null,
        "members/ua.telviro.ui.checkout.DeliveryItem",
        false,
        DeliveryItem::class.java)

    override fun attach(linker: Linker) {
        contentController = linker.requestBinding(
            "ua.telviro.data.content.ContentController",
            DeliveryItem::class.java,
            javaClass.classLoader
        ) as Binding<ContentController>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(contentController)
    }

    override fun injectMembers(entity: DeliveryItem) {
        // Each call takes whatever instance the ContentController binding hands out.
        entity.contentController = contentController.get()
    }

}
