/*
 * Renders one product line of an order: name, product id, unit price, remaining quantity, line
 * total, size, bonus and a review button. bind works out the remaining quantity from the cancelled
 * count and the status history. It keeps the item so a review click can open the add-review screen
 * for that product. onFinishInflate injects ReviewController, binds the child views and strikes
 * through the old-quantity text, so bind and clicks rely on it having run.
 */
package ua.telviro.ui.orders.details;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.reviews.ReviewController;
import ua.telviro.navigation.Navigation;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.reviews.AbstractReviewListAdapter;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;

public class BasketItemView extends RelativeLayout {
    @BindView(R.id.image_product)
    MKImageView imageProduct;

    @BindView(R.id.quantity)
    TextView textQuantity;

    @BindView(R.id.old_quantity)
    TextView textOldQuantity;

    @BindView(R.id.product_key)
    TextView productKey;

    @BindView(R.id.size_layout)
    View sizeLayout;

    @BindView(R.id.size)
    TextView textSize;

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.text_price)
    TextView textPrice;

    @BindView(R.id.text_price_total)
    TextView textTotalPrice;

    @BindView(R.id.disable)
    View disableView;

    @BindView(R.id.bonus_layout)
    View bonusLayout;

    @BindView(R.id.bonus)
    TextView bonus;

    @BindView(R.id.order_product_add_review)
    View orderAddReview;

    @Inject
    ReviewController reviewController;

    /**
     * Last item passed to bind and read by onAddReviewClicked; it is null until the first bind.
     */
    private OrderHistoryBasketItem mItem;

    public BasketItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(OrderHistoryBasketItem orderData, int position) {
        mItem = orderData;
        if (orderData.getMProductInfo() != null) {
            StringBuilder sb = new StringBuilder();
            // Without full_name, the title is name plus a space plus short_desc, so "Dress" and
            // "red" give "Dress red". A null name leaves just the description, and both null give
            // an empty title.
            if (!TextUtils.isEmpty(orderData.getMProductInfo().full_name)) {
                sb.append(orderData.getMProductInfo().full_name);
            } else { // if full_name absent
                String name = orderData.getMProductInfo().name;
                if (name != null) {
                    sb.append(name);
                    sb.append(" ");
                }
                String shortDesc = orderData.getMProductInfo().short_desc;
                if (shortDesc != null) sb.append(shortDesc);
            }
            textName.setText(sb.toString());
        } else textName.setText(null);
        productKey.setText(String.valueOf(orderData.getProduct_id()));

        // Prices are floats cut to whole numbers by intValue, so 199.99 shows as 199.
        textPrice.setText(String.valueOf(Float.valueOf(orderData.getPrice()).intValue()));
        int cancelled = orderData.getCancelled();
        // Clamped at zero, so cancelling more than was ordered cannot show a negative count;
        // quantity 3 with 1 cancelled gives 2.
        int okQuantity = Math.max(0, orderData.getQuantity() - cancelled);

        List<OrderHistoryBasketItem.OrderItemStatus> itemStatuses = orderData.getStatus();
        if (itemStatuses != null) {

            // Statuses with a null name are skipped, and statuses other than the two cases below
            // leave the counts unchanged.
            for (OrderHistoryBasketItem.OrderItemStatus status : itemStatuses) {

                OrderHistoryBasketItem.OrderItemStatusType statusValue = status.getName();
                if (statusValue == null) {
                    continue;
                }

                switch (statusValue) {
                    case Cancelled:
                    case ReturnReceived:
                        // если товар быд оформлен,
                        // но потом отменен целиком
                        // считаем его отмененным целиком
                        if (cancelled == 0) {
                            // Reached only when no partial count was recorded. With 1 of 3 already
                            // cancelled, a Cancelled status leaves the displayed quantity at 2.
                            cancelled = orderData.getQuantity();
                            okQuantity = 0;
                        }
                        break;
                }
            }
        }

        // The original quantity appears struck through beside the remaining one whenever anything
        // was cancelled.
        if (cancelled != 0) {
            UiUtils.show(textOldQuantity);
            textOldQuantity.setText(String.valueOf(orderData.getQuantity()));
        } else UiUtils.hide(textOldQuantity);

        textQuantity.setText(String.valueOf(okQuantity));
        // The total uses the remaining quantity: price 199.5 times 2 is 399.0, shown as 399, and a
        // fully cancelled line totals 0.
        float priceTotal = orderData.getPrice() * okQuantity;
        textTotalPrice.setText(String.valueOf(Float.valueOf(priceTotal).intValue()));

        if (orderData.getMProductInfo() != null) {
            List<String> images = orderData.getMProductInfo().images;
            if (images != null && !images.isEmpty()) {
                imageProduct.setUseProductSizeTable(true);
                imageProduct.setImageUrl(orderData.getMProductInfo().images.get(0));
            }
        }

        String size = orderData.getSize();

        // A size of "-" is treated like no size. A vendor size that differs is appended through
        // vendor_size_on_the_tag, so "M" with vendor size "40" shows "M " followed by that
        // formatted text.
        if (TextUtils.isEmpty(orderData.getSize()) || orderData.getSize().equals("-")) {
            UiUtils.hide(sizeLayout);
        } else {
            if (!TextUtils.isEmpty(orderData.getVendor_size()) && !orderData.getSize().equals(orderData.getVendor_size())) {
                size = new StringBuilder()
                        .append(size)
                        .append(" ")
                        .append(getResources().getString(R.string.vendor_size_on_the_tag, orderData.getVendor_size()))
                        .toString();
            }
            textSize.setText(size);
            UiUtils.show(sizeLayout);
        }
        // Shown only when less was paid than the price, as paid minus price: price 500 and paid
        // 450 show -50.
        if (orderData.getPrice() > orderData.getPaidPrice()) {
            UiUtils.show(bonusLayout);
            float paid = (orderData.getPaidPrice() - orderData.getPrice());
            bonus.setText(String.valueOf(Float.valueOf(paid).intValue()));
        } else {
            UiUtils.hide(bonusLayout);
        }

        // The review button needs a delivered status and a campaign id other than 22148.
        final boolean isReviewsVisible = orderData.getCampaign_id() != 22148 && orderData.hasDeliveredStatus();
        UiUtils.setVisible(isReviewsVisible, orderAddReview);
    }

    @OnClick(R.id.order_product_add_review)
    public void onAddReviewClicked() {
        // Clicks before the first bind, or on items without product info, do nothing.
        if (mItem == null || mItem.getMProductInfo() == null) {
            return;
        }
        Navigation.showAddReview(BaseActivity.get(getContext()), mItem.getMProductInfo().getUuid(), AbstractReviewListAdapter.Page.REVIEWS, Source.SourceList.ORDER, null, reviewController);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Injection comes before binding. The strike-through flag is set only after
        // ButterKnife.bind, because textOldQuantity is null until then.
        ViewScope.viewScope(getContext()).inject(this);
        ButterKnife.bind(this);
        textOldQuantity.setPaintFlags(textOldQuantity.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
