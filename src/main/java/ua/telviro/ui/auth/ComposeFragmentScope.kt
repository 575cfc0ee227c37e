/*
 * Dagger module for a single compose fragment, created only through the companion's fragmentScope
 * factories on top of the hosting activity's graph. The fragment is held through a weak reference,
 * so this module does not keep the fragment strongly reachable.
 */
package ua.telviro.ui.auth

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.auth.gdpr.GetOffersFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

@Module(
    injects = arrayOf(
            GetOffersFragment::class
    ),
        complete = false,
        library = true,
        includes =  [BaseComposeFragmentScope::class]
)
/**
 * Private so that only fragmentScope creates it, which ties each module to a graph derived from
 * the fragment's activity.
 */
class ComposeFragmentScope private constructor(baseFragment: BaseComposeFragment) {

    private val baseFragmentRef: WeakReference<BaseComposeFragment>

    init {
        baseFragmentRef = WeakReference(baseFragment)
    }

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseComposeFragment> {
        return baseFragmentRef
    }

    companion object {
        /**
         * Resolves a plain Fragment via BaseComposeFragment.get and delegates to the overload
         * below.
         */
        fun fragmentScope(fragment: Fragment): AppModule.Builder? {
            return fragmentScope(BaseComposeFragment.get(fragment))
        }
        fun fragmentScope(baseFragment: BaseComposeFragment): AppModule.Builder? {
            // A fragment with no context, for example one not yet attached, gets null instead of a
            // builder.
            val context = baseFragment.context
            return if (context != null) {
                val baseActivity = BaseActivity.get(context)
                if (baseActivity != null) {
                    return AppModule.Builder.fromParent(baseActivity.activityGraph())
                            .module(ComposeFragmentScope(baseFragment))
                }
                // Reached when the context does not resolve to a BaseActivity.
                null
            } else {
                null
            }
        }
    }
}
