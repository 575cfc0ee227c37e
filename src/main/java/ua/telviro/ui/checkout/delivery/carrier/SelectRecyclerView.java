/*
 * Shows the checkout's address list in a vertical RecyclerView whose adapter receives the shared
 * CheckoutState and RestApi. Inflation binds the list view, injects the dependencies and then
 * builds the adapter. While attached, the view listens on the event bus and tells the adapter to
 * redraw on each checkout change.
 */
package ua.telviro.ui.checkout.delivery.carrier;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import org.solovyev.android.views.llm.LinearLayoutManager;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.checkout.ViewScope;
import ua.telviro.ui.tools.BoundedLinearLayout;

public class SelectRecyclerView extends BoundedLinearLayout {

    private AddressAdapter addressAdapter;

    @BindView(R.id.addresses_list)
    RecyclerView addressListView;

    @Inject
    protected CheckoutState checkoutState;

    @Inject
    RestApi mRestApi;

    public SelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistering on detach, so change events reach this view
        // only while it is in a window.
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

        // Injection has to come before the adapter is built below, because the adapter is handed
        // checkoutState and mRestApi.
        ViewScope.viewScope(getContext()).inject(this);

        addressListView.setItemAnimator(new FadeInLeftAnimator());
        addressListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        addressListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        addressAdapter = new AddressAdapter(getContext(), checkoutState, mRestApi);
        addressListView.setAdapter(addressAdapter);
    }


    @Subscribe
    public void refresh(CheckoutState.EventCheckoutChanged event) {
        if (checkoutState != null && checkoutState.getCheckoutInfo()!=null) {
            addressAdapter.notifyDataSetChanged();
        }
    }


}
