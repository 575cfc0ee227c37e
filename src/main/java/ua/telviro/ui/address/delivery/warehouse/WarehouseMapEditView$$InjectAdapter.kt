/*
 * Fills the injected fields of a WarehouseMapEditView through Dagger's binding protocol. attach
 * asks the linker for one binding per dependency, keyed by its type name. getDependencies reports
 * those bindings so the graph can link them. injectMembers then copies each binding's value into
 * the view's field of the same name, so attach must run before the other two methods.
 */
package ua.telviro.ui.address.delivery.warehouse

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment

/**
 * Dagger inject helper implementation
 */
@Suppress("UNCHECKED_CAST")
class `WarehouseMapEditView$$InjectAdapter` :
    Binding<WarehouseMapEditView>(null, "members/ua.telviro.ui.address.delivery.warehouse.WarehouseMapEditView", false, WarehouseMapEditView::class.java),
    MembersInjector<WarehouseMapEditView> {

    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var mCheckoutState: Binding<CheckoutState>
    private lateinit var baseFragment: Binding<WeakReference<BaseFragment>>

    override fun attach(linker: Linker) {
        // The key string must match the type name the module provides, and the adapter's own class
        // loader is used to resolve it; a null result ends attach at once.
        this.mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", WarehouseMapEditView::class.java, `WarehouseMapEditView$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        this.mCheckoutState = linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", WarehouseMapEditView::class.java, `WarehouseMapEditView$$InjectAdapter`::class.java.classLoader) as Binding<CheckoutState>? ?: return
        // The key includes the generic argument, so a binding must exist for
        // WeakReference<BaseFragment> itself, not just for WeakReference.
        this.baseFragment =
            linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", WarehouseMapEditView::class.java, `WarehouseMapEditView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    /**
     * Only the members-injection set is filled; getBindings is left untouched because this adapter
     * only injects fields.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(this.mRestApi)
        injectMembersBindings.add(this.mCheckoutState)
        injectMembersBindings.add(this.baseFragment)
    }

    /**
     * Each get() is called at injection time, so the view receives whatever the bindings resolve
     * to at that moment.
     */
    override fun injectMembers(member: WarehouseMapEditView) {
        member.mRestApi = this.mRestApi.get()
        member.mCheckoutState = this.mCheckoutState.get()
        member.baseFragment = this.baseFragment.get()
    }
}
