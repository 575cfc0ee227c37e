/*
 * Dagger module that provides a weak reference to a SingleStoryFragment. fragmentScope starts a
 * builder from the activity graph of the BaseActivity found through the fragment's context, then
 * adds a new module instance. Unlike FragmentScope, it provides no title toolbar.
 */
package ua.telviro.ui.srories.fragments

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope

@Module(
        library = true,
        complete = false,
        includes = [(BaseFragmentScope::class)],
        injects = [(SingleStoryFragment::class)]
)
class SingleStoryFragmentScope private constructor(baseFragment: SingleStoryFragment) {

    companion object {
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            val baseFragment = BaseFragment.get(fragment)
            return fragmentScope(baseFragment as SingleStoryFragment)
        }

        @JvmStatic
        fun fragmentScope(baseFragment: SingleStoryFragment): AppModule.Builder {
            // baseFragment.context is null until the fragment is attached. The call from onCreate
            // runs after attachment.
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
                    .module(SingleStoryFragmentScope(baseFragment))
        }
    }

    private val mBaseFragment: WeakReference<SingleStoryFragment> = WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<SingleStoryFragment> {
        // Makes a new WeakReference on each call. @Singleton keeps one per graph, and it holds
        // null if the fragment is gone.
        return WeakReference(mBaseFragment.get())
    }
}
