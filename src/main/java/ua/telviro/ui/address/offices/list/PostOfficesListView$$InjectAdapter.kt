/*
 * Injects the two @Inject fields of PostOfficesListView through a Dagger binding keyed by the
 * view's members key. attach asks the Linker for a binding for each field's type key,
 * getDependencies reports those bindings as member dependencies, and injectMembers copies their
 * current values into the view. attach must run first, since both lateinit binding fields are
 * assigned there.
 */
package ua.telviro.ui.address.offices.list

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

class `PostOfficesListView$$InjectAdapter` : Binding<PostOfficesListView?>(
    null,
    "members/ua.telviro.ui.address.offices.list.PostOfficesListView",
    false,
    PostOfficesListView::class.java,
), MembersInjector<PostOfficesListView?> {

    private lateinit var baseActivity: Binding<BaseActivity>
    private lateinit var basefragment: Binding<WeakReference<BaseFragment>>

    override fun attach(linker: Linker) {
        // If the linker yields null for this key, attach returns at once and the WeakReference
        // binding below is never requested.
        baseActivity =
            linker.requestBinding("ua.telviro.ui.BaseActivity",
                PostOfficesListView::class.java, `PostOfficesListView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
        basefragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            PostOfficesListView::class.java, `PostOfficesListView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    /**
     * Only member dependencies are added; providerDependencies is left untouched because this
     * binding only fills fields.
     */
    override fun getDependencies(providerDependencies: MutableSet<Binding<*>>?, memberDependencies: MutableSet<Binding<*>>?) {
        memberDependencies!!.add(baseActivity)
        memberDependencies.add(basefragment)
    }

    override fun injectMembers(view: PostOfficesListView?) {
        // A null view throws NullPointerException through !!, and each get() reads from a binding
        // resolved in attach.
        view!!.baseActivity = baseActivity.get()
        view.basefragment = basefragment.get()
    }
}
