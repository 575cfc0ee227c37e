/*
 * Runs the sign-in flow and shows exactly one of four screens, chosen by AuthController's current
 * screen. Screen changes arrive as ScreenChanged bus events, which call refreshScreen, and back
 * presses step the controller to an earlier screen. Activity results go to the Google helper, the
 * Smart Lock helper or the Facebook helper, depending on the request code. The result stays
 * RESULT_CANCELED until a SignedInEvent sets RESULT_OK with the launching intent and closes the
 * activity.
 */
package ua.telviro.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.auth.fb.FBAuthHelper;
import ua.telviro.ui.auth.google.GAuthHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.TitleView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.TinyDB;

public class AuthActivity extends BaseActivity {

    /**
     * TinyDB key that is cleared once a Smart Lock credential has been read successfully.
     */
    public static final String CONFIRM_SMS_PASSWORD_PHONE = "CONFIRM_SMS_PASSWORD_PHONE";
    /**
     * Boolean extra added to the returned intent when a sign-in launched with FAST_BUY succeeds.
     */
    public static final String FAST_BUY_AUTH_SUCCESS = "FAST_BUY_AUTH_SUCCESS";

    @Inject
    GAuthHelper gAuthHelper;

    @Inject
    FBAuthHelper fbAuthHelper;

    @BindView(R.id.main_screen)
    View mainScreen;

    @BindView(R.id.phone_screen)
    View phoneScreen;

    @BindView(R.id.sms_screen)
    View smsScreen;

    @BindView(R.id.email_screen)
    EmailView emailScreen;

    @Inject
    public TitleView titleView;

    @BindView(R.id.progress_view)
    View mProgressView;
    @Inject
    ProfileController mProfileController;

    @Inject
    AuthController authController;
    /**
     * Built in onCreate after the views are bound, because it needs emailScreen.
     */
    private SmartLockHelper smartLockHelper;
    private TinyDB tinyDB;

    /**
     * Hides all four screens and then shows the one matching the controller's screen. A screen
     * value that the switch does not list leaves all four hidden.
     */
    private void refreshScreen() {
        UiUtils.hide(mainScreen);
        UiUtils.hide(phoneScreen);
        UiUtils.hide(smsScreen);
        UiUtils.hide(emailScreen);
        final AuthController.Screen screen = authController.getScreen();
        switch (screen) {
            case MAIN: {
                UiUtils.show(mainScreen);
                break;
            }
            case PHONE:
            case PHONE_REG:
            case PHONE_RECOVERY:
            case PHONE_FAST_BUY: {
                UiUtils.show(phoneScreen);
                break;
            }
            case SMS_CONFIRM: {
                UiUtils.show(smsScreen);
                break;
            }
            case EMAIL: {
                UiUtils.show(emailScreen);
                break;
            }
        }
    }

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    public SmartLockHelper getSmartLockHelper() {
        return smartLockHelper;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GAuthHelper.REQUEST_AUTHORIZATION_CODE) {
            gAuthHelper.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == SmartLockHelper.RC_READ) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                // The progress view is shown before the credential is passed on, so the sign-in it
                // starts is visible. The stored confirmation phone is dropped once that has
                // happened.
                UiUtils.show(mProgressView);
                getSmartLockHelper().onCredentialRetrieved(credential);
                tinyDB.remove(CONFIRM_SMS_PASSWORD_PHONE);
            }
        } else if (requestCode == SmartLockHelper.RC_SAVE) {
            finish();
        } else {
            fbAuthHelper.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        final AuthController.Screen screen = authController.getScreen();
        switch (screen) {
            case PHONE:
            case PHONE_REG:
            case PHONE_RECOVERY:
            case PHONE_FAST_BUY: {
                authController.setScreen(AuthController.Screen.MAIN);
                break;
            }
            case SMS_CONFIRM: {
                authController.setScreen(AuthController.Screen.PHONE);
                break;
            }
            case EMAIL: {
                authController.setScreen(AuthController.Screen.MAIN);
                break;
            }
            default: {
                super.onBackPressed();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fbAuthHelper.init();
        fbAuthHelper.prepareButton();

        titleView.showLogoAndUp();

        // Leaving without signing in reports a cancel; onSignedIn replaces this result with
        // RESULT_OK.
        setResult(RESULT_CANCELED);

        setContentView(R.layout.activity_auth);

        // Binding has to happen before SmartLockHelper is built and before refreshScreen runs,
        // since both use the bound views.
        ButterKnife.bind(this);

        tinyDB = new TinyDB(this);
        smartLockHelper = new SmartLockHelper(this, authController, emailScreen);
        // A FAST_BUY launch switches the controller to the fast-buy phone screen before the first
        // refresh, so that screen is what appears first.
        if (getIntent().getBooleanExtra("FAST_BUY", false)) {
            authController.setScreen(AuthController.Screen.PHONE_FAST_BUY);
        }
        refreshScreen();
    }


    /**
     * Carries no data; its handler reads the loading state from authController.
     */
    public static class ProgressEvent {
    }

    /**
     * Carries the desired visibility of the progress view directly, independent of the controller.
     */
    public static class ProgressViewEvent extends EventBus.Event<Boolean> {
        public ProgressViewEvent(boolean value) {
            super(value);
        }
    }

    @Subscribe
    public void onProgressEvent(final ProgressEvent event) {
        UiUtils.setVisible(authController.isLoading(), mProgressView);
    }

    @Subscribe
    public void onProgressViewEvent(final ProgressViewEvent event) {
        UiUtils.setVisible(event.get(), mProgressView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UiUtils.setVisible(authController.isLoading(), mProgressView);

        if (authController.getScreen()== AuthController.Screen.MAIN) {
            getSmartLockHelper().requestReadCredential();
        }
    }

    @Subscribe
    public void onScreenChanged(final AuthController.ScreenChanged event) {
        refreshScreen();
    }

    @Subscribe
    public void onSignedError(final AuthController.SignedErrorEvent event) {
        AnalyticsUtils.getHelper().pushLoginFailed();
    }

    @Subscribe
    public void onSignedIn(final AuthController.SignedInEvent event) {
        final Intent intent = getIntent();
        if (intent.getBooleanExtra("FAST_BUY", false)){
            intent.putExtra(FAST_BUY_AUTH_SUCCESS, true);
        }
        setResult(RESULT_OK, intent);
        mProfileController.reloadProfileSimple();
        AnalyticsUtils.getHelper().pushLogin();
        finish();
        authController.setScreen(AuthController.Screen.MAIN);
    }
}
