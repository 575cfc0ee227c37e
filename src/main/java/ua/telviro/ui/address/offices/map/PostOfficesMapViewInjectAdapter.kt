/*
 * Fills the three @Inject fields of PostOfficesMapView as a Dagger 1 members-only binding. The
 * linker calls attach to resolve one binding per field key. getDependencies then reports these as
 * members-injection dependencies, and injectMembers copies each binding's current value into the
 * view.
 */
package ua.telviro.ui.address.offices.map

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.content.ContentController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

class `PostOfficesMapView$$InjectAdapter` : Binding<PostOfficesMapView>(null, "members/ua.telviro.ui.address.offices.map.PostOfficesMapView", false, PostOfficesMapView::class.java), MembersInjector<PostOfficesMapView> {
    private lateinit var mBaseFragment: Binding<WeakReference<BaseFragment>>
    private lateinit var baseActivity: Binding<BaseActivity>
    private lateinit var contentController: Binding<ContentController>

    override fun attach(linker: Linker) {
        // Each binding is requested by its string key; if a request yields null, attach returns at
        // that point and the later fields stay uninitialized.
        mBaseFragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", PostOfficesMapView::class.java, `PostOfficesMapView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
        baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", PostOfficesMapView::class.java, `PostOfficesMapView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
        contentController = linker.requestBinding("ua.telviro.data.content.ContentController", PostOfficesMapView::class.java, `PostOfficesMapView$$InjectAdapter`::class.java.classLoader) as Binding<ContentController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mBaseFragment)
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(contentController)
    }

    override fun injectMembers(`object`: PostOfficesMapView) {
        // Relies on attach having set all three bindings; a field left unset throws an
        // uninitialized-property error here.
        `object`.mBaseFragment = mBaseFragment.get()
        `object`.baseActivity = baseActivity.get()
        `object`.contentController = contentController.get()
    }
}
