/*
 * Provides a member-injection binding that fills a ReturnConfirmCardView's mFragment with a
 * WeakReference<BaseFragment> resolved by the linker. attach must run before injectMembers,
 * because injectMembers dereferences the binding that attach stores. getDependencies reports that
 * binding so the graph links it.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm.card

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.ui.main.BaseFragment

class `ReturnConfirmCardView$$InjectAdapter` :
    Binding<ReturnConfirmCardView?>(null, "members/ua.telviro.ui.orders.product_returns.create.view.confirm.card.ReturnConfirmCardView", false, ReturnConfirmCardView::class.java),
    MembersInjector<ReturnConfirmCardView?> {
    private var mFragment: Binding<WeakReference<BaseFragment>>? = null
    override fun attach(linker: Linker?) {
        mFragment = linker!!.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ReturnConfirmCardView::class.java,
            `ReturnConfirmCardView$$InjectAdapter`::class.java.getClassLoader()) as Binding<WeakReference<BaseFragment>>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
        injectMembersBindings!!.add(mFragment)
    }

    override fun injectMembers(`object`: ReturnConfirmCardView?) {
        // Both the target and the binding are force-unwrapped, so a null view or an unattached
        // adapter throws NullPointerException.
        `object`!!.mFragment = mFragment!!.get()
    }
}
