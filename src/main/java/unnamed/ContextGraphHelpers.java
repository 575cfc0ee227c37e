package unnamed;

import android.content.Context;
import android.os.Bundle;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivity;

/**
 * Shared helper its caller uses (warehouse ViewScope, when no fragment is showing): a child of the
 * activity graph of the context, to which the caller adds its module.
 */
public final class ContextGraphHelpers {

    private ContextGraphHelpers() {
    }

    /** Child of the context's activity graph. */
    public static AppModule.Builder childOfActivityGraph(Context context) {
        return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph());
    }

    /** Arguments bundle of two string extras (old product detail fragments). */
    public static Bundle twoStringBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
