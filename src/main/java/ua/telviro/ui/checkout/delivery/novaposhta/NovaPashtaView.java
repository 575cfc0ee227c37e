/*
 * Shows the Nova Poshta delivery choice as three rows (region, city and department), each of which
 * opens a selection dialog. Tapping a row builds a MaterialDialog around the matching layout. An
 * EventDismissDialog from the event bus closes it, and EventCheckoutChanged redraws the rows from
 * CheckoutState, filling each with its chosen item or a placeholder string.
 */
package ua.telviro.ui.checkout.delivery.novaposhta;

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

public class NovaPashtaView extends LinearLayout {
    @Inject
    CheckoutState checkoutState;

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

    /**
     * The single dialog this view tracks; it is null before any dialog opens and again after a
     * dismiss event or detach.
     */
    MaterialDialog materialDialog;

    public NovaPashtaView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        if (materialDialog != null) {
            materialDialog.dismiss();
            materialDialog = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        ViewScope.viewScope(getContext()).inject(this);

        // This call runs after bind and inject because refresh reads the bound text views and
        // checkoutState; the null event is never read.
        refresh(null);
    }

    @OnClick(R.id.region_layout)
    void regionClicked() {
        showSelectDialog(R.layout.np_dialog_select_region);
    }

    @OnClick(R.id.city_layout)
    void cityClicked() {
        showSelectDialog(R.layout.np_dialog_select_city);
    }

    @OnClick(R.id.department_layout)
    void departmentClicked() {
        showSelectDialog(R.layout.np_dialog_select_department);
    }

    private void showSelectDialog(int layoutId) {
        // A tap while a dialog is still showing does nothing, so a double tap on region_layout
        // opens one dialog, not two.
        if ((materialDialog == null) || (!materialDialog.isShowing())) {
            KeyboardUtils.hideSoftKeyboard(getContext());
            // The keyboard is hidden first. Passing false to customView keeps the layout from
            // being wrapped in a scroll view.
            materialDialog = new MaterialDialog.Builder(getContext())
                    .customView(layoutId, false)
                    .show();

            materialDialog.getView().setBackgroundDrawable(null);
            materialDialog.getWindow().setBackgroundDrawable(null);
        }
    }

    @Subscribe
    public void dismissDialog(CheckoutFragment.EventDismissDialog dismiss) {
        if (materialDialog != null) {
            materialDialog.dismiss();
            materialDialog = null;
        }
    }

    @Subscribe
    public void refresh(CheckoutState.EventCheckoutChanged event) {

        if (checkoutState != null) {

            // Each level depends on the one above. For example, with a region chosen but no city,
            // cityLayout gets true and departmentLayout gets false.
            UiUtils.setVisible(checkoutState.getRegionNP() != null, cityLayout);
            UiUtils.setVisible(checkoutState.getCityNP() != null, departmentLayout);

            setText(region, checkoutState.getRegionNP(), R.string.region);
            setText(city, checkoutState.getCityNP(), R.string.city);
            setText(department, checkoutState.getDepartmentNP(), R.string.department);
        }
    }

    private void setText(TextView textView, NameIdSearchItem obj, int defaultText) {
        if (obj == null) {
            // defaultText is a string resource id, such as R.string.city while no city is chosen.
            textView.setText(defaultText);
        } else {
            textView.setText(obj.getStringForView());
        }

    }
}
