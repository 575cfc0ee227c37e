/*
 * Injects the BaseActivity and AuthController fields of an EmailView through Dagger's Binding and
 * MembersInjector contracts. attach asks the Linker for both bindings by key. getDependencies
 * reports them as members-injection dependencies, and injectMembers copies each binding's current
 * value into the view. attach has to run first, because both binding fields are lateinit.
 */
package ua.telviro.ui.auth

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.ui.BaseActivity

class `EmailView$$InjectAdapter` : Binding<EmailView>(null, "members/ua.telviro.ui.auth.EmailView", false, EmailView::class.java), MembersInjector<EmailView> {

    private lateinit var baseActivity: Binding<BaseActivity>
    private lateinit var authController: Binding<AuthController>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null here, attach returns early and leaves both this field and
        // authController unset.
        baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", EmailView::class.java, `EmailView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", EmailView::class.java, `EmailView$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(authController)
    }

    /**
     * Each call reads get() from both bindings, so the view receives whatever instances those
     * bindings supply at that moment.
     */
    override fun injectMembers(`object`: EmailView) {
        `object`.baseActivity = baseActivity.get()
        `object`.authController = authController.get()
    }
}
