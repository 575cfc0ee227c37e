/*
 * Declares a Dagger module that can inject ThankYouFragment. The companion builds a fragment-level
 * graph as a child of the hosting activity's graph.
 */
package ua.telviro.ui.thankyou

import java.lang.ref.WeakReference

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

@dagger.Module(
    injects = [ThankYouFragment::class],
    complete = false,
    library = true,
    includes = [BaseComposeFragmentScope::class]
)
class FragmentScope(baseFragment: BaseComposeFragment) {
    /**
     * Held weakly, so the module does not keep the fragment alive.
     */
    private var mBaseFragment: WeakReference<BaseComposeFragment> =
        WeakReference(baseFragment)

    companion object {
        fun fragmentScope(baseFragment: BaseComposeFragment): AppModule.Builder {
            // The fragment's context must resolve to a BaseActivity, whose graph becomes the
            // parent.
            val baseActivity = BaseActivity.get(baseFragment.context)
            return AppModule.Builder.fromParent(baseActivity.activityGraph())
                .module(FragmentScope(baseFragment))
        }
    }
}
