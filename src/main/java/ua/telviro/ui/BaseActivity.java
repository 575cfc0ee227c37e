package ua.telviro.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import dagger.ObjectGraph;

import ua.telviro.facilities.EventBus;

/**
 * Base of the app's activities: builds the activity's object graph (createActivityGraph) and
 * injects the activity with it, registers it on the EventBus while started, turns activity
 * results and permission results into bus events and tracks its own lifecycle state.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * What the toolbar's home button does for this activity.
     */
    public enum HomeAction {
        BACK,
        FINISH,
        NONE
    }

    /**
     * Posted when the network comes back (see ConnectivityBroadcastReceiver).
     */
    public static class OnInternetConnectionAvailableEvent {
    }

    public static class ShowProgress {
    }

    public static class OnSearchShow {
    }

    public static class OnSearchHide {
    }

    /**
     * An activity result, handed to the bus once a screen asks for it (proceedLastResultEvent).
     */
    public static class ResultEvent {
        private final int mRequestCode;
        private final int mResultCode;
        private final Intent mData;

        public ResultEvent(int requestCode, int resultCode, Intent data) {
            mRequestCode = requestCode;
            mResultCode = resultCode;
            mData = data;
        }

        public int getRequestCode() {
            return mRequestCode;
        }

        public int getResultCode() {
            return mResultCode;
        }

        public Intent getData() {
            return mData;
        }
    }

    public static class ResultPermissionsEvent {
        private final int mRequestCode;
        private final String[] mPermissions;
        private final int[] mGrantResults;

        public ResultPermissionsEvent(int requestCode, String[] permissions, int[] grantResults) {
            mRequestCode = requestCode;
            mPermissions = permissions;
            mGrantResults = grantResults;
        }

        public int getRequestCode() {
            return mRequestCode;
        }

        public String[] getPermissions() {
            return mPermissions;
        }

        public int[] getGrantResults() {
            return mGrantResults;
        }

        /**
         * True when at least one permission was asked and every one was granted.
         */
        public boolean isGrantPermissions() {
            if (mGrantResults == null || mGrantResults.length == 0) {
                return false;
            }
            for (int result : mGrantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Carries the activity that was paused or resumed.
     */
    public static class OnActivityPauseResumeEvent extends EventBus.Event<Activity> {
        public final boolean mIsResume;

        public OnActivityPauseResumeEvent(Activity activity, boolean isResume) {
            super(activity);
            mIsResume = isResume;
        }
    }

    private ObjectGraph mActivityGraph;
    private ResultEvent mLastResultEvent;
    private String mAnalyticsScreenRecord;

    private boolean mIsActivityPaused = true;
    private boolean mIsActivityStopped = false;

    /**
     * Returns the BaseActivity the context belongs to, unwrapping context wrappers, or null.
     */
    public static BaseActivity get(Context context) {
        while (context != null) {
            if (context instanceof BaseActivity) {
                return (BaseActivity) context;
            }
            if (context instanceof ContextWrapper) {
                Context base = ((ContextWrapper) context).getBaseContext();
                if (base == context) {
                    return null;
                }
                context = base;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * True when the context is missing, is not an activity, or its activity is finishing or
     * destroyed.
     */
    public static boolean isActivityDestroyed(Context context) {
        Activity activity = null;
        while (context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() != context) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                break;
            }
        }
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The graph is built and the activity injected before subclasses use their fields.
        mActivityGraph = createActivityGraph();
        if (mActivityGraph != null) {
            mActivityGraph.inject(this);
        }
        createAnalyticsScreen();
    }

    /**
     * The graph this activity is injected from, usually the application graph plus the
     * activity's scope module. A null graph leaves the injected fields unset.
     */
    protected abstract ObjectGraph createActivityGraph();

    public ObjectGraph activityGraph() {
        return mActivityGraph;
    }

    /**
     * Called once from onCreate, after injection; activities that report their screen to
     * analytics create its record here (see setAnalyticsScreenRecord).
     */
    public void createAnalyticsScreen() {
    }

    protected void setAnalyticsScreenRecord(String record) {
        mAnalyticsScreenRecord = record;
    }

    public String getAnalyticsScreenRecord() {
        return mAnalyticsScreenRecord;
    }

    /**
     * Called with true on resume and false on pause.
     */
    public void analyticsScreenEvent(boolean visible) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        mIsActivityStopped = false;
        EventBus.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        analyticsScreenEvent(true);
        EventBus.post(new OnActivityPauseResumeEvent(this, true));
    }

    @Override
    protected void onPause() {
        mIsActivityPaused = true;
        analyticsScreenEvent(false);
        EventBus.post(new OnActivityPauseResumeEvent(this, false));
        super.onPause();
    }

    @Override
    protected void onStop() {
        EventBus.unregisterSafely(this);
        mIsActivityStopped = true;
        super.onStop();
    }

    /**
     * A new intent is stored as the current one, so the deep link it carries is dispatched by
     * setIntent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * The result is kept until a visible screen asks for it with proceedLastResultEvent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLastResultEvent = new ResultEvent(requestCode, resultCode, data);
    }

    /**
     * Posts the last kept activity result, once.
     */
    public void proceedLastResultEvent() {
        ResultEvent event = mLastResultEvent;
        mLastResultEvent = null;
        if (event != null) {
            EventBus.post(event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EventBus.post(new ResultPermissionsEvent(requestCode, permissions, grantResults));
    }

    public HomeAction onHomePress() {
        return HomeAction.BACK;
    }

    public boolean isActivityPaused() {
        return mIsActivityPaused;
    }

    public boolean isActivityResumed() {
        return !mIsActivityPaused;
    }

    public boolean isActivityStopped() {
        return mIsActivityStopped;
    }
}
