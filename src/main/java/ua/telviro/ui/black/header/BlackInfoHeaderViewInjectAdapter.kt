/*
 * Dagger members-injection binding for BlackInfoHeaderView. attach resolves bindings for
 * AuthController, RestApi and the CardView supertype through the linker. getDependencies reports
 * all three as injection dependencies. injectMembers copies the two provided instances into the
 * view's fields, then lets the supertype binding inject CardView's members. attach must run before
 * the other two methods, because they read its lateinit fields.
 */
package ua.telviro.ui.black.header

import androidx.cardview.widget.CardView

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi

// Dagger locates this adapter by the "$$InjectAdapter" class name suffix
@Suppress("UNCHECKED_CAST")
class `BlackInfoHeaderView$$InjectAdapter` : Binding<BlackInfoHeaderView>(null, "members/ua.telviro.ui.black.header.BlackInfoHeaderView", false, BlackInfoHeaderView::class.java), MembersInjector<BlackInfoHeaderView> {
    private lateinit var authController: Binding<AuthController>
    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var supertype: Binding<CardView>

    override fun attach(linker: Linker) {
        // If the linker returns null for a key, attach returns at once, and that field and every
        // field after it stay uninitialized.
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", BlackInfoHeaderView::class.java, `BlackInfoHeaderView$$InjectAdapter`::class.java!!.getClassLoader()) as Binding<AuthController>? ?: return
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", BlackInfoHeaderView::class.java, `BlackInfoHeaderView$$InjectAdapter`::class.java!!.getClassLoader()) as Binding<RestApi>? ?: return
        supertype = linker.requestBinding("members/androidx.cardview.widget.CardView", BlackInfoHeaderView::class.java, `BlackInfoHeaderView$$InjectAdapter`::class.java!!.getClassLoader(), false, true) as Binding<CardView>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectBindings: MutableSet<Binding<*>>) {
        injectBindings.add(authController)
        injectBindings.add(mRestApi)
        injectBindings.add(supertype)
    }

    override fun injectMembers(`object`: BlackInfoHeaderView) {
        `object`.authController = authController.get()
        `object`.mRestApi = mRestApi.get()
        supertype.injectMembers(`object`)
    }
}
