/*
 * Rounded badge showing how many delivered orders the user's profile holds. It is hidden when that
 * count is zero or there is no profile, and tapping it opens the orders screen. onFinishInflate
 * injects ProfileController and binds countValue before the first update, and both must be in
 * place because the update reads them. While attached, the view listens on the event bus for count
 * updates and keeps a click listener, and it drops both on detach.
 */
package ua.telviro.ui.campaigns.orders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.campaigns.ViewScope;
import ua.telviro.ui.orders.OrdersFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.RoundedLayout;

public class OrdersCountView extends RoundedLayout implements View.OnClickListener {

    @Inject
    ProfileController profileController;

    @BindView(R.id.campaigns_orders_wait_count_value)
    TextView countValue;

    public OrdersCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onUpdateOrdersCount(int count) {
        // Zero or negative counts hide the badge, while a count of 3, for example, shows a space
        // followed by the plural string for 3.
        if (count > 0) {
            StringBuilder builder = new StringBuilder(" ");
            builder.append(getContext().getResources()
                    .getQuantityString(R.plurals.plurals_order_count, count, count));
            countValue.setText(builder);
            UiUtils.show(this);
        } else {
            UiUtils.hide(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
        setOnClickListener(this);
        // The count is read again on every attach, because update events are not received while
        // the view is detached and unregistered.
        onUpdateOrdersCount(
                (profileController.getUserProfileInfo() != null)
                    ? profileController.getUserProfileInfo().delivered_orders : 0);
    }

    @Override
    public void onClick(View v) {
        OrdersFragment.show(getContext());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        setOnClickListener(null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Injection must come before ButterKnife.bind and before profileController is read, or the
        // update below fails on a null field.
        ViewScope.viewScope(getContext()).inject(this);
        ButterKnife.bind(this);
        onUpdateOrdersCount(
                (profileController.getUserProfileInfo() != null)
                        ? profileController.getUserProfileInfo().delivered_orders : 0);
    }

    @Subscribe
    public void onUpdateOrdersCountEvent(ProfileController.OnUpdateOrdersCountEvent event) {
        // A null event falls back to the profile's delivered_orders, or 0 when there is no
        // profile.
        if (event == null) {
            event = new ProfileController.OnUpdateOrdersCountEvent(
                    (profileController.getUserProfileInfo() != null)
                            ? profileController.getUserProfileInfo().delivered_orders : 0);
        }

        onUpdateOrdersCount(event.get());
    }

}
