/*
 * Dagger module that gives StoriesFragment, TakePhotoStoryFragment and UploadStoryFragment a weak
 * reference to their host BaseFragment and a title toolbar built for it. A caller gets an
 * AppModule.Builder through either fragmentScope overload, which adds a new module instance to the
 * builder from FragmentModuleBuilder. The module holds the fragment only weakly, and both
 * providers read it from that reference.
 */
package ua.telviro.ui.srories.fragments

import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

@Module(
        library = true,
        complete = false,
        includes = [(BaseFragmentScope::class)],
        injects = [(StoriesFragment::class), (TakePhotoStoryFragment::class), (UploadStoryFragment::class)]
)
/**
 * The constructor is private, so instances come only from fragmentScope.
 */
class FragmentScope private constructor(baseFragment: BaseFragment) {

    companion object {

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
                    .module(FragmentScope(baseFragment))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            val baseFragment: BaseFragment = BaseFragment.get(fragment)
            return fragmentScope(baseFragment)
        }

    }

    /**
     * Weak, so the module and any graph that holds it do not keep the fragment from being
     * collected; get() returns null once it has been collected.
     */
    private val mBaseFragment: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // Wraps the current referent in a new WeakReference. @Singleton means one is made per
        // graph, and it holds null if the fragment was already collected.
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

}
