/*
 * Dagger members-injection binding that fills the injectable fields of ProductListSectionView. The
 * linker calls attach first, which looks up a binding for each dependency by its key and keeps it
 * in a lateinit field. getDependencies then reports those bindings so they are linked too.
 * injectMembers copies the provided values into the view and hands the same object to the
 * parent-class binding. The fields are lateinit, so attach must succeed before the other two
 * methods run.
 */
package ua.telviro.ui.landing.sections

import android.app.Application
import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.ui.products.NewProductListView

/**
 * Внедрение зависимостей в поля ProductListSectionView
 */
@Suppress("UNCHECKED_CAST")
class `ProductListSectionView$$InjectAdapter` : Binding<ProductListSectionView>(
    null, "members/ua.telviro.ui.landing.sections.ProductListSectionView", false,
    ProductListSectionView::class.java
), MembersInjector<ProductListSectionView> {

    private lateinit var application: Binding<Application>
    private lateinit var navigationFragmentController: Binding<NavigationFragmentController>
    private lateinit var supertype: Binding<NewProductListView>

    override fun attach(linker: Linker) {
        // A null result from the linker makes attach return at once, so any binding after it is
        // not requested in this pass.
        application = linker.requestBinding(
            "android.app.Application",
            ProductListSectionView::class.java, `ProductListSectionView$$InjectAdapter`::class.java.classLoader
        ) as Binding<Application>? ?: return
        navigationFragmentController = linker.requestBinding(
            "ua.telviro.data.fragments.NavigationFragmentController",
            ProductListSectionView::class.java, `ProductListSectionView$$InjectAdapter`::class.java.classLoader
        ) as Binding<NavigationFragmentController>? ?: return
        // The "members/" key asks for the members injector of the parent view, not a provider of
        // it. The two flags are requestBinding's mustHaveInjections and library arguments.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.products.NewProductListView",
            ProductListSectionView::class.java, `ProductListSectionView$$InjectAdapter`::class.java.classLoader,
            false, true
        ) as Binding<NewProductListView>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(application)
        injectMembersBindings.add(navigationFragmentController)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(`object`: ProductListSectionView) {
        `object`.application = application.get()
        `object`.navigationFragmentController = navigationFragmentController.get()
        // The parent's own injected fields are filled after this class's two fields.
        supertype.injectMembers(`object`)
    }
}
