/*
 * Fragment in the menu tab that shows the nortazo_id_layout screen, with a back arrow, a title and
 * a white background. Its content is padded at the top by the height of the bottom tab bar. Its
 * dependency graph comes from FragmentScope, and show opens it through the navigation controller
 * of the main activity.
 */
package ua.telviro.ui.kastaid;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.ObjectGraph;

import ua.telviro.R;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;

public class NortazoIDFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = "NortazoIDFragment";

    public static void show(Context context) {
        final MainActivity mainActivity = MainActivity.getMainActivity(context);
        // If the context does not lead to a MainActivity, show does nothing.
        if (mainActivity != null) {
            mainActivity.getNavigationFragmentController().show(NortazoIDFragment.class,
                    TabFragments.MENU,
                    null, null, null);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getFragmentContent().setMaxWidthTabletOnly(true);
        // The width limit is taken from max_tablet_landscape_layout_width and set on the fragment
        // content before the layout is inflated.
        getFragmentContent().setMaxWidth(getResources().getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width));
        return inflater.inflate(R.layout.nortazo_id_layout, container, false);
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public void updateTabBarVisibility() {
        // Each time the tab bar visibility is updated, this posts a FabVisibilityChanged event
        // with both flags false to the UI thread.
        EventBus.postToUi(new MainActivity.FabVisibilityChanged(false, false));
    }

    @Override
    public void onSetupTitle() {
        getTitleToolbar().showUp(R.drawable.nav_back);
        getTitleToolbar().setToolbarTitle(R.string.nortazo_id);
    }

    @Override
    public int getBackgroundColorId() {
        return android.R.color.white;
    }

    @Override
    public Rect getCustomPaddingRect() {
        // The offset conversion rounds the dimension down to whole pixels. The height goes into
        // the top slot of the Rect, so the content is shifted down by the height of the tab bar
        // and not padded at the bottom.
        final int bottomNavigationBarHeight = getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height);
        return new Rect(0, bottomNavigationBarHeight, 0, 0);
    }
}
