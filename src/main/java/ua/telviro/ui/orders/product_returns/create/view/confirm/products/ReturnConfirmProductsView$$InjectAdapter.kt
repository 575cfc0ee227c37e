/*
 * Dagger runtime binding that injects the weak fragment reference into ReturnConfirmProductsView.
 * attach resolves the WeakReference<BaseFragment> binding by key, getDependencies declares it for
 * linking, and injectMembers assigns it to the view. attach must run first because mFragment is
 * lateinit.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm.products

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.ui.main.BaseFragment

class `ReturnConfirmProductsView$$InjectAdapter` : Binding<ReturnConfirmProductsView>(
    null,
    "members/ua.telviro.ui.orders.product_returns.create.view.confirm.products.ReturnConfirmProductsView",
    false,
    ReturnConfirmProductsView::class.java
),
    MembersInjector<ReturnConfirmProductsView> {
    private lateinit var mFragment: Binding<WeakReference<BaseFragment>>

    override fun attach(linker: Linker) {
        mFragment =
            linker.requestBinding(
                "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
                ReturnConfirmProductsView::class.java,
                `ReturnConfirmProductsView$$InjectAdapter`::class.java.classLoader
            ) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    override fun getDependencies(copy: MutableSet<Binding<*>>, depends: MutableSet<Binding<*>>) {
        depends.add(mFragment)
    }

    override fun injectMembers(view: ReturnConfirmProductsView) {
        // The view's lazy viewModel reads this field, so injection has to come before its first
        // access.
        view.mFragment = mFragment.get()
    }
}
