/*
 * Dagger 1 binding that creates SupplierInfoFragment and fills its three @Inject fields. attach
 * looks up the RestApi, AuthController, ReviewController and BaseFragment member bindings by key.
 * getDependencies reports all four as injection dependencies. get and injectMembers then use them.
 * Because the fields are lateinit, attach must complete before get or injectMembers is called.
 */
package ua.telviro.ui.supplier.info

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.reviews.ReviewController
import ua.telviro.ui.main.BaseFragment

class `SupplierInfoFragment$$InjectAdapter` : Binding<SupplierInfoFragment>("ua.telviro.ui.supplier.info.SupplierInfoFragment", "members/ua.telviro.ui.supplier.info.SupplierInfoFragment", false, SupplierInfoFragment::class.java), Provider<SupplierInfoFragment>, MembersInjector<SupplierInfoFragment> {
    private lateinit var restApi: Binding<RestApi>
    private lateinit var authController: Binding<AuthController>
    private lateinit var reviewController: Binding<ReviewController>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {
        // If a lookup returns null, the method returns early; the remaining bindings are not
        // requested and their fields stay unset.
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", SupplierInfoFragment::class.java, `SupplierInfoFragment$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", SupplierInfoFragment::class.java, `SupplierInfoFragment$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        reviewController = linker.requestBinding("ua.telviro.data.reviews.ReviewController", SupplierInfoFragment::class.java, `SupplierInfoFragment$$InjectAdapter`::class.java.classLoader) as Binding<ReviewController>? ?: return
        // The "members/" key points to BaseFragment's member injector, which is used for the
        // superclass fields.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", SupplierInfoFragment::class.java, `SupplierInfoFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectBindings: MutableSet<Binding<*>>) {
        injectBindings.add(restApi)
        injectBindings.add(authController)
        injectBindings.add(reviewController)
        injectBindings.add(supertype)
    }

    override fun get(): SupplierInfoFragment {
        val result: SupplierInfoFragment = SupplierInfoFragment()
        injectMembers(result)
        return result
    }

    /**
     * Sets this class's fields first, then lets the BaseFragment binding inject the inherited
     * ones.
     */
    override fun injectMembers(`object`: SupplierInfoFragment) {
        `object`.restApi = restApi.get()
        `object`.authController = authController.get()
        `object`.reviewController = reviewController.get()
        supertype.injectMembers(`object`)
    }

}
