/*
 * Renders one global-shipment row of an order: a fixed title and image, the creation date and,
 * when the details carry data, a description, track number and optional weight. ButterKnife looks
 * up the child views once in onFinishInflate. After that, bind may be called again and again with
 * different OrderDetails. bind also decides from the first basket item whether disableView is
 * shown.
 */
package ua.telviro.ui.orders.details;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.utils.DateTimeUtils;

public class BasketGlobalItemView extends RelativeLayout {
    @BindView(R.id.image_product)
    MKImageView imageProduct;

    @BindView(R.id.text_brand)
    TextView textBrand;

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.global_created_at)
    TextView textCreatedGlobalDate;

    @BindView(R.id.global_order_track_number)
    TextView textGlobalTrackNumber;

    @BindView(R.id.global_order_item_weight_value)
    TextView textItemWeightValue;

    @BindView(R.id.global_order_item_weight_layout)
    View textItemWeightLayout;

    @BindView(R.id.disable)
    View disableView;

    public BasketGlobalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasketGlobalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requires onFinishInflate to have bound the fields first, since every view field is null
     * until then.
     */
    public void bind(OrderDetails orderDetails, int position) {
        textName.setText(R.string.global);
        textCreatedGlobalDate.setText(DateTimeUtils.getDisplayableDate(orderDetails.getCreated_at()));

        // When getData() is null, the brand, track number and weight views keep whatever a
        // previous bind put in them.
        if (orderDetails.getData() != null) {
            textBrand.setText(orderDetails.getData().getDescription());
            textGlobalTrackNumber.setText(orderDetails.getData().getGlobal());

            // An empty or null weight sends the whole weight row to UiUtils.hide rather than
            // showing a blank value.
            if (TextUtils.isEmpty(orderDetails.getData().getWeight())) {
                UiUtils.hide(textItemWeightLayout);
            } else {
                UiUtils.show(textItemWeightLayout);
                textItemWeightValue.setText(orderDetails.getData().getWeight());
            }
        }

        imageProduct.setImageResource(R.drawable.global);

        List<OrderHistoryBasketItem> items = orderDetails.getItems();

        // Only the first item is inspected: quantity 2 with 2 cancelled gives 0 and shows
        // disableView, and a null or empty list shows it too.
        if(items != null && !items.isEmpty()) {
            OrderHistoryBasketItem basketItem = orderDetails.getItems().get(0);
            if ((basketItem.getQuantity() - basketItem.getCancelled()) == 0)
                UiUtils.show(disableView);
        } else
            UiUtils.show(disableView);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview, binding is skipped, so every field stays null there.
        if (isInEditMode()) return;
        ButterKnife.bind(this);
    }
}
