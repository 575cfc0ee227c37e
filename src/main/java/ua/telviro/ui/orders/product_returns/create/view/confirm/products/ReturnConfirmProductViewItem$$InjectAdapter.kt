/*
 * Fills the injected fragment field of ReturnConfirmProductViewItem for Dagger's runtime linker.
 * attach looks up the WeakReference<BaseFragment> binding by its key, and getDependencies reports
 * it so the linker resolves it first. injectMembers then copies the value into the view. attach
 * must run before injectMembers because mFragment is lateinit.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm.products

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.ui.main.BaseFragment

class `ReturnConfirmProductViewItem$$InjectAdapter` : Binding<ReturnConfirmProductViewItem>(
    null,
    "members/ua.telviro.ui.orders.product_returns.create.view.confirm.products.ReturnConfirmProductViewItem",
    false,
    ReturnConfirmProductViewItem::class.java
),
    MembersInjector<ReturnConfirmProductViewItem> {
    private lateinit var mFragment: Binding<WeakReference<BaseFragment>>

    override fun attach(linker: Linker) {
        mFragment =
            linker.requestBinding(
                "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
                ReturnConfirmProductViewItem::class.java,
                `ReturnConfirmProductViewItem$$InjectAdapter`::class.java.classLoader
            ) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    override fun getDependencies(copy: MutableSet<Binding<*>>, depends: MutableSet<Binding<*>>) {
        depends.add(mFragment)
    }

    override fun injectMembers(member: ReturnConfirmProductViewItem) {
        // Each call asks the binding for a value, so the view receives the reference that binding
        // provides at injection time.
        member.mFragment = mFragment.get()
    }
}
