/*
 * Shows the warehouses screen: a list view inflated from a layout, placed under a collapsing map
 * toolbar that is moved into the fragment's app bar. createContentView sizes the map container
 * from the screen height and turns off dragging on the app bar. It then installs the map toolbar
 * with collapse flags, attaches an offset listener that fades the "show all" control, and starts
 * collapsed. The map is expanded either by clicking "show all" or by a MapToolbarExpandEvent
 * received through the Otto subscription. onDestroyView detaches the offset listener, and
 * onDestroy removes the child map fragment and drops the injected toolbars.
 */
package ua.telviro.ui.warehouse;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.view.TitleToolbar;
import ua.telviro.utils.DeviceUtils;

public class WarehousesFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = "WarehousesFragment";

    @Inject
    CollapsingToolbarLayout mMapToolbar;
    @Inject
    TitleToolbar mMapTitleToolbar;

    /**
     * Kept so that onDestroyView can remove exactly the listener that createContentView added.
     */
    private OnAppBarOffsetChangedListener mOnAppBarOffsetChangedListener;

    public static void show(Context context, TabFragments tab) {
        // Nothing happens when the context does not resolve to a MainActivity.
        final MainActivity activity = MainActivity.getMainActivity(context);
        if (activity != null) {
            activity.getNavigationFragmentController().show(
                    WarehousesFragment.class, tab, null, null, null);
        }
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public void showAppBarShadow() {
    }

    @Override
    public boolean onConfigToolbarParams(AppBarLayout.LayoutParams params) {
        // Scroll plus enter-always: the toolbar scrolls away with the content and comes back on
        // any downward scroll.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        return true;
    }

    @Override
    public int getBackgroundColorId() {
        return android.R.color.white;
    }

    @Override
    public CoordinatorLayout.Behavior provideScrollBehavior() {
        return new AppBarLayout.ScrollingViewBehavior();
    }

    @Override
    public Rect getCustomPaddingRect() {
        // Bottom padding is two tab-bar heights plus the status bar, e.g. 56px tab bar and 24px
        // status bar give 56*2+24 = 136px.
        int size = getResources().getDimensionPixelOffset(
                R.dimen.bottom_navigation_tab_bar_height);
        return new Rect(0, 0, 0, size * 2 + DeviceUtils.getStatusBarHeight(getContext()));
    }

    @Override
    public View createContentView(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {
        getFragmentContent().setMaxWidthTabletOnly(true);
        getFragmentContent().setMaxWidth(getResources().getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width));
        // A negative top margin of one tab-bar height pulls the content up by that amount; the
        // width cap applies on tablets only.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getFragmentContent().getLayoutParams();
        layoutParams.setMargins(0, -getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height), 0, 0);
        getFragmentContent().setLayoutParams(layoutParams);
        // attachToRoot is false, so the caller attaches the returned view.
        WarehousesView warehousesView = (WarehousesView) inflater.inflate(R.layout.warehouses_view, container, false);
        // Without an injected map toolbar, no map header is set up and only the list view is
        // returned.
        if (mMapToolbar != null) {
            View containerView = mMapToolbar.findViewById(R.id.warehouse_map_container);
            if (containerView != null) {
                containerView.getLayoutParams().height = DeviceUtils.getScreenHeight(getContext());
                // Example: a screen height of 1920 and a tab bar of 56 give 1920-112 = 1808; the
                // compound *= then narrows 1808*0.666 = 1204.1 to an int height of 1204.
                containerView.getLayoutParams().height -= getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height) * 2;
                // params is the same object the two lines above changed, so the multiplication
                // applies to the container.
                ViewGroup.LayoutParams params = containerView.getLayoutParams();
                params.height *= 0.666f;
                // Re-setting the params makes the new height take effect in layout.
                containerView.setLayoutParams(containerView.getLayoutParams());
            }

            // A behavior whose drag callback always refuses means touches that start on the app
            // bar do not drag it; it moves through setExpanded and through scrolling of the
            // content.
            AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
            behavior.setDragCallback(new AppBarBehaviorDisabledDrag());
            ((CoordinatorLayout.LayoutParams) (mFragmentBarLayout).getLayoutParams()).setBehavior(behavior);

            // A view can have only one parent, and addView throws if it is still attached
            // elsewhere.
            if (mMapToolbar.getParent() != null) {
                ((ViewGroup) mMapToolbar.getParent()).removeView(mMapToolbar);
            }

            mMapTitleToolbar.setShowUp(true);
            mMapTitleToolbar.setToolbarBackground(new ColorDrawable(getResources().getColor(R.color.white)));
            mMapTitleToolbar.setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height));

            View allView = mMapToolbar.findViewById(R.id.warehouses_map_all);
            if (allView != null) {
                allView.setOnClickListener(new OnClickListenerShowAll(mFragmentBarLayout));
            }

            mFragmentBarLayout.addView(mMapToolbar);
            // The cast holds because the app bar gives its children AppBarLayout.LayoutParams once
            // they are added.
            final AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mMapToolbar.getLayoutParams();
            // Exit-until-collapsed keeps the toolbar's minimum height on screen when the content
            // scrolls up.
            lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mMapToolbar.setLayoutParams(lp);
            mOnAppBarOffsetChangedListener = new OnAppBarOffsetChangedListener(mMapToolbar);
            mFragmentBarLayout.addOnOffsetChangedListener(mOnAppBarOffsetChangedListener);
            // The map starts collapsed, without animation.
            mFragmentBarLayout.setExpanded(false, false);
        }
        return warehousesView;
    }

    @Override
    public void onDestroyView() {
        if (mOnAppBarOffsetChangedListener != null) {
            // Guarded in case the bar layout is already null at this point.
            if (mFragmentBarLayout != null) {
                mFragmentBarLayout.removeOnOffsetChangedListener(mOnAppBarOffsetChangedListener);
            }
            mOnAppBarOffsetChangedListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Subscribe
    public void onMapToolbarExpandEvent(MapToolbarExpandEvent mapToolbarExpandEvent) {
        // The event's Boolean chooses between an animated expand (true) and an animated collapse
        // (false).
        mFragmentBarLayout.setExpanded(mapToolbarExpandEvent.get(), true);
    }

    @Override
    public void onDestroy() {
        // The map fragment lives in the child manager under the map container id.
        // commitAllowingStateLoss lets the removal go through even after state is saved, and any
        // failure is recorded to Crashlytics instead of being thrown.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.warehouse_map_container);
        if (fragment != null) {
            try {
                getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            } catch (Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        super.onDestroy();
        // After super, the toolbar's children are removed and both toolbar references are dropped.
        mMapToolbar.removeAllViews();
        mMapToolbar = null;
        mMapTitleToolbar = null;
    }

    public static class AppBarBehaviorDisabledDrag extends AppBarLayout.Behavior.DragCallback {
        /**
         * Private, so only code inside WarehousesFragment creates it.
         */
        private AppBarBehaviorDisabledDrag() {
        }

        @Override
        public boolean canDrag(AppBarLayout appBarLayout) {
            return false;
        }
    }

    public class OnAppBarOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

        private final CollapsingToolbarLayout mMapToolbar;
        private final int mMinToolbarHeight;
        private final View mShowAllView;
        private final int mMinShowAllHeight;

        public OnAppBarOffsetChangedListener(CollapsingToolbarLayout mapToolbar) {
            mMapToolbar = mapToolbar;
            // May be null if the toolbar has no "show all" view; onOffsetChanged then does
            // nothing.
            mShowAllView = mMapToolbar.findViewById(R.id.warehouses_map_all);
            mMinShowAllHeight = mMapToolbar.getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height);
            // Both minimums equal one tab-bar height, written m below.
            mMinToolbarHeight = mMinShowAllHeight;
        }


        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (mMapToolbar != null && mShowAllView != null) {
                // incomeAlpha = clamp((height - 2m + offset) / m, 0, 1), where offset is 0 fully
                // expanded and negative while collapsing. With m=56 and height=1204: offset 0
                // gives 19.5 → 1, so "show all" is hidden; offset -1120 gives -0.5 → 0, so it is
                // fully shown. The fade happens over one m of scroll.
                float incomeAlpha = Math.min(Math.max((((float) mMapToolbar.getHeight() - mMinToolbarHeight - mMinShowAllHeight + verticalOffset) / mMinToolbarHeight), 0f), 1f);
                float outcomeAlpha = 1f - incomeAlpha;
                mShowAllView.setAlpha(outcomeAlpha);
                // Taps are accepted only above 0.8 alpha, so a nearly invisible control cannot be
                // pressed.
                mShowAllView.setEnabled(outcomeAlpha > 0.8f);
                mShowAllView.setClickable(outcomeAlpha > 0.8f);
            }
        }
    }

    public static class OnClickListenerShowAll implements View.OnClickListener {

        /**
         * Held weakly so the listener does not keep the app bar alive; clicks are ignored once it
         * has been cleared.
         */
        private final WeakReference<AppBarLayout> mAppBarLayout;

        public OnClickListenerShowAll(AppBarLayout appBarLayout) {
            mAppBarLayout = new WeakReference<>(appBarLayout);
        }

        @Override
        public void onClick(View v) {
            if (mAppBarLayout.get() != null) {
                mAppBarLayout.get().setExpanded(true, true);
            }
        }
    }

    public static class MapToolbarExpandEvent extends EventBus.Event<Boolean> {

        /**
         * The flag is returned by get() in onMapToolbarExpandEvent.
         */
        public MapToolbarExpandEvent(boolean expand) {
            super(expand);
        }
    }
}
