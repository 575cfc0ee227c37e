/*
 * Hosts the selfie screen inside the main activity's navigation. show opens it under the menu tab,
 * createContentView inflates a SelfieView, and the resume, pause and stop callbacks pass on to
 * that view so its camera follows the fragment's lifecycle. The fragment's object graph comes from
 * FragmentScope. The injected ProfileController decides whether the remove action appears in the
 * options menu, depending on whether the profile already holds a face photo. The class also sets
 * the toolbar colours and back icon, posts the tab bar visibility event, and adds top padding
 * equal to the tab bar height.
 */
package ua.telviro.ui.kastaid;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;

public class SelfieFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = "SelfieFragment";

    public static void show(Context context) {
        // When the context leads to no MainActivity, show does nothing.
        final MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (mainActivity != null) {
            mainActivity.getNavigationFragmentController().show(SelfieFragment.class, TabFragments.MENU, null, null, null);
        }
    }

    /**
     * Filled by SelfieFragment$$InjectAdapter; used by updateMenu to read the stored face photo.
     */
    @Inject
    public ProfileController profileController;

    /**
     * Set in createContentView and cleared in onDestroyView; every lifecycle forward checks it for
     * null.
     */
    private SelfieView selfieView;

    @Override
    public ObjectGraph createFragmentGraph() {
        // The fragment's own graph, which also carries the weak fragment reference the menu
        // controller and view need.
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root element must be a SelfieView, or this cast fails.
        selfieView = (SelfieView) inflater.inflate(R.layout.nortazo_id_selfie_layout, container, false);
        return selfieView;
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public int getBackgroundColorId() {
        return android.R.color.white;
    }

    @Override
    public void updateTabBarVisibility() {
        // Sends a visibility change with both flags false through the event bus, delivered on the
        // UI thread.
        EventBus.postToUi(new MainActivity.FabVisibilityChanged(false, false));
    }

    @Override
    public void onSetupTitle() {
        // The bar layout and title toolbar may be absent, so each is checked before it is styled.
        if (mFragmentBarLayout != null) {
            mFragmentBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_app));
        }
        if (getTitleToolbar() != null) {
            getTitleToolbar().showUp(R.drawable.nav_back_dark);
            getTitleToolbar().setToolbarBackground(new ColorDrawable(getResources().getColor(R.color.bg_app)));
            getTitleToolbar().getTextTitle().setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void showAppBarShadow() {

    }

    @Override
    public Rect getCustomPaddingRect() {
        // The top inset equals the bottom tab bar height; for example, a 56 px tab bar gives
        // Rect(0, 56, 0, 0).
        final int tabBarSize = getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height);
        return new Rect(0, tabBarSize, 0, 0);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The remove action's visibility is set before BaseFragment handles the menu.
        updateMenu();
        super.onPrepareOptionsMenu(menu);
    }

    private void updateMenu() {
        // The fragment menu can be null before it is created. This code only ever makes the item
        // visible; it never hides it.
        if (getFragmentMenu() != null) {
            // A non-empty face photo URL in the profile means there is a stored selfie to remove.
            if (!TextUtils.isEmpty(profileController.getUserProfileInfo().faceid_photo)) {
                MenuItem action_remove = getFragmentMenu().findItem(R.id.action_remove);
                if (action_remove != null) {
                    action_remove.setVisible(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (selfieView != null) {
            // refresh picks the screen again and restarts the camera if the camera screen is
            // chosen.
            selfieView.refresh();
        }
    }

    @Override
    public void onPause() {
        // The view pauses its camera before the superclass pause runs.
        if (selfieView != null) {
            selfieView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (selfieView != null) {
            selfieView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes later pause and stop calls skip the view.
        selfieView = null;
    }
}
