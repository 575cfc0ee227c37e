/*
 * Dagger binding that only injects members into SupplierWorkingTimeView. It passes no provider key
 * and has no get, so it cannot create the view itself. attach resolves the BaseActivity binding
 * and getDependencies reports it. injectMembers copies that binding's value into the view, which
 * requires attach to have set it first.
 */
package ua.telviro.ui.supplier.contacts

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.ui.BaseActivity

class `SupplierWorkingTimeView$$InjectAdapter` : Binding<SupplierWorkingTimeView>(null, "members/ua.telviro.ui.supplier.contacts.SupplierWorkingTimeView", false, SupplierWorkingTimeView::class.java), MembersInjector<SupplierWorkingTimeView> {

    private lateinit var baseActivity: Binding<BaseActivity>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", SupplierWorkingTimeView::class.java, `SupplierWorkingTimeView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(baseActivity)
    }

    override fun injectMembers(`object`: SupplierWorkingTimeView) {
        `object`.baseActivity = baseActivity.get()
    }
}
