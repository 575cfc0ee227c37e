/*
 * Injects dependencies into the fields of a ProductLandingView. attach asks the Linker for three
 * bindings: the toolbar, the profile controller, and the members injector of the NestedScrollView
 * parent class. getDependencies reports all three as members dependencies. injectMembers assigns
 * the two fields and then hands the instance to the parent-class injector. attach must run before
 * the other two methods, because they read lateinit fields that only attach fills.
 */
package ua.telviro.ui.product.landing.fragment.main

import androidx.core.widget.NestedScrollView
import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.product.ProductTitleToolbar

@Suppress("UNCHECKED_CAST")
class `ProductLandingView$$InjectAdapter` : Binding<ProductLandingView?>(
    null,
    "members/ua.telviro.ui.product.landing.fragment.main.ProductLandingView",
    false,
    ProductLandingView::class.java
), MembersInjector<ProductLandingView?> {
    private lateinit var mProductTitleToolbar: Binding<ProductTitleToolbar?>
    private lateinit var profileController: Binding<ProfileController?>

    private lateinit var supertype: Binding<NestedScrollView?>

    override fun attach(linker: Linker) {
        // A null result from requestBinding makes attach return at that point, so any fields after
        // it stay unset.
        mProductTitleToolbar = linker.requestBinding(
            "ua.telviro.ui.product.ProductTitleToolbar",
            ProductLandingView::class.java,
            `ProductLandingView$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProductTitleToolbar?>? ?: return
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            ProductLandingView::class.java,
            `ProductLandingView$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController?>? ?: return
        // The members/ key asks for the parent class's field injector rather than a provider of
        // NestedScrollView instances.
        supertype = linker.requestBinding(
            "members/androidx.core.widget.NestedScrollView",
            ProductLandingView::class.java,
            `ProductLandingView$$InjectAdapter`::class.java.classLoader,
            false,
            true
        ) as Binding<NestedScrollView?>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(mProductTitleToolbar)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(instance: ProductLandingView?) {
        // The !! checks throw if the instance or either provided value is null.
        instance!!.mProductTitleToolbar = mProductTitleToolbar.get()!!
        instance.profileController = profileController.get()!!

        supertype.injectMembers(instance)
    }
}
