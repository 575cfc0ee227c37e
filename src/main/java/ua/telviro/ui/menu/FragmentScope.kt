/*
 * Supplies the menu fragment's object graph. fragmentScope returns an AppModule.Builder that adds
 * a FragmentScope tied to one BaseFragment. The @Provides methods then hand out a weak reference
 * to that fragment, a title toolbar built from it, and a FilterController built from objects in
 * the parent graph. All three are @Singleton.
 */
package ua.telviro.ui.menu

import android.app.Application
import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * Dagger scope of MenuFragment, written from its callers (MenuFragment.createFragmentGraph and
 * MenuFragment$$InjectAdapter) after the sibling FragmentScopes. Incomplete library module: other
 * bindings come from the parent graph.
 */
@Module(
    injects = [MenuFragment::class],
    complete = false,
    library = true,
    includes = [BaseFragmentScope::class]
)
/**
 * The constructor is private, so instances come only from fragmentScope, which supplies the
 * fragment.
 */
class FragmentScope private constructor(baseFragment: BaseFragment) {

    /**
     * Weak so the graph does not keep the fragment alive.
     */
    private val mBaseFragment = WeakReference(baseFragment)

    companion object {

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
                .module(FragmentScope(baseFragment))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder = fragmentScope(BaseFragment.get(fragment))
    }

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // Returns a new WeakReference to whatever mBaseFragment still holds. If the fragment has
        // already been collected, the new reference is empty too.
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        // Receives null if the fragment is already gone when the toolbar is first requested.
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideFilterController(
        application: Application,
        restApi: RestApi,
        profileController: ProfileController,
    ): FilterController {
        return FilterController(application, restApi, profileController)
    }
}
