/*
 * Quantity picker for a single basket item. setBasketItem fills the spinner with 1..N and selects
 * the current quantity. A selection by the user writes editQuantity and posts ApplyChanges, which
 * MultiBasketView turns into a controller applyChanges call. The dontNeedNotify flag stops the
 * selection made inside setBasketItem from posting that event.
 */
package ua.telviro.ui.basket;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnItemSelected;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.facilities.EventBus;

public class ProductQuantityPaneWhite extends RelativeLayout {

    @BindView(R.id.spinner_quantity)
    Spinner spinnerQuantity;

    private final QuantitySpinnerAdapter adapter;

    BasketItem mBasketItem;

    /**
     * Set to true just before the programmatic setSelection; the next onQuantitySelected call
     * resets it to false instead of posting.
     */
    private boolean dontNeedNotify = false;

    public ProductQuantityPaneWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The children are inflated in the constructor, so the spinner already exists when
        // onFinishInflate binds it.
        inflate(context, R.layout.basket_product_quantity_pane, this);
        adapter = new QuantitySpinnerAdapter(context);
        adapter.setDropDownViewResource(R.layout.option_quantity_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }

    }

    @OnItemSelected(R.id.spinner_quantity)
    void onQuantitySelected(int pos) {
        // The Integer from the adapter is unboxed for the comparison; editQuantity is written only
        // when the picked value differs from the displayed quantity.
        if (mBasketItem.getQuantityForView() != adapter.getItem(pos)) {
            mBasketItem.editQuantity = adapter.getItem(pos);
        }
        if (dontNeedNotify) {
            dontNeedNotify = false;
        } else {
            EventBus.post(new MultiBasketView.ApplyChanges());
        }
    }

    public void setBasketItem(BasketItem basketItem) {
        this.mBasketItem = basketItem;
        ProductInfo.Size sizeModel = null;
        if (basketItem.mProductInfo != null) {
            sizeModel = basketItem.mProductInfo.getSizeByBpi(basketItem.bpi);
        }
        // N is the larger of stock and quantity, so the current quantity is always in the list.
        // For example, stock 2 and quantity 3 give 1..3; without a size model only 1..quantity is
        // listed.
        adapter.setAvailableQuantity(
                sizeModel != null ? Math.max(sizeModel.stock, basketItem.quantity) : basketItem.quantity);
        spinnerQuantity.setAdapter(adapter);
        dontNeedNotify = true;
        // With the list 1..N, the position is the quantity minus 1; false turns off the selection
        // animation.
        spinnerQuantity.setSelection(adapter.getPosition(basketItem.getQuantityForView()), false);
        spinnerQuantity.setClickable(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinnerQuantity.setEnabled(enabled);
    }

    public static class QuantitySpinnerAdapter extends ArrayAdapter<Integer> {
        private QuantitySpinnerAdapter(Context context) {
            super(context, R.layout.option_quantity_white);
        }

        /**
         * Replaces all entries with 1..quantity; a zero or negative quantity leaves the list
         * empty.
         */
        public void setAvailableQuantity(int quantity) {
            clear();
            for (int i = 1; i <= quantity; i++) {
                add(Integer.valueOf(i));
            }
        }
    }
}
