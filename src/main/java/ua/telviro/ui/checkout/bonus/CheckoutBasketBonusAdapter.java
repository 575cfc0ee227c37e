/*
 * Adapter that inflates checkout_bonus_item rows and fills each row through its own bind method,
 * taking the discount by row position from the list passed to the constructor, so positions must
 * fall within that list.
 */
package ua.telviro.ui.checkout.bonus;

import android.content.Context;
import android.view.View;

import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.CheckoutRequest;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

public class CheckoutBasketBonusAdapter extends BindableRecyclerAdapter<CheckoutRequest.Discounts> {

    private List<CheckoutRequest.Discounts> mDiscountsList;

    public CheckoutBasketBonusAdapter(Context context, List<CheckoutRequest.Discounts> discountsList) {
        super(context, R.layout.checkout_bonus_item);
        mDiscountsList = discountsList;
    }

    @Override
    public void bindView(CheckoutRequest.Discounts item, int position, View view) {
        // The cast requires the view handed in to be a CheckoutBonusItem; any other view throws
        // ClassCastException.
        CheckoutBonusItem checkoutBonusItem = (CheckoutBonusItem) view;
        checkoutBonusItem.bind(mDiscountsList.get(position));
    }
}
