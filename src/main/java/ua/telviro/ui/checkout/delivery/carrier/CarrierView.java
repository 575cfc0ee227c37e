/*
 * Checkout section for carrier delivery. It shows the chosen delivery address and lets the user
 * pick a saved address from a dialog or add a new one. The shared CheckoutState is the source of
 * the addresses and of the current selection. While attached, the view listens on the event bus. A
 * dismiss event closes the picker dialog, and a checkout-changed event redraws the address text
 * and drops a selection that no longer matches a saved address. Views are bound and the state
 * injected when inflation finishes, before the first refresh.
 */
package ua.telviro.ui.checkout.delivery.carrier;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.entities.api2.Address;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.address.EditAddressActivity;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.checkout.ViewScope;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.KeyboardUtils;

public class CarrierView extends LinearLayout {

    @BindView(R.id.address_layout) View addressViewLayout;
    @BindView(R.id.address_text) MKTextView addressView;

    @Inject CheckoutState checkoutState;

    /**
     * The open picker dialog, or null. It lets a repeat tap skip opening a second dialog and lets
     * the dismiss event close this one.
     */
    private MaterialDialog materialDialog;

    public CarrierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick(R.id.add_address_layout)
    void addAddressClicked() {
        KeyboardUtils.hideSoftKeyboard(getContext());
        // The editor is prefilled with the customer's name parts and phone number taken from the
        // checkout state.
        EditAddressActivity.startAddAddress(getContext(), checkoutState.getFirstName(), checkoutState.getLastName(), checkoutState.getMiddleName(), checkoutState.getPhoneNumberInCountryFormat());
    }

    @Subscribe
    public void dismissDialog(CheckoutFragment.EventDismissDialog event) {
        if(materialDialog != null) {
            // Any exception from dismiss is swallowed. The reference is cleared afterwards in
            // every case, so the next tap opens a new dialog.
            try {
                materialDialog.dismiss();
            } catch (Exception e) {
                //nothing to do
            }
            materialDialog = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here pairs with the unregistration in onDetachedFromWindow, so bus events
        // reach the view only while it is attached.
        EventBus.register(this);
    }

    @OnClick(R.id.address_layout)
    public void onBonusClicked() {
        // A new dialog opens only when none exists or the previous one is no longer showing. A
        // second tap while it is open does nothing.
        if (materialDialog == null || !materialDialog.isShowing()) {
            KeyboardUtils.hideSoftKeyboard(getContext());
            materialDialog = new MaterialDialog.Builder(getContext())
                    .customView(R.layout.dialog_select_carrier, false)
                    .show();
            // The backgrounds of both the content view and the window are cleared, so only the
            // custom layout's own drawing shows.
            materialDialog.getView().setBackgroundDrawable(null);
            materialDialog.getWindow().setBackgroundDrawable(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Views must be bound and the state injected before refresh, because refresh writes
        // addressView and reads checkoutState.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);
        // The event argument is not used by refresh, so null is enough for this first draw.
        refresh(null);
    }

    @Subscribe
    public void refresh(CheckoutState.EventCheckoutChanged event) {
        // Without checkout info or an address list, this block is skipped and the text keeps
        // whatever it showed before.
        if(checkoutState != null
                && checkoutState.getCheckoutInfo() != null
                && checkoutState.getCheckoutInfo().userAddresses != null) {
            UiUtils.setVisible(checkoutState.getCheckoutInfo().userAddresses != null &&
                            !checkoutState.getCheckoutInfo().userAddresses.isEmpty(),
                    addressViewLayout);
            Address carrierAddress = checkoutState.getCarrierAddress();
            if (carrierAddress != null) {
                StringBuilder textAddress = new StringBuilder();
                // If the district and the hand-written district are both present, both are
                // appended. For example, city "A", district "B", hand-written null, house "5",
                // flat "12" gives "A, B, 5, 12".
                textAddress.append(carrierAddress.city);

                if(carrierAddress.district != null && !carrierAddress.district.trim().isEmpty()) {
                    textAddress.append(", ");
                    textAddress.append(carrierAddress.district.replace(" (вул.)", getContext().getString(R.string.str)));
                }
                if (carrierAddress.hand_written_district != null) {
                    textAddress.append(", ");
                    textAddress.append(carrierAddress.hand_written_district.replace(" (вул.)", getContext().getString(R.string.str)));
                }
                textAddress.append(", ");
                textAddress.append(carrierAddress.house);
                textAddress.append(", ");
                textAddress.append(carrierAddress.flat);
                addressView.setText(textAddress.toString());
            } else {
                addressView.setText(R.string.choose_address);
            }
        }

        // Runs even when the drawing block above was skipped. The selection is cleared when the
        // checkout info or the list is missing, or when no saved address equals it. For example,
        // after AddressAdapter removes the selected address and the server call completes, the
        // posted change event reaches this line and the selection is reset.
        if(checkoutState != null && checkoutState.getCarrierAddress() != null &&
                (checkoutState.getCheckoutInfo() == null || checkoutState.getCheckoutInfo().userAddresses == null
                        || checkoutState.getCheckoutInfo().userAddresses == null
                        || !checkoutState.getCheckoutInfo().userAddresses.contains(checkoutState.getCarrierAddress()))) {
            checkoutState.setCarrierAddress(null);
        }
    }
}
