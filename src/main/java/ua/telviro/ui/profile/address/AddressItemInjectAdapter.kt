/*
 * Fills AddressItem's contentController field. attach resolves the ContentController binding by
 * its key, getDependencies reports it so the linker can set it up, and injectMembers assigns its
 * current value to the view.
 */
package ua.telviro.ui.profile.address

import dagger.internal.Binding
import dagger.MembersInjector
import dagger.internal.Linker

import ua.telviro.data.content.ContentController

/**
 * Generated Dagger adapter that injects the members of [AddressItem].
 */
class `AddressItem$$InjectAdapter` :
    Binding<AddressItem>(null, "members/ua.telviro.ui.profile.address.AddressItem", false, AddressItem::class.java),
    MembersInjector<AddressItem> {
    private lateinit var contentController: Binding<ContentController>
    override fun attach(linker: Linker) {
        // A null result from the linker returns early from attach, leaving this lateinit field
        // unset.
        contentController = linker.requestBinding(
            "ua.telviro.data.content.ContentController",
            AddressItem::class.java,
            `AddressItem$$InjectAdapter`::class.java.classLoader
        ) as Binding<ContentController>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(contentController)
    }

    override fun injectMembers(`object`: AddressItem) {
        `object`.contentController = contentController.get()
    }
}
