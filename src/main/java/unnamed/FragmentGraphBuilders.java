package unnamed;

import androidx.fragment.app.Fragment;

import ua.telviro.AppModule;
import ua.telviro.ui.main.BaseFragment;

/**
 * Shared helper its caller uses (warehouse ViewScope): a child of the showing fragment's graph,
 * to which the caller adds its module.
 */
public final class FragmentGraphBuilders {

    private FragmentGraphBuilders() {
    }

    /** Child of the fragment's graph. */
    public static AppModule.Builder childOfFragmentGraph(Fragment fragment) {
        return AppModule.Builder.fromParent(BaseFragment.get(fragment).fragmentGraph());
    }
}
