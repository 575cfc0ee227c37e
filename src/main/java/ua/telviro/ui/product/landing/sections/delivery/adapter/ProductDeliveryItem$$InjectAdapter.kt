/*
 * Acts as a members-injection binding for ProductDeliveryItem. attach asks the linker for the
 * ProfileController and AuthController bindings by their class-name keys, and getDependencies
 * reports both as members-injection dependencies. injectMembers copies the instances from those
 * bindings into the view's fields. attach has to run before injectMembers, because until then both
 * binding fields are null.
 */
package ua.telviro.ui.product.landing.sections.delivery.adapter

import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController

class `ProductDeliveryItem$$InjectAdapter` : Binding<ProductDeliveryItem>(null, "members/ua.telviro.ui.product.landing.sections.delivery.adapter.ProductDeliveryItem", false, ProductDeliveryItem::class.java) {
    private var profileController: Binding<ProfileController>? = null
    private var authController: Binding<AuthController>? = null
    override fun attach(linker: Linker?) {
        // If the linker is null or returns no binding, attach returns at once, so a missing
        // profile binding also skips the auth request.
        profileController = linker?.requestBinding("ua.telviro.data.profile.ProfileController", ProductDeliveryItem::class.java, `ProductDeliveryItem$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        authController = linker?.requestBinding("ua.telviro.data.auth.AuthController", ProductDeliveryItem::class.java, `ProductDeliveryItem$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
        injectMembersBindings?.add(profileController)
        injectMembersBindings?.add(authController)
    }

    override fun injectMembers(`object`: ProductDeliveryItem?) {
        `object`!!.profileController = profileController!!.get()
        `object`.authController = authController!!.get()
    }
}
