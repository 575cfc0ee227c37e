/*
 * Supplies Dagger 1 injection for SizeTableActivity. attach asks the Linker for the TitleView and
 * RestApi bindings and for the members binding of BaseActivity, and getDependencies reports those
 * three. injectMembers fills the activity's two injected fields, then hands the same instance to
 * the BaseActivity binding. attach must run before any other method, because the lateinit binding
 * fields are only assigned there.
 */
package ua.telviro.ui.product.sizetable

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.TitleView

/**
 * The two keys are the provide key and the members-injection key for the type; the false marks the
 * binding as not a singleton, so each get call builds a new activity.
 */
class `SizeTableActivity$$InjectAdapter` : Binding<SizeTableActivity>("ua.telviro.ui.product.sizetable.SizeTableActivity", "members/ua.telviro.ui.product.sizetable.SizeTableActivity", false, SizeTableActivity::class.java),
    Provider<SizeTableActivity>, MembersInjector<SizeTableActivity> {
    private lateinit var titleView: Binding<TitleView>
    private lateinit var restApi: Binding<RestApi>
    private lateinit var supertype: Binding<BaseActivity>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        titleView = linker.requestBinding("ua.telviro.ui.view.TitleView", SizeTableActivity::class.java, `SizeTableActivity$$InjectAdapter`::class.java.classLoader) as Binding<TitleView>? ?: return
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", SizeTableActivity::class.java, `SizeTableActivity$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        // The "members/" key asks for injection of the superclass's fields rather than a provided
        // BaseActivity instance.
        supertype = linker.requestBinding("members/ua.telviro.ui.BaseActivity", SizeTableActivity::class.java, `SizeTableActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(titleView)
        injectMembersBindings.add(restApi)
        injectMembersBindings.add(supertype)
    }

    override fun get(): SizeTableActivity {
        val result = SizeTableActivity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(activity: SizeTableActivity) {
        activity.titleView = titleView.get()
        activity.restApi = restApi.get()
        // Runs after the subclass fields are set, so BaseActivity's own injected fields end up
        // filled on the same object.
        supertype.injectMembers(activity)
    }
}
