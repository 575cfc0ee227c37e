package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;

/**
 * Shared helpers its callers use: a fragment's child graph builder and a titled message dialog
 * with one button.
 */
public final class FragmentGraphHelpers {

    private FragmentGraphHelpers() {
    }

    /** Child of the activity graph of the fragment, to which the caller adds its module. */
    public static AppModule.Builder childOfActivityGraph(BaseFragment baseFragment) {
        return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.getContext()).activityGraph());
    }

    /** Shows a dialog with the given title, message and positive button text. */
    public static MaterialDialog showMessageDialog(MaterialDialog.Builder builder, int titleRes, CharSequence content, int positiveRes) {
        return builder.title(titleRes).content(content).positiveText(positiveRes).show();
    }
}
