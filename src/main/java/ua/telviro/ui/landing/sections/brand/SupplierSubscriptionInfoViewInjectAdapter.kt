/*
 * Fills the three injected fields of SupplierSubscriptionInfoView from the Dagger object graph.
 * The linker calls attach first to look up a binding for each field by its key string.
 * getDependencies then reports these bindings so the graph links them, and injectMembers copies
 * each binding's value into the view. Each key must match the provided binding's key exactly,
 * including the generic WeakReference form.
 */
package ua.telviro.ui.landing.sections.brand

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

// Dagger loads this adapter by its class name
class `SupplierSubscriptionInfoView$$InjectAdapter` : Binding<SupplierSubscriptionInfoView?>(
    null, "members/ua.telviro.ui.landing.sections.brand.SupplierSubscriptionInfoView",
    false, SupplierSubscriptionInfoView::class.java
), MembersInjector<SupplierSubscriptionInfoView?> {
    private var mRestApi: Binding<CoroutinesRestApi>? = null
    private var authController: Binding<AuthController>? = null
    private var baseFragment: Binding<WeakReference<BaseFragment>>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If any lookup returns null, attach returns at once and the later fields stay null, so
        // injectMembers would then fail on its !! checks.
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            SupplierSubscriptionInfoView::class.java,
            `SupplierSubscriptionInfoView$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            SupplierSubscriptionInfoView::class.java,
            `SupplierSubscriptionInfoView$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>? ?: return
        baseFragment = linker.requestBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            SupplierSubscriptionInfoView::class.java,
            `SupplierSubscriptionInfoView$$InjectAdapter`::class.java.classLoader
        ) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    /**
     * Only member-injection dependencies are reported, because the view is built by the layout
     * inflater rather than through an injected constructor.
     */
    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(authController)
        injectMembersBindings.add(baseFragment)
    }

    /**
     * Requires a non-null view and a completed attach. The fields are set in the same order they
     * were requested.
     */
    override fun injectMembers(`object`: SupplierSubscriptionInfoView?) {
        `object`!!.mRestApi = mRestApi!!.get()
        `object`.authController = authController!!.get()
        `object`.baseFragment = baseFragment!!.get()
    }
}
