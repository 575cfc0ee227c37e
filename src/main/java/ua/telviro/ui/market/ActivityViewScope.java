/*
 * Dagger module for views inside an activity. viewScope finds the BaseActivity behind a context
 * and extends that activity's graph, so the two market list views are injected with activity-level
 * bindings.
 */
package ua.telviro.ui.market;

import android.content.Context;

import dagger.Module;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.ActivityScope;

@Module(
        addsTo = ActivityScope.class,
        complete = false,
        injects = {MarketListView.class,
        MarketExpandableListView.class
        }
)
public final class ActivityViewScope {
    public ActivityViewScope() {
    }

    public static AppModule.Builder viewScope(final Context context) {
        final BaseActivity parentActivity = BaseActivity.get(context);
        return AppModule.Builder
                .fromParent(parentActivity.activityGraph())
                .module(new ActivityViewScope());
    }
}
