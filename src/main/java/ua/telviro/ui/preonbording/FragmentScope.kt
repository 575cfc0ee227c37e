/*
 * Builds PreOnboardingFragment's object graph as a child of the hosting activity's graph, adding a
 * FragmentScope module that includes the shared compose-fragment module.
 */
package ua.telviro.ui.preonbording

import java.lang.ref.WeakReference

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

/**
 * Module for fragment scope
 */
@Module(injects = [PreOnboardingFragment::class],
    library = true,
    complete = false,
    includes = [BaseComposeFragmentScope::class])
class FragmentScope(baseFragment: BaseComposeFragment) {
    private val mBaseFragment: WeakReference<BaseComposeFragment> = WeakReference(baseFragment)

    companion object {
        // The fragment's context selects the BaseActivity whose activityGraph becomes the parent,
        // so call this only while the fragment is attached.
        fun fragmentScope(baseFragment: BaseComposeFragment) =
            AppModule.Builder
                .fromParent(BaseActivity.get(baseFragment.context).activityGraph())
                .module(FragmentScope(baseFragment))
    }
}
