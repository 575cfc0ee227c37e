/*
 * Injects the four fields of PostPaymentView from the object graph. attach resolves a binding for
 * each key, getDependencies reports those bindings as members-injection dependencies, and
 * injectMembers copies their values into a view. attach must have completed before either of the
 * other two methods runs, because both read all four lateinit fields.
 */
package ua.telviro.ui.payment

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.data.HostProvider
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

/**
 * The null provide key together with the members key makes this binding fill fields of an existing
 * view rather than construct one, and the false flag makes it non-singleton.
 */
class `PostPaymentView$$InjectAdapter` : Binding<PostPaymentView>(
    null,
    "members/ua.telviro.ui.payment.PostPaymentView", false,
    PostPaymentView::class.java
),
    MembersInjector<PostPaymentView> {
    private lateinit var mainActivity: Binding<MainActivity>
    private lateinit var hostProvider: Binding<HostProvider>
    private lateinit var baseFragment: Binding<WeakReference<BaseFragment>>
    private lateinit var restApi: Binding<RestApi>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // A null result from the linker ends attach at once, so this field and every binding field
        // after it stays uninitialized.
        mainActivity = linker.requestBinding(
            "ua.telviro.ui.main.MainActivity",
            PostPaymentView::class.java, `PostPaymentView$$InjectAdapter`::class.java.classLoader
        ) as Binding<MainActivity>? ?: return
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            PostPaymentView::class.java, `PostPaymentView$$InjectAdapter`::class.java.classLoader
        ) as Binding<HostProvider>? ?: return
        // The key carries the generic type argument, so only a binding registered for
        // WeakReference<BaseFragment> matches it.
        baseFragment = linker.requestBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            PostPaymentView::class.java, `PostPaymentView$$InjectAdapter`::class.java.classLoader
        ) as Binding<WeakReference<BaseFragment>>? ?: return
        // The key includes the Named qualifier, matching the AuthRestApi qualifier on
        // PostPaymentView.restApi.
        restApi = linker.requestBinding(
            "@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi",
            PostPaymentView::class.java, `PostPaymentView$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        // All four bindings go to the members set and none to the get set, because they are only
        // used for field injection.
        injectMembersBindings.add(mainActivity)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(baseFragment)
        injectMembersBindings.add(restApi)
    }

    /**
     * The order follows attach; each field takes whatever the graph binds for its key. In the payment
     * activities the graph binds no main activity or fragment (null): those fields stay unset.
     */
    override fun injectMembers(`object`: PostPaymentView) {
        mainActivity.get()?.let { `object`.mainActivity = it }
        `object`.hostProvider = hostProvider.get()
        baseFragment.get()?.let { `object`.baseFragment = it }
        `object`.restApi = restApi.get()
    }
}
