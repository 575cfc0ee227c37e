/*
 * Builds child object graphs that add the ViewScope module, which injects the three chat views, on
 * top of a parent graph. Given a context, it uses the main activity's current fragment graph and
 * otherwise falls back to the activity graph.
 */
package ua.telviro.ui.chat;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;

@dagger.Module(
    addsTo = FragmentScope.class, complete = false,
    injects = {
        ChatsView.class,
        MessagesView.class,
        LandingMessagesView.class
    }
)
public final class ViewScope {

    public static AppModule.Builder viewScope(final Context context) {
        // for local holded MainActivity:
        // 1) get MainActivity
        // 2) get current fragment
        // 3) create viewScope

        MainActivity mainActivity = MainActivity.getMainActivity(context);
        // If there is no main activity, or it shows no fragment, control falls through to the
        // activity-level graph below.
        if (mainActivity != null) {
            Fragment fragment = mainActivity.getCurrentFragment();
            if (fragment != null) {
                return viewScope(fragment);
            }
        }

        // create default
        BaseActivity activity = BaseActivity.get(context);
        // BaseActivity.get receives the same context, so this path also covers contexts with no
        // main activity.
        return AppModule.Builder.fromParent(activity.activityGraph())
                .module(new ViewScope());
    }

    public static AppModule.Builder viewScope(final Fragment fragment) {
        return AppModule.Builder.fromParent(BaseFragment.get(fragment).fragmentGraph())
                .module(new ViewScope());
    }

}
