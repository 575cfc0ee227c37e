/*
 * Adapter for the list of delivery types. Each row shows the type's label with its cost, or a free
 * label. The row that matches the delivery stored in the shared CheckoutState is drawn as selected
 * and shows the type's hint if one exists. Tapping a row writes that type's short name into the
 * state. The adapter only reads and writes that state and does not redraw itself.
 */
package ua.telviro.ui.checkout.delivery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.entities.api2.CheckoutRequest;
import ua.telviro.ui.tools.BindableArrayAdapter;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.ResourcesUtils;

public class DeliverySelectAdapter extends BindableArrayAdapter<CheckoutRequest.CheckoutDeliveryType> {

    private CheckoutState mCheckoutState;

    public DeliverySelectAdapter(Context context, CheckoutState checkoutState) {
        super(context, R.layout.delivery_item);
        this.mCheckoutState = checkoutState;
    }

    private String getHint(CheckoutRequest.CheckoutDeliveryType item) {
        // Builds the hint key as "delivery/" followed by the lowercased short name, so a short
        // name that prints as CARRIER looks up "delivery/carrier". Returns null when there is no
        // checkout info or no hints map.
        return (mCheckoutState.getCheckoutInfo() != null
                && mCheckoutState.getCheckoutInfo().hints != null)
                ? mCheckoutState.getCheckoutInfo().hints
                .get("delivery/" + item.short_name.toString().toLowerCase()) : null;
    }

    private String getTextDeliveryCost(CheckoutRequest.CheckoutDeliveryType item) {
        String textDeliveryCost;

        if (item == null) {
            textDeliveryCost = "";
        } else {
            // The cost is truncated to a whole number, toward zero. For example 45.9 shows as 45,
            // and 0.5 becomes 0, which then counts as free.
            int delivery_cost = Float.valueOf(item.processing_cost).intValue();
            // A row shows the free label either when its cost is zero or less, or when the state
            // marks this delivery as free, whatever the price.
            if (delivery_cost <= 0 || mCheckoutState.isFreeDelivery(item)) {
                textDeliveryCost = getContext().getResources().getString(R.string.checkout_delivery_cost_free);
            } else {
                textDeliveryCost = getContext().getResources()
                        .getString(R.string.checkout_delivery_cost_hrn, delivery_cost);
            }
        }

        return textDeliveryCost;
    }

    @Override
    public void bindView(final CheckoutRequest.CheckoutDeliveryType item, int position, final View view) {
        super.bindView(item, position, view);
        final TextView lableView = view.findViewById(R.id.lable);
        lableView.setText(item.label + " - " + getTextDeliveryCost(item));

        final TextView hintView = view.findViewById(R.id.hint);
        String hint = getHint(item);
        // The hint is hidden on every bind because row views are reused. It is shown again only
        // below, for the selected row when a hint exists.
        UiUtils.hide(hintView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the state is updated here. Redrawing the rows depends on whoever observes
                // that change.
                mCheckoutState.setDelivery(item.short_name);
            }
        });

        // The selected row is the one whose short name is the identical object (compared with ==)
        // to the state's current delivery.
        if (item.short_name == mCheckoutState.getDelivery()) {
            view.setBackgroundResource(R.drawable.mk_button_checkable_green_round_background_selected);
            lableView.setTextColor(ResourcesUtils.getColor(getContext(), R.color.white));
            if (hint != null) {
                hintView.setText(hint);
                UiUtils.show(hintView);
            }
        } else {
            view.setBackgroundResource(R.drawable.mk_button_checkable_green_round_background_normal);
            lableView.setTextColor(ResourcesUtils.getColor(getContext(), R.color.mk_text_gray_normal));
        }
    }
}
