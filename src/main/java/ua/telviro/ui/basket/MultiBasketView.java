/*
 * Shows the whole basket screen. After inflation it binds its views, has its dependencies injected
 * through ViewScope, sets up a RecyclerView with MultiBasketAdapter and starts a load. While
 * attached it reacts to EventBus events: NeedRefreshBasketEvent and TimeEndEvent redraw the screen
 * from BasketController state, RemoveEvent opens a confirmation dialog, and ShowProgress and
 * ApplyChanges show the progress view, with ApplyChanges also calling applyChanges on the
 * controller. The progress view is shown when an action starts and hidden by refresh.
 */
package ua.telviro.ui.basket;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.WordUtils;

public class MultiBasketView extends RelativeLayout {

    @Inject
    BaseActivity mActivity;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.progress_view)
    View progressView;

    @BindView(R.id.layout_buy)
    View layoutBuy;

    @Inject
    BasketController basketController;

    @Inject
    AuthController authController;

    @BindView(R.id.total_products)
    TextView totalProduct;

    @BindView(R.id.total_cost)
    TextView textTotalAmount;

    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.text_no_auth)
    View mTextNoAuth;

    @BindView(R.id.empty_basket_goto_text)
    MKTextView mTextGoto;

    private MaterialDialog materialDialog;

    public MultiBasketView(Context context) {
        super(context);
    }

    public MultiBasketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiBasketView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private MultiBasketAdapter adapter;

    /**
     * Subscriptions last only while the view is attached to a window; events posted while it is
     * detached do not reach it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            // Injection must happen before the adapter is created on the next line, because the
            // adapter is given basketController and mActivity.
            ViewScope.viewScope(getContext()).inject(this);

            adapter = new MultiBasketAdapter(basketController, mActivity);

            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(adapter);

            reloadBasket();
        }
    }

    /**
     * Guests get refresh called directly instead of through EventBus. This matters because the
     * first call comes from onFinishInflate, before onAttachedToWindow has registered the view.
     */
    private void reloadBasket() {
        UiUtils.show(progressView);
        if (authController.authorized()) {
            basketController.reload();
        } else {
            // it done for really reloading basket adapter, if user not logging(authorization)
            refresh(new BasketController.NeedRefreshBasketEvent());
        }
    }

    /**
     * Clears the campaign code name, shows progress, prepares checkout with false and opens
     * CheckoutFragment; the progress view stays up until the next refresh hides it.
     */
    @OnClick(R.id.checkout_button)
    void onProcessOrderClicked() {
        basketController.setCampaignCodeName(null);
        UiUtils.show(progressView);
        basketController.prepareTheOneCheckout(false);
        CheckoutFragment.show(mActivity);
    }

    @Subscribe
    public void refresh(BasketController.NeedRefreshBasketEvent needRefreshEvent) {
        UiUtils.hide(progressView);
        if (mActivity == null) {
            return;
        }

        UiUtils.setVisible(
                (basketController.checkoutAllEnabled()) && !basketController.isEmpty() ,
                layoutBuy);

        UiUtils.setVisible(!authController.authorized(), mTextNoAuth);
        mTextGoto.setText(authController.authorized() ?
                R.string.basket_back_to_campaign : R.string.basket_to_auth);

        if (basketController.getBasket() != null && basketController.getBasket().items != null) {
            adapter.replaceWith(basketController.getAllList());
            int count = BasketController.getAllProductCount(basketController.getBasket().items);
            totalProduct.setText("" + count + " " + WordUtils.getProductWord(getContext(), count));
            // The int cast drops the fraction, so a total of 1234.99 is shown as "1234".
            textTotalAmount.setText("" + (int) basketController.getTheOneTotalAmount());
        }

        UiUtils.setVisible(!basketController.isEmpty(), list);
        UiUtils.setVisible(basketController.isEmpty(), emptyView);

        // The error message must not be null, because isEmpty is called on it directly. A message
        // that contains the no-connection text opens the connection error handler; any other
        // non-empty message opens a dialog.
        String errorMessage = basketController.getErrorMessage();

        if (!errorMessage.isEmpty()) {
            if (errorMessage.contains(getContext().getString(R.string.no_internet_connection))) {
                ConnectionErrorHandler.show(getContext(), null);
            } else {
                new MaterialDialog.Builder(getContext()).title(R.string.error_title)
                    .content(errorMessage)
                    .positiveText(R.string.button_ok)
                    .show();
            }
        }

    }

    @Subscribe
    public void remove(MultiBasketProductItem.RemoveEvent removeEvent) {
        // Only a non-null item goes on to the confirmation dialog.
        if (removeEvent.get() != null && removeEvent.get() instanceof BasketItem) {
            remove(removeEvent.get());
        }
    }

    /**
     * Any earlier dialog is dismissed first, so only one confirmation is open at a time; without
     * an activity no dialog is shown.
     */
    private void remove(final BasketItem item) {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
        if (mActivity != null) {
            materialDialog = new MaterialDialog.Builder(mActivity)
                    .content(R.string.you_removing_product)
                    .positiveText(R.string.yes_upper)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Dialog.setOnDismissListener replaces the builder's dismiss listener
                            // with an empty one. As a result, a confirmed removal does not post
                            // NeedRefreshBasketEvent on dismissal, while "no" or any other
                            // dismissal still does.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            });
                            // The item is only marked as removed here; applyChanges then sends the
                            // change through the controller while the progress view shows.
                            item.removed = true;
                            EventBus.post(new BaseActivity.ShowProgress());
                            basketController.applyChanges();
                        }
                    }).negativeText(R.string.no_upper)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override public void onDismiss(DialogInterface dialog) {
                            // Posting the event, instead of calling refresh directly, sends the
                            // redraw through EventBus to every subscriber.
                            EventBus.post(new BasketController.NeedRefreshBasketEvent());
                        }
                    })
                    .show();
        }
    }

    @Subscribe
    public void expired(CountDownLabel.TimeEndEvent event) {
        refresh(new BasketController.NeedRefreshBasketEvent());
    }

    @Subscribe
    public void showProgress(BaseActivity.ShowProgress showProgress) {
        UiUtils.show(progressView);
    }

    @Subscribe
    public void applyChanges(ApplyChanges applyChanges) {
        UiUtils.show(progressView);
        basketController.applyChanges();
    }

    public static class ApplyChanges {
        public ApplyChanges() {}
    }

    @OnClick(R.id.empty_basket_goto_button)
    void onEmptyBasketClicked() {
        if (authController.authorized()) {
            mActivity.onBackPressed();
        } else {
            AnalyticsUtils.getHelper().pushLoginFromBasket();
            authController.runAuthenticated(new Intent(), null);
        }
    }

}
