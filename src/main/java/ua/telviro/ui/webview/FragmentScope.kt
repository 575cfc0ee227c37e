/*
 * Dagger module that gives WebViewFragment a fragment-level graph with BaseFragmentScope's
 * bindings. It provides a weak reference to the hosting BaseFragment and a title toolbar built
 * from it. The fragment is held only weakly, so the module does not keep it alive.
 */
package ua.telviro.ui.webview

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
    includes = [BaseFragmentScope::class],
    injects = [WebViewFragment::class],
    complete = false,
    library = true)
class FragmentScope private constructor(baseFragment: BaseFragment) {
  private val baseFragmentRef: WeakReference<BaseFragment> = WeakReference(baseFragment)

  @Provides @Singleton fun provideFragment(): WeakReference<BaseFragment> {
    // Wraps the current referent in a new WeakReference. If the fragment is already collected, the
    // result refers to null.
    return WeakReference(baseFragmentRef.get())
  }

  @Provides @Singleton fun provideTitleView(): BaseTitleToolbar {
    return BaseTitleToolbar.createTitleToolbar(baseFragmentRef.get())
  }

  companion object {
    /**
     * Create component from base fragment.
     */
    @JvmStatic fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
      return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
          .module(FragmentScope(baseFragment))
    }

    /**
     * Accepts any Fragment by resolving it to a BaseFragment first.
     */
    @JvmStatic fun fragmentScope(fragment: Fragment): AppModule.Builder {
      return fragmentScope(BaseFragment.get(fragment))
    }
  }
}
