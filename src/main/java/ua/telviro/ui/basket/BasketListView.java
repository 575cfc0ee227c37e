/*
 * Shows the basket as a list of item groups, with totals, a checkout button, and empty and
 * not-logged-in states. After inflation it binds its views, injects its dependencies, and wraps
 * the adapter in a swing-in animation adapter. It then enables swipe-to-dismiss and starts a load.
 * Results come back over the event bus: a refresh event rebuilds the screen from the controller,
 * RemoveEvent dismisses a row, and ShowProgress shows the spinner. The view is registered on the
 * bus, and its activity is given to the adapter, only while it is attached to a window.
 */
package ua.telviro.ui.basket;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.AnalyticsUtils;

public class BasketListView extends RelativeLayout {

    /**
     * The list talks to mAnimAdapter, but swipe dismiss callbacks go straight to this adapter.
     */
    private BasketListAdapter adapter;

    private AnimationAdapter mAnimAdapter;

    @BindView(R.id.list)
    DynamicListView list;

    @BindView(R.id.progress_view)
    View progressView;

    @BindView(R.id.layout_buy)
    View layoutBuy;

    @BindView(R.id.total_cost)
    TextView textTotalAmount;

    @BindView(R.id.your_discount_amount)
    TextView textTotalEconomy;

    @BindView(R.id.your_discount_layout)
    View totalEconomyLayout;

    @BindView(R.id.checkout_button)
    Button button;

    @BindView(R.id.text_no_auth)
    View mTextNoAuth;

    @BindView(R.id.empty_basket_goto_text)
    MKTextView mTextGoto;

    @Inject
    AuthController authController;

    @Inject
    BasketController basketController;

    @Inject
    BaseActivity mActivity;

    public BasketListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The progress view is shown first, and the refresh handler hides it. A user who is not logged
     * in gets no reload; the refresh handler runs at once to show the logged-out state.
     */
    private void reloadBasket() {
        UiUtils.show(progressView);
        if(authController.authorized())
            basketController.reload();
        else
            refresh(new BasketController.NeedRefreshBasketEvent());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rows post RemoveEvent on the bus, so they only reach this view while it is attached.
        EventBus.register(this);

        // The adapter is built in onFinishInflate, which runs before the view is attached, so it
        // already exists here.
        adapter.setActivity(mActivity);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);

        adapter.setActivity(null);
    }

    @OnClick(R.id.empty_basket_goto_button)
    void onEmptyBasketClicked() {
        // A logged-in user goes back to the previous screen; anyone else is logged as coming from
        // the basket and sent through authentication.
        if(authController.authorized())
            mActivity.onBackPressed();
        else {
            AnalyticsUtils.getHelper().pushLoginFromBasket();
            authController.runAuthenticated(new Intent(), null);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
        // Injection must come before the adapter is built below, because that step reads mActivity
        // and basketController.
        ViewScope.viewScope(getContext()).inject(this);

        adapter = new BasketListAdapter(mActivity.getApplication(), basketController);
        mAnimAdapter = new SwingRightInAnimationAdapter(adapter);
        mAnimAdapter.setAbsListView(list);

        list.setAdapter(mAnimAdapter);
        list.enableSwipeToDismiss(adapter);
        // The first load starts during inflation.
        reloadBasket();
    }

    @OnItemClick(R.id.list)
    void onItemClick(int position){

        // The first item of the tapped group decides which campaign the basket screen opens for.
        BasketItem item = adapter.getItem(position).get(0);

        if(item.mCampaignInfo != null)
            basketController.setCampaignCodeName(item.mCampaignInfo.mCodeName);
        else
            basketController.setCampaignCodeName("market_campaign_code_name");

        BasketFragment.show(mActivity);
    }

    @OnClick(R.id.checkout_button)
    void onProcessOrderClicked() {
        // The campaign choice is cleared, as the fragment also does on creation, before checkout
        // is prepared and its screen is opened.
        basketController.setCampaignCodeName(null);
        UiUtils.show(progressView);
        basketController.prepareTheOneCheckout(false);
        CheckoutFragment.show(mActivity);
    }

    @Subscribe
    public void refresh(BasketController.NeedRefreshBasketEvent event) {
        // The spinner is hidden before any early return, so it never stays up.
        UiUtils.hide(progressView);
        if(mActivity == null)
             return;

        // With a single basket, control passes to startFirstBasket and the list is not filled.
        if(!basketController.isMultiBasket()) {
            basketController.startFirstBasket(mActivity);
            return;
        }

        // The buy layout is visible only when checkout of all is enabled and the basket is not
        // empty.
        UiUtils.setVisible(basketController.checkoutAllEnabled() && !basketController.isEmpty(), layoutBuy);

        list.setEmptyView(findViewById(R.id.empty_basket_layout));

        UiUtils.setVisible(!authController.authorized(), mTextNoAuth);
        mTextGoto.setText(authController.authorized() ? R.string.basket_back_to_campaign : R.string.basket_to_auth);

        // The adapter contents are replaced as a whole, which also brings back rows a cancelled
        // swipe removed if the controller still lists them.
        adapter.replaceWith(basketController.getAllList());
        adapter.notifyDataSetChanged();

        // Totals are cut to whole numbers, so 199.99 is shown as "199".
        textTotalAmount.setText("" + (int) basketController.getTheOneTotalAmount());
        textTotalEconomy.setText("" + (int) basketController.getTheOneTotalEconomy());

        // The discount row appears only when the saving is above zero.
        boolean visibilityLayout = basketController.getTheOneTotalEconomy() > 0f;
        UiUtils.setVisible(visibilityLayout, totalEconomyLayout);

        String errorMessage = basketController.getErrorMessage();
        // The error message must be non-null, and an empty string means there is no error. A
        // message containing the localized no-internet text goes to the connection handler; any
        // other message is shown in a plain dialog.
        if(!errorMessage.isEmpty()) {
            if(errorMessage.contains(getContext().getString(R.string.no_internet_connection))) {
                ConnectionErrorHandler.show(getContext(), null);
            } else {
                new MaterialDialog.Builder(getContext())
                        .title(R.string.error_title)
                        .content(errorMessage)
                        .positiveText(R.string.button_ok)
                        .show();
            }
        }
    }

    @Subscribe
    public void remove(RemoveEvent event) {
        // Dismissing the row runs the list's swipe-dismiss animation and then calls the adapter's
        // onDismiss, which asks for confirmation.
        list.dismiss(event.get());
    }

    @Subscribe
    public void showProgress(BaseActivity.ShowProgress event) {
        UiUtils.show(progressView);
    }

    /**
     * Carries the row position from BasketListItemView to the list, without going through the
     * adapter.
     */
    public static class RemoveEvent {
        private int position;

        public RemoveEvent(int position) {
            this.position = position;
        }

        public int get(){
            return position;
        }
    }
}
