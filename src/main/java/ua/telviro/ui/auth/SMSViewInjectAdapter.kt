/*
 * A Dagger members injector for SMSView. attach asks the linker for the BaseActivity and
 * AuthController bindings by key. getDependencies reports both bindings as needed for member
 * injection. injectMembers then copies their current values into the view's public fields.
 */
package ua.telviro.ui.auth

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.ui.BaseActivity

class `SMSView$$InjectAdapter` : Binding<SMSView>(null,
        "members/ua.telviro.ui.auth.SMSView", false,
        SMSView::class.java), MembersInjector<SMSView> {
    private lateinit var authController: Binding<AuthController>
    private lateinit var baseActivity: Binding<BaseActivity>

    /**
     * The bindings must be attached before injectMembers runs, because the lateinit fields are
     * only set here.
     */
    override fun attach(linker: Linker) {
        baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity",
                SMSView::class.java, javaClass.classLoader) as Binding<BaseActivity>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController",
                SMSView::class.java, javaClass.classLoader) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>,
                                 injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(authController)
    }

    override fun injectMembers(target: SMSView) {
        // Overwrites both fields on every call, replacing whatever the view held before.
        target.baseActivity = baseActivity.get()
        target.authController = authController.get()
    }
}
