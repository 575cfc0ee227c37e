package ua.telviro.ui.orders;

import android.content.Context;

import dagger.Module;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivityScope;

import ua.telviro.ui.BaseActivity;

/**
 * Dagger module scoped under BaseActivityScope; complete=false lets OrdersView rely on bindings
 * supplied by that parent scope.
 */
@Module(
        injects = {
                OrdersView.class,
        },
        addsTo = BaseActivityScope.class,
        complete = false,
        library = true
)
public final class ActivityViewScope {

    public static AppModule.Builder viewScope(Context context) {
        // Extends the activity graph of the context with this module so OrdersView can be injected
        // in it.
        return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(new ActivityViewScope());
    }
}
