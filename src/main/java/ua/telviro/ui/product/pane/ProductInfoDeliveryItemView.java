/*
 * Shows one delivery option as a row with an icon, a name and a price, bound from a
 * DeliveryInfoItemV3. The child views are bound once inflation finishes. Each onBind call then
 * replaces all three contents, so a recycled row keeps nothing from its previous data.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestBuilder;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3;
import ua.telviro.ui.tools.BindableRecyclerAdapter;
import ua.telviro.utils.ImageUrlRebuilder;
import ua.telviro.utils.ImageUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ProductInfoDeliveryItemView extends LinearLayout implements BindableRecyclerAdapter.BindableAdapterItem<DeliveryInfoItemV3> {
    @BindView(R.id.product_delivery_icon) ImageView icon;
    @BindView(R.id.product_delivery_info_name) TextView name;
    @BindView(R.id.product_delivery_info_price) TextView price;

    public ProductInfoDeliveryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductInfoDeliveryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must follow inflation, because the child views do not exist before it.
        ButterKnife.bind(this);
    }

    @Override
    public void onBind(DeliveryInfoItemV3 data, int position) {
        // A missing icon or empty PNG URL clears the image, so a recycled row does not keep the
        // last item's icon.
        if (data.getIcon() == null || TextUtils.isEmpty(data.getIcon().getPng())) {
            icon.setImageDrawable(null);
        } else {
            // The icon URL is rebuilt with ImageUrlRebuilder before loading. Glide is told not to
            // use its disk cache for this request.
            String url = ImageUrlRebuilder.rebuild(data.getIcon().getPng(), 0, 75, false);
            ((RequestBuilder) ImageUtils.getGlide(getContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(icon);
        }

        name.setText(data.getName());

        // The hint price is shown only when it is non-empty and getShowHint() is TRUE; a null or
        // false flag falls back to getPrice(). For example, hint "from 50" with showHint null
        // shows the regular price.
        price.setText(!TextUtils.isEmpty(data.getHintPrice()) &&
                data.getShowHint() != null &&
                data.getShowHint()
                ? data.getHintPrice() : data.getPrice());
    }
}
