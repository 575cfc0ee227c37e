/*
 * Empty Dagger module added onto ActivityScope whose annotation only lists BaseComposeFragment for
 * injection.
 */
package ua.telviro.ui.main.copmpose;

import dagger.Module;

import ua.telviro.ui.main.ActivityScope;

@Module(complete = false, addsTo = ActivityScope.class, overrides = true, library = true, injects = {
        BaseComposeFragment.class,
})
public final class BaseComposeFragmentScope {

}
