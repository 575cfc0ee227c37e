/*
 * Dagger 1 module that extends FragmentScope's graph so WarehousesView can be injected. Its
 * factories choose which parent graph to build on.
 */
package ua.telviro.ui.warehouse;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ua.telviro.AppModule;
import ua.telviro.ui.main.MainActivity;

import unnamed.ContextGraphHelpers;
import unnamed.FragmentGraphBuilders;

@dagger.Module(addsTo = FragmentScope.class,
        injects = {
                WarehousesView.class
        }, complete = false)
public final class ViewScope {

    public static AppModule.Builder viewScope(Fragment fragment) {
        return FragmentGraphBuilders.childOfFragmentGraph(fragment).module(new ViewScope());
    }

    // Prefers MainActivity's current fragment graph. It falls back to the activity graph when the
    // context has no MainActivity or that activity has no current fragment.
    public static AppModule.Builder viewScope(Context context) {
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        if(mainActivity != null){
            Fragment fragment = mainActivity.getCurrentFragment();
            if(fragment != null){
                return viewScope(fragment);
            }
        }
        return ContextGraphHelpers.childOfActivityGraph(context).module(new ViewScope());
    }
}
