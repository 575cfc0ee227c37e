/*
 * Shows the checkout's chosen warehouse address, or a prompt to choose one, and opens a selection
 * dialog when its layout is tapped. While attached to a window it listens on the event bus.
 * EventCheckoutChanged redraws the text, and EventDismissDialog, which SelectWarehouseView posts
 * after a pick, closes the dialog this view opened.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.checkout.ViewScope;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.KeyboardUtils;

public class WarehouseView extends LinearLayout {

    @BindView(R.id.addresses_text) MKTextView addressView;
    @Inject CheckoutState checkoutState;

    /**
     * Dialog opened by this view; it is null before the first tap and again after dismissDialog
     * closes it.
     */
    private MaterialDialog materialDialog;

    public WarehouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Subscribe
    public void dismissDialog(CheckoutFragment.EventDismissDialog event){
        if (materialDialog != null){
            materialDialog.dismiss();
            materialDialog = null;
        }
    }

    @OnClick(R.id.checkout_delivery_warehouse_layout)
    public void onWarehouseClicked(){
        // Prevents stacked dialogs on repeated taps: a new dialog is built only when none exists
        // or the previous one is no longer showing.
        if (materialDialog == null || (!materialDialog.isShowing())) {
            KeyboardUtils.hideSoftKeyboard(getContext());
            materialDialog = new MaterialDialog.Builder(this.getContext())
                            .customView(R.layout.dialog_select_warehouse, false).show();

            // Clears the default backgrounds of the dialog's view and window, so only the custom
            // layout's own drawing is visible.
            materialDialog.getView().setBackgroundDrawable(null);
            materialDialog.getWindow().setBackgroundDrawable(null);
        }
    }

    @Subscribe
    public void refresh(CheckoutState.EventCheckoutChanged event){
        // Returns early while injection has not yet filled checkoutState or no checkout info is
        // loaded.
        if (checkoutState == null || checkoutState.getCheckoutInfo() == null) return;
        if (checkoutState.getWarehouseAddress() != null) {
            addressView.setText(CheckoutState.getWarehouseAddressText(getContext(), checkoutState.getWarehouseAddress()));
        } else {
            addressView.setText(R.string.choose_address);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);
        // The event argument is unused, so null is passed here to draw the initial text right
        // after binding and injection.
        refresh(null);
    }
}
