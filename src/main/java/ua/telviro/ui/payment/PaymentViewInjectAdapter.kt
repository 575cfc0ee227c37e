/*
 * Injects PaymentView's four dependencies through Dagger's binding graph. attach requests one
 * binding per dependency by its type key, getDependencies reports them as members-injection
 * dependencies, and injectMembers copies their values into the view's fields. attach must run
 * before the other two methods, which dereference the bindings with !!.
 */
package ua.telviro.ui.payment

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class `PaymentView$$InjectAdapter` : Binding<PaymentView>(null,
        "members/ua.telviro.ui.payment.PaymentView", false,
        PaymentView::class.java), MembersInjector<PaymentView> {
    /**
     * Each of these stays null until attach assigns it.
     */
    private var mainActivity: Binding<MainActivity>? = null
    private var baseFragment: Binding<WeakReference<BaseFragment>>? = null
    private var hostProvider: Binding<HostProvider>? = null
    private var authController: Binding<AuthController>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Keys are fully qualified type names and include the generic argument for WeakReference.
        // If a request returns null, attach returns early and the bindings after it stay null.
        mainActivity = linker.requestBinding("ua.telviro.ui.main.MainActivity",
                PaymentView::class.java, `PaymentView$$InjectAdapter`::class.java.classLoader) as Binding<MainActivity>? ?: return
        baseFragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
                PaymentView::class.java, `PaymentView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider",
                PaymentView::class.java, `PaymentView$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController",
                PaymentView::class.java, `PaymentView$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>,
                                 injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mainActivity!!)
        injectMembersBindings.add(baseFragment!!)
        injectMembersBindings.add(hostProvider!!)
        injectMembersBindings.add(authController!!)
    }

    override fun injectMembers(`object`: PaymentView) {
        // mainActivity and baseFragment are assigned only when their binding yields a non-null
        // value, otherwise the lateinit field stays unset. hostProvider and authController are
        // assigned directly.
        mainActivity!!.get()?.let { `object`.mainActivity = it }
        baseFragment!!.get()?.let { `object`.baseFragment = it }
        `object`.hostProvider = hostProvider!!.get()
        `object`.authController = authController!!.get()
    }
}
