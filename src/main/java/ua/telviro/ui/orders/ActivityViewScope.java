package ua.telviro.ui.orders;

import android.content.Context;

import dagger.Module;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivityScope;

import unnamed.ContextGraphHelpers;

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
        // Extends the builder from ContextGraphHelpers.childOfActivityGraph(context) with this
        // module so OrdersView can be injected in it.
        return ContextGraphHelpers.childOfActivityGraph(context)
                .module(new ActivityViewScope());
    }
}
