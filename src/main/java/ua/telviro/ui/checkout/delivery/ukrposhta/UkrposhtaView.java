/*
 * Shows the Ukrposhta delivery choice as three rows (region, city and department) filled from the
 * shared CheckoutState. Tapping a row opens a MaterialDialog holding one of the selection layouts.
 * The list inside that dialog saves the choice and posts EventDismissDialog, which this view
 * receives through EventBus while attached and answers by closing the dialog. refresh redraws the
 * rows once after inflation and again on every EventCheckoutChanged.
 */
package ua.telviro.ui.checkout.delivery.ukrposhta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import ua.telviro.ui.tools.NameIdSearchItem;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.KeyboardUtils;

public class UkrposhtaView extends LinearLayout {

    @BindView(R.id.region)
    TextView region;

    @BindView(R.id.city)
    TextView city;

    @BindView(R.id.city_layout)
    View cityLayout;

    @BindView(R.id.department)
    TextView department;

    @BindView(R.id.department_layout)
    View departmentLayout;

    @Inject
    CheckoutState checkoutState;

    /**
     * Holds the open selection dialog, and is reset to null once dismissDialog closes it.
     */
    MaterialDialog materialDialog;

    public UkrposhtaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Subscribe
    public void dismissDialog(CheckoutFragment.EventDismissDialog event) {
        if (materialDialog != null) {
            materialDialog.dismiss();
            materialDialog = null;
        }
    }

    @OnClick(R.id.region_layout)
    void regionClicked() {
        showSelectDialog(R.layout.up_dialog_select_region);
    }

    @OnClick(R.id.city_layout)
    void cityClicked() {
        showSelectDialog(R.layout.up_dialog_select_city);
    }

    @OnClick(R.id.department_layout)
    void departmentClicked() {
        showSelectDialog(R.layout.up_dialog_select_department);
    }

    private void showSelectDialog(int id) {
        // Opens a dialog only when none exists or the last one is no longer showing, so a double
        // tap does not stack two dialogs.
        if(materialDialog == null || !materialDialog.isShowing()) {
            KeyboardUtils.hideSoftKeyboard(getContext());
            materialDialog = new MaterialDialog.Builder(getContext())
                    .customView(id, false)
                    .show();
            materialDialog.getView().setBackgroundDrawable(null);
            materialDialog.getWindow().setBackgroundDrawable(null);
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
        // Views are bound and checkoutState injected before refresh, which reads both;
        // refresh(null) works because the event argument is never read.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);
        refresh(null);
    }

    private void setText(TextView text, NameIdSearchItem item, int defText) {
        if(item == null) {
            text.setText(defText);
        } else {
            text.setText(item.getStringForView());
        }
    }

    @Subscribe
    public void refresh(CheckoutState.EventCheckoutChanged event) {
        // Skips all work until checkoutState has been injected.
        if (checkoutState != null) {
            // Each row depends on the one above: setVisible receives, for the city row, whether a
            // region is set, and for the department row, whether a city is set. For example, with
            // a region set and city null, the city row is shown, the department row is hidden, and
            // the city text falls back to R.string.city.
            UiUtils.setVisible((checkoutState.getRegionUP() != null), cityLayout);
            UiUtils.setVisible((checkoutState.getCityUP() != null), departmentLayout);
            setText(region, checkoutState.getRegionUP(), R.string.region);
            setText(city, checkoutState.getCityUP(), R.string.city);
            setText(department, checkoutState.getDepartmentUP(), R.string.department);
        }
    }
}
