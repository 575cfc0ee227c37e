/*
 * A Dagger 1 members injector for MainView. attach asks the Linker for each dependency's binding
 * by its fully qualified class name. getDependencies reports those bindings as members-injection
 * dependencies. injectMembers copies each binding's get() into MainView's lateinit fields. attach
 * must run first, since the other two methods read the fields it assigns.
 */
package ua.telviro.ui.auth

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.auth.fb.FBAuthHelper
import ua.telviro.ui.auth.google.GAuthHelper

// Dagger finds this adapter by its class name, so the name must stay as is.
@Suppress("UNCHECKED_CAST")
class `MainView$$InjectAdapter` : Binding<MainView>(null, "members/ua.telviro.ui.auth.MainView", false, MainView::class.java), MembersInjector<MainView> {
    /**
     * Each field holds the binding for the MainView field of the same name.
     */
    private lateinit var fbAuthHelper: Binding<FBAuthHelper>
    private lateinit var gAuthHelper: Binding<GAuthHelper>
    private lateinit var baseActivity: Binding<BaseActivity>
    private lateinit var authController: Binding<AuthController>

    override fun attach(linker: Linker) {
        // If requestBinding returns null, the method returns here and leaves this field and every
        // later one unassigned. getDependencies or injectMembers would then throw on the first
        // unassigned field.
        fbAuthHelper = linker.requestBinding("ua.telviro.ui.auth.fb.FBAuthHelper", MainView::class.java, `MainView$$InjectAdapter`::class.java.classLoader) as Binding<FBAuthHelper>? ?: return
        gAuthHelper = linker.requestBinding("ua.telviro.ui.auth.google.GAuthHelper", MainView::class.java, `MainView$$InjectAdapter`::class.java.classLoader) as Binding<GAuthHelper>? ?: return
        baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", MainView::class.java, `MainView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", MainView::class.java, `MainView$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(fbAuthHelper)
        injectMembersBindings.add(gAuthHelper)
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(authController)
    }

    /**
     * The value from get() is written straight into the view's field, so these fields must stay
     * non-private in MainView.
     */
    override fun injectMembers(view: MainView) {
        view.fbAuthHelper = fbAuthHelper.get()
        view.gAuthHelper = gAuthHelper.get()
        view.baseActivity = baseActivity.get()
        view.authController = authController.get()
    }
}
