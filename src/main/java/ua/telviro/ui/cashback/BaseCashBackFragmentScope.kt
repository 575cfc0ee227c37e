/*
 * Dagger module that scopes a child object graph to one BaseCashBackFragment. fragmentScope
 * extends the hosting activity's graph with this module, and the module provides a weak reference
 * to the fragment. It includes BaseFragmentScope and lists two concrete cashback fragments as
 * injection targets; complete = false and library = true allow unresolved dependencies and unused
 * bindings.
 */
package ua.telviro.ui.cashback

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.cashback.available.MainAccountCashBackFragment
import ua.telviro.ui.cashback.transit.TransitCashBackFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope

@Module(
    includes = [BaseFragmentScope::class],
    injects = [
        MainAccountCashBackFragment::class,
        TransitCashBackFragment::class
    ],
    complete = false,
    library = true
)
@StabilityInferred(parameters = 0)
open class BaseCashBackFragmentScope private constructor(baseFragment: BaseCashBackFragment) {

    /**
     * Held weakly so the module, which lives inside the graph, does not keep the fragment in
     * memory after it is gone.
     */
    private val mBaseFragment: WeakReference<BaseCashBackFragment> =
        WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseCashBackFragment> {
        // Wraps whatever the stored reference currently holds in a new WeakReference, which holds
        // null if the fragment was already collected; @Singleton makes the graph reuse the first
        // result.
        return WeakReference(mBaseFragment.get())
    }

    companion object {
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            // The cast throws ClassCastException if BaseFragment.get returns anything other than a
            // BaseCashBackFragment.
            return fragmentScope(BaseFragment.get(fragment) as BaseCashBackFragment)
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseCashBackFragment): AppModule.Builder {
            // The child graph is built on the activity graph reached through the fragment's
            // context, so this must be called while the fragment is attached.
            val builder: AppModule.Builder =
                AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
            return builder.module(BaseCashBackFragmentScope(baseFragment))
        }
    }
}
