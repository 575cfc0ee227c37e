/*
 * Injects four fields into a ProductListTitle by looking up bindings through a Dagger Linker using
 * their class-name keys. The linker calls attach first to resolve each key into a Binding.
 * getDependencies then reports those bindings, and injectMembers copies each binding's get() value
 * into the matching view field. The Binding fields are lateinit, so attach has to set them before
 * either later method runs. Otherwise that method throws UninitializedPropertyAccessException.
 */
package ua.telviro.ui.products

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.products.filter.controller.FilterController

/**
 * The key "members/…" marks a members-only binding. The false flag and the null provider key mean
 * this adapter only fills fields and never constructs the view.
 */
class `ProductListTitle$$InjectAdapter` : Binding<ProductListTitle>(null, "members/ua.telviro.ui.products.ProductListTitle", false, ProductListTitle::class.java), MembersInjector<ProductListTitle> {
    private lateinit var activity: Binding<BaseActivity>
    private lateinit var filterController: Binding<FilterController>
    private lateinit var authController: Binding<AuthController>
    private lateinit var navigationController: Binding<NavigationFragmentController>


    /**
     * Each lookup passes ProductListTitle as the requester and this adapter's class loader for
     * resolving the key.
     */
    override fun attach(linker: Linker) {
        // If requestBinding returns null, attach stops here, so this field and every later one
        // stays unset.
        activity = linker.requestBinding("ua.telviro.ui.BaseActivity", ProductListTitle::class.java, `ProductListTitle$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
        filterController = linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController", ProductListTitle::class.java, `ProductListTitle$$InjectAdapter`::class.java.classLoader) as Binding<FilterController>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", ProductListTitle::class.java, `ProductListTitle$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        navigationController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", ProductListTitle::class.java, `ProductListTitle$$InjectAdapter`::class.java.classLoader) as Binding<NavigationFragmentController>? ?: return
    }

    /**
     * getBindings is unused because all four dependencies are field injections. The !! throws a
     * NullPointerException if the injectBindings set is null.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectBindings: MutableSet<Binding<*>>?) {
        injectBindings!!.add(activity)
        injectBindings.add(filterController)
        injectBindings.add(authController)
        injectBindings.add(navigationController)
    }

    /**
     * A null target throws a NullPointerException. Each injection calls get() once per binding, so
     * the values come from whatever scope those bindings have.
     */
    override fun injectMembers(`object`: ProductListTitle?) {
        `object`!!.apply {
            activity = this@`ProductListTitle$$InjectAdapter`.activity.get()
            filterController = this@`ProductListTitle$$InjectAdapter`.filterController.get()
            authController = this@`ProductListTitle$$InjectAdapter`.authController.get()
            navigationController = this@`ProductListTitle$$InjectAdapter`.navigationController.get()
        }

    }
}
