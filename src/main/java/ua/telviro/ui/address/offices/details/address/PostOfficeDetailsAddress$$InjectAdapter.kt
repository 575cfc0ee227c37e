/*
 * Supplies member injection for PostOfficeDetailsAddress through Dagger's Linker-based binding
 * model. attach looks up the ContentController binding, getDependencies reports it as a
 * members-injection dependency, and injectMembers writes its instance into the view's field.
 * attach must run before the other two, since both read the lateinit binding.
 */
package ua.telviro.ui.address.offices.details.address

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.content.ContentController

// Dagger resolves this adapter by the injected class name plus "$$InjectAdapter".
class `PostOfficeDetailsAddress$$InjectAdapter` :
    Binding<PostOfficeDetailsAddress>(
        null,
        "members/ua.telviro.ui.address.offices.details.address.PostOfficeDetailsAddress",
        false,
        PostOfficeDetailsAddress::class.java
    ),
    MembersInjector<PostOfficeDetailsAddress> {

    private lateinit var contentController: Binding<ContentController>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // A null result from the linker makes attach return without assigning the field.
        contentController = linker.requestBinding(
            "ua.telviro.data.content.ContentController",
            PostOfficeDetailsAddress::class.java,
            `PostOfficeDetailsAddress$$InjectAdapter`::class.java.classLoader
        ) as Binding<ContentController>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(contentController)
    }

    override fun injectMembers(obj: PostOfficeDetailsAddress) {
        // This fills the view's public lateinit field that bind() reads later.
        obj.contentController = contentController.get()
    }
}
