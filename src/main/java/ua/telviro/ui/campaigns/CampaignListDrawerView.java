/*
 * A side drawer that switches its menu between signed-in and signed-out items and opens a screen
 * for each item. Dagger fills the presenter, preference, expiry manager and activity in the
 * constructor, and ButterKnife binds the child views once inflation ends. Only then is the view
 * handed to DrawerPresenter, which drives showState. Event bus registration follows window attach
 * and detach.
 */
package ua.telviro.ui.campaigns;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.annotations.BasketSizePreference;
import ua.telviro.data.alarm.ExpireManager;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.basket.BasketListActivity;
import ua.telviro.ui.black.BlackActivity;
import ua.telviro.ui.help.HelpActivity;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.orders.OrdersActivity;
import ua.telviro.ui.profile.ProfileActivity;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.warehouse.WarehouseActivity;

public class CampaignListDrawerView extends ScrollView implements DrawerPresenter.DrawerView {
    @Inject
    DrawerPresenter mPresenter;
    @Inject
    @BasketSizePreference
    IntPreference basketSizePreference;
    @Inject
    ExpireManager expireManager;

    @Inject
    BaseActivity mActivity;

    @BindView(R.id.text_sign_in)
    View textSignIn;
    @BindView(R.id.text_logout)
    TextView textSignOut;
    @BindView(R.id.my_profile)
    TextView textProfile;
    @BindView(R.id.order_history)
    TextView textOrderHistory;

    public CampaignListDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped in the layout editor's preview, and mPresenter stays null without
        // it; the attach and inflate callbacks repeat the same guard for that reason.
        if (!isInEditMode())
            ViewScope.viewScope(context).inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // The view registers on each attach and unregisters in onDetachedFromWindow, keeping
            // the pair balanced as the drawer is attached and detached.
            EventBus.register(this);
            mPresenter.setupAttachedToWindow();
        }
    }

    @OnClick(R.id.text_sign_in)
    void onAuthClicked() {
        mPresenter.authenticate(mActivity);
    }

    @OnClick(R.id.text_basket)
    void onBasketClicked() {
        BasketListActivity.start(getContext());
    }

    @OnClick(R.id.menu_black_karta)
    void onBlackClicked() {
        BlackActivity.start(getContext());
    }

    @OnClick(R.id.text_coming_soon)
    void onComingSoonClicked() {
        getContext().startActivity(new Intent(getContext(), MainActivity.class));
    }

    @OnClick(R.id.department)
    void onDepartmentClicked() {
        WarehouseActivity.start(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.unregister(this);
    }

    @OnClick(R.id.text_feedback)
    void onFeedbackClicked() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            // Views are bound before setView so that textSignIn and the other fields are non-null
            // whenever the presenter calls showState. Injection already ran in the constructor, so
            // mPresenter is set here.
            ButterKnife.bind(this);
            mPresenter.setView(this);
        }
    }

    @OnClick(R.id.text_logout)
    void onLogoutClicked() {
        mPresenter.signOut();
    }

    @OnClick(R.id.my_profile)
    void onMyProfileClicked() {
        ProfileActivity.start(getContext());
    }

    @OnClick(R.id.order_history)
    void onOrdersClicked() {
        OrdersActivity.start(getContext());
    }

    @OnClick(R.id.text_support)
    void onSupportClicked() {
        HelpActivity.start(getContext());
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Re-checks the sign-in state whenever the window regains focus, such as after another
        // screen closes, so the drawer reflects any change made there.
        if (hasWindowFocus) {
            mPresenter.refreshAuthState();
        }
    }

    @Override
    public void showState(DrawerPresenter.UserState state) {
        // Any state other than AUTHORIZED, including null, shows only the sign-in entry and hides
        // sign-out, profile and order history.
        if (state == DrawerPresenter.UserState.AUTHORIZED) {
            UiUtils.hide(textSignIn);
            UiUtils.show(textSignOut);
            UiUtils.show(textProfile);
            UiUtils.show(textOrderHistory);
        } else {
            UiUtils.show(textSignIn);
            UiUtils.hide(textSignOut);
            UiUtils.hide(textProfile);
            UiUtils.hide(textOrderHistory);
        }
    }
}
