/*
 * Dagger 1 binding that builds a PostPaymentActivity and fills its titleView field. The linker
 * calls attach first, which resolves the TitleView binding and the members binding of
 * BaseActivity. getDependencies reports both as members-injection dependencies. get creates the
 * activity with its no-argument constructor, then injectMembers sets titleView and lets the
 * BaseActivity binding inject the inherited fields.
 */
package ua.telviro.ui.payment

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.TitleView

class `PostPaymentActivity$$InjectAdapter` : Binding<PostPaymentActivity>(
    "ua.telviro.ui.payment.PostPaymentActivity",
    "members/ua.telviro.ui.payment.PostPaymentActivity",
    false,
    PostPaymentActivity::class.java
), Provider<PostPaymentActivity>, MembersInjector<PostPaymentActivity> {
    private lateinit var titleView: Binding<TitleView>
    private lateinit var supertype: Binding<BaseActivity>

    @Suppress("UNCHECKED_CAST")
    public override fun attach(linker: Linker) {
        // A null result from the linker ends attach at once, before any later field is assigned.
        titleView = linker.requestBinding(
            "ua.telviro.ui.view.TitleView",
            PostPaymentActivity::class.java,
            `PostPaymentActivity$$InjectAdapter`::class.java.classLoader
        ) as Binding<TitleView>? ?: return
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.BaseActivity",
            PostPaymentActivity::class.java,
            `PostPaymentActivity$$InjectAdapter`::class.java.classLoader,
            false,
            true
        ) as Binding<BaseActivity>? ?: return
    }

    public override fun getDependencies(
        getBindings: MutableSet<Binding<*>>?,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.run {
            add(titleView)
            add(supertype)
        }
    }

    public override fun get(): PostPaymentActivity {
        val result = PostPaymentActivity()
        injectMembers(result)
        return result
    }

    public override fun injectMembers(`object`: PostPaymentActivity) {
        // The own field is set first, then the supertype's members are injected.
        `object`.titleView = titleView.get()
        supertype.injectMembers(`object`)
    }
}
