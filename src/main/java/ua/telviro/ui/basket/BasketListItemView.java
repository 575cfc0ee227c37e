package ua.telviro.ui.basket;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ua.telviro.R;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.facilities.EventBus;
import ua.telviro.utils.WordUtils;

/**
 * Shows one basket row for a group of items: the campaign name, the product count with its
 * matching word, and the total price. The row remembers its position, so the remove button can
 * post a RemoveEvent. BasketListView turns that event into a dismiss of the same row.
 */
public class BasketListItemView extends LinearLayout  {

    @BindView(R.id.count)
    TextView productCount;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.product_word)
    TextView productWord;

    @BindView(R.id.campaign_name)
    TextView name;

    /**
     * Row views are reused, so bind overwrites this each time.
     */
    private int position;

    public BasketListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * The items list must not be empty, because the name is taken from its first item.
     */
    public void bind(List<BasketItem> items, int position) {
        this.position = position;

        String campaignName;
        // Items with no campaign info are labelled with the market string.
        if (items.get(0).mCampaignInfo != null) {
            campaignName = items.get(0).mCampaignInfo.mName;
        } else
            campaignName = getContext().getString(R.string.market);

        name.setText(campaignName);

        int _productCount = BasketController.getProductCount(items);
        productCount.setText(String.valueOf(_productCount));
        productWord.setText(WordUtils.getProductWord(getContext(), _productCount));

        // The price is the sum of price times display quantity. For example, 12.5 × 2 plus 10.25 ×
        // 1 gives 35.25.
        float _price = 0;
        for (BasketItem item : items) {
            _price += item.price * item.getQuantityForView();
        }

        // The cast drops the fraction, so 35.25 is shown as " 35", with a leading space.
        price.setText(" " + (int) _price);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The fields are bound here after inflation, before the adapter first calls bind.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.remove)
    void onRemoveClicked() {
        EventBus.post(new BasketListView.RemoveEvent(position));
    }
}
