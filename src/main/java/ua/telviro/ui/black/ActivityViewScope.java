/*
 * Defines a Dagger module that extends the activity-level graph so that BlackDetailsView can be
 * field-injected. viewScope resolves the hosting BaseActivity from a context and returns a builder
 * rooted at that activity's graph, with a new instance of this module added.
 */
package ua.telviro.ui.black;

import android.content.Context;

import dagger.Module;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

@Module(
        complete = false,
        addsTo = BaseActivityScope.class,
        injects = {BlackDetailsView.class
        }
)
public final class ActivityViewScope {

    public static AppModule.Builder viewScope(Context context) {
        final BaseActivity activity = BaseActivity.get(context);
        return AppModule.Builder.fromParent(activity.activityGraph())
                .module(new ActivityViewScope());
    }
}
