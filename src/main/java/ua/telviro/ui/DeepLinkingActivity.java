/*
 * Entry activity that receives deep links and routes them either through a DeepLinkDispatcher or
 * straight to MainActivity. On each incoming intent, startMainActivityDelayed may rewrite the
 * intent data and notifies AppsFlyer. It then hands supported external links to the dispatcher
 * once config is present, and other links fall back to the parent's delayed start. The dispatcher
 * reports back through the ExternalLinkListener callbacks, which store the resolved URL as the
 * intent data. startMainActivity then waits for the splash animation before startLanding reads
 * that data and either dispatches it again or opens MainActivity. The isESLink flag lets a config
 * update skip the main start while a non-web external link is being resolved.
 */
package ua.telviro.ui;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.squareup.otto.Subscribe;

import io.branch.referral.Defines;

import javax.inject.Inject;
import javax.inject.Named;

import ua.telviro.data.HostProvider;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.BranchIORestApi;
import ua.telviro.data.rest.ESputnikRestApi;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.freebank.FreeBankController;
import ua.telviro.ui.freebank.FreeBankDeeplinkHandlerKt;
import ua.telviro.ui.main.MainActivity;

public class DeepLinkingActivity extends SplashActivity
        implements DeepLinkDispatcher.ExternalLinkListener {

    public static final String TAG = DeepLinkingActivity.class.getSimpleName();

    @Inject RestApi restApi;
    @Inject ESputnikRestApi mShortLinkRestApi;
    @Inject BranchIORestApi mBranchIORestApi;
    @Inject AuthController mAuthController;
    @Inject ConfigController mConfigController;
    @Inject HostProvider mHostProvider;
    @Inject FreeBankController freeBankController;
    /**
     * Qualified instance separate from mBranchIORestApi; both are passed to the dispatcher.
     */
    @Inject @Named("BranchIORestAdapterMirror") BranchIORestApi mBranchIOMirrorRestApi;

    private DeepLinkDispatcher mDeepLinkDispatcher;
    /**
     * Once true, onConfigUpdatedEvent stops calling startMainActivity, leaving the dispatcher's
     * callback to continue the flow.
     */
    private boolean isESLink;
    private boolean isLandingListenerAdded;

    @Override
    public void init() {
        // The parent's init runs first. The injected fields are read at this point, and this
        // activity is passed to the dispatcher twice.
        super.init();
        mDeepLinkDispatcher = new DeepLinkDispatcher(this, restApi, mShortLinkRestApi, mBranchIORestApi, mBranchIOMirrorRestApi, this, mAuthController, mConfigController, freeBankController, mHostProvider);
    }

    /**
     * Launches this activity with url as its data; the extra is a Branch SDK flag asking for a
     * fresh session instead of reusing the current one.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, DeepLinkingActivity.class)
                .setData(Uri.parse(url))
                .putExtra(Defines.IntentKeys.ForceNewBranchSession.getKey(), true));
    }

    @Override
    public void startMainActivityDelayed() {
        // uri keeps the data as it was received; the rewrite below changes only the intent, so the
        // checks further down test this captured value.
        Uri uri=getIntent()!=null?getIntent().getData():null;
        if (uri != null && uri.getHost().equalsIgnoreCase(Uri.parse("https://click.example").getHost()) && uri.getQuery() != null) {
            // Splits the query at every u=; for example, a=1&u=X&u=Y gives the pieces a=1&, X& and
            // Y. Each piece that contains the short-link prefix replaces the intent data, so the
            // last match wins.
            String[] p = uri.getQuery().split("u=");
            for (String string : p) {
                if (string.contains("https://short.example")) {
                    Uri link = Uri.parse(string);
                    getIntent().setData(link);
                }
            }
        }

        if (uri != null) {
            // AppsFlyer deep-link handling runs only for OneLink or short-link URLs, while start
            // is called for any non-null data.
            if (HostProvider.isOneLinkDeepLink(uri.toString()) || HostProvider.isNortazoAppShortLink(uri.toString())) {
                AppsFlyerLib.getInstance().performOnDeepLinking(getIntent(), this);
            }

            AppsFlyerLib.getInstance().start(this);
        }

        // Supported external links are dispatched only when config is already loaded; otherwise
        // nothing happens here, and a later ConfigUpdated event drives startMainActivity.
        if (DeepLinkDispatcher.isExternalDeepLinkSupported(uri)) {
            if (configController.hasConfig()) {
                if (!DeepLinkDispatcher.isExternalWebDeepLinkSupported(uri)) {
                    isESLink = true;
                }

                MKAnalytics.get().putData(MKAnalytics.mapOf("CH_APP_OPEN_EXTERNAL_LINK", uri));
                mDeepLinkDispatcher.proceedExternalDeepLink(uri);
            }
        } else {
            super.startMainActivityDelayed();
        }
    }

    @Override
    public void startLanding() {
        // Does nothing once the activity is destroyed or before config exists; this matters
        // because the method can run from an animation callback.
        if (!isDestroyed() && configController.hasConfig()) {
            Uri uri = getIntent() != null ? getIntent().getData() : null;
            // Results from the dispatcher are written back as the intent data, so this check sees
            // the resolved URL. A link that is still external goes to the dispatcher again, and
            // anything else opens MainActivity and closes this screen.
            if (DeepLinkDispatcher.isExternalDeepLinkSupported(uri)) {
                MKAnalytics.get().putData(MKAnalytics.mapOf("CH_APP_OPEN_EXTERNAL_LINK", uri));

                mDeepLinkDispatcher.proceedExternalDeepLink(uri);
            } else {
                analyticsOpenScreenEvent();
                MainActivity.startDeepLink(this, uri);
                finish();
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onNewIntent(Intent intent) {
        // The new intent replaces the old one before routing, because every later step reads
        // getIntent(); super.onNewIntent is not called.
        setIntent(intent);
        startMainActivityDelayed();
    }

    @Override @Subscribe public void onInternetConnectionAvailableEvent(OnInternetConnectionAvailableEvent event) {
        super.onInternetConnectionAvailableEvent(event);
    }

    @Override @Subscribe public void onConfigUpdatedEvent(ConfigController.ConfigUpdated event) {
        // When config arrives, the session and the version check run before the possible main
        // start; a pending non-web external link suppresses that start.
        initSession();
        super.checkVersion();
        if (!isESLink) {
            startMainActivity();
        }
    }

    @Override
    @Subscribe
    public void onConfigUpdatedErrorEvent(ConfigController.ConfigUpdatedError event) {
        super.onConfigUpdatedErrorEvent(event);
    }

    @Override @Subscribe public void onRequestStartMainActivityEvent(RequestStartMainActivityEvent event) {
        super.onRequestStartMainActivityEvent(event);
    }

    @Override
    public void onStartActivityResult() {
        // Dispatcher callback that keeps the current intent data and continues towards landing.
        startMainActivity();
    }

    @Override
    public void onExternalLinkResult(String url) {
        Intent intent;
        if (getIntent() != null) {
            intent = getIntent();
        } else {
            intent = new Intent();
        }

        // An empty or null url clears the data instead of storing an empty URI.
        intent.setData(TextUtils.isEmpty(url) ? null : Uri.parse(url));
        setIntent(intent);

        startMainActivity();
    }

    @Override
    public void onExternalWebViewLinkResult(String url) {
        Intent intent;
        if (getIntent() != null) {
            intent = getIntent();
        } else {
            intent = new Intent();
        }

        intent.setData(TextUtils.isEmpty(url) ? null : Uri.parse(url));
        // Only stores the URL; unlike onExternalLinkResult, it does not start the main flow
        // itself.
        setIntent(intent);
    }

    @Override
    public void startMainActivity() {
        Uri uri = getIntent() != null ? getIntent().getData() : null;
        // Free-bank and OTP-for-bank links skip the splash animation: the view is hidden and
        // landing starts at once.
        if (uri != null && (FreeBankDeeplinkHandlerKt.isFreeBankHost(uri) || FreeBankDeeplinkHandlerKt.isNortazoOtpForBank(uri))) {
            if (animationView != null) {
                animationView.setVisibility(View.GONE);
            }
            startLanding();
            return;
        }

        // With no animation view, nothing starts here. If the animation has already finished,
        // landing runs now; otherwise it waits for onAnimationEnd.
        if (animationView != null) {
            if(isAnimationEnded) {
                startLanding();
            }else {
                Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The flag is set first, so a later startMainActivity call goes straight
                        // to startLanding.
                        isAnimationEnded = true;
                        startLanding();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                };
                // The listener is added only once, so startLanding runs a single time when the
                // animation ends and reads the intent data current at that moment.
                if (!isLandingListenerAdded) {
                    isLandingListenerAdded = true;
                    animationView.addAnimatorListener(animatorListener);
                }
            }
        }
    }
}
