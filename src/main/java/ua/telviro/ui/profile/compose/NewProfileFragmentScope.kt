/*
 * Supplies a weak reference to the hosting compose fragment for NewProfileFragment injection. The
 * companion finds the activity graph through the fragment's context and builds a child graph
 * builder from it. It adds a new instance of this module, which includes BaseComposeFragmentScope.
 */
package ua.telviro.ui.profile.compose

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

@Module(
    injects = [
        NewProfileFragment::class
    ],
    complete = false,
    library = true,
    includes = [
        BaseComposeFragmentScope::class,
    ]
)
class NewProfileFragmentScope(baseFragment: BaseComposeFragment) {

    private var mBaseFragment: WeakReference<BaseComposeFragment>?

    init {
        mBaseFragment = WeakReference(baseFragment)
    }

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseComposeFragment> {
        // Wraps the current referent in a fresh WeakReference. If the fragment has already been
        // collected, the result holds null.
        return WeakReference(mBaseFragment?.get())
    }

    companion object {

        /**
         * Resolves a plain Fragment to its BaseComposeFragment before building the graph.
         */
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            return fragmentScope(BaseComposeFragment.get(fragment))
        }

        fun fragmentScope(baseFragment: BaseComposeFragment): AppModule.Builder {
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
                .module(NewProfileFragmentScope(baseFragment))
        }
    }
}
