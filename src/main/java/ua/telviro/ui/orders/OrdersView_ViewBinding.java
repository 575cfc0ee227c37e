/*
 * Butter Knife binding for OrdersView. The constructor looks up each required child in source,
 * assigns the view fields, and wires the up and go-to buttons to onUpClicked and
 * onEmptyOrdersClicked through debouncing listeners. A missing or wrongly typed view makes the
 * lookup throw, with the field named in the message. unbind clears those fields and listeners and
 * may run only once.
 */
package ua.telviro.ui.orders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import ua.telviro.R;

public class OrdersView_ViewBinding implements Unbinder {
    private OrdersView target;

    private View imageUpView;

    private View gotoButtonView;

    @UiThread
    public OrdersView_ViewBinding(OrdersView target) {
        // Uses the view itself as the lookup root, which matches ButterKnife.bind(this) in
        // OrdersView.
        this(target, target);
    }

    @UiThread
    public OrdersView_ViewBinding(final OrdersView target, View source) {
        this.target = target;

        View view;
        target.listOrders = Utils.findRequiredViewAsType(source, R.id.list_orders, "field 'listOrders'", DynamicListView.class);
        view = Utils.findRequiredView(source, R.id.image_up, "field 'imageUp' and method 'onUpClicked'");
        target.imageUp = view;
        // The raw view is kept so unbind can detach its listener after the target fields are
        // nulled.
        imageUpView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap scrolls only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpClicked();
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEmptyOrdersLayout = Utils.findRequiredView(source, R.id.empty_orders_layout, "field 'mEmptyOrdersLayout'");
        target.mEmptyOrdersContent = Utils.findRequiredView(source, R.id.empty_orders_content, "field 'mEmptyOrdersContent'");
        target.mEmptyTextLabel = Utils.findRequiredViewAsType(source, R.id.empty_orders_label, "field 'mEmptyTextLabel'", TextView.class);
        target.mEmptyTextDescription = Utils.findRequiredViewAsType(source, R.id.empty_orders_description, "field 'mEmptyTextDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.empty_orders_goto_button, "field 'mTextGoto' and method 'onEmptyOrdersClicked'");
        // The view is cast separately because the field is a TextView while the click listener
        // only needs a View.
        target.mTextGoto = Utils.castView(view, R.id.empty_orders_goto_button, "field 'mTextGoto'", TextView.class);
        gotoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmptyOrdersClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersView target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call fails fast.
        this.target = null;

        target.listOrders = null;
        target.imageUp = null;
        target.mSwipeRefreshLayout = null;
        target.mEmptyOrdersLayout = null;
        target.mEmptyOrdersContent = null;
        target.mEmptyTextLabel = null;
        target.mEmptyTextDescription = null;
        target.mTextGoto = null;

        // Removing the listeners stops the anonymous classes from keeping the target view
        // reachable.
        imageUpView.setOnClickListener(null);
        imageUpView = null;

        gotoButtonView.setOnClickListener(null);
        gotoButtonView = null;
    }
}
