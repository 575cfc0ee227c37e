/*
 * Shows one catalogue product. The base view binds the shared fields, then this view fills in the
 * brand and an old price that is struck through. Once inflated, the view asks its view scope to
 * inject it.
 */
package ua.telviro.ui.catalogue;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.CatalogueProduct;

public class CatalogueItemView extends BaseCatalogueItemView {

    @BindView(R.id.brand_name)
    TextView brandName;

    @BindView(R.id.text_old_price)
    TextView textOldPrice;

    public CatalogueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurrency = context.getString(R.string.hrn);
    }

    @Override
    public void bindTo(CatalogueProduct item, int position) {
        super.bindTo(item, position);

        brandName.setText(item.brand);
        // The old price is cut to a whole number toward zero, so 199.9 is shown as "199".
        textOldPrice.setText(String.valueOf(Float.valueOf(item.getOldPrice()).intValue()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Skipped in the layout editor's preview, so the strike-through and the injection happen
        // only in a running app.
        if (!isInEditMode()) {
            textOldPrice.setPaintFlags(textOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ViewScope.viewScope(getContext()).inject(this);
        }
    }

    private final String mCurrency;
}
