/*
 * Dagger module that lets OrdersView be injected from a child graph. The fragment overload extends
 * the fragment's graph; the context overload falls back to the activity view scope when there is
 * no fragment. Callers add modules to the returned builder and inject.
 */
package ua.telviro.ui.orders;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ua.telviro.AppModule;
import ua.telviro.ui.main.MainActivity;

import unnamed.FragmentGraphBuilders;

@dagger.Module(
        injects = {
            OrdersView.class
        },
        addsTo = FragmentScope.class,
        library = true,
        complete = false
)
public final class ViewScope {

    public static AppModule.Builder viewScope(Fragment fragment) {
        return FragmentGraphBuilders.childOfFragmentGraph(fragment)
                .module(new ViewScope());
    }

    public static AppModule.Builder viewScope(Context context) {
        MainActivity main = MainActivity.getMainActivity(context);
        final Fragment fragment;
        // A missing MainActivity or a missing current fragment both lead to the activity-level
        // scope.
        if(main!=null && (fragment = main.getCurrentFragment())!=null) {
            return viewScope(fragment);
        }
        else {
            return ActivityViewScope.viewScope(context);
        }
    }

}
