/*
 * Shows the basket as the BASKET tab of the main activity's navigation and closes itself once the
 * basket no longer matches what it last displayed. The static show methods put an optional
 * campaign code name and prolong flag into the arguments, and createContentView passes them to
 * BasketController. Hiding or pausing stores a copy of the controller's full list in
 * mLastBasketList. On the next show that copy is checked against the stored basket size and the
 * current list: any mismatch removes the fragment, otherwise it reloads and sets the title.
 */
package ua.telviro.ui.basket;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.annotations.BasketSizePreference;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.products.ProductListFragment;
import ua.telviro.ui.view.basket.BasketIconView;

public class BasketFragment extends BaseFragment {

  public static final String FRAGMENT_TAG = "BasketFragment";

  private static final String extraCampaignCodeName = "CAMPAIGN_CODE_NAME";
  private static final String extraNeedProlong = "need_prolong";

  @Inject BasketController basketController;
  @Inject MainActivity mMainActivity;
  private String campaignCodeName;
  @Inject @BasketSizePreference IntPreference mBasketSizePreference;

  public static void show(BaseActivity baseActivity) {
    show(baseActivity, null, null);
  }

  /**
   * Does nothing when getMainActivity returns null. Otherwise the fragment goes into the BASKET
   * tab with the given arguments and flags, either of which may be null.
   */
  private static void show(BaseActivity baseActivity, Bundle bundle, NavigationFragmentController.Flags flags) {
    MainActivity activity = MainActivity.getMainActivity(baseActivity);
    if (activity != null) {
      NavigationFragmentController nc = activity.getNavigationFragmentController();
      nc.show(BasketFragment.class, TabFragments.BASKET, bundle, flags, null);
    }
  }

  /**
   * The campaign code name may be null; then createContentView leaves the controller's campaign
   * untouched even when needProlong is true.
   */
  public static void show(BaseActivity baseActivity, String campaignCodeName, boolean needProlong) {
    Bundle bundle = new Bundle();
    bundle.putString(extraCampaignCodeName, campaignCodeName);
    bundle.putBoolean(extraNeedProlong, needProlong);
    show(baseActivity, bundle, NavigationFragmentController.Flags.REMOVE_ALL);
  }

  /**
   * Passes no arguments, so campaignCodeName stays null and the controller's campaign is not
   * changed.
   */
  public static void showAsMain(BaseActivity baseActivity) {
    show(baseActivity, null, NavigationFragmentController.Flags.REMOVE_ALL);
  }

  @Override
  public ObjectGraph createFragmentGraph() {
    return FragmentScope.fragmentScope(this).getResultGraph();
  }

  @Override
  public String getFragmentTag() {
    return FRAGMENT_TAG;
  }

  @Override
  public View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.basket_view, container, false);
    // campaignCodeName is only ever set from the arguments, so whenever it is non-null below,
    // getArguments is non-null too.
    if (getArguments() != null && getArguments().containsKey(extraCampaignCodeName))
      campaignCodeName = getArguments().getString(extraCampaignCodeName);
    if (campaignCodeName != null) {
      basketController.setCampaignCodeName(campaignCodeName);
      if (getArguments().getBoolean(extraNeedProlong, false)) {
        basketController.prolongCampaign(campaignCodeName);
      }
    }
    ButterKnife.bind(this, root);
    return root;
  }

  @OnClick(R.id.back_to_campaign)
  void onBackToCampaignClicked() {
    String codeName = null;
    // Prefers the campaign of the first item in the controller's current campaign list and falls
    // back to the argument. With an empty list and no argument, no product list opens, but the
    // fragment is still removed.
    List<BasketItem> basketList = basketController.getListByCampaign(basketController.getCampaignCodeName());
    if (basketList != null && !basketList.isEmpty()) {
      codeName = basketList.get(0).mCampaignInfo.mCodeName;
    } else if (!TextUtils.isEmpty(campaignCodeName)) {
      codeName = campaignCodeName;
    }
    if (!TextUtils.isEmpty(codeName))
      ProductListFragment.show(getContext(), codeName);
    mMainActivity.getNavigationFragmentController().removeFragment(this);
  }

  @Override
  public void onFragmentScreenVisibilityChanged(final boolean show) {
    super.onFragmentScreenVisibilityChanged(show);
    if (show) {
      onShowInternal();
    } else {
      // Copies only the outer list; the inner basket lists are shared with whatever getAllList
      // returned.
      mLastBasketList = new ArrayList<>(basketController.getAllList());
    }
  }

  private void onShowInternal() {
    // A null snapshot, as on the first show, always takes the reload branch. Otherwise the
    // fragment closes when the number of baskets in the snapshot differs from the stored basket
    // size (2 lists against a preference of 3, for example) or when the current list no longer
    // equals the snapshot.
    if (mLastBasketList != null
        && (mLastBasketList.size() != mBasketSizePreference.get()
        || !mLastBasketList.equals(basketController.getAllList()))) {

      // The removal is posted to a Handler on the current thread's Looper and is also run at once,
      // so it happens twice: now, and again after the current message is handled.
      new Handler().post(new Runnable() {
        @Override
        public void run() {
          mMainActivity.getNavigationFragmentController().removeFragment(BasketFragment.this);
        }
      });

      mMainActivity.getNavigationFragmentController().removeFragment(this);
    } else {
      basketController.reload();
      FirebaseAnalytics.getInstance(getContext().getApplicationContext()).logEvent("BasketActivity", null);
      onSetupTitle();
    }
  }

  /**
   * Null until the first hide or pause. Both of those set it, and only onShowInternal reads it.
   */
  private List<List<BasketItem>> mLastBasketList;

  @Override
  public void onPause() {
    super.onPause();
    mLastBasketList = new ArrayList<>(basketController.getAllList());
    basketController.reload();
    FirebaseAnalytics.getInstance(getContext().getApplicationContext()).logEvent("BasketListActivity", null);
  }

  @Override public boolean onBackPressed() {
    // Only a single-basket controller removes the fragment here; the method returns false in both
    // cases.
    if (!basketController.isMultiBasket())
      mMainActivity.getNavigationFragmentController().removeFragment(this);
    return false;
  }

  @Override public void onSetupTitle() {
    if (!isHidden() && getTitleToolbar() != null) {
      if (basketController.isMultiBasket())
        getTitleToolbar().showLogoAndUp();
      else
        getTitleToolbar().showLargeLogo();
    }
  }

  @Subscribe
  public void onBasketSizeChanged(BasketIconView.BasketSizeChanged event) {
    onSetupTitle();
    List<BasketItem> basketList = basketController.getListByCampaign(basketController.getCampaignCodeName());
    // Closes the fragment and reloads when it is hidden or the current campaign has no items. The
    // title is refreshed first in every case.
    if (isHidden() || basketList == null || basketList.isEmpty()) {
      mMainActivity.getNavigationFragmentController().removeFragment(this);
      basketController.reload();
      FirebaseAnalytics.getInstance(getContext().getApplicationContext()).logEvent("BasketListActivity", null);
    }
  }

}
