/*
 * Main screen of the app. It keeps one fragment container per tab through
 * NavigationFragmentController, and shows a Compose bottom bar that updateBottomNavBar redraws
 * from selectedTab, the basket badge, the delivered-orders count and the bank banner's visibility.
 * Intents are routed through the overridden setIntent, which may handle a bank push, show a push
 * message dialog, or pass a link to DeepLinkDispatcher. Event-bus @Subscribe methods switch tabs,
 * show or hide the bar, refresh badges and open dialogs. Lifecycle callbacks start new-session
 * work and in-app update checks, and save and restore state, optionally through MainViewModel.
 */
package ua.telviro.ui.main;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appsflyer.deeplink.DeepLink;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import io.branch.referral.Branch;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;

import ua.telviro.MainApplication;
import ua.telviro.R;
import ua.telviro.annotations.BasketSizePreference;
import ua.telviro.data.HostProvider;
import ua.telviro.data.ResultCallback;
import ua.telviro.data.analytics.EventType;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.receiver.InstallReferrerListener;
import ua.telviro.data.rest.CoroutinesRestApi;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse;
import ua.telviro.data.rest.entities.api2.main.AppBonus;
import ua.telviro.data.rest.entities.api2.onboarding.OnboardingData;
import ua.telviro.data.wishlist.WishlistController;
import ua.telviro.facilities.EventBus;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.firebase.FreeBankPushNotificationKt;
import ua.telviro.firebase.RetenoUtilsKt;
import ua.telviro.data.rest.entities.Config;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.OldVersionActivity;
import ua.telviro.ui.address.BaseLocationFragment;
import ua.telviro.ui.app_review.MarketReviewDialogFragment;
import ua.telviro.ui.auth.SmartLockHelper;
import ua.telviro.ui.auth.gdpr.GetOffersFragment;
import ua.telviro.ui.basket.NewBasketFragment;
import ua.telviro.ui.basket.expire.ExpireActivity;
import ua.telviro.ui.bnpl.registration.BnplStepsController;
import ua.telviro.ui.bnpl.registration.intro.BnplIntroFragment;
import ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingFragment;
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment;
import ua.telviro.ui.favourites.FavouritesFragment;
import ua.telviro.ui.favourites.bottom_dialogs.add.AddToWishListDialogFragment;
import ua.telviro.ui.freebank.FreeBankController;
import ua.telviro.ui.freebank.FreeBankDeeplinkHandlerKt;
import ua.telviro.ui.freebank.card_status.congrats.CardCongratsFragment;
import ua.telviro.ui.freebank.push.BankOnboardingBannerHelper;
import ua.telviro.ui.freebank.push.BankPushManager;
import ua.telviro.ui.freebank.push.KvcOnboardingAnalytics;
import ua.telviro.ui.freebank.top_up.balance.CardBalanceFragment;
import ua.telviro.ui.friends.BranchInstallReferralListener;
import ua.telviro.ui.main.copmpose.BaseComposeFragment;
import ua.telviro.ui.main.copmpose.BottomNavBarKt;
import ua.telviro.ui.main.copmpose.BottomTab;
import ua.telviro.ui.main.dialogs.BonusDialogFragment;
import ua.telviro.ui.main.dialogs.ShowBottomBonusDialog;
import ua.telviro.ui.market.MarketFragment;
import ua.telviro.ui.onboarding.OnboardingFragment;
import ua.telviro.ui.profile.InfoView;
import ua.telviro.ui.profile.compose.NewProfileFragment;
import ua.telviro.ui.push.PushNotificationFragment;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.basket.BasketIconView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.CanWeShowUtilsKt;
import ua.telviro.utils.InstallUtils;
import ua.telviro.utils.KeyboardUtils;
import ua.telviro.utils.TinyDB;
import ua.telviro.utils.UserSessionActivityUtils;

/**
 * Implements the dialog single-button callback so the exit confirmation in onBackPressed can pass
 * this activity as its positive action.
 */
public class MainActivity extends BaseActivity implements MaterialDialog.SingleButtonCallback {

  /**
   * Request code handed to the in-app update flow; onActivityResult matches it again only to log a
   * result that is not OK.
   */
  private static final int RC_APP_UPDATE = 11;
  private static final String TAG = "MainActivityTag";

  /**
   * Posted by selectTab when the tab that is already selected is tapped again and has nothing in
   * its back stack. It carries that tab's TabFragments value.
   */
  public static class OnTabReselected extends EventBus.Event<TabFragments> {
    public OnTabReselected(TabFragments pMkFragmentModel) {
      super(pMkFragmentModel);
    }
  }

  /**
   * Marker event with no payload; receiving it hides the bottom bar without animation.
   */
  public static class HideBottomTab {

  }

  /**
   * A payload of true shows the bar's shadow view and false hides it; a null payload or a missing
   * shadow view is ignored.
   */
  public static class HideBottomTabShadow extends EventBus.Event<Boolean> {

    public HideBottomTabShadow(Boolean pBoolean) {
      super(pBoolean);
    }
  }

  /**
   * The one-argument constructor sets withAnimation to true.
   */
  public static class FabVisibilityChanged extends EventBus.Event<Boolean> {
    private final boolean mWithAnimation;

    public FabVisibilityChanged(boolean pEvent) {
      this(pEvent, true);
    }

    public boolean isWithAnimation() {
      return mWithAnimation;
    }

    public FabVisibilityChanged(boolean pEvent, boolean withAnimation) {
      super(pEvent);
      this.mWithAnimation = withAnimation;
    }
  }

  /**
   * The payload is an index into BottomTab.values(), not into TabFragments.
   * onRequestShowContainerEvent uses it directly, so an index at or beyond the number of tabs
   * throws.
   */
  public static class RequestShowContainerEvent extends EventBus.Event<Integer> {
    public RequestShowContainerEvent(int pContainer) {
      super(pContainer);
    }
  }

  /**
   * Marker event that runs showAppReview: an optional push-notification prompt, then a request for
   * the market review dialog.
   */
  public static class ShowAppReviewEvent {
  }

  public static final boolean SHOW_FREEBANK = true;

  public boolean showBonusFragment;
  /**
   * Holds the last exit-confirmation or push-message dialog so the CloseDialog event can close it.
   * Each new dialog of those kinds replaces the reference.
   */
  private MaterialDialog mDialog;
  @Inject
  Application mApplication;

  BetterViewAnimator mBetterViewAnimator;

  View mMainCoordinatorContent;
  View mBottomNavigationBarShadow;
  LinearLayout mTabContainer;

  private ComposeView bottomNavComposeView;
  /**
   * The tab highlighted in the bar. It starts on CAMPAIGNS to match the start fragment from
   * onCreate, and it is never set to BANK, because choosing the bank tab launches the bank flow
   * instead.
   */
  private BottomTab selectedTab = BottomTab.CAMPAIGNS;
  /**
   * Both badge counts are handed to the bar on every redraw. onStart refreshes them by calling
   * their event handlers with null.
   */
  private int basketBadgeCount = 0;
  private int deliveredOrdersCount = 0;

  @Inject
  AuthController authController;
  @Inject
  ProfileController profileController;
  @Inject
  FreeBankController freeBankController;

  private BankOnboardingBannerHelper bankBannerHelper;

  @Inject
  @BasketSizePreference
  IntPreference basketSizePreference;
  @Inject
  NavigationFragmentController mFragmentController;

  @Inject
  BasketController mBasketController;

  @Inject
  ConfigController configController;

  @Inject
  WishlistController wishlistController;

  @Inject
  CoroutinesRestApi coroutinesRestApi;

  @Inject
  BnplStepsController bnplStepsController;

  @Inject
  DeepLinkDispatcher deepLinkDispatcher;

  /**
   * Onboarding data held back while AuthController asks to delay onboarding. checkOnboarding shows
   * it once the user is authorized and then clears it.
   */
  private OnboardingData onboardingStep;

  /**
   * The last requested visibility, tracked apart from the view, so a repeated request without
   * animation returns early.
   */
  private boolean isBottomBarVisible = true;
  private AppUpdateManager mAppUpdateManager;

  private MainViewModel viewModel;

  private final Observer<AppBonus> appBonusObserver = this::showAppBonus;
  private final Observer<DeepLink> appsflyerObserver = this::handleAppsflyerLink;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The restored state is not handed to the superclass
    super.onCreate(null);
    // The factory passes the REST API into the view model. ViewModelProvider hands back the same
    // instance for this activity across configuration changes.
    if (viewModel == null) {
      viewModel = new ViewModelProvider(this, new MainViewModelFactory(coroutinesRestApi)).get(MainViewModel.class);
    }

    getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bg_app)));

    setContentView(R.layout.main_base_activity);
    initViews();

    // The Compose content is disposed when the view leaves the window, so the bar's composition
    // does not outlive the view.
    bottomNavComposeView = findViewById(R.id.bottom_navigation_bar_compose);
    bottomNavComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow.INSTANCE);

    // First draw uses the start tab and zero badges; onStart fills in the real counts.
    updateBottomNavBar();

    Intent intent = getIntent();
    // A bank push in the launch intent is marked as clicked here. setIntent(null) at the end of
    // onCreate later routes this same launch intent again, including its bank-push extra.
    if (intent != null && intent.getBooleanExtra("is_bank_push", false)) {
      BankPushManager.INSTANCE.onPushClicked(this);
    }

    // Must come after setContentView, because it looks up the banner and overlay views.
    initBankBannerHelper();

    // Fallback when injection left the controller unset, so the calls below never see null.
    if (mFragmentController == null) {
      mFragmentController = new NavigationFragmentController(this);
    }

    // Maps each tab to the fragment class at the root of its container. The map goes to
    // initFragmentContainer below, together with the start tab.
    HashMap<TabFragments, Class<? extends Fragment>> fragments = new HashMap<>();
    fragments.put(TabFragments.CAMPAIGNS, CampaignLandingFragment.class);
    fragments.put(TabFragments.MARKET, MarketFragment.class);
    fragments.put(TabFragments.FAVOURITES, FavouritesFragment.class);
    fragments.put(TabFragments.BASKET, NewBasketFragment.class);
    fragments.put(TabFragments.MENU, NewProfileFragment.class);

    TabFragments startFragment = TabFragments.CAMPAIGNS;

    mFragmentController.showFragmentContainer(startFragment, CampaignLandingFragment.class);
    MarketReviewDialogFragment.Companion.isShowed(getApplicationContext());

    if (UserSessionActivityUtils.isFirstLaunch()) {
      TinyDB tinyDB = new TinyDB(this);
      tinyDB.putBoolean("FIRST_LAUNCH", true);
      InstallUtils.getInstallReferrer(this);
    }

    // The USE_OLD_NAVIGATION config switch picks the navigation mode; without a config controller,
    // false is passed. The saved state goes here rather than to super, which received null.
    if (configController != null) {
      mFragmentController.initFragmentContainer(fragments, startFragment, savedInstanceState, configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION));
    } else {
      mFragmentController.initFragmentContainer(fragments, startFragment, savedInstanceState, false);
    }

    freeBankController.registerFreebankLogoutCallBack();

    // Null makes the overridden setIntent route the current launch intent once the tabs exist, so
    // links and pushes that started the activity are handled.
    setIntent(null);
  }

  private void initViews() {
    mMainCoordinatorContent = findViewById(R.id.main_coordinator_content);
    mBottomNavigationBarShadow = findViewById(R.id.bottom);
    mTabContainer = findViewById(com.rebbix.telviro.R.id.bottom_navigation_bar_item_container);
    mBetterViewAnimator = findViewById(R.id.layout_fragments);
  }

  /**
   * Keeps an existing helper whose banner is on screen. Otherwise it builds a new one, binds it to
   * the banner view and its overlay, and lets it report visibility changes to
   * onBankBannerVisibilityChanged.
   */
  private void initBankBannerHelper() {
    Log.d("BankBannerHelper", "initBankBannerHelper: helper=" + bankBannerHelper
        + ", isVisible=" + (bankBannerHelper != null ? bankBannerHelper.isBannerVisible() : "null"));

    if (bankBannerHelper != null && bankBannerHelper.isBannerVisible()) {
      Log.d("BankBannerHelper", "initBankBannerHelper: returning early, banner visible");
      return;
    }

    ComposeView bankBannerCompose = findViewById(R.id.bottom_navigation_bank_message_compose);
    View overlay = findViewById(R.id.bank_banner_overlay);

    Log.d("BankBannerHelper", "initBankBannerHelper: creating new helper");
    bankBannerHelper = new BankOnboardingBannerHelper(this, freeBankController, this::onBankBannerVisibilityChanged);
    bankBannerHelper.init(bankBannerCompose, overlay);
  }

  /**
   * Returns Unit because it is passed to the Kotlin helper as a function reference. Every change
   * redraws the bar, because the bar layout takes the banner's visibility as input.
   */
  public Unit onBankBannerVisibilityChanged(Boolean isVisible) {
    updateBottomNavBar();
    return Unit.INSTANCE;
  }

  /**
   * Does nothing until initBankBannerHelper has created the helper.
   */
  private void checkPendingBankBanner() {
    if (bankBannerHelper != null) {
      bankBannerHelper.checkAndShowBanner();
    }
  }

  /**
   * Back goes first to a visible Compose fragment, then to a visible classic fragment, then to the
   * navigation controller. Only when all three decline is the exit dialog shown. super is never
   * called, so back never finishes the activity directly.
   */
  @Override
  @SuppressLint("MissingSuperCall")
  public void onBackPressed() {
    BaseFragment visibleFragment = getVisibleFragment();
    BaseComposeFragment visibleComposeFragment = getVisibleComposeFragment();

    if (visibleComposeFragment != null && visibleComposeFragment.onBackPressed()) {
      return;
    }

    if (visibleFragment != null && visibleFragment.onBackPressed()) {
      return;
    }

    if (!mFragmentController.onBackPressed()) {
      MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
      mDialog = builder.content(R.string.mk_exit_app_confirmation_text)
          .positiveText(R.string.yes_upper)
          .negativeText(R.string.cancel_upper)
          .onPositive(this)
          .show();
    } else if (!isOnExcludedScreen() && BankPushManager.INSTANCE.hasOnboardingInProgress(this)) {
      // After the controller has handled back, a pending bank banner may appear on the new screen,
      // unless that screen is excluded.
      checkPendingBankBanner();
    }
  }

  /**
   * Screens where the bank banner must not appear: five checkout and payment screens matched by
   * simple class name, any class whose name starts with Bnpl, and any screen reached from
   * checkout. With no controller or no current fragment the result is false. For example,
   * BnplIntroFragment matches through the prefix.
   */
  private boolean isOnExcludedScreen() {
    if (mFragmentController == null) {
      return false;
    }
    Class<?> currentFragment = mFragmentController.getCurrentFragment();
    if (currentFragment == null) {
      return false;
    }
    String fragmentName = currentFragment.getSimpleName();
    return fragmentName.equals("NewCheckoutFragment") ||
        fragmentName.equals("PaymentDoneFragment") ||
        fragmentName.equals("BankPaymentFragment") ||
        fragmentName.equals("PostPaymentFragment") ||
        fragmentName.equals("ThankYouFragment") ||
        fragmentName.startsWith("Bnpl") ||
        mFragmentController.isFromCheckout();
  }

  /**
   * Returns false when the controller holds no fragment of that class; otherwise it asks the
   * controller to remove the fragment and returns true.
   */
  public boolean removeFragment(Class<? extends Fragment> fragmentClass) {
    Fragment fragment = mFragmentController.getFragmentByClass(fragmentClass);
    if (fragment == null) {
      return false;
    }
    mFragmentController.removeFragment(fragment);
    return true;
  }

  /**
   * Only the exit dialog registers this callback, and only for its positive button, so any call
   * here ends the activity.
   */
  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    finish();
  }

  /**
   * Returns null when the context does not resolve to a MainActivity, so callers must check the
   * result.
   */
  public static MainActivity getMainActivity(Context activity) {
    BaseActivity baseActivity = BaseActivity.get(activity);
    if (baseActivity instanceof MainActivity) {
      return (MainActivity) baseActivity;
    }
    return null;
  }

  /**
   * Unlike getVisibleFragment, this returns the controller's switched object with no type or
   * visibility check.
   */
  public Fragment getCurrentFragment() {
    return mFragmentController.getCurrentFragmentSwitchedObject();
  }

  public NavigationFragmentController getNavigationFragmentController() {
    return mFragmentController;
  }

  public void setBottomNavigationBarVisible(boolean visible) {
    setBottomNavigationBarVisible(visible, false);
  }

  /**
   * Returns early only when the state is unchanged and no animation is asked for, so an animated
   * call always runs. An animated show makes the view visible and slides it to offset 0 over 200
   * ms. An animated hide is posted to the view's queue and slides the bar down.
   */
  public void setBottomNavigationBarVisible(boolean visible, boolean withAnimation) {
    if (isBottomBarVisible == visible && !withAnimation) return;

    isBottomBarVisible = visible;

    if (bottomNavComposeView != null) {
      if (withAnimation) {
        if (visible) {
          bottomNavComposeView.setVisibility(View.VISIBLE);
          bottomNavComposeView.animate()
              .translationY(0f)
              .setDuration(200)
              .start();
        } else {
          bottomNavComposeView.post(() -> animateBottomNavComposeViewOut());
        }
      } else {
        // Without animation the offset is reset to 0, so a bar that was slid away comes back in
        // place when it is shown again.
        bottomNavComposeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        bottomNavComposeView.setTranslationY(0f);
      }
      // The redraw needs the view, but isBottomBarVisible has already been updated above even when
      // the view is missing.
      updateBottomNavBar();
    }
  }

  /**
   * Slides by the bar's own height, or by the maximum tab-bar height dimension when the height is
   * still 0. The view is set to GONE only when the 200 ms slide ends.
   */
  private void animateBottomNavComposeViewOut() {
    float targetHeight = bottomNavComposeView.getHeight() > 0 ? bottomNavComposeView.getHeight()
        : getResources().getDimensionPixelSize(R.dimen.bottom_navigation_tab_bar_max_height);

    bottomNavComposeView.animate()
        .translationY(targetHeight)
        .setDuration(200)
        .withEndAction(() -> bottomNavComposeView.setVisibility(View.GONE))
        .start();
  }

  /**
   * Both checks return false rather than fail when injection left the controller null.
   */
  public boolean isAuthorized() {
    return authController != null && authController.authorized();
  }

  public boolean hasBlack() {
    return profileController != null && profileController.hasBlack();
  }

  public boolean isBottomNavigationBarVisible() {
    return isBottomBarVisible;
  }

  @Override
  public ObjectGraph createActivityGraph() {
    return ActivityScope.activityScope(this).getResultGraph();
  }

  /**
   * Left empty, so this activity reports no screen analytics through either base hook.
   */
  @Override
  public void createAnalyticsScreen() {

  }

  @Override
  public void analyticsScreenEvent(boolean pIsCreate) {

  }

  /**
   * Shows a held step only to an authorized user, then drops it. For a signed-out user the step is
   * kept for a later call. The delay request is cleared on every call.
   */
  public void checkOnboarding() {
    if (onboardingStep != null && authController.authorized()) {
      OnboardingFragment.Companion.show(this, onboardingStep);
      onboardingStep = null;
    }
    authController.delayOnbording(false);
  }

  public void getAppBonusInfo() {
    // The same observer instance is reused on each call that passes mustShow, so one result shows
    // the dialog once.
    if (BonusDialogFragment.Companion.mustShow(this)) {
      viewModel.getAppBonusInfoData().observe(this, appBonusObserver);
      // The observer is attached before the request, so the result the request produces reaches
      // showAppBonus.
      viewModel.getAppBonusInfo();
    }
  }

  /**
   * The show date is saved before appUpdate starts, so the next check is gated again even if this
   * one fails.
   */
  public void checkAppUpdate() {
    if (CanWeShowUtilsKt.canWeShow(getApplicationContext(), 7, "show_update_app_dialog")) {
      CanWeShowUtilsKt.saveLastShowDate(getApplicationContext(), "show_update_app_dialog");
      appUpdate();
    }
  }

  /**
   * Session work runs before super.onResume. On a new session the event is logged and the ORDER,
   * VIEW_COLUMN_COUNT and FILTERS entries are removed from local storage.
   */
  @Override
  public void onResume() {
    UserSessionActivityUtils.onNewSession();
    if (UserSessionActivityUtils.isNewSession()) {
      MKAnalytics.get().pushEvent(EventType.NEW_SESSION);
      TinyDB db = new TinyDB(getApplicationContext());
      db.remove("ORDER");
      db.remove("VIEW_COLUMN_COUNT");
      db.remove("FILTERS");
    }
    updateRetenoTokenIfNeed();
    // One-shot flag: it is cleared before the bank login or user info opens, so a later resume
    // does not open it again.
    if (freeBankController.getShowBankLoginAfterLogout()) {
      freeBankController.setShowBankLoginAfterLogout(false);
      freeBankController.openUserInfoOrAuthorization(this);
    }
    if (BankPushManager.INSTANCE.hasOnboardingInProgress(this)) {
      checkPendingBankBanner();
    }
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * When the token needs updating and the profile is loaded, its attributes are pushed at once.
   * Otherwise a reload starts, and onProfileUpdated pushes the attributes when
   * ReloadProfileCompleted arrives.
   */
  private void updateRetenoTokenIfNeed() {
    if (profileController != null && RetenoUtilsKt.shouldUpdateRetenoToken(this)) {
      if (profileController.getUserProfileInfo() == null) {
        profileController.reloadProfile();
      } else {
        RetenoUtilsKt.setUserAttributes(this, profileController.getUserProfileInfo());
      }
    }
  }

  @Override
  public void onRestart() {
    super.onRestart();
    mFragmentController.activityRestart();
  }

  @Override
  public void onStart() {
    super.onStart();

    AnalyticsUtils.getHelper().onStartMainActivity();

    // With null events both handlers read current values: the basket size preference, and the
    // profile's delivered_orders (0 when there is no profile).
    onBasketSizeChanged(null);
    onUpdateOrdersCountEvent(null);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops install-state callbacks while the activity is stopped; appUpdate registers the
    // listener again on its next run.
    if (mAppUpdateManager != null)
      mAppUpdateManager.unregisterListener(installStateUpdatedListener);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Permission results for the location request codes go to the visible location fragment only.
    if (
        (
            requestCode == BaseLocationFragment.MY_PERMISSIONS_REQUEST_LOCATION
                || requestCode == BaseLocationFragment.MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION
        )
            && getVisibleFragment() instanceof BaseLocationFragment) {
      ((BaseLocationFragment) getVisibleFragment()).setRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 100 goes to a location fragment only if one is visible. In every other case,
    // including 100 with no such fragment, the update, basket and auth branches below are checked.
    if (requestCode == 100
        && getVisibleFragment() instanceof BaseLocationFragment
    ) {
      ((BaseLocationFragment) getVisibleFragment()).activityResult(requestCode, resultCode, data);
    } else {
      if (requestCode == RC_APP_UPDATE) {
        if (resultCode != RESULT_OK) {
          Log.e(TAG, "onActivityResult: app download failed");
        }
      }

      // A RESULT_OK for the basket request replaces the current fragment with the basket, without
      // adding it to the back stack.
      if (ExpireActivity.BASKET_REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
        NavigationFragmentController mFragmentController = getNavigationFragmentController();
        if (mFragmentController != null) {
          Fragment currentFragment = mFragmentController.getCurrentFragmentObject();
          mFragmentController.removeFragmentWithoutStack(currentFragment, mFragmentController.getCurrentTabContainer());
          NewBasketFragment.show(this);
        }
      }

      if (AuthController.AUTH_REQUEST_CODE == requestCode) {
        boolean withTabBar = (AuthController.AUTH_REQUEST_CODE == requestCode);
        // After a successful sign-in, when config requires GDPR consent, the offers screen opens
        // if it is due for this user id.
        if (Activity.RESULT_OK == resultCode && configController.isRequireGdpr()) {

          if (GetOffersFragment.Companion.mustShow(profileController.getUserId(), MainActivity.this)) {
            GetOffersFragment.Companion.show(MainActivity.this);
          }
        }

        KeyboardUtils.hideSoftKeyboard(this);

        if (Activity.RESULT_OK == resultCode) {
          // The success message depends on the sign-in method. SMS shows only the bottom message.
          // Both email methods first ask the credential helper to save the Google credential. Any
          // other method shows nothing.
          switch (authController.getSignInMethod()) {
            case SMS:
              showBottomMessageSignInBySMS(withTabBar);
              break;
            case EMAIL:
            case EMAIL_SMARTLOCK:
              SmartLockHelper lockHelper = new SmartLockHelper(this, authController, null);
              lockHelper.requestSaveGoogleCredential();
              showBottomMessageSignInByEmail(withTabBar);
              break;
          }
        }
      }
    }
  }

  /**
   * When due, the push prompt goes into the current tab container; the market review dialog is
   * requested in every case.
   */
  private void showAppReview() {
    if (PushNotificationFragment.Companion.mustShow(this)) {
      PushNotificationFragment.Companion.show(this,
          mFragmentController.getCurrentTabContainer());
    }
    MarketReviewDialogFragment.Companion.showAppReview(this);
  }

  /**
   * Install status 11 opens the complete-update dialog, status 4 stops listening, and any other
   * status is only logged.
   */
  InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
    @Override
    public void onStateUpdate(InstallState state) {
      if (state.installStatus() == 11) {
        popupSnackbarForCompleteUpdate();
      } else if (state.installStatus() == 4) {
        if (mAppUpdateManager != null) {
          mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        }
      } else {
        Log.i(TAG, "InstallStateUpdatedListener: state: " + state.installStatus());
      }
    }
  };

  private void appUpdate() {
    // The factory builds the shared update component on first use, from the application context
    // when there is one.
    mAppUpdateManager = AppUpdateManagerFactory.create(this);

    // The listener is registered before the info request, so install progress of a flow started
    // from the result reaches it.
    mAppUpdateManager.registerListener(installStateUpdatedListener);
    mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(updateInfo -> handleAppUpdateInfo(updateInfo));
    mAppUpdateManager.getAppUpdateInfo().addOnFailureListener(error -> handleAppUpdateError(error));
  }

  /**
   * The dialog's update button dismisses it and asks the manager to finish installing; when there
   * is no manager the button only dismisses.
   */
  private void popupSnackbarForCompleteUpdate() {
    MaterialDialog dialog = MaterialDialogHelper.buildBottomDialog(this, R.layout.app_update_message, false);
    dialog.show();
    dialog.findViewById(R.id.update_action).setOnClickListener(
        v -> {
          dialog.dismiss();
          if (MainActivity.this.mAppUpdateManager != null) {
            MainActivity.this.mAppUpdateManager.completeUpdate();
          }
        });
  }

  private void showUpdateError() {
    // The error dialog appears only while this window has focus; otherwise the failure passes
    // silently.
    if (!this.hasWindowFocus()) {
      return;
    }

    MaterialDialog dialog = MaterialDialogHelper.buildBottomDialog(this, R.layout.show_upadate_error_message, false);
    dialog.show();

    new MaterialDialogHelper.PostDialogClose(dialog);
  }

  /**
   * CLEAR_TASK together with NEW_TASK empties the existing task first, so this activity starts as
   * the only one in it.
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, MainActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  public static void startDeepLink(Activity activity, Uri uri) {
    // Both branches clear the activities above a running instance and carry the uri as data and as
    // the referrer extra. Bank links use SINGLE_TOP, so a MainActivity already on top receives
    // them through onNewIntent; other links use NEW_TASK.
    if (FreeBankDeeplinkHandlerKt.isFreeBankHost(uri) || FreeBankDeeplinkHandlerKt.isNortazoOtpForBank(uri)) {
      activity.startActivity(new Intent(activity, MainActivity.class)
          .setData(uri)
          .putExtra(Intent.EXTRA_REFERRER, uri)
          .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    } else {
      activity.startActivity(new Intent(activity, MainActivity.class)
          .setData(uri)
          .putExtra(Intent.EXTRA_REFERRER, uri)
          .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    // Turns off the transition animation for the calling activity as well.
    activity.overridePendingTransition(0, 0);
  }

  /**
   * Same routing as startDeepLink, but no referrer extra is added.
   */
  public static void startPushDeepLink(Activity activity, Uri uri) {
    if (FreeBankDeeplinkHandlerKt.isFreeBankHost(uri) || FreeBankDeeplinkHandlerKt.isNortazoOtpForBank(uri)) {
      activity.startActivity(new Intent(activity, MainActivity.class)
          .setData(uri)
          .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    } else {
      activity.startActivity(new Intent(activity, MainActivity.class)
          .setData(uri)
          .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    activity.overridePendingTransition(0, 0);
  }

  public static void startWithoutAnimation(Activity activity) {
    activity.startActivity(new Intent(activity, MainActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    activity.overridePendingTransition(0, 0);
  }

  /**
   * The dialog gets its data and controllers first. Pending transactions then run, so a dialog
   * still being added is found by its tag. A second copy is not shown, and no dialog appears while
   * onboarding is in progress.
   */
  public void showAddToWishListDialogFragment(String productId,
                                              String clickProductUrl,
                                              WishListsResponse wishListsData,
                                              Source source,
                                              ResultCallback<Boolean> resultCallback) {

    AddToWishListDialogFragment addToWishListDialogFragment = AddToWishListDialogFragment.Companion.newInstance();
    addToWishListDialogFragment.setWishListsResponseData(clickProductUrl, productId, wishListsData, source, resultCallback);
    addToWishListDialogFragment.initCoroutinesRestApi(coroutinesRestApi);
    addToWishListDialogFragment.initWishlistController(wishlistController);

    getSupportFragmentManager().executePendingTransactions();
    if (getSupportFragmentManager().findFragmentByTag("AddToWishListDialogFragment") == null
        && !authController.isOnboardingInProgress()) {
      addToWishListDialogFragment.show(getSupportFragmentManager(), "AddToWishListDialogFragment");
    }
  }

  private void showBonusDialogFragment(AppBonus appBonus) {
    BonusDialogFragment bonusDialogFragment = BonusDialogFragment.Companion.newInstance(appBonus);
    bonusDialogFragment.setControllers(coroutinesRestApi, authController, profileController);
    bonusDialogFragment.show(getSupportFragmentManager(), "BonusDialogFragment");
  }

  /**
   * A null bonus from the view model shows nothing.
   */
  private void showAppBonus(AppBonus appBonus) {
    if (appBonus != null) showBonusDialogFragment(appBonus);
  }

  /**
   * Both getters return the controller's current fragment only when it has the wanted type and is
   * visible, otherwise null; onBackPressed relies on that null to skip a step.
   */
  public BaseComposeFragment getVisibleComposeFragment() {
    Fragment currentFragment = mFragmentController.getCurrentFragmentObject();
    if (currentFragment instanceof BaseComposeFragment && currentFragment.isVisible()) {
      return (BaseComposeFragment) currentFragment;
    }
    return null;
  }

  public BaseFragment getVisibleFragment() {
    Fragment currentFragment = mFragmentController.getCurrentFragmentObject();
    if (currentFragment instanceof BaseFragment && currentFragment.isVisible()) {
      return (BaseFragment) currentFragment;
    }
    return null;
  }

  public MainViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The tab-bar variant is built first and replaced when withTabBar is false. A missing first name
   * becomes an empty string in the greeting.
   */
  private void showBottomMessageSignInByEmail(boolean withTabBar) {
    MaterialDialog dialog = MaterialDialogHelper.buildBottomDialog(this, R.layout.sign_in_success_message, false);
    if (!withTabBar) {
      dialog = MaterialDialogHelper.buildBottomDialogWithoutTabBar(this, R.layout.sign_in_success_message, false);
    }
    String name = (profileController.getFirstName() != null) ? profileController.getFirstName() : "";
    ((TextView) dialog.findViewById(R.id.message)).setText(getString(R.string.sign_in_by_email_success, name));
    dialog.show();
    new MaterialDialogHelper.PostDialogClose(dialog);
  }

  private void showBottomMessageSignInBySMS(boolean withTabBar) {
    // Skipped while the activity is finishing, so no dialog is shown on a closing window.
    if (!isFinishing()) {
      MaterialDialog dialog = MaterialDialogHelper.buildBottomDialog(this, R.layout.sign_in_success_message, false);
      if (!withTabBar) {
        dialog = MaterialDialogHelper.buildBottomDialogWithoutTabBar(this, R.layout.sign_in_success_message, false);
      }
      dialog.show();
      new MaterialDialogHelper.PostDialogClose(dialog);
    }
  }

  /**
   * setIntent runs before super, so the new intent is routed at once and getIntent returns it from
   * then on.
   */
  @Override
  public void onNewIntent(Intent intent) {
    setIntent(intent);
    super.onNewIntent(intent);
  }

  /**
   * The view is inflated without a parent and given the intent and the dispatcher; the dialog is
   * kept in mDialog so onCloseDialog can close it.
   */
  private void showFirebaseDialog(Intent intent) {
    FirebaseMessageView view = (FirebaseMessageView) getLayoutInflater().inflate(R.layout.activity_firebase_message, null);
    view.setContent(intent, deepLinkDispatcher);
    mDialog = new MaterialDialog.Builder(this)
        .customView(view, false)
        .show();
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onAnalyticsInitializedEvent(AnalyticsUtils.OnAnalyticsInitializedEvent pEvent) {
    AnalyticsUtils.getHelper().onAnalyticsInitializedEvent();
  }

  /**
   * Completes the attribute update that updateRetenoTokenIfNeed could not do while the profile was
   * still missing.
   */
  @Subscribe
  public void onProfileUpdated(InfoView.ReloadProfileCompleted event) {
    if (profileController.getUserProfileInfo() != null && RetenoUtilsKt.shouldUpdateRetenoToken(this)) {
      RetenoUtilsKt.setUserAttributes(this, profileController.getUserProfileInfo());
    }
  }

  @Subscribe
  public void OnInternetConnectionAvailableEvent(BaseActivity.OnInternetConnectionAvailableEvent event) {
    // When the connection returns, the profile is reloaded only if it is missing, while the basket
    // is reloaded every time.
    if (profileController != null
        && profileController.getUserProfileInfo() == null) profileController.reloadProfileSimple();
    mBasketController.reload();
  }

  @Subscribe
  public void onRequestShowContainerEvent(RequestShowContainerEvent event) {
    selectTab(BottomTab.values()[event.get()]);
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onShowOnboardingEvent(AuthController.ShowOnboardingEvent event) {
    // Null events or payloads are ignored. While a delay is requested the step is held for
    // checkOnboarding; otherwise it is shown now and the delay request is cleared.
    if (event != null && event.get() != null) {
      if (authController.shouldDelayOnbording()) {
        onboardingStep = event.get();
      } else {
        OnboardingFragment.Companion.show(this, event.get());
        authController.delayOnbording(false);
      }
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onReceiveInstallReferrerEvent(InstallReferrerListener.OnReceiveInstallReferrerEvent event) {
    final TinyDB db = new TinyDB(getApplicationContext());
    String branchReferredLink = db.getString("mk_nortazo_friends_invite_url");
    String googleReferrerLink = db.getString("mk_google_play_install_referrer_url");

    // fall back to the Branch referring link when only the Play referrer is stored
    if (!TextUtils.isEmpty(googleReferrerLink) &&
        TextUtils.isEmpty(branchReferredLink) &&
        Branch.getInstance() != null) {
      // When Branch holds no referring params either, a session is started with the listener, and
      // any link found that way is not dispatched by this method.
      BranchInstallReferralListener branchListener = new BranchInstallReferralListener(getApplicationContext());
      branchReferredLink = branchListener.getBranchReferringLink(Branch.getInstance().getLatestReferringParams());
      if (TextUtils.isEmpty(branchReferredLink)) {
        Branch.getInstance().initSession(branchListener, null, this);
      }
    }
    // Both stored links are removed in every case, so a later referrer event does not replay them;
    // only a non-empty Branch link is dispatched.
    db.remove("mk_nortazo_friends_invite_url");
    db.remove("mk_google_play_install_referrer_url");
    if (!TextUtils.isEmpty(branchReferredLink)) {
      deepLinkDispatcher.startInstallReferringLink(branchReferredLink);
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onSignedOutEvent(AuthController.SignOutEvent pEvent) {
    // Sign-out from the app is passed on to the bank controller's logout.
    freeBankController.logOutFreeBank(this);
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onFabVisibilityChanged(final FabVisibilityChanged event) {
    final boolean visible = event.get();
    // Applies the requested visibility without animation; the event's withAnimation flag is not
    // used.
    setBottomNavigationBarVisible(visible);
    updateBottomNavBar();

    // The card congrats, card balance and both Bnpl intro screens hide the bar again, whatever the
    // event asked. The screen is matched by simple class name against each fragment's tag. Any
    // exception in this check goes to Crashlytics instead of being thrown.
    try {
      NavigationFragmentController mFragmentController = getNavigationFragmentController();
      if (mFragmentController != null && mFragmentController.getCurrentFragment() != null) {
        String currentFragmentName = mFragmentController.getCurrentFragment().getSimpleName();
        if (currentFragmentName.equals(CardCongratsFragment.Companion.getFRAGMENT_TAG()) ||
            currentFragmentName.equals(CardBalanceFragment.Companion.getFRAGMENT_TAG()) ||
            currentFragmentName.equals(BnplIntroFragment.Companion.getFRAGMENT_TAG()) ||
            currentFragmentName.equals(BnplOnboardingFragment.Companion.getFRAGMENT_TAG()))
        {
          setBottomNavigationBarVisible(false);
          updateBottomNavBar();
        }
      }
    } catch (Throwable e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onHideBottomTab(HideBottomTab event) {
    setBottomNavigationBarVisible(false);
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onHideBottomTabShadow(HideBottomTabShadow event) {
    if (mBottomNavigationBarShadow != null && event.get() != null) {
      UiUtils.setVisible(event.get(), mBottomNavigationBarShadow);
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onShowAppReviewEvent(ShowAppReviewEvent event) {
    showAppReview();
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onRequestRefreshCampaigns(final NavigationFragmentController.OnContainerShowEvent event) {
    // The controller sends a TabFragments index, whose order differs from BottomTab's.
    switch (TabFragments.values()[event.get()]) {
      case MARKET: selectedTab = BottomTab.CATALOG; break;
      case BASKET: selectedTab = BottomTab.BASKET; break;
      // Favourites and menu both highlight PROFILE; any other tab, such as CAMPAIGNS, falls to the
      // default.
      case FAVOURITES: case MENU: selectedTab = BottomTab.PROFILE; break;
      default: selectedTab = BottomTab.CAMPAIGNS;
    }
    updateBottomNavBar();

    // A container switch is the other point, besides back, where a banner held back on an excluded
    // screen can appear.
    if (!isOnExcludedScreen() && BankPushManager.INSTANCE.hasOnboardingInProgress(this)) {
      checkPendingBankBanner();
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onReceiveInstallReferrerEvent(InstallReferrerListener.OnReceiveInstallFacebookReferrerEvent event) {
    // Overloads the handler above, told apart by event type. Only a non-null payload whose string
    // form is not empty is dispatched.
    if (event != null && event.get() != null && !TextUtils.isEmpty(event.get().toString())) {
      deepLinkDispatcher.startInstallReferringLink(event.get().toString());
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onBasketSizeChanged(BasketIconView.BasketSizeChanged event) {
    // The event content is ignored and the count is read from the preference each time, which lets
    // onStart pass null.
    basketBadgeCount = basketSizePreference.get();
    updateBottomNavBar();
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onUpdateOrdersCountEvent(ProfileController.OnUpdateOrdersCountEvent event) {
    // A null event is replaced by one built from the profile. For example, onStart with a loaded
    // profile that has 3 delivered orders sets the badge to 3, and with no profile it sets 0.
    ProfileController.OnUpdateOrdersCountEvent countEvent = event;
    if (countEvent == null) {
      int count = profileController.getUserProfileInfo() != null
          ? profileController.getUserProfileInfo().delivered_orders : 0;
      countEvent = new ProfileController.OnUpdateOrdersCountEvent(count);
    }
    deliveredOrdersCount = countEvent.get();
    updateBottomNavBar();
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onConfigUpdatedEvent(ConfigController.ConfigUpdated event) {
    checkVersion();
  }

  /**
   * Like SplashActivity.checkVersion: when the updated config no longer supports this version,
   * opens OldVersionActivity and closes this screen.
   */
  private void checkVersion() {
    // Without a loaded config no version check happens.
    Config config = configController.getConfig();
    if (config != null && config.toOldVesion()) {
      OldVersionActivity.start(this, configController.getTextMin(this));
      finish();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (newConfig == null) return;
    // Only portrait and landscape reach the controller; any other value, such as an undefined
    // orientation, is ignored.
    switch (newConfig.orientation) {
      case Configuration.ORIENTATION_LANDSCAPE:
      case Configuration.ORIENTATION_PORTRAIT:
        mFragmentController.onOrientationChanged();
        break;
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onShowBottomBonusDialog(ShowBottomBonusDialog event) {
    // Runs the same mustShow-gated fetch as a direct call to getAppBonusInfo.
    getAppBonusInfo();
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onCloseDialog(FirebaseMessageView.CloseDialog event) {
    // The reference is cleared after closing, so a later event does not try to close the same
    // dialog again.
    MaterialDialogHelper.closeDialog(mDialog);
    mDialog = null;
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onShowBankBannerEvent(BankPushManager.ShowBankBannerEvent event) {
    Log.d("BankBanner", "onShowBankBannerEvent received, screen=" + (event != null && event.get() != null ? event.get().getScreenId() : "null"));
    // On an excluded screen nothing is queued here. The later checks in onBackPressed and
    // onRequestRefreshCampaigns can show the banner once the screen changes and onboarding is
    // still in progress.
    if (event == null || event.get() == null) return;
    if (isOnExcludedScreen()) {
      Log.d("BankBanner", "onShowBankBannerEvent: on excluded screen, waiting for screen change");
      return;
    }
    Log.d("BankBanner", "onShowBankBannerEvent: showing banner now");
    checkPendingBankBanner();
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    // Level TRIM_MEMORY_RUNNING_LOW and all higher levels are passed on. For example,
    // TRIM_MEMORY_UI_HIDDEN passes and TRIM_MEMORY_RUNNING_MODERATE does not.
    if (level >= TRIM_MEMORY_RUNNING_LOW) {
      mFragmentController.onLowMemory(level);
    }
  }

  @Override
  public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    try {
      // State comes from the view model only when four things hold: config is loaded, the
      // DISABLE_VIEW_MODEL switch is off, the remote flag use_main_view_model is on, and the view
      // model holds a bundle. Every other case, and any exception, restores from the system
      // bundle.
      if (configController == null || !configController.hasConfig() || configController.getSwitcher(ConfigController.DISABLE_VIEW_MODEL)) {
        super.onRestoreInstanceState(savedInstanceState);
      } else if (viewModel == null
          || !FirebaseHelper.INSTANCE.getBoolean("use_main_view_model")
          || viewModel.getSavedInstanceState() == null) {
        super.onRestoreInstanceState(savedInstanceState);
      } else {
        super.onRestoreInstanceState(viewModel.getSavedInstanceState());
      }
    } catch (Throwable e) {
      super.onRestoreInstanceState(savedInstanceState);
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // super fills the bundle first. On the view model path that bundle is handed to the view model
    // and then cleared, so the system receives an empty one. Exceptions are reported to
    // Crashlytics.
    super.onSaveInstanceState(outState);
    try {
      if (configController == null || !configController.hasConfig() || configController.getSwitcher(ConfigController.DISABLE_VIEW_MODEL)) {
        // do nothing
      } else if (viewModel != null && FirebaseHelper.INSTANCE.getBoolean("use_main_view_model")) {
        viewModel.setSavedInstanceState(outState);
        outState.clear();
      }
    } catch (Throwable e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returning false means no options menu is shown.
    return false;
  }

  /**
   * A new tab either launches the bank flow (BANK, which leaves selectedTab unchanged) or updates
   * the highlight and shows the tab's container. Tapping the current tab again goes back one step
   * through the controller when its back stack has fragments; otherwise OnTabReselected is posted.
   */
  public void selectTab(@NonNull BottomTab bottomTab) {
    if (bottomTab != selectedTab) {
      if (bottomTab == BottomTab.BANK) {
        freeBankController.launchBankOrOnboarding(this, FreeBankController.FreeBankStartsFromEnum.MENU);
      } else {
        selectedTab = bottomTab;
        updateBottomNavBar();
        showSelectedFragment(bottomTab);
      }
    } else {
      TabFragments tabFragment = getTabFragmentFromBottomTab(bottomTab);
      if (mFragmentController.hasFragmentsInBackstack(tabFragment)) {
        mFragmentController.onBackPressed();
      } else {
        EventBus.post(new OnTabReselected(tabFragment));
      }
    }
  }

  /**
   * Redraws the whole bar from the current fields, so call it after any of them changes. Tab taps
   * return through onBottomNavTabChosen.
   */
  private void updateBottomNavBar() {
    if (bottomNavComposeView != null) {
      boolean isBankBannerVisible = bankBannerHelper != null && bankBannerHelper.isBannerVisible();
      BottomNavBarKt.setBottomNavBarContent(
          bottomNavComposeView,
          selectedTab,
          this::onBottomNavTabChosen,
          basketBadgeCount,
          deliveredOrdersCount,
          isBankBannerVisible
      );
    }
  }

  /**
   * Used only when a tab is reselected, and selectedTab is never BANK, so the BANK case is not
   * reached from selectTab.
   */
  private TabFragments getTabFragmentFromBottomTab(BottomTab bottomTab) {
    switch (bottomTab) {
      case CAMPAIGNS:
        return TabFragments.CAMPAIGNS;
      case CATALOG:
        return TabFragments.MARKET;
      case BASKET:
        return TabFragments.BASKET;
      case BANK:
        return TabFragments.FAVOURITES;
      case PROFILE:
        return TabFragments.MENU;
      default:
        return TabFragments.CAMPAIGNS;
    }
  }

  /**
   * Any tap first hides a visible bank banner with close tracking, then selects the tab.
   */
  public Unit onBottomNavTabChosen(BottomTab bottomTab) {
    if (bankBannerHelper != null && bankBannerHelper.isBannerVisible()) {
      bankBannerHelper.hideBannerWithCloseTracking();
    }
    selectTab(bottomTab);
    return Unit.INSTANCE;
  }

  /**
   * For CATALOG the market container opens only when the current fragment is not already the
   * market, matched by simple class name against its tag. selectTab handles BANK before calling
   * this method.
   */
  private void showSelectedFragment(@NonNull BottomTab bottomTab) {
    switch (bottomTab) {
      case CAMPAIGNS:
        mFragmentController.showFragmentContainer(TabFragments.CAMPAIGNS, CampaignLandingFragment.class);
        break;
      case CATALOG:
        if (mFragmentController.getCurrentFragment() == null
            || !mFragmentController.getCurrentFragment().getSimpleName().equals(MarketFragment.Companion.getFRAGMENT_TAG())) {
          mFragmentController.showFragmentContainer(TabFragments.MARKET, MarketFragment.class);
        }
        break;
      case BASKET:
        mFragmentController.showFragmentContainer(TabFragments.BASKET, NewBasketFragment.class);
        break;
      case BANK:
        freeBankController.launchBankOrOnboarding(this, FreeBankController.FreeBankStartsFromEnum.MENU);
        break;
      case PROFILE:
        mFragmentController.showFragmentContainer(TabFragments.MENU, NewProfileFragment.class);
        break;
    }
  }

  /**
   * Maps a TabFragments index to its root fragment. An index at or beyond the enum count returns
   * false, as does a market request while the market is already showing; other cases return the
   * controller's result.
   */
  private boolean showFragmentContainer(int pTab) {
    if (TabFragments.values().length <= pTab) {
      return false;
    }
    TabFragments tabFragment = TabFragments.values()[pTab];
    switch (tabFragment) {
      case CAMPAIGNS:
        return mFragmentController.showFragmentContainer(tabFragment, CampaignLandingFragment.class);
      case MARKET:
        if (mFragmentController.getCurrentFragment() != null
            && mFragmentController.getCurrentFragment().getSimpleName().equals(MarketFragment.Companion.getFRAGMENT_TAG())) {
          return false;
        } else {
          return mFragmentController.showFragmentContainer(tabFragment, MarketFragment.class);
        }
      case BASKET:
        return mFragmentController.showFragmentContainer(tabFragment, NewBasketFragment.class);
      case FAVOURITES:
        return mFragmentController.showFragmentContainer(tabFragment, FavouritesFragment.class);
      case MENU:
        return mFragmentController.showFragmentContainer(tabFragment, NewProfileFragment.class);
    }
    return false;
  }

  /**
   * When availability is 2 and the flexible type is allowed, a flexible update flow starts and the
   * method returns, with a failure to start only printed. Otherwise install status 11 opens the
   * complete-update dialog and anything else is logged.
   */
  public void handleAppUpdateInfo(AppUpdateInfo updateInfo) {
    if (updateInfo.updateAvailability() == 2) {
      if (updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
        try {
          mAppUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, this, RC_APP_UPDATE);
        } catch (IntentSender.SendIntentException e) {
          e.printStackTrace();
        }
        return;
      }
    }
    if (updateInfo.installStatus() == 11) {
      popupSnackbarForCompleteUpdate();
    } else {
      Log.e(TAG, "checkForAppUpdateAvailability: something else");
    }
  }

  /**
   * Any failure to fetch update info leads to the error dialog, which still depends on window
   * focus.
   */
  public void handleAppUpdateError(Exception error) {
    showUpdateError();
  }

  private void showBnpl() {
    // Opens the BNPL panel path, then hides the bar without animation.
    bnplStepsController.openBnplOrOnboarding(this, "api/v2/user/bnpl/panel/?go-back=false", null);
    setBottomNavigationBarVisible(false);
  }

  /**
   * Takes the link's deep link value, or else the deep_link_value query parameter of its link
   * string. When neither is found nothing is dispatched.
   */
  private void handleAppsflyerLink(DeepLink deepLink) {
    if (deepLink != null) {
      String deepLinkValue = deepLink.getDeepLinkValue();

      if (deepLinkValue == null) {
        String urlString = deepLink.getStringValue("link");
        if (urlString != null) {
          deepLinkValue = Uri.parse(urlString).getQueryParameter("deep_link_value");
        }
      }

      if (deepLinkValue != null) {
        deepLinkDispatcher.startInstallReferringLink(deepLinkValue);
        MainApplication.get(this).getAppsflyerLiveData().postValue(null);
      }
    }
  }

  @Override
  public void setIntent(Intent intent) {
    // An intent equal to the current one returns at once. Null means route the current intent
    // again, and with no current intent nothing happens.
    if (getIntent() != null && getIntent().equals(intent))
      return;

    if (intent == null) {
      intent = getIntent();
      if (intent == null) {
        return;
      }
    }

    super.setIntent(intent);
    // The same observer instance is registered on every accepted intent, tied to this activity's
    // lifecycle; handleAppsflyerLink posts null back to the live data after use so a link is not
    // dispatched again.
    MainApplication.get(this).getAppsflyerLiveData().observe(this, appsflyerObserver);
    // Routing order after observing: BANK_PUSH, then is_bank_push, then a push message, then the
    // data uri, then the es_link extra. Each of the first three ends routing when it applies.
    if (intent.getBooleanExtra("BANK_PUSH", false)) {
      FreeBankPushNotificationKt.handleFreeBankPushNotification(
          getApplicationContext(),
          intent,
          getCurrentFragment() != null,
          freeBankController,
          profileController.getNortazoId(this)
      );
      return;
    }

    if (intent.getBooleanExtra("is_bank_push", false)) {
      String screenId = BankPushManager.INSTANCE.getLastSdkStep(this);
      // The last SDK step wins over the push's own screen id. With neither, no open is tracked,
      // but the push is still marked clicked and the bank flow launches.
      if (screenId == null) screenId = intent.getStringExtra("bank_push_screen_id");
      if (screenId != null) {
        KvcOnboardingAnalytics.INSTANCE.trackPushOpen(screenId);
      }
      BankPushManager.INSTANCE.onPushClicked(this);
      freeBankController.launchBankOrOnboarding(this, FreeBankController.FreeBankStartsFromEnum.MENU);
      return;
    }

    // A push of the app's own whose payload FirebaseMessageView shows (a message, an image or a
    // link) opens that view; its button opens the link.
    if (intent.getBooleanExtra(FirebaseHelper.PUSH, false) && (intent.getStringExtra("message") != null
        || intent.getStringExtra("image") != null || intent.getStringExtra("url") != null)) {
      showFirebaseDialog(intent);
      return;
    }

    String data = null;
    if (intent.getData() != null) {
      data = intent.getData().toString();
    }

    // One-link and app short-link uris end routing here, so the dispatcher below never receives
    // them.
    if (HostProvider.isOneLinkDeepLink(data))
      return;

    if (HostProvider.isNortazoAppShortLink(data))
      return;

    // A bnpl/onboarding link opens BNPL and still goes on to the dispatcher below.
    if (!TextUtils.isEmpty(data) && data.contains("bnpl/onboarding")) {
      showBnpl();
    }

    if (!TextUtils.isEmpty(data) && deepLinkDispatcher != null) {
      deepLinkDispatcher.start(data);
      return;
    }

    // es_link is read only when the data uri was not dispatched, either because it was empty or
    // because there is no dispatcher.
    data = intent.getStringExtra("es_link");
    if (!TextUtils.isEmpty(data) && deepLinkDispatcher != null) {
      deepLinkDispatcher.start(data);
    }
  }

  public ConfigController getConfigController() {
    return configController;
  }
}
