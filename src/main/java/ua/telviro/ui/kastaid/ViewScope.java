/*
 * Builds an object-graph builder for the kastaid views. It prefers to extend the current
 * fragment's scope taken from the main activity, and otherwise falls back to a child of the
 * activity graph; either way it adds a ViewScope module.
 */
package ua.telviro.ui.kastaid;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ua.telviro.AppModule;
import unnamed.ContextGraphHelpers;
import ua.telviro.ui.main.MainActivity;

@dagger.Module(
        addsTo = FragmentScope.class,
        injects = {
                NortazoIDView.class,
                ConditionItem.class,
                SelfieView.class,
                NortazoIdActivateDialog.class,
        },
        complete = false
)
public final class ViewScope {

    public static AppModule.Builder viewScope(Context c) {
        // When no main activity or no current fragment is found, control falls through to the
        // activity-graph fallback below.
        MainActivity ma = MainActivity.getMainActivity(c);
        if (ma != null) {
            Fragment currentFragment = ma.getCurrentFragment();
            if (currentFragment != null) {
                return viewScope(currentFragment);
            }
        }

        return ContextGraphHelpers.childOfActivityGraph(c)
                .module(new ViewScope());
    }

    public static AppModule.Builder viewScope(Fragment fragment) {
        return ua.telviro.ui.address.FragmentScope.fragmentScope(fragment)

                .module(new ViewScope());
    }

}
