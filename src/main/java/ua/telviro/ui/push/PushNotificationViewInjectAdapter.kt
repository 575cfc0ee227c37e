/*
 * Fills PushNotificationView's @Inject field. attach asks the linker for the
 * WeakReference<BaseFragment> binding by its key string, getDependencies reports that binding, and
 * injectMembers copies its value into mFragment. attach must run first, because the other two
 * assert the binding is present.
 */
package ua.telviro.ui.push

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.ui.main.BaseFragment

class `PushNotificationView$$InjectAdapter` : Binding<PushNotificationView>(null, "members/ua.telviro.ui.push.PushNotificationView", false, PushNotificationView::class.java), MembersInjector<PushNotificationView> {
    private var mFragment: Binding<WeakReference<BaseFragment>>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker?) {
        // If the linker returns null, the field keeps its null value.
        mFragment = linker!!.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", PushNotificationView::class.java, `PushNotificationView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    override fun getDependencies(set: MutableSet<Binding<*>>?, set1: MutableSet<Binding<*>>?) {
        set1!!.add(mFragment!!)
    }

    override fun injectMembers(t: PushNotificationView?) {
        t!!.mFragment = mFragment!!.get()
    }


}
