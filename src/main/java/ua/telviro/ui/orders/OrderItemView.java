/*
 * Shows one order as a list row with a status header, a product image and a short description, and
 * lets the user open the order or copy its id. bindTo stores the OrderDetails, then invalidateView
 * redraws the status, image and description from it. The click handlers read the same stored
 * object, so they rely on an earlier bind. Child views are attached in onFinishInflate, so no
 * redraw method works before inflation finishes.
 */
package ua.telviro.ui.orders;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.AbstractMap;
import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.OrderData;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem;
import ua.telviro.data.rest.entities.api2.OrderStatus;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKToast;
import ua.telviro.utils.DateTimeUtils;
import ua.telviro.utils.ResourcesUtils;

public class OrderItemView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Longest description text kept before truncation; text is cut only when it is longer than
     * this plus the three characters of the ellipsis.
     */
    private static final int ELIPSIZE = 30;

    /**
     * Order from the last bindTo call; every invalidate method and both click handlers dereference
     * it.
     */
    private OrderDetails mOrderDetails;

    @BindView(R.id.image_product)
    MKImageView imageProduct;
    @BindView(R.id.order_descrinpion)
    TextView orderDescription;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.status_time)
    TextView statusTime;
    @BindView(R.id.track_number)
    TextView mTextTrack;
    @BindView(R.id.track_number_lable)
    TextView trackNumberLable;
    @BindView(R.id.waiting)
    TextView waiting;
    @BindView(R.id.title)
    View title;
    @BindView(R.id.closed_state)
    View closedState;

    public OrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the "and N more" suffix by summing the quantities of all items and subtracting one
     * for the product already described. For quantities 2 and 1 the total 3 becomes 2, giving the
     * and-more text plus the plural for 2. A single item of quantity 1 gives 0 and an empty
     * string, as does a null item list.
     */
    private String getAndMore() {
        List<OrderHistoryBasketItem> gods = mOrderDetails.getItems();
        if (null == gods) return "";

        int cnt = 0;
        for (OrderHistoryBasketItem g : gods)
            cnt += g.getQuantity();
        cnt--;

        if (cnt < 1) return "";

        String more = getResources().getString(R.string.and_more_products) + " ";
        more += getResources().getQuantityString(R.plurals.plurals_product_count, cnt, cnt);
        return more;
    }

    /**
     * Clears the label and returns early when a non-global order has no items.
     */
    private void invalidateDescription() {

        StringBuilder info = new StringBuilder();

        // An empty but non-null list passes this check; it yields no brand or text below and is
        // cleared at the empty-info check instead.
        if (null == mOrderDetails.getItems() && !mOrderDetails.isGlobal()) {
            orderDescription.setText("");
            return;
        }

        // Global orders show plain text, not HTML: the global label, a line break, then the order
        // data description if there is one.
        if (mOrderDetails.isGlobal()) {
            info.append(getContext().getString(R.string.global));
            info.append("\n");

            OrderData data = mOrderDetails.getData();

            if (data != null) {
                final String description = data.getDescription();
                if (description != null) {
                    info.append(description);
                }
            }

            orderDescription.setText(info.toString());

        } else {
            String brand = null;
            String color = null;
            if (mOrderDetails != null && mOrderDetails.getItems() != null && !mOrderDetails.getItems().isEmpty()) {
                // Only the first item supplies the brand and short text; getAndMore counts the
                // rest.
                final OrderHistoryBasketItem item1 = mOrderDetails.getItems().iterator().next();
                if (item1 != null && item1.getMProductInfo() != null) {

                    String tCategory = item1.getMProductInfo().full_name;

                    AbstractMap<String, String> properties = item1.getMProductInfo().properties;

                    if (properties != null) {
                        brand = properties.get("Brand");
                    }

                    color = item1.getMProductInfo().short_desc;
                }
            }

            if (null != brand) {
                info.append(brand).append("<br/>");
            }

            if (null != color) {
                // A 34-character text becomes its first 30 characters plus "...", 33 in all; texts
                // of 33 or fewer stay whole, so truncation never makes text longer.
                if (color.length() > ELIPSIZE + 3)
                    color = color.substring(0, ELIPSIZE) + "...";
                info.append(color);
            }

            // The and-more suffix is added only when there is a brand or text to attach it to.
            if (info.length() == 0) {
                orderDescription.setText("");
            } else {
                String more = getAndMore();
                String html = getContext().getString(R.string.order_description_lable,
                        info.toString(),
                        more);

                // Brand and text are joined with <br/>, and the formatted string is parsed as HTML
                // with flags 0, so the break shows as a new line.
                orderDescription.setText(HtmlCompat.fromHtml(html, 0));
            }
        }
    }

    private void invalidateImage() {
        if (mOrderDetails.isGlobal()) {
            imageProduct.setImageUrl(null);
            imageProduct.setImageResource(R.drawable.global);
        } else if (mOrderDetails.getItems() != null && !mOrderDetails.getItems().isEmpty()
                && mOrderDetails.getItems().get(0) != null
                && mOrderDetails.getItems().get(0).getMProductInfo() != null
                && mOrderDetails.getItems().get(0).getMProductInfo().images != null
                && !mOrderDetails.getItems().get(0).getMProductInfo().images.isEmpty()) {
            String url = mOrderDetails.getItems().get(0).getMProductInfo().images.get(0);

            // Skips setting the image when this URL is already shown, so binding the same order
            // again leaves the current image in place.
            if (!TextUtils.equals(url, imageProduct.getOriginImageUrl())) {
                imageProduct.setUseProductSizeTable(true);
                imageProduct.setImageUrl(url);
            }
        } else {
            // Without a usable first image, both the URL and the drawable are cleared so nothing
            // from an earlier bind stays visible.
            imageProduct.setImageUrl(null);
            imageProduct.setImageDrawable(null);
        }
    }

    private void invalidateStatus() {

        // Colors and header background are first reset to the non-waiting defaults. Only the
        // waiting branch changes them, so a view bound again would otherwise keep them.
        trackNumberLable.setTextColor(ResourcesUtils.getColor(getContext(), R.color.order_title_text_color));
        mTextTrack.setTextColor(ResourcesUtils.getColor(getContext(), R.color.order_title_text_color));
        title.setBackgroundResource(R.drawable.bg_card_header);
        status.setTextColor(ResourcesUtils.getColor(getContext(), android.R.color.black));

        final OrderStatus current_status = mOrderDetails.getCurrent_status();

        // Without a current status, both texts are emptied and both indicators hidden.
        if (current_status == null) {
            status.setText("");
            statusTime.setText("");
            UiUtils.hide(closedState);
            UiUtils.hide(waiting);

        } else {
            status.setText(current_status.getStatusDisplayName());

            final String time = mOrderDetails.getCurrent_status().getTime();
            if (time != null) {
                statusTime.setText(DateTimeUtils.getDisplayableDate(time));
            } else {
                statusTime.setText("");
            }

            // The waiting and closed flags are checked separately, so both indicators can be
            // visible at once.
            if (mOrderDetails.getCurrent_status().isWaiting()) {
                UiUtils.show(waiting);
                trackNumberLable.setTextColor(ResourcesUtils.getColor(getContext(), android.R.color.white));
                mTextTrack.setTextColor(ResourcesUtils.getColor(getContext(), android.R.color.white));
                title.setBackgroundResource(R.drawable.bg_order_title_waiting);
                status.setTextColor(ResourcesUtils.getColor(getContext(), R.color.order_waiting_text_color));
            } else {
                UiUtils.hide(waiting);
            }
            if (mOrderDetails.getCurrent_status().isClosed()) {
                UiUtils.show(closedState);
            } else {
                UiUtils.hide(closedState);
            }
        }
    }

    private void invalidateView() {

        // The order id is shown as the track number text.
        mTextTrack.setText(mOrderDetails.getId());

        invalidateStatus();
        invalidateImage();
        invalidateDescription();
    }

    public void bindTo(OrderDetails content, int pos) {
        mOrderDetails = content;
        invalidateView();
    }

    @Override
    public void onClick(View v) {
        // Opens the details screen with both the id and the order object already loaded.
        NewOrderDetailsFragment.Companion.show(getContext(), mOrderDetails.getId(), mOrderDetails);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Binding has to wait until the children are inflated; it fills the @BindView fields
        // through OrderItemView_ViewBinding.
        ButterKnife.bind(this);
        setOnClickListener(this);
        setOnLongClickListener(this::onLongClick);
    }

    @Override
    public boolean onLongClick(View v) {

        // Copies the order id to the clipboard as both clip label and text, then confirms with a
        // toast. Any failure, such as a null clipboard service, is sent to Crashlytics instead of
        // crashing.
        try {
            ClipboardManager clipboard = (ClipboardManager)
                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);

            String orderId = mOrderDetails.getId();
            ClipData clip = ClipData.newPlainText(orderId, orderId);
            clipboard.setPrimaryClip(clip);

            MKToast.show(getContext(), R.string.order_copied);

        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // Returning true consumes the long press even after a failure, so no ordinary click
        // follows it.
        return true;
    }
}
