/*
 * Abstract base for the app's screens. It wraps each subclass's content in a shared coordinator
 * layout holding an app bar, a max-width content frame, an overhead frame and a progress view.
 * onCreate builds the fragment's object graph and injects the menu controller and toolbar;
 * onCreateView then inflates the shell, attaches the title view, asks the subclass for
 * createContentView and pads it for the app bar and bottom tab bar. Visibility changes from
 * onResume, onPause and onHiddenChanged all pass through onFragmentScreenVisibilityChanged, which
 * drives analytics, the child content's visibility handler and a show/hide event on the event bus.
 * The fragment is on the event bus only between onStart and onStop, and view references are
 * dropped in onDestroyView.
 */
package ua.telviro.ui.main;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.MainApplication;
import ua.telviro.R;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.analytics.MKAnalyticsHelper;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.MenuController;
import ua.telviro.ui.tools.OnBackPressHandler;
import ua.telviro.ui.tools.OnScreenVisibilityHandler;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BaseTitleToolbar;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.MaxWidthFrameLayout;
import ua.telviro.ui.view.TitleToolbar;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.KeyboardUtils;
import ua.telviro.utils.RestUtils;

public abstract class BaseFragment extends Fragment {

    /**
     * Holds the result of createFragmentGraph; when that is null, onCreate injects nothing.
     */
    private ObjectGraph mFragmentGraph;

    /**
     * Both injected fields are filled when onCreate injects this fragment through its fragment
     * graph.
     */
    @Inject
    BaseTitleToolbar mTitleToolbar;
    @Inject
    MenuController mMenuController;

    protected View mProgressView;
    protected CoordinatorLayout mFragmentCoordinatorLayout;
    protected AppBarLayout mFragmentBarLayout;
    protected MaxWidthFrameLayout mFragmentContent;
    protected View mFragmentChildContent;
    protected FrameLayout mFragmentOverheadLayout;
    private Menu mMenu;
    /**
     * Set through onProvideTitleToolbar; this, not the injected mTitleToolbar, is the view
     * attached to the app bar in onCreateView.
     */
    protected BaseTitleToolbar mTitleView;
    /**
     * Screen record created in onCreateView, used to tag the layout and to report screen opens.
     */
    protected String mAnalyticsScreenRecord;
    /**
     * Last hidden state seen by onHiddenChanged, used to drop repeated notifications; starts as
     * false.
     */
    protected boolean mIsHidden;
    /**
     * Records that the keyboard listener has already lowered the bottom padding, so later layout
     * passes do not lower it again.
     */
    boolean isOpened = false;
    /**
     * Plain cast: a fragment that does not extend BaseFragment throws ClassCastException.
     */
    public static BaseFragment get(Fragment fragment) {
        return (BaseFragment) fragment;
    }

    public abstract String getFragmentTag();

    /**
     * The OK button acts as a back press on the host activity, so the screen is left after the
     * error is read.
     */
    private void showBaseErrorDialog(String error) {
        new MaterialDialog.Builder(getContext())
                .title(ua.telviro.R.string.error_title)
                .content(error)
                .positiveText(ua.telviro.R.string.button_ok)
                .onPositive((dialog, which) -> getActivity().onBackPressed())
                .show();
    }


    /**
     * Shows the fragment class in the given tab container through the main activity's navigation
     * controller, posted 10 ms later on a new Handler instead of at once. Nothing happens when the
     * context gives no main activity.
     */
    public static void showInCompose(final Context context, final Class<? extends Fragment> fragment, final TabFragments container, final Bundle bundle, final NavigationFragmentController.Flags showFlags) {
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (mainActivity != null) {
            final NavigationFragmentController fragmentController = mainActivity.getNavigationFragmentController();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragmentController.show(fragment, container, bundle, showFlags, null);
                }
            },10);
        }
    }

    /**
     * Only the visible case is reported here; hiding sends nothing to MKAnalytics.
     */
    public void analyticsScreenEvent(boolean visible) {
        if (visible) {
            MKAnalytics.get().openScreen(getAnalyticsScreenRecord());
        }
    }


    public void attachTitleToolbar(AppBarLayout barLayout, BaseTitleToolbar titleToolbar) {
        barLayout.addView(titleToolbar);
    }


    /**
     * Subclasses may override this to return their own graph or null; onCreate stores the result
     * and injects through it.
     */
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }


    public ObjectGraph fragmentGraph() {
        return mFragmentGraph;
    }

    public String getAnalyticsScreenRecord() {
        return mAnalyticsScreenRecord;
    }

    /**
     * Returning 0 makes onCreateView skip setting the shell background.
     */
    public int getBackgroundColorId() {
        return R.color.white_light;
    }

    public BaseTitleToolbar getBaseTitleToolbar() {
        return mTitleView;
    }

    /**
     * The top padding is the appbar_height dimension and the bottom padding the maximum bottom tab
     * bar height, keeping content clear of both; overrides should start from this rect.
     */
    @CallSuper
    public Rect getCustomPaddingRect() {
        int bottomTabBarHeight = getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_max_height);
        final int statusBarSize = getResources().getDimensionPixelOffset(R.dimen.appbar_height);
        return new Rect(0, statusBarSize, 0, bottomTabBarHeight);
    }


    public View getFragmentChildContent() {
        return mFragmentChildContent;
    }

    public MaxWidthFrameLayout getFragmentContent() {
        return mFragmentContent;
    }

    public Menu getFragmentMenu() {
        return mMenu;
    }

    public FrameLayout getFragmentOverheadLayout() {
        return mFragmentOverheadLayout;
    }


    /**
     * Keyboard detector for a padded view. For a 2000 px screen, a visible frame bottom of 1200
     * and a 100 px stable bottom inset, keypadHeight is 700, so the keyboard counts as open. The
     * first time it sees this, it lowers v's bottom padding by the maximum tab bar height; when
     * the keyboard closes, it reinstalls the insets listener.
     */
    public ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View v) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                Rect r = new Rect();
                // Returns early when the activity has no window, since the visible frame cannot be
                // read.
                if (BaseActivity.get(getContext()).getWindow() == null) {
                    return;
                }
                BaseActivity.get(getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(v);
                // Without root insets, for instance before v is attached, the navigation bar
                // counts as zero height.
                int navigationBarHeight = rootInsets != null ? rootInsets.getStableInsetBottom() : 0;
                int keypadHeight = screenHeight - r.bottom - navigationBarHeight;
                // A positive difference between screen height and the visible frame's bottom is
                // taken as the keyboard being shown. The stable bottom inset, such as a navigation
                // bar below the visible frame, is left out of that difference.
                if (keypadHeight > 0) {
                    //keyboard is opened
                    if (!isOpened) {
                        v.setPadding(0,0,0, v.getPaddingBottom() - getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_max_height));
                        isOpened = true;
                    }
                }else{
                    //keyboard is closed
                    if (isOpened) {
                        // Rather than restoring the padding directly, this lets the next inset
                        // dispatch set v's bottom padding from the system window inset.
                        setOnApplyWindowInsetsListener(v, false);
                        isOpened = false;
                    }
                }
            }
        };
    }


    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public MenuController getMenuController() {
        return mMenuController;
    }

    public TitleToolbar getTitleToolbar() {
        // Returns null when there is no title view or when it is some other BaseTitleToolbar type.
        return (mTitleView instanceof TitleToolbar) ? (TitleToolbar) mTitleView : null;
    }

    /**
     * Ignored while hidden or while there is no progress view; the event's boolean is passed to
     * UiUtils.setVisible.
     */
    public void handleOnShowHideProgressEvent(BaseFragment.OnShowHideProgressEvent event) {
        if (!isHidden()&&mProgressView != null) {
            UiUtils.setVisible(event.get(), mProgressView);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity goes to the title view only when this fragment's class equals what the
        // navigation controller reports as current.
        if (mTitleView != null
                && getClass().equals(((MainActivity) getActivity()).getNavigationFragmentController().getCurrentFragment())) {
            mTitleView.setActivity((BaseActivity) activity);
        }
    }


    /**
     * Returns the child content's answer when it handles back presses, otherwise false so the
     * caller handles the press; overrides should call this.
     */
    @CallSuper
    public boolean onBackPressed() {
        // After onDestroyView the content frame is null, so this check fails and false is
        // returned.
        if (getFragmentContent() != null && getFragmentContent().getChildCount() > 0) {
            if (getFragmentChildContent() instanceof OnBackPressHandler) {
                OnBackPressHandler contentChild = (OnBackPressHandler) getFragmentChildContent();
                return contentChild.onBackPressed();
            }
        }

        return false;
    }


    @CallSuper
    public boolean onConfigToolbarParams(AppBarLayout.LayoutParams params) {
        if (params != null) {
            // Clears the toolbar's scroll flags. Returning true tells onCreateView to apply the
            // params back to the title view.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
            return true;
        }
        return false;
    }


    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu are called and can hand the menu
        // to the menu controller.
        setHasOptionsMenu(true);

        // Injection happens here, before any menu is created, so mMenuController is already set
        // when the menu callbacks run.
        mFragmentGraph = createFragmentGraph();
        if (mFragmentGraph != null) {
            mFragmentGraph.inject(this);
        }

    }


    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        if (getMenuController() != null) {
            getMenuController().createMenu(inflater, menu);
            // The menu is kept only when a menu controller exists, so getFragmentMenu stays null
            // without one.
            mMenu = menu;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * A null result leaves the content frame empty and unpadded.
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState);


    /**
     * Final, so every screen gets the same shell; subclasses change it through createContentView,
     * the title and padding hooks and provideScrollBehavior.
     */
    @CallSuper
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new record is made on every view creation, so a recreated view reports under a fresh
        // record.
        mAnalyticsScreenRecord = MKAnalytics.get().createScreen(getClass().getSimpleName());

        AnalyticsUtils.getHelper().setScreen(getClass().getSimpleName());
        KeyboardUtils.hideSoftKeyboard(getContext());

        mFragmentCoordinatorLayout = (CoordinatorLayout) inflater.inflate(R.layout.main_base_fragment, container, false);
        MKAnalyticsHelper.createTagDataRecorder(mFragmentCoordinatorLayout).setRecord(getAnalyticsScreenRecord());
        if (getBackgroundColorId() != 0) {
            mFragmentCoordinatorLayout.setBackgroundDrawable(new ColorDrawable(getResources().getColor(getBackgroundColorId())));
        }
        mFragmentContent = mFragmentCoordinatorLayout.findViewById(R.id.main_base_fragment_content);

        mFragmentBarLayout = mFragmentCoordinatorLayout.findViewById(R.id.main_fragment_bar_layout);
        // The scroll behavior is set only when the content frame's params belong to the
        // coordinator; the default null means no behavior.
        if(mFragmentContent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams){
            ((CoordinatorLayout.LayoutParams) mFragmentContent.getLayoutParams()).setBehavior(provideScrollBehavior());
        }
        mFragmentOverheadLayout = mFragmentCoordinatorLayout.findViewById(R.id.main_base_fragment_overhead_layout);

        mProgressView = mFragmentCoordinatorLayout.findViewById(ua.telviro.R.id.progress_view);

        AppBarLayout.LayoutParams params;
        // The title view may still sit in an earlier app bar, so it is detached first; adding a
        // view that already has a parent throws IllegalStateException.
        if (mTitleView != null) {
            if (mTitleView.getParent() != null) {
                ((ViewGroup) mTitleView.getParent()).removeView(mTitleView);
            }
            attachTitleToolbar(mFragmentBarLayout, mTitleView);
            if (mTitleView.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
                params = (AppBarLayout.LayoutParams) mTitleView.getLayoutParams();
            } else {
                params = null;
            }
            // onConfigToolbarParams gets null when the toolbar's params are not AppBarLayout
            // params; the base version then returns false and nothing is applied.
            if (onConfigToolbarParams(params)) {

                mTitleView.setLayoutParams(params);
            }
        }

        mFragmentChildContent = createContentView(inflater, mFragmentCoordinatorLayout, savedInstanceState);
        if (mFragmentChildContent != null) {
            // Index 0 places the content before any children the layout already put in the frame,
            // so they draw on top of it.
            mFragmentContent.addView(mFragmentChildContent, 0);
            setFragmentPadding(mFragmentContent);
        }

        // Runs on each view creation, resetting the app bar elevation to the configured value.
        showAppBarShadow();

        return mFragmentCoordinatorLayout;
    }


    @CallSuper
    @Override
    public void onDestroy() {
        try {
            // A failure while clearing Glide's memory cache is recorded in Crashlytics instead of
            // stopping the destroy.
            Glide.get(getContext()).clearMemory();
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        super.onDestroy();

        // The toolbar references are dropped after super.onDestroy, and the fragment is then
        // handed to the leak watcher.
        mTitleView = null;
        mTitleToolbar = null;

        MainApplication.watchLeak(getContext(), this);

    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Children are removed before the references are nulled, which also detaches the shared
        // title view from this bar; the padding and shadow helpers need these fields and cannot be
        // used after this.
        mFragmentBarLayout.removeAllViews();
        mFragmentContent.removeAllViews();

        mFragmentCoordinatorLayout = null;
        mFragmentBarLayout = null;
        mFragmentContent = null;
        mFragmentChildContent = null;
        mFragmentOverheadLayout = null;
        mProgressView = null;
        try {
            Glide.get(getContext()).clearMemory();
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Single path for visibility changes, reached from onResume, onPause and onHiddenChanged;
     * overrides must call this so analytics and the show/hide event still fire.
     */
    @CallSuper
    public void onFragmentScreenVisibilityChanged(boolean isVisible) {


        analyticsScreenEvent(isVisible);

        if (getFragmentChildContent() instanceof OnScreenVisibilityHandler) {
            OnScreenVisibilityHandler screenVisibilityHandler = (OnScreenVisibilityHandler) getFragmentChildContent();
            screenVisibilityHandler.onScreenVisibilityChanged(isVisible);
        }

        if (isVisible) {
            updateTabBarVisibility();
            if (mTitleView != null && getActivity() instanceof BaseActivity) {
                mTitleView.setActivity((BaseActivity) getActivity());
            }
            AnalyticsUtils.getHelper().openScreen(getClass().getSimpleName());
        } else {
            AnalyticsUtils.getHelper().closeScreen(getClass().getSimpleName());
        }
        // Posted on the UI thread with the simple class name as its value and the visibility as
        // its flag.
        EventBus.postToUi(new BaseFragment.OnFragmentShowHideEvent(getClass().getSimpleName(), isVisible));
    }

    @CallSuper
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


        // A repeated call with the same state is ignored, so each change notifies once; the new
        // state is stored only after the notification.
        if (mIsHidden == hidden) {
            return;
        }

        onFragmentScreenVisibilityChanged(hidden == false);

        mIsHidden = hidden;

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Glide.get(getContext()).clearMemory();
        EventBus.post(new OnLowMemoryEvent());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id and item go to the menu controller, but the default handling still decides
        // the return value.
        if (getMenuController() != null && item != null) {
            getMenuController().selectMenuItem(item.getItemId(), item);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // A hidden fragment was already reported invisible by onHiddenChanged, so pausing reports
        // only for visible ones.
        if (isHidden() == false) {
            onFragmentScreenVisibilityChanged(false);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (getMenuController() != null) {
            getMenuController().prepareMenu(menu);
            mMenu = menu;
        }

        super.onPrepareOptionsMenu(menu);
    }

    @CallSuper
    public void onProvideTitleToolbar(BaseTitleToolbar titleView) {
        // Stored even when null; the activity is handed over only when this fragment's class
        // matches the navigation controller's current entry.
        mTitleView = titleView;
        if(mTitleView!=null&& getActivity() instanceof BaseActivity) {
            if (getClass().equals(((MainActivity) getActivity()).getNavigationFragmentController().getCurrentFragment())) {
                mTitleView.setActivity((BaseActivity) getActivity());
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // For a visible fragment it reports visibility and then calls the activity's
        // proceedLastResultEvent.
        if (isHidden() == false) {
            onFragmentScreenVisibilityChanged(true);
            BaseActivity.get(getActivity()).proceedLastResultEvent();
        }
    }

    /**
     * Hook called from onViewCreated, after onCreateView has built the shell and attached the
     * title view; empty by default.
     */
    public void onSetupTitle() {

    }
    @Override
    public void onStart() {
        super.onStart();
        // Bus events reach this fragment only between onStart and onStop.
        EventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.unregister(this);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onSetupTitle();
    }
    /**
     * Default of null leaves the content frame without a coordinator behavior.
     */
    public CoordinatorLayout.Behavior provideScrollBehavior() {
        return null;
    }


    public void removeFragment(Context context) {
        if (MainActivity.getMainActivity(context) != null
                && MainActivity.getMainActivity(context).getNavigationFragmentController() != null) {
            MainActivity.getMainActivity(context).getNavigationFragmentController().removeFragment(this);
        }
    }

    /**
     * showFragmentPadding restores the padding from getCustomPaddingRect; both need the view to
     * exist.
     */
    public void removeFragmentPadding() {
        mFragmentContent.setPadding(0, 0, 0, 0);
    }

    public void setFragmentPadding(View view) {
        Rect rect = getCustomPaddingRect();
        view.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Installs a listener that, on each dispatch, clears the left, top and right padding and sets
     * the bottom to the system window bottom inset.
     */
    public void setOnApplyWindowInsetsListener(View paddingView, boolean isOpen) {
        if (isOpen) {
            getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height);
        }
        ViewCompat.setOnApplyWindowInsetsListener(paddingView, (v, insets) -> applyBottomInsets(paddingView, v, insets));
    }
    /**
     * Same listener, but keeps the given top padding.
     */
    public void setOnApplyWindowInsetsListener(View paddingView, int top, boolean isOpen) {
        if (isOpen) {
            getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height);
        }
        ViewCompat.setOnApplyWindowInsetsListener(paddingView, (v, insets) -> {
            paddingView.setPadding(0, top, 0, insets.getSystemWindowInsetBottom());
            return insets;
        });
    }
    /**
     * The insets are returned as received, not consumed.
     */
    public static WindowInsetsCompat applyBottomInsets(View paddingView, View v, WindowInsetsCompat insets) {
        paddingView.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
        return insets;
    }

    public void showAppBarShadow() {
        // Removing the state list animator stops AppBarLayout from overriding the elevation set
        // next.
        mFragmentBarLayout.setStateListAnimator(null);
        ViewCompat.setElevation(mFragmentBarLayout, getResources().getInteger(R.integer.app_bar_elevation));
    }

    /**
     * Errors that RestUtils does not turn into an API error are recorded in Crashlytics and shown
     * through ConnectionErrorHandler; API errors get the dialog whose OK button leaves the screen.
     */
    public void showError(Throwable error) {
        ApiResultError apiError = RestUtils.getError(error);
        if (apiError == null) {
            FirebaseCrashlytics.getInstance().recordException(error);
            ConnectionErrorHandler.show(getContext(),error.getMessage());
        } else {
            showBaseErrorDialog(apiError.toString());
        }
    }

    public void showFragmentPadding() {
        setFragmentPadding(mFragmentContent);
    }


    public void showShadow(boolean isShow) {
        if (isShow) {
            ViewCompat.setElevation(mFragmentBarLayout, getResources().getInteger(R.integer.app_bar_elevation));
        } else {
            ViewCompat.setElevation(mFragmentBarLayout, 0);
        }
    }


    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Posts a FabVisibilityChanged event with true and false; this runs each time the screen
     * becomes visible.
     */
    public void updateTabBarVisibility() {
        EventBus.post(new MainActivity.FabVisibilityChanged(true, false));
    }


    /**
     * Its boolean value shows or hides the progress view in handleOnShowHideProgressEvent.
     */
    public static class OnShowHideProgressEvent extends EventBus.Event<Boolean> {
        public OnShowHideProgressEvent(boolean value) {
            super(value);
        }
    }

    /**
     * Carries the fragment's simple class name as its value; the private constructor means only
     * BaseFragment creates it.
     */
    public static class OnFragmentShowHideEvent extends EventBus.Event<String> {
        private final boolean mIsShow;

        public boolean isShow() {
            return mIsShow;
        }

        private OnFragmentShowHideEvent(String value, boolean isShow) {
            super(value);
            this.mIsShow = isShow;
        }

    }

    /**
     * Empty marker event posted from onLowMemory.
     */
    public static class OnLowMemoryEvent {

    }
}
