/*
 * Dagger-style members injector for OwnerListHeaderView. attach asks the linker for the
 * CoroutinesRestApi binding, keyed by that class's canonical name. getDependencies reports the
 * binding as a members-injection dependency, and injectMembers copies its instance into the view's
 * field. attach must run before injectMembers, which dereferences the stored binding with !!.
 */
package ua.telviro.ui.favourites.fragments.common.list_header

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.rest.CoroutinesRestApi

class `OwnerListHeaderView$$InjectAdapter` : Binding<OwnerListHeaderView>(null, "members/ua.telviro.ui.favourites.fragments.common.list_header.OwnerListHeaderView", false, OwnerListHeaderView::class.java), MembersInjector<OwnerListHeaderView> {
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    override fun attach(linker: Linker) {
        coroutinesRestApi = linker.requestBinding(CoroutinesRestApi::class.java.canonicalName, OwnerListHeaderView::class.java, `OwnerListHeaderView$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
        // The caller must pass a non-null set, because of the !! here.
        injectMembersBindings!!.add(coroutinesRestApi)
    }

    override fun injectMembers(`object`: OwnerListHeaderView) {
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()
    }
}
