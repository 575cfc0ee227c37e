/*
 * Dagger members-injection binding that fills ProductDeliveryItemNew's ProfileController and
 * AuthController fields. attach asks the Linker for both bindings by key and stores them.
 * getDependencies reports them, and injectMembers copies their instances into a view. attach must
 * run first, because the stored bindings are lateinit.
 */
package ua.telviro.ui.product.landing.sections.delivery.adapter

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController

/**
 * The null provide key plus the "members/" key mean this binding injects fields only and never
 * constructs the view.
 */
class `ProductDeliveryItemNew$$InjectAdapter` : Binding<ProductDeliveryItemNew>(null, "members/ua.telviro.ui.product.landing.sections.delivery.adapter.ProductDeliveryItemNew", false, ua.telviro.ui.product.landing.sections.delivery.adapter.ProductDeliveryItemNew::class.java), MembersInjector<ProductDeliveryItemNew> {
    private lateinit var profileController : Binding<ProfileController>
    private lateinit var authController : Binding<AuthController>
    override fun attach(linker: Linker) {
        // If the Linker returns null, attach returns at once, leaving this and the later field
        // uninitialized.
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ua.telviro.ui.product.landing.sections.delivery.adapter.ProductDeliveryItemNew::class.java, ua.telviro.ui.product.landing.sections.delivery.adapter.`ProductDeliveryItemNew$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", ua.telviro.ui.product.landing.sections.delivery.adapter.ProductDeliveryItemNew::class.java, ua.telviro.ui.product.landing.sections.delivery.adapter.`ProductDeliveryItemNew$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    }
    override fun getDependencies(bindings: MutableSet<Binding<*>>, dependencies: MutableSet<Binding<*>>) {
        dependencies.add(profileController)
        dependencies.add(authController)
    }
    /**
     * Each call asks the bindings anew, so the injected instances follow those bindings' own
     * scoping.
     */
    override fun injectMembers(member: ProductDeliveryItemNew) {
        member.profileController = profileController.get()
        member.authController = authController.get()
    }
}
