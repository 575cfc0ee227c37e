/*
 * Shows the current campaign's basket as an animated, swipe-to-dismiss list with item count,
 * totals, savings, arrival date and a checkout button, all read from the injected
 * BasketController. Inflation binds the child views, injects dependencies and builds the adapter
 * chain, while attaching registers the view on the event bus and detaching unregisters it. Most
 * work happens in bus handlers: a refresh event redraws everything from controller state, and the
 * checkout button starts a prepare step whose ready event either shows an error or opens checkout.
 */
package ua.telviro.ui.basket;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.annotations.BasketSizePreference;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.WordUtils;

public class BasketView extends LinearLayout {

    @BindView(R.id.list_basket)
    DynamicListView listBasket;

    @BindView(R.id.total_cost)
    TextView textTotalAmount;

    @BindView(R.id.campaign_name)
    TextView capmaignname;

    @BindView(R.id.count)
    TextView productCount;

    @BindView(R.id.product_word)
    TextView productWord;

    @BindView(R.id.your_discount_amount)
    TextView textTotalEconomy;

    @BindView(R.id.your_discount_layout)
    View totalEconomyLayout;

    @BindView(R.id.checkout_button)
    Button button;

    @BindView(R.id.uah99)
    View uah99;

    @BindView(R.id.uah99_text)
    TextView uah99Text;

    @BindView(R.id.bottom_arrival_date_layout)
    View mBottomArrivalDateLayout;

    @BindView(R.id.bottom_arrival_date)
    TextView mBottomArrivalDateText;

    @Inject
    @BasketSizePreference
    IntPreference basketSizePreference;

    @BindView(R.id.progress_view)
    View progressView;

    /**
     * Wraps adapter to animate rows in; the list is given this wrapper, not the raw adapter.
     */
    private AnimationAdapter mAnimAdapter;

    private BasketAdapter adapter;

    /**
     * Items shown by the last refresh that got past its early returns; stays null until then, and
     * isProlongSucces relies on it being set.
     */
    private List<BasketItem> content;

    @Inject
    BasketController basketController;

    @Inject
    BaseActivity mActivity;

    public BasketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached means bus events never reach a detached view.
        EventBus.register(this);
        // Relies on onFinishInflate having built the adapter; in edit mode it is never built, so
        // it is skipped there.
        if (adapter != null) {
            adapter.setActivity(mActivity);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        if (adapter != null) {
            // Dropping the activity on detach keeps the adapter from holding it after the view
            // leaves the window.
            adapter.setActivity(null);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor nothing is bound or injected, so mActivity, adapter and all view
        // fields stay null.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);

        // Must come after ButterKnife.bind and before the adapter is built, because the adapter
        // needs mActivity and basketController.
        ViewScope.viewScope(getContext()).inject(this);

        adapter = new BasketAdapter(mActivity.getApplication(), basketController);
        mAnimAdapter = new SwingRightInAnimationAdapter(adapter);
        // Gives the animation wrapper the list it animates before the list starts asking it for
        // rows; BasketAdapter itself serves as the swipe-dismiss callback.
        mAnimAdapter.setAbsListView(listBasket);
        listBasket.setAdapter(mAnimAdapter);
        listBasket.enableSwipeToDismiss(adapter);
    }

    /**
     * Arrives after prepareCheckout; it clears the spinner shown on click, then a non-empty
     * controller error opens a dialog and stops, otherwise checkout opens. getErrorMessage must
     * not return null, since isEmpty is called on it.
     */
    @Subscribe
    public void basketReadyForCheckout(BasketController.BasketReadyForCheckoutEvent event) {
        UiUtils.hide(progressView);
        String errorMessage = basketController.getErrorMessage();
        if(!errorMessage.isEmpty()) {
            showErrorDialog(errorMessage);
            return;
        }
        startCheckout();
    }

    @OnClick(R.id.checkout_button)
    void onProcessOrderClicked() {
        UiUtils.show(progressView);
        // Only starts preparation; the outcome comes back through basketReadyForCheckout.
        basketController.prepareCheckout(false);
    }

    private void startCheckout() {
        CheckoutFragment.show(mActivity);
    }

    /**
     * Rebuilds the whole screen from controller state, stopping at the first of: no injected
     * activity, a controller error, a missing basket (spinner plus reload) or an empty campaign
     * list.
     */
    @Subscribe
    public void refresh(BasketController.NeedRefreshBasketEvent event) {

        // Hidden first so each early return below also clears the spinner, except the reload
        // branch, which shows it again.
        UiUtils.hide(progressView);

        if (mActivity == null) {
            return;
        }

        String errorMessage = basketController.getErrorMessage();

        if(!errorMessage.isEmpty()) {
            showErrorDialog(errorMessage);
            return;
        }

        if (basketController.getBasket() == null) {
            UiUtils.show(progressView);
            basketController.reload();
            return;
        }

        content = getBasket();

        if (content.isEmpty()) {
            // With an empty campaign list, a controller holding exactly one list in total starts
            // the first basket; with two or more lists nothing is redrawn.
            if (basketController.getAllList().size() == 1) {
                basketController.startFirstBasket(mActivity);
            }
            return;
        }

        UiUtils.show(findViewById(R.id.layout_buy));

        String basketArrivalDate = basketController.getBasketArrivalDate();

        if (!TextUtils.isEmpty(basketArrivalDate)) {
            mBottomArrivalDateText.setText(basketArrivalDate);
            UiUtils.show(mBottomArrivalDateLayout);
        } else {
            UiUtils.hide(mBottomArrivalDateLayout);
        }

        // The list is fetched by the controller's current campaign code, so the first item's
        // campaign labels the whole list; no campaign info falls back to the generic market title.
        if (content.get(0).mCampaignInfo == null) {
            capmaignname.setText(R.string.market);
        } else {
            capmaignname.setText(content.get(0).mCampaignInfo.mName);
        }

        // The local productCount shadows the TextView field, hence this.productCount on the next
        // line.
        int productCount = BasketController.getProductCount(content);
        this.productCount.setText(productCount + "");
        productWord.setText(WordUtils.getProductWord(getContext(), productCount));

        adapter.replaceWith(content);
        adapter.notifyDataSetInvalidated();
        UiUtils.show(button);
        button.setText(R.string.title_process_order_caps);
        
        // Must follow showing the button, because calculateTotalAmount hides the button and
        // arrival date again when the total is below the minimum.
        calculateTotalAmount();
        calculateTotalEconomy();
        UiUtils.show(listBasket);

        AnalyticsUtils.getHelper().pushBasketItems(content);

    }

    /**
     * When a countdown label runs out, the view redraws itself directly rather than posting
     * through the bus.
     */
    @Subscribe
    public void expired(CountDownLabel.TimeEndEvent event) {
        refresh(new BasketController.NeedRefreshBasketEvent());
    }


    private void calculateTotalEconomy() {
        setTotalEconomy(basketController.getTotalEconomy());
    }

    /**
     * The cast truncates, so 12.9 shows as 12; the savings row is visible only for a positive
     * amount.
     */
    public void setTotalEconomy(final float economy) {
        textTotalEconomy.setText("" + (int) economy);
        UiUtils.setVisible(economy > 0, totalEconomyLayout);
    }

    /**
     * Example: a total of 80 with a minimum of 99 shows the minimum-order notice formatted with 99
     * and hides both the checkout button and the arrival date; a total of exactly 99 shows the
     * button.
     */
    private void calculateTotalAmount() {
        setTotalAmount(basketController.getTotalAmount());

        final int minBasketCost = basketController.getMinBasketCost();

        if (basketController.getTotalAmount() < minBasketCost) {

            uah99Text.setText(String.format(getContext().getString(R.string.uah99), minBasketCost));


            UiUtils.show(uah99);
            UiUtils.hide(button);
            UiUtils.hide(mBottomArrivalDateLayout);

        } else {
            UiUtils.hide(uah99);
            UiUtils.show(button);
        }
    }

    public void setTotalAmount(final float amount) {
        textTotalAmount.setText("" + (int) amount);
    }

    /**
     * Carries a list position; the handler passes it to DynamicListView.dismiss, which removes the
     * row through the dismiss callback set in onFinishInflate.
     */
    public static class RemoveEvent {
        private int position;

        public RemoveEvent(final int position) {
            this.position = position;
        }

        public int get() {
            return position;
        }
    }

    @Subscribe
    public void remove(RemoveEvent event) {
        listBasket.dismiss(event.get());
    }

    public static class ApplyChanges {

    }

    private List<BasketItem> getBasket() {
        return basketController.getListByCampaign(basketController.getCampaignCodeName());
    }

    @Subscribe
    public void showProgress(BaseActivity.ShowProgress event) {
        UiUtils.show(progressView);
        UiUtils.hide(listBasket);
    }

    /**
     * Hides the list behind the spinner before handing off to the controller; the list is shown
     * again only when refresh reaches its final steps.
     */
    @Subscribe
    public void applyChanges(final ApplyChanges event) {
        UiUtils.show(progressView);
        UiUtils.hide(listBasket);
        basketController.applyChanges();
    }

    /**
     * True when the controller's current campaign list has the same size as content and contains
     * every item of content, compared with BasketItem.equals. Example: 3 shown items against 3
     * current ones, one of them different, returns false.
     */
    private boolean isProlongSucces() {
        List<BasketItem> basket = getBasket();

        if (basket.size() == content.size()) {
            for (BasketItem basketItem : content) {
                if (!basket.contains(basketItem)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Only the positive button has a callback, so choosing no closes the dialog without starting
     * checkout.
     */
    private void showAlcoholConfirm() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.checkout)
                .content(R.string.alcohol_checkbox)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startCheckout();
                    }
                })
                .show();

    }

    /**
     * A message containing the localized no-connection text goes to the shared connection error
     * screen; any other message gets a dialog whose OK posts a refresh event, so refresh reads the
     * controller state again.
     */
    private void showErrorDialog(String message) {

        if (message.isEmpty()) {
            return;
        }

        if (message.contains(getContext().getString(R.string.no_internet_connection))) {
            ConnectionErrorHandler.show(getContext(), null);

        } else {
            new MaterialDialog
                    .Builder(getContext())
                    .title(R.string.error_title)
                    .content(message)
                    .positiveText(R.string.button_ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            EventBus.post(new BasketController.NeedRefreshBasketEvent());
                        }
                    })
                    .show();
        }
    }
}
