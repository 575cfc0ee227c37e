/*
 * Draws one campaign's group of basket items. The header shows the campaign name, the product
 * count, the total price and an optional arrival date, and a nested list shows the products. bind
 * fills everything from the group and remembers the campaign code name, which the checkout button
 * later passes to BasketController before preparing checkout and opening the checkout screen.
 */
package ua.telviro.ui.basket;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.nhaarman.listviewanimations.appearance.AnimationAdapter;

import java.util.List;

import ua.telviro.MainApplication;
import ua.telviro.R;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.WordUtils;

public class MultiBasketItem extends LinearLayout {
    @BindView(R.id.campaign_name)
    TextView name;

    @BindView(R.id.products_count)
    TextView productCount;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.bottom_arrival_date)
    TextView arrivalDateText;

    @BindView(R.id.arrival_date_layout)
    View arrivalDateLayout;

    @BindView(R.id.list_basket)
    RecyclerView listBasket;

    private BasketController basketController;
    private String mCodeName;

    public MultiBasketItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding is skipped in the layout editor preview, where the fields stay null.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    private MultiBasketProductAdapter adapter;
    private AnimationAdapter mAnimAdapter;

    /**
     * Expects a non-empty list: the first item alone decides the campaign, and get(0) throws on an
     * empty list. Without campaign info, the group is shown under the market name with a fixed
     * code name.
     */
    public void bind(final List<BasketItem> items, final BasketController basketController, final Activity activity) {
        this.basketController = basketController;

        String campaignName;

        if (items.get(0).mCampaignInfo != null){
            campaignName = items.get(0).mCampaignInfo.mName;
            mCodeName = items.get(0).mCampaignInfo.mCodeName;
        } else {
            campaignName = getContext().getString(R.string.market);
            mCodeName = "market_campaign_code_name";
        }

        name.setText(campaignName);

        final int pruducts = BasketController.getProductCount(items);

        productCount.setText(String.valueOf(pruducts) + " " + WordUtils.getProductWord(getContext(), pruducts));

        // Sums the view quantity times the unit price and drops the fraction when displayed. For
        // example, 2 × 149.5 plus 1 × 0.9 gives 299.9, shown as " 299".
        float cost = 0.0f;

        for (final BasketItem item : items) {
            cost += item.getQuantityForView() * item.price;
        }
        price.setText(" "+ (int)cost);

        final String arrivalDate = BasketController.getBasketArrivalDate(items);

        // An empty or null date hides the whole arrival-date block, so a recycled row does not
        // keep an earlier date.
        if (!TextUtils.isEmpty(arrivalDate)) {
            arrivalDateText.setText(arrivalDate);
            UiUtils.show(arrivalDateLayout);
        } else {
            arrivalDateLayout.setVisibility(View.GONE);
        }

        // A new product adapter and layout manager are created on every bind, so a recycled row
        // never shows the previous group's products.
        adapter = new MultiBasketProductAdapter(MainApplication.get(getContext()), basketController);
        adapter.setActivity(activity);
        listBasket.setLayoutManager(new LinearLayoutManager(getContext()));
        listBasket.setAdapter(adapter);
        adapter.replaceWith(items);
    }

    @OnClick(R.id.checkout_button)
    void onProcessOrderClicked() {
        // The code name is set before prepareCheckout, so checkout runs for this row's campaign
        // rather than a previously selected one.
        EventBus.post(new BaseActivity.ShowProgress());
        basketController.setCampaignCodeName(mCodeName);
        basketController.prepareCheckout(false);
        CheckoutFragment.show(getContext());
    }
}
