/*
 * Wires dependencies into a ReturnConfirmDeliveryView's fields through the dagger.internal Binding
 * and Linker API. attach looks up a binding for a WeakReference to BaseFragment and one for
 * CoroutinesRestApi, keyed by type name. getDependencies reports both as members-injection
 * dependencies. injectMembers then copies each binding's value into the view, so attach must have
 * resolved both first.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm.delivery

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

class `ReturnConfirmDeliveryView$$InjectAdapter` : Binding<ReturnConfirmDeliveryView>(
    null,
    "members/ua.telviro.ui.orders.product_returns.create.view.confirm.delivery.ReturnConfirmDeliveryView",
    false,
    ReturnConfirmDeliveryView::class.java
),
    MembersInjector<ReturnConfirmDeliveryView> {

    private var mFragment: Binding<WeakReference<BaseFragment>>? = null
    private var restApi: Binding<CoroutinesRestApi>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Each failed lookup (null) makes attach return early, so restApi is never requested when
        // mFragment's lookup returns null.
        mFragment = linker.requestBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ReturnConfirmDeliveryView::class.java,
            `ReturnConfirmDeliveryView$$InjectAdapter`::class.java.classLoader
        ) as Binding<WeakReference<BaseFragment>>? ?: return
        restApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            ReturnConfirmDeliveryView::class.java,
            `ReturnConfirmDeliveryView$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?
    ) {
        injectMembersBindings?.add(mFragment)
        injectMembersBindings?.add(restApi)
    }

    /**
     * The !! assertions throw if attach did not store both bindings.
     */
    override fun injectMembers(holder: ReturnConfirmDeliveryView) {
        holder.mFragment = mFragment!!.get()
        holder.restApi = restApi!!.get()
    }
}
