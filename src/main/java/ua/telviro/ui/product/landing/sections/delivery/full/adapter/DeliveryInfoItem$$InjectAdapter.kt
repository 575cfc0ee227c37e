/*
 * Dagger members-injection binding for DeliveryInfoItem. attach resolves the ProfileController and
 * AuthController bindings through the linker, and getDependencies reports both of them.
 * injectMembers copies their instances into the view's fields, so attach must run before
 * injectMembers.
 */
package ua.telviro.ui.product.landing.sections.delivery.full.adapter

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController

@Suppress("UNCHECKED_CAST")
class `DeliveryInfoItem$$InjectAdapter` : Binding<DeliveryInfoItem?>(
    null,
    "members/ua.telviro.ui.product.landing.sections.delivery.full.adapter.DeliveryInfoItem",
    false, DeliveryInfoItem::class.java),
    MembersInjector<DeliveryInfoItem?> {
    private var profileController: Binding<ProfileController>? = null
    private var authController: Binding<AuthController>? = null

    override fun attach(linker: Linker) {
        // A null binding returns early and leaves authController unrequested.
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            DeliveryInfoItem::class.java,
            `DeliveryInfoItem$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            DeliveryInfoItem::class.java,
            `DeliveryInfoItem$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>,
    ) {
        // Both bindings go into the members set because they fill fields, not constructor
        // arguments.
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(authController)
    }

    override fun injectMembers(`object`: DeliveryInfoItem?) {
        // Throws NullPointerException if the object is null or attach has not filled the bindings.
        `object`!!.profileController = profileController!!.get()
        `object`.authController = authController!!.get()
    }
}
