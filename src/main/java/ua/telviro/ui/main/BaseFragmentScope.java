/*
 * Dagger module that adds BaseFragment injection on top of the activity scope, overriding earlier
 * bindings and allowing unresolved dependencies.
 */
package ua.telviro.ui.main;

import dagger.Module;

@Module(
        injects = {
                BaseFragment.class
        },
        addsTo = ActivityScope.class, library = true, complete = false,
        overrides = true
)
public final class BaseFragmentScope {
}
