package ua.telviro.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import ua.nortazo.hubapp.di.HubAuthConfig;
import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.config.ConnectivityBroadcastReceiver;
import ua.telviro.data.rest.entities.Config;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.view.MKToast;
import ua.telviro.utils.NetworkUtils;
import ua.telviro.utils.UserSessionActivityUtils;

/**
 * The launcher: plays the splash animation while the config is loaded, checks the app version
 * against it, then opens MainActivity (or OldVersionActivity when this version is no longer
 * supported).
 */
public class SplashActivity extends BaseActivity {

    public static final String TAG = "SplashActivity";

    /**
     * Seconds before the config is asked again after a failure while the network is up.
     */
    private static final int CONFIG_RETRY_DELAY_SECONDS = 3;

    /**
     * Asks a splash screen to go on to MainActivity (it still waits for the config and the
     * animation).
     */
    public static class RequestStartMainActivityEvent {
    }

    @Inject
    ConfigController configController;
    @Inject
    HostProvider hostProvider;

    protected LottieAnimationView animationView;
    protected boolean isAnimationEnded;

    private boolean mIsOldVersion;
    private ConnectivityBroadcastReceiver mConnectivityReceiver;

    /**
     * Points the hub client at the given hub host.
     */
    public static void refreshHubBaseUrl(String hubUrl) {
        String base = hubUrl;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        HubAuthConfig.INSTANCE.setHubBaseUrl(base + "/api/");
    }

    /**
     * Hands a session result on to the callback waiting for it.
     */
    public static void invokeSessionCallback(Function1<Object, Object> callback, Object result) {
        callback.invoke(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        animationView = findViewById(R.id.animation_view);
        init();
        startMainActivityDelayed();
    }

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    public void createAnalyticsScreen() {
        setAnalyticsScreenRecord(MKAnalytics.get().createScreen(TAG));
    }

    /**
     * Starts the splash animation; isAnimationEnded is raised when it ends or cannot be shown.
     */
    protected void init() {
        if (animationView == null) {
            isAnimationEnded = true;
            return;
        }
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimationEnded = true;
            }
        });
        animationView.setFailureListener(error -> {
            isAnimationEnded = true;
            startMainActivity();
        });
        animationView.setAnimation(R.raw.splash_animation);
        animationView.playAnimation();
    }

    /**
     * Goes on at once when the config is there; otherwise asks for it and goes on from
     * onConfigUpdatedEvent.
     */
    protected void startMainActivityDelayed() {
        if (configController.hasConfig()) {
            initSession();
            if (checkVersion()) {
                startMainActivity();
            }
        } else {
            configController.refresh(0);
        }
    }

    /**
     * Starts the app session and points the hub at its host.
     */
    protected void initSession() {
        UserSessionActivityUtils.onNewSession();
        refreshHubBaseUrl(hostProvider.getHubApiUrl());
    }

    /**
     * Opens OldVersionActivity and returns false when the config no longer supports this version;
     * shows the update suggestion when a newer one is out.
     */
    protected boolean checkVersion() {
        Config config = configController.getConfig();
        if (config == null) {
            return true;
        }
        if (config.toOldVesion()) {
            mIsOldVersion = true;
            OldVersionActivity.start(this, configController.getTextMin(this));
            finish();
            return false;
        }
        if (config.needUpdate()) {
            MKToast.show(this, configController.getTextNeg(this));
        }
        return true;
    }

    /**
     * Lands as soon as the splash animation has ended.
     */
    protected void startMainActivity() {
        if (animationView == null || isAnimationEnded) {
            startLanding();
        } else {
            animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeListener(this);
                    isAnimationEnded = true;
                    startLanding();
                }
            });
        }
    }

    /**
     * Opens MainActivity with the push extras this screen was started with, and closes the splash.
     * Does nothing once destroyed, without config or for an unsupported version.
     */
    protected void startLanding() {
        if (isDestroyed() || isFinishing() || mIsOldVersion || !configController.hasConfig()) {
            return;
        }
        analyticsOpenScreenEvent();
        Intent source = getIntent();
        if (source != null && source.getBooleanExtra("FIREBASE_PUSH", false)) {
            Intent intent = new Intent(this, MainActivity.class)
                    .putExtras(source)
                    .setData(source.getData())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            MainActivity.start(this);
        }
        finish();
    }

    protected void analyticsOpenScreenEvent() {
        MKAnalytics.get().openScreen(getAnalyticsScreenRecord());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // While the splash waits for the config, a returning network retries the request.
        mConnectivityReceiver = new ConnectivityBroadcastReceiver();
        registerReceiver(mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        if (mConnectivityReceiver != null) {
            unregisterReceiver(mConnectivityReceiver);
            mConnectivityReceiver = null;
        }
        super.onStop();
    }

    @Subscribe
    public void onInternetConnectionAvailableEvent(OnInternetConnectionAvailableEvent event) {
        if (!configController.hasConfig()) {
            configController.refresh(0);
        }
    }

    @Subscribe
    public void onConfigUpdatedEvent(ConfigController.ConfigUpdated event) {
        initSession();
        if (checkVersion()) {
            startMainActivity();
        }
    }

    /**
     * Without network the request is repeated when it comes back; with network, after a short
     * delay.
     */
    @Subscribe
    public void onConfigUpdatedErrorEvent(ConfigController.ConfigUpdatedError event) {
        if (configController.hasConfig()) {
            return;
        }
        MKToast.show(this, R.string.server_connection_error);
        if (NetworkUtils.isNetworkConnected(this)) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!isDestroyed() && !configController.hasConfig()) {
                    configController.refresh(0);
                }
            }, CONFIG_RETRY_DELAY_SECONDS * 1000L);
        }
    }

    @Subscribe
    public void onRequestStartMainActivityEvent(RequestStartMainActivityEvent event) {
        startMainActivity();
    }
}
