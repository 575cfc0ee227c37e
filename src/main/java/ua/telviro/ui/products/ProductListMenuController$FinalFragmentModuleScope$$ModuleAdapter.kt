/*
 * Dagger 1 adapter that registers FinalFragmentModuleScope's single provider of MenuController
 * with a BindingsGroup. The nested ProvidesBinding follows the linker's call order. First, attach
 * requests the three dependency bindings. Then getDependencies reports them so the linker links
 * them. Finally, get resolves each one and calls module.provideMenuController. The constructor
 * flags mirror the module annotation: overrides is true, complete is false and library is true.
 */
package ua.telviro.ui.products

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.ui.MenuController
import ua.telviro.ui.main.BaseFragment

/**
 * The ModuleAdapter arguments are, in order, the module class, injectable types, static
 * injections, overrides, includes, complete and library.
 */
class `ProductListMenuController$FinalFragmentModuleScope$$ModuleAdapter` :
        ModuleAdapter<ProductListMenuController.FinalFragmentModuleScope>(TYPE, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, IS_LIBRARY) {
    override fun getBindings(binder: BindingsGroup, module: ProductListMenuController.FinalFragmentModuleScope) {
        // Bindings are keyed by the type's fully qualified name, so this string must match the key
        // that consumers request.
        binder.contributeProvidesBinding("ua.telviro.ui.MenuController", ProvideMenuControllerProvidesAdapter(module))
    }

    override fun newModule(): ProductListMenuController.FinalFragmentModuleScope {
        return ProductListMenuController.FinalFragmentModuleScope()
    }

    /**
     * Provides a binding for ua.telviro.ui.MenuController.
     */
    class ProvideMenuControllerProvidesAdapter(private val module: ProductListMenuController.FinalFragmentModuleScope) : ProvidesBinding<MenuController>(
            "ua.telviro.ui.MenuController",
            IS_SINGLETON,
            "ua.telviro.ui.products.ProductListMenuController.FinalFragmentModuleScope",
            "provideMenuController"), Provider<MenuController> {
        /**
         * These three fields stay null until attach runs, and get dereferences them with !!, so
         * get must not be called before attach.
         */
        private var fragment: Binding<WeakReference<BaseFragment>>?  = null
        private var authController: Binding<AuthController>?  = null
        private var nfc: Binding<NavigationFragmentController>?  = null

        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            // If requestBinding returns null, attach stops at that point, and the later
            // dependencies are left unrequested and null.
            fragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProductListMenuController.FinalFragmentModuleScope::class.java, ProvideMenuControllerProvidesAdapter::class.java.getClassLoader()) as Binding<WeakReference<BaseFragment>>? ?: return
            authController = linker.requestBinding("ua.telviro.data.auth.AuthController", ProductListMenuController.FinalFragmentModuleScope::class.java, ProvideMenuControllerProvidesAdapter::class.java.getClassLoader()) as Binding<AuthController>? ?: return
            nfc = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", ProductListMenuController.FinalFragmentModuleScope::class.java, ProvideMenuControllerProvidesAdapter::class.java.getClassLoader()) as Binding<NavigationFragmentController>? ?: return
        }

        /**
         * Adding the bindings here is what makes the linker resolve them before get is called.
         */
        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(fragment)
            getBindings.add(authController)
            getBindings.add(nfc)
        }

        override fun get(): MenuController {
            return module.provideMenuController(fragment!!.get(), authController!!.get(), nfc!!.get())
        }

        init {
            // Library mode keeps Dagger from reporting this binding as unused.
            setLibrary(true)
        }
    }

    companion object {
        private val TYPE =
                ProductListMenuController.FinalFragmentModuleScope::class.java
        private val IS_LIBRARY = true
        private val IS_SINGLETON = true
        private val INJECTS = arrayOf<String>()
        private val STATIC_INJECTIONS = arrayOf<Class<out Any?>>()
        private val INCLUDES = arrayOf<Class<out Any?>>()
    }
}
