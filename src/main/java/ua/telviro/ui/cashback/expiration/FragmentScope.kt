/*
 * Builds the Dagger scope for CashbackExpirationFragment: a child of the host activity's graph
 * with this module added. Because the module is marked incomplete and library, it may depend on
 * parent bindings and need not use all of its own.
 */
package ua.telviro.ui.cashback.expiration

import java.lang.ref.WeakReference

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

@dagger.Module(
    injects = arrayOf(CashbackExpirationFragment::class),
    library = true,
    complete = false,
    includes = arrayOf(BaseComposeFragmentScope::class)
)
class FragmentScope(baseFragment: BaseComposeFragment) {
    /**
     * Held weakly so this module does not keep the fragment reachable.
     */
    private var mBaseFragment: WeakReference<BaseComposeFragment>

    init {
        this.mBaseFragment = WeakReference(baseFragment)
    }

    companion object {
        /**
         * The fragment's context must lead to a BaseActivity, so call this only while the fragment
         * has one.
         */
        fun fragmentScope(baseFragment: BaseComposeFragment): AppModule.Builder {
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.getContext()).activityGraph())
                .module(FragmentScope(baseFragment))
        }
    }
}
