/*
 * Shows a product's display name and its online viewer count. The constructor inflates
 * product_name_pane into the pane itself, onFinishInflate binds the two TextViews, and only after
 * that can the setters run.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.ProductInfo;

public class ProductNamePane extends LinearLayout {
    @BindView(R.id.text_product_name)
    TextView mTextProductName;

    @BindView(R.id.text_product_online_viewers)
    TextView mProductOnlineViewers;

    public ProductNamePane(Context context, AttributeSet attrs) {
        super (context, attrs);

        inflate(context, R.layout.product_name_pane, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    /**
     * Without properties, the name is short_desc alone. With properties, it is brand + " " + kind,
     * where kind is short_desc if non-empty and the "Kind" property otherwise. Example: no
     * short_desc, Brand "Acme" and Kind "Shirt" give "Acme Shirt"; with no Brand the result is "
     * Shirt", with a leading space.
     */
    public void setProductDetails(ProductInfo productInfo) {
        if (productInfo != null) {
            mTextProductName.setText(productInfo.short_desc);

            if (productInfo.properties != null) {
                String kind = "";

                if (productInfo.short_desc != null && productInfo.short_desc.length() != 0) {
                    kind = productInfo.short_desc;
                } else if (productInfo.properties.get("Kind") != null) {
                    kind = productInfo.properties.get("Kind");
                }

                String brand = "";
                if (productInfo.properties.get("Brand") != null) {
                    brand += productInfo.properties.get("Brand");
                }

                mTextProductName.setText(brand + " " + kind);
            }
        }
    }

    public void setProductOnlineViewers(int productOnlineViewers) {
        // Counts of zero or below are shown as 1; for example, -3 displays "1".
        if (productOnlineViewers <= 0) productOnlineViewers = 1;

        mProductOnlineViewers.setText(String.valueOf(productOnlineViewers));
    }
}
