/*
 * Fills TryView's two injected fields, baseActivity and mRestApi, for the Dagger 1 object graph.
 * attach looks up each binding by its key string, getDependencies reports both as
 * members-injection dependencies, and injectMembers then copies the current instances into the
 * view. For that reason attach must run before injectMembers.
 */
package ua.telviro.ui.checkout.try_black

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.rest.RestApi
import ua.telviro.ui.BaseActivity

// Members injector that fills TryView's @Inject fields.
class `TryView$$InjectAdapter` : Binding<TryView?>(null, "members/ua.telviro.ui.checkout.try_black.TryView", false, TryView::class.java), MembersInjector<TryView?> {
    private lateinit var baseActivity: Binding<BaseActivity>
    private lateinit var mRestApi: Binding<RestApi>
    override fun attach(linker: Linker) {
        baseActivity =
            linker.requestBinding(
                "ua.telviro.ui.BaseActivity",
                TryView::class.java,
                `TryView$$InjectAdapter`::class.java.classLoader
            ) as Binding<BaseActivity>? ?: return
        mRestApi =
            linker.requestBinding(
                "ua.telviro.data.rest.RestApi",
                TryView::class.java,
                `TryView$$InjectAdapter`::class.java.classLoader
            ) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(mRestApi)
    }

    /**
     * The object must be non-null, because the !! throws otherwise; each call reads get() again
     * from both bindings.
     */
    override fun injectMembers(`object`: TryView?) {
        `object`!!.baseActivity = baseActivity.get()
        `object`.mRestApi = mRestApi.get()
    }
}
