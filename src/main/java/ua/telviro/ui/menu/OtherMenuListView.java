/*
 * Scrollable menu whose content follows the login state. After inflation it injects its
 * dependencies, binds its child views and registers with DrawerPresenter, which calls showState to
 * switch between the signed-in and signed-out layouts. While attached to a window it is an Otto
 * subscriber. It refreshes the auth state whenever it gains window focus, and each time it becomes
 * visible it reloads recent products, user info, bonuses and the orders badge. The cash back and
 * BNPL entries need a loaded profile; without one they start NewAuthActivity with a request code,
 * and a matching ResultEvent with RESULT_OK opens the screen that was asked for.
 */
package ua.telviro.ui.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.auth.NewAuthActivity;
import ua.telviro.ui.auth.gdpr.GetOffersFragment;
import ua.telviro.ui.black.BlackInfoFragment;
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment;
import ua.telviro.ui.bnpl.profile.menu.BnplProfile;
import ua.telviro.ui.brands.BrandsFragment;
import ua.telviro.ui.campaigns.DrawerPresenter;
import ua.telviro.ui.campaigns.future.FutureCampaignsActivity;
import ua.telviro.ui.cashback.main.CashBackFragment;
import ua.telviro.ui.friends.ShareNortazoFriendFragment;
import ua.telviro.ui.help.fragments.HelpFragment;
import ua.telviro.ui.help.fragments.HelpWebFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment;
import ua.telviro.ui.product.pane.RecentProductsInfoPane;
import ua.telviro.ui.profile.InfoView;
import ua.telviro.ui.profile.ProfileMenuFragment;
import ua.telviro.ui.profile.bonuses.BonusViewNew;
import ua.telviro.ui.profile.bonuses.BonusesFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.wishlist.main.SubscriptionsFragment;
import ua.telviro.utils.AnalyticsUtils;

public class OtherMenuListView extends ScrollView implements DrawerPresenter.DrawerView {
    /**
     * Request codes that tag the sign-in activity result, so onResultEventEvent knows which screen
     * to open afterwards; the two values must stay distinct.
     */
    public static final int CASH_BACK_AUTH_REQUEST_CODE = 12341;
    public static final int BNPL_AUTH_REQUEST_CODE = 12342;

    @Inject
    DrawerPresenter mPresenter;
    @Inject
    BaseActivity activity;
    @Inject
    ProfileController profileController;
    @Inject
    ConfigController configController;

    @BindView(R.id.my_profile)
    View textProfile;
    @BindView(R.id.text_wishlist)
    View textWishlist;
    @BindView(R.id.text_orders)
    View textOrders;
    @BindView(R.id.orders_count_text_view)
    MKTextView ordersCountTextView;
    @BindView(R.id.cash_back_count_text_view)
    MKTextView cashBackCountTextView;
    @BindView(R.id.text_sign_in)
    View textSignIn;

    @BindView(R.id.recent_products_layout)
    View recentProductsLayout;

    @BindView(R.id.recent_products_pane)
    RecentProductsInfoPane recentProductsPane;

    @BindView(R.id.profile_avatar)
    MKImageView profileAvatar;
    @BindView(R.id.user_nick_name)
    MKTextView userNickName;
    @BindView(R.id.user_name)
    MKTextView userName;
    @BindView(R.id.user_phone)
    MKTextView userPhone;

    @BindView(R.id.bonus_description)
    TextView bonusDescription;
    @BindView(R.id.bonus)
    View bonusView;
    @BindView(R.id.cash_back)
    View cashBack;
    @BindView(R.id.bnpl_profile_menu)
    BnplProfile bnplProfileMenu;
    @BindView(R.id.nortazo_friend)
    View nortazoFriend;

    public OtherMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OtherMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Injection has to come before setView and the click wiring, since mPresenter, activity
        // and profileController are null until then; ButterKnife then binds the @BindView fields
        // and @OnClick handlers to the inflated children.
        ViewScope.viewScope(getContext()).inject(OtherMenuListView.this);
        ButterKnife.bind(this);

        mPresenter.setView(OtherMenuListView.this);
        // The pane reports whether it should hide, and the callback toggles the surrounding
        // recentProductsLayout rather than the pane alone.
        recentProductsPane.setShowListener(hide -> updateRecentProductsVisibility(hide));

        setOnClickListeners();
    }

    private void setOnClickListeners() {
        // The BNPL click target is reached only through BnplProfile's binding; if either is
        // missing, that entry gets no listener.
        if (bnplProfileMenu != null && bnplProfileMenu.getBinding() != null) {
            bnplProfileMenu.getBinding().openBnpl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here a profile loaded in ProfileController counts as signed in; otherwise
                    // the user signs in first and the flow resumes in onResultEventEvent with
                    // BNPL_AUTH_REQUEST_CODE.
                    if (profileController != null && profileController.getUserProfileInfo() != null) {
                        BnplListsMainFragment.Companion.show(getContext());
                    } else {
                        activity.startActivityForResult(new Intent(getContext(), NewAuthActivity.class),
                                BNPL_AUTH_REQUEST_CODE);
                    }
                }
            });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with register in onAttachedToWindow, so a detached view stops receiving bus
        // events; the two calls must stay balanced.
        EventBus.unregister(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
        // Presenter setup runs on every attach, not only the first.
        mPresenter.setupAttachedToWindow();
    }

    @Subscribe
    public void onResultEventEvent(BaseActivity.ResultEvent event) {
        if (event == null) {
            return;
        }
        // The two checks are independent, and any result other than RESULT_OK opens nothing; for
        // example, code 12342 with RESULT_OK opens the BNPL lists.
        if (CASH_BACK_AUTH_REQUEST_CODE == event.getRequestCode()
                && event.getResultCode() == Activity.RESULT_OK) {
            CashBackFragment.Companion.show(getContext(), true);
        }
        if (BNPL_AUTH_REQUEST_CODE == event.getRequestCode()
                && event.getResultCode() == Activity.RESULT_OK) {
            BnplListsMainFragment.Companion.show(getContext());
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only gaining focus triggers the refresh, such as when the user returns from another
        // activity; losing focus does nothing here.
        if (hasWindowFocus) {
            mPresenter.refreshAuthState();
        }
    }

    @OnClick(R.id.text_orders)
    public void onOrdersClicked() {
        NewOrdersFragment.Companion.show(getContext(), false);
    }

    @OnClick(R.id.my_profile)
    public void onMyProfileClicked() {
        ProfileMenuFragment.show(getContext());
    }

    @SuppressWarnings("unused")
    @OnClick(2131362680)
    public void onDepartmentClicked() {
    }

    @OnClick(R.id.text_wishlist)
    public void onWishlistClicked() {
        SubscriptionsFragment.Companion.show(activity);
    }

    @OnClick(R.id.text_support)
    public void onSupportClicked() {
        HelpFragment.Companion.show(getContext());
    }

    @OnClick(R.id.text_feedback)
    public void onFeedbackClicked() {
    }

    @OnClick(R.id.become_partner)
    public void onBecomePartner() {
        HelpWebFragment.Companion.show(getContext(), getContext().getString(R.string.become_partner), "https://hub.store.example/supplier/");
    }

    @OnClick(2131364469)
    public void onComingSoonClicked() {
        FutureCampaignsActivity.Companion.start(getContext());
    }

    @OnClick(R.id.text_sign_in)
    public void onAuthClicked() {
        AnalyticsUtils.getHelper().pushLoginFromMenu();
        mPresenter.authenticate(activity);
    }

    @OnClick(2131364481)
    public void onLogoutClicked() {
        // Sign-out happens only on the positive button; the negative button just dismisses the
        // dialog.
        new MaterialDialog.Builder(activity)
                .title(R.string.logout_title)
                .content(R.string.logout_content)
                .positiveText(R.string.logout_caps)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // After sign-out the basket tab's container is cleared, but only if a
                        // MainActivity can be reached from the context.
                        mPresenter.signOut();
                        MainActivity mainActivity = MainActivity.getMainActivity(getContext());
                        if (mainActivity != null) {
                            mainActivity.getNavigationFragmentController().clearContainer(TabFragments.BASKET);
                        }
                    }
                })
                .negativeText(R.string.cancel_caps)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showState(DrawerPresenter.UserState userState) {
        if (recentProductsPane != null) {
            // On every state change the recent products list is cleared and requested again with
            // this view's current visibility.
            recentProductsPane.clearAdapter();
            recentProductsPane.requestRecentProducts(getVisibility());
        }
        // Any state other than AUTHORIZED is handled as signed out. When signed in, the sign-in
        // row hides, the profile entries show, a bonus reload starts, and the bonus and cash back
        // values currently in ProfileController are shown.
        if (userState == DrawerPresenter.UserState.AUTHORIZED) {
            UiUtils.hide(textSignIn);
            UiUtils.show(textProfile);
            UiUtils.show(textWishlist);
            UiUtils.show(bonusView);
            UiUtils.show(cashBack);
            UiUtils.show(bnplProfileMenu);
            profileController.reloadBonus();
            showBonuses();
            showCashBack();
        } else {
            UiUtils.show(textSignIn);
            UiUtils.hide(textProfile);
            UiUtils.hide(textWishlist);
            UiUtils.hide(bonusView);
            UiUtils.show(bnplProfileMenu);
        }
    }

    private void updateRecentProductsVisibility(boolean isHide) {
        // The flag is inverted because the listener reports hide, while setVisible takes a show
        // flag.
        UiUtils.setVisible(!isHide, recentProductsLayout);
    }

    @OnClick(R.id.nortazo_friend)
    public void onNortazoFriendClicked() {
        ShareNortazoFriendFragment.Companion.show(activity);
    }

    @OnClick(R.id.bonus)
    public void onBonusClicked() {
        BonusesFragment.Companion.show(getContext());
    }

    @OnClick(R.id.cash_back)
    public void onCashBackClicked() {
        // Same sign-in gate as the BNPL entry, tagged with CASH_BACK_AUTH_REQUEST_CODE instead.
        if (profileController != null && profileController.getUserProfileInfo() != null) {
            CashBackFragment.Companion.show(getContext(), true);
        } else {
            activity.startActivityForResult(new Intent(getContext(), NewAuthActivity.class),
                    CASH_BACK_AUTH_REQUEST_CODE);
        }
    }

    @OnClick(2131363381)
    public void onBrandsClicked() {
        BrandsFragment.show(getContext());
    }

    @OnClick(2131363380)
    public void onBlackClicked() {
        BlackInfoFragment.Companion.show(getContext());
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only the change to VISIBLE triggers reloads. The profile reload happens only when
        // needToReloadCashback is set, and the flag is cleared before reloadProfile, so another
        // visibility change does not request it again.
        if (visibility == View.VISIBLE) {
            recentProductsPane.requestRecentProducts(visibility);
            showUserInfo();
            profileController.reloadBonus();
            if (profileController.needToReloadCashback()) {
                profileController.setNeedToReloadCashback(false);
                profileController.reloadProfile();
            }
            onUpdateOrdersCountEvent();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void reloadProfileCompleted(InfoView.ReloadProfileCompleted event) {
        // When a profile reload completes, the cash back label is refreshed from
        // ProfileController.
        showCashBack();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onReloadProfileCompleted(BonusViewNew.ReloadBonusCompleted event) {
        // After a bonus reload, the bonus text updates first and then user info if a profile is
        // loaded. When the config requires GDPR, the offers screen opens if GetOffersFragment says
        // it must be shown for this user id.
        showBonuses();
        if (profileController.getUserProfileInfo() != null) {
            showUserInfo();
        }
        if (configController.isRequireGdpr()) {
            if (GetOffersFragment.Companion.mustShow(profileController.getUserId(),
                    getContext())) {
                GetOffersFragment.Companion.show(getContext());
            }
        }
    }

    public void onUpdateOrdersCountEvent() {
        final int orderActiveCount;
        // The badge counts delivered_orders, and no profile counts as 0. For example, 3 shows "3"
        // and makes the badge VISIBLE, while 0 or less clears the text and sets it GONE.
        if (profileController.getUserProfileInfo() != null)
            orderActiveCount = profileController.getUserProfileInfo().delivered_orders;
        else
            orderActiveCount = 0;
        if (orderActiveCount > 0) {
            ordersCountTextView.setText(String.valueOf(orderActiveCount));
            // Visibility is set only when it actually changes.
            if (ordersCountTextView.getVisibility() != View.VISIBLE) {
                ordersCountTextView.setVisibility(View.VISIBLE);
            }
        } else {
            ordersCountTextView.setText(null);
            if (ordersCountTextView.getVisibility() != View.GONE) {
                ordersCountTextView.setVisibility(View.GONE);
            }
        }
    }

    private void showBonuses() {
        // The text shows only when available bonuses are above zero, with the amount formatted
        // into profile_bonus_description; otherwise it is hidden.
        if (profileController.getAvailableAmountBonuses() > 0) {
            UiUtils.show(bonusDescription);
            bonusDescription.setText(getContext().getString(R.string.profile_bonus_description, profileController.getAvailableAmountBonuses()));
        } else {
            UiUtils.hide(bonusDescription);
        }
    }

    private void showCashBack() {
        // With no profile or no cash back value, the label keeps whatever it showed last.
        if (profileController.getUserProfileInfo() != null && profileController.getUserProfileInfo().cashback != null) {
            cashBackCountTextView.setText(profileController.getUserProfileInfo().cashback);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showUserInfo() {
        if (profileController.getUserProfileInfo() != null) {
            profileAvatar.setUseCircleView(true);
            final String photo = profileController.getProfilePhoto();
            // The avatar loads again only when the photo URL differs from the image's current
            // origin URL, so repeated visibility changes do not reload the same picture.
            if (profileAvatar.getOriginImageUrl() == null || !profileAvatar.getOriginImageUrl().equals(photo)) {
                profileAvatar.setImageUrl(photo);
            }
            userNickName.setText(profileController.getNickName());
            // Shown as last name, a space, then first name.
            userName.setText(profileController.getLastName() + " " + profileController.getFirstName());
            // The phone row hides whenever there is no phone, so a value from an earlier profile
            // does not linger.
            if (profileController.getPhone() != null) {
                userPhone.setText(profileController.getPhone());
                UiUtils.show(userPhone);
            } else {
                UiUtils.hide(userPhone);
            }
        }
    }

    public interface IHideViewListener {
        void hideShow(boolean hide);
    }
}
