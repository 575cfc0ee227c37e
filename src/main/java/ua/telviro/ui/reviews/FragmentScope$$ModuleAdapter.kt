/*
 * Dagger 1 module adapter that describes FragmentScope to the object graph. The constructor
 * arguments list the classes it injects, no static injections and the included BaseFragmentScope.
 * Its flags are overrides off, incomplete and library, which mirror the @Module annotation.
 * getBindings registers two provides-bindings keyed by type-name strings. Each one wraps the
 * module instance and forwards get() to the matching @Provides method. These keys must match
 * exactly the strings that consumers pass to requestBinding.
 */
package ua.telviro.ui.reviews

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(
    FragmentScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    true
) {

    override fun getBindings(
        bindings: BindingsGroup,
        module: FragmentScope?,
    ) {
        bindings.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ProvideFragmentProvidesAdapter(
                module
            )
        )
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.view.BaseTitleToolbar",
            ProvideTitleViewProvidesAdapter(
                module
            )
        )
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope?) :
        ProvidesBinding<WeakReference<BaseFragment>>(
            KEY, true,
            "ua.telviro.ui.reviews.FragmentScope", "provideFragment"
        ),
        Provider<WeakReference<BaseFragment>> {

        init {
            // Library bindings are not reported as unused when the graph is validated.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            // The `!!` throws if the adapter was created with a null module.
            return module!!.provideFragment()
        }

        companion object {
            /**
             * Must equal the key string that getBindings uses for this adapter.
             */
            private val KEY: String = "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>"
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope?) :
        ProvidesBinding<BaseTitleToolbar>(
            "ua.telviro.ui.view.BaseTitleToolbar", true,
            "ua.telviro.ui.reviews.FragmentScope", "provideTitleView"
        ),
        Provider<BaseTitleToolbar> {

        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar {
            // Each call on the module creates a new toolbar; the singleton flag on this binding is
            // what limits it to one per graph.
            return module!!.provideTitleView()
        }
    }

    companion object {
        private val INJECTS: Array<String?> = arrayOf<String?>(
            "members/ua.telviro.ui.reviews.ReviewsFragment",
            "members/ua.telviro.ui.reviews.AddReviewFragment",
            "members/ua.telviro.ui.reviews.ReviewFragmentContainer"
        )

        private val STATIC_INJECTIONS: Array<Class<*>?> = arrayOfNulls<Class<*>>(0)

        private val INCLUDES: Array<Class<*>?> = arrayOf<Class<*>?>(
            BaseFragmentScope::class.java
        )
    }
}
