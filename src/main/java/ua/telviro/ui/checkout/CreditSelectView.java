/*
 * Lists the credit payment methods from the checkout state as expandable rows, each with a spinner
 * of credit options and a proceed button. onFinishInflate binds, injects and creates the adapter,
 * so init must come after it; init marks the current method and option selected and loads the
 * rows. Row holders post click events on the event bus, which this view receives while attached to
 * a window and uses to change the selection and rebind the list. Proceeding writes the chosen
 * method and option into CheckoutState and opens the checkout screen.
 */
package ua.telviro.ui.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ua.telviro.AppModule;
import ua.telviro.R;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.Payment;
import ua.telviro.data.rest.entities.api2.PaymentDetails;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.product.BuyController;
import ua.telviro.ui.tools.BindableRecyclerAdapter;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.AnalyticsUtils;

public class CreditSelectView extends LinearLayout {

    @Inject
    public CheckoutState mCheckoutState;

    @Inject
    public RestApi mRestApi;

    @Inject
    public BuyController mBuyController;

    @Inject
    public BasketController mBasketController;

    @BindView(R.id.credit_list)
    public RecyclerView mList;

    /**
     * Created in onFinishInflate; init and every event handler use it.
     */
    public CheckoutCreditSelectPaymentAdapter mAdapter;

    public CreditSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the injection scope for this view from its context; onFinishInflate injects through
     * it.
     */
    public AppModule.Builder createViewScope() {
        return ViewScope.viewFragmentScope(getContext());
    }

    public void init(){

        // Does nothing unless the checkout info has at least one payment detail, so the list stays
        // empty otherwise.
        if(mCheckoutState != null && mCheckoutState.getCheckoutInfo() != null
                && mCheckoutState.getCheckoutInfo().paymentDetails != null
                && !mCheckoutState.getCheckoutInfo().paymentDetails.isEmpty()){

            PaymentDetails paymentMethods = mCheckoutState.getCheckoutInfo().paymentDetails;
            ArrayList<CreditsInfo> creditsInfoList = new ArrayList<>();

            Payment.PaymentMethod currentPaymentMethod = mCheckoutState.getPayment();

            // With no method chosen and exactly one method offered, that one is preselected; with
            // two or more, NOT_SET is kept for the matching below.
            if(currentPaymentMethod == Payment.PaymentMethod.NOT_SET){
                if(paymentMethods.size() == 1) {
                    currentPaymentMethod = paymentMethods.keySet().iterator().next();
                }
            }

            for (Map.Entry<Payment.PaymentMethod, PaymentDetails.PaymentDetailsValue> entry : paymentMethods.entrySet()) {
                if(entry.getValue() != null) {

                    // The map key is copied onto its value so a row knows its method when it is
                    // bound and when proceed is tapped.
                    entry.getValue().mPaymentMethod = entry.getKey();
                    creditsInfoList.add(entry.getValue());
                    // Only the row whose method equals the current one is selected.
                    entry.getValue().setSelected(entry.getKey().equals(currentPaymentMethod));

                    if(entry.getValue().getOptions() != null && !entry.getValue().getOptions().isEmpty()) {

                        // The stored option value is shared by all methods; each method's options
                        // are matched against it by value.
                        String creditOption = mCheckoutState.getCreditOption();

                        // No option chosen yet: preselect the last one
                        if(TextUtils.isEmpty(creditOption)) {
                            creditOption = entry.getValue().getOptions().get(entry.getValue().getOptions().size() - 1).getValue();
                        }

                        // With options "3", "6", "10" and no stored value, only "10" ends up
                        // selected; a stored value that matches none leaves all unselected.
                        for (CreditsInfo.CreditOption option : entry.getValue().getOptions()){
                            option.setSelected(TextUtils.equals(option.getValue(), creditOption));
                        }
                    }
                }
            }

            // Rows follow the map's iteration order.
            mAdapter.replaceWith(creditsInfoList);

        }
    }

    /**
     * createOnClickEvent supplies the adapter's own OnItemClickEvent subclass, which each holder
     * gets and which the view subscribes to by that type; option changes and proceed taps use the
     * two other event types declared here.
     */
    public static class CheckoutCreditSelectPaymentAdapter extends BindableRecyclerAdapter<CreditsInfo> {

        public CheckoutCreditSelectPaymentAdapter() {
            super(R.layout.checkout_credit_select_method_item);
        }

        @Override
        public BindableRecyclerAdapter.OnItemClickEvent createOnClickEvent() {
            return new OnItemClickEvent();
        }

        @Override
        public void onBindViewHolder(BindableViewHolder holder, int position) {
            holder.updateItem(getItem(position), position);
        }

        @Override
        public BindableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = getLayoutInflater(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
            // Every holder gets the click event object and listener from the base adapter; the
            // cast relies on createOnClickEvent returning this adapter's OnItemClickEvent.
            return new CreditSelectHolder(view, (OnItemClickEvent) createOnClickEventIfNeed(), createOnClickListener());
        }

        /**
         * Posted when proceed is tapped, carrying the option chosen in the row's spinner at that
         * moment.
         */
        public static class OnItemProceedClickEvent extends BindableRecyclerAdapter.OnItemClickEvent<CreditsInfo> {
            private final CreditsInfo.CreditOption mOption;

            public OnItemProceedClickEvent(CreditsInfo item, int position, CreditsInfo.CreditOption option) {
                super(item, position);
                mOption = option;
            }

            public CreditsInfo.CreditOption getOption() {
                return mOption;
            }
        }

        /**
         * Posted when the spinner selection changes, carrying the option matched to the new
         * selection.
         */
        public static class OnItemOptionClickEvent extends BindableRecyclerAdapter.OnItemClickEvent<CreditsInfo> {
            private final CreditsInfo.CreditOption mOption;

            public OnItemOptionClickEvent(CreditsInfo item, int position, CreditsInfo.CreditOption option) {
                super(item, position);
                mOption = option;
            }

            public CreditsInfo.CreditOption getOption() {
                return mOption;
            }
        }

        public static class OnItemClickEvent extends BindableRecyclerAdapter.OnItemClickEvent<CreditsInfo> {

        }

    }

    public static class CreditSelectHolder extends BindableRecyclerAdapter.BindableViewHolder<CreditsInfo> implements AdapterView.OnItemSelectedListener {

        private final ImageView icon;
        private final TextView name;
        private final TextView description;
        private final View contentContainer;

        private final TextView optionDescription;
        private final AppCompatSpinner quantity;
        private final TextView priceValue;
        private final TextView proceedBtn;

        private final QuantitySpinnerAdapter mAdapter;

        public CreditSelectHolder(View itemView, CheckoutCreditSelectPaymentAdapter.OnItemClickEvent onItemClickEvent, BindableRecyclerAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickEvent, onItemClickListener);

            icon = itemView.findViewById(R.id.credit_bank_icon);
            name = itemView.findViewById(R.id.credit_bank_name);
            description = itemView.findViewById(R.id.credit_payment_description);
            contentContainer = itemView.findViewById(R.id.credit_bank_item_content);
            optionDescription = itemView.findViewById(R.id.credit_payment_item_option_description);
            quantity = itemView.findViewById(R.id.spinner_quantity);
            priceValue = itemView.findViewById(R.id.credit_bank_price_value);
            proceedBtn = itemView.findViewById(R.id.button_credit_item_proceed);

            // Each holder owns its own spinner adapter, refilled on every bind.
            mAdapter = new QuantitySpinnerAdapter(itemView.getContext());

            quantity.setAdapter(mAdapter);

            proceedBtn.setOnClickListener(this);
            // Keeps the button from copying the row's activated or pressed state.
            proceedBtn.setDuplicateParentStateEnabled(false);
        }

        @Override
        public void onClick(View view) {
            if (proceedBtn == view) {
                // Records the credit order method for analytics before posting the event.
                MKAnalytics.get().putData(MKAnalytics.mapOf("CH_ORDER_METHOD", "credit"));
                EventBus.post(new CheckoutCreditSelectPaymentAdapter.OnItemProceedClickEvent(getMItemObject(), getMItemPosition(), getSelectedOption()));
            } else {
                super.onClick(view);
            }
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
            // getSelectedOption reads the spinner's new selection, so the event carries the option
            // that matches it.
            EventBus.post(new CheckoutCreditSelectPaymentAdapter.OnItemOptionClickEvent(getMItemObject(), getMItemPosition(), getSelectedOption()));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        @Override
        public void updateItem(CreditsInfo item, int position) {
            super.updateItem(item, position);

            if(item == null){
                return;
            }

            if(item.getPaymentMethod() == null) {
                return;
            }

            switch (item.getPaymentMethod().name()) {
                case "CREDIT_PB": {
                    icon.setImageResource(R.drawable.privatbank_credit);
                    if (TextUtils.isEmpty(item.getBankName())) {
                        name.setText(R.string.payment_credit_method_pb);
                    }
                    break;
                }
                case "CREDIT_MONO": {
                    icon.setImageResource(R.drawable.monobank);
                    if (TextUtils.isEmpty(item.getBankName())) {
                        name.setText(R.string.payment_credit_method_mono);
                    }
                    break;
                }

                default: {
                    icon.setImageDrawable(null);
                }

            }

            description.setText(item.getDescription());

            if (!TextUtils.isEmpty(item.getBankName())) {
                name.setText(item.getBankName());
            }

            if (TextUtils.isEmpty(item.getOptionDescription())) {
                optionDescription.setText(R.string.payment_credit_option_description);
            } else {
                optionDescription.setText(item.getOptionDescription());
            }


            // The listener is removed while the options and selection are reset, and it is
            // attached again only when the row has options.
            quantity.setOnItemSelectedListener(null);

            if (item.getOptions() != null && !item.getOptions().isEmpty()) {

                mAdapter.setData(item.getOptions());

                // The price uses the option that matches the spinner's current selection, or the
                // first option when the spinner has none.
                CreditsInfo.CreditOption option = getSelectedOption();
                if(option != null) {
                    priceValue.setText(priceValue.getResources().getString(R.string.float_2, option.getPayment()));
                }

                // Finds the index of the first option marked selected; null entries are skipped
                // but still counted.
                int i = 0;

                for (CreditsInfo.CreditOption creditOption : item.getOptions()){

                    if(creditOption != null && creditOption.isSelected()){
                        quantity.setSelection(i);
                        break;
                    }

                    i++;
                }

                // Nothing marked as selected: fall back to the last entry
                if(mAdapter.getCount() == i){
                    // For three options with none selected, i ends at 3 and index 2 is chosen; the
                    // adapter count equals the option count because setData added one entry per
                    // option.
                    quantity.setSelection(i - 1);
                }

                quantity.setOnItemSelectedListener(this);
            }

            // A selected row is shown activated, ignores further taps and expands its content;
            // other rows collapse.
            itemView.setActivated(item.isSelected());
            itemView.setClickable(!item.isSelected());

            UiUtils.setVisible(item.isSelected(), contentContainer);

            proceedBtn.setActivated(false);
        }

        private CreditsInfo.CreditOption getSelectedOption() {

            // Null when the row has no item or no options.
            if(getMItemObject() == null || getMItemObject().getOptions() == null || getMItemObject().getOptions().isEmpty()){
                return null;
            }

            String selectedItem = (String)quantity.getSelectedItem();

            if(selectedItem == null){
                // With no spinner selection yet, falls back to the first option.
                return getMItemObject().getOptions().get(0);
            }

            // Maps the selected string back by value; with duplicate values the first match wins,
            // and no match gives null.
            for (CreditsInfo.CreditOption creditOption : getMItemObject().getOptions()){
                if(TextUtils.equals(creditOption.getValue(), selectedItem)){
                    return creditOption;
                }
            }

            return null;
        }
    }

    /**
     * Shows each option's value string; getSelectedOption maps the chosen string back to its
     * option.
     */
    public static class QuantitySpinnerAdapter extends ArrayAdapter<String> {

        private QuantitySpinnerAdapter(Context context) {
            super(context, R.layout.option_quantity_checkout_white);
            setDropDownViewResource(R.layout.option_quantity_checkout_list_item);
        }

        public void setData(List<CreditsInfo.CreditOption> options) {

            // Cleared first so a rebound holder never keeps the previous row's options; null
            // leaves it empty.
            clear();

            if (options == null) {
                return;
            }

            for (CreditsInfo.CreditOption option : options) {
                add(option.getValue());
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events are received only while attached; detaching unregisters, so events posted while
        // detached are not handled here.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound and fields injected before the list is set up, and the adapter must
        // exist before init is called.
        ButterKnife.bind(this);
        createViewScope().inject(this);

        mList.setHasFixedSize(false);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new CheckoutCreditSelectPaymentAdapter();
        mList.setAdapter(mAdapter);
    }

    @Subscribe
    public void onItemClickEvent(CheckoutCreditSelectPaymentAdapter.OnItemClickEvent event){

        // Ignored once the list's adapter was removed after proceeding.
        if(event == null || event.get() == null || mList.getAdapter() == null){
            return;
        }

        for (CreditsInfo info : mAdapter.getSource()){
                // Selects only the tapped row by equals and deselects the rest, then rebinds so
                // just that row is expanded.
                info.setSelected(event.get().equals(info));
        }

        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onItemOptionClickEvent(CheckoutCreditSelectPaymentAdapter.OnItemOptionClickEvent event){

        if(event == null || event.get() == null || mList.getAdapter() == null){
            return;
        }

        for (CreditsInfo info : mAdapter.getSource()){
            // Only the first selected row's options change, compared by identity, which matches
            // because the event option is taken from that row's own list; a null option deselects
            // them all.
            if(info.isSelected()) {
                for (CreditsInfo.CreditOption option : info.getOptions()){
                    option.setSelected(event.getOption() == option);
                }
                break;
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onItemProceedClickEvent(CheckoutCreditSelectPaymentAdapter.OnItemProceedClickEvent event){

        if(mList.getAdapter() == null){
            return;
        }

        // A missing option is stored as null; the method comes from the row carried by the event.
        mCheckoutState.setCreditOption(event.getOption() != null ? event.getOption().getValue() : null);
        mCheckoutState.setPayment(event.get().getPaymentMethod());
        AnalyticsUtils.getHelper().pushCheckoutOnSelectPaymentMethod(getContext(), event.get().getPaymentMethod(), null);

        // Removing the adapter makes the handlers above ignore later events, and the source is
        // cleared before the checkout screen opens with the state just written.
        mList.setAdapter(null);
        mAdapter.replaceWith(null);

        NewCheckoutFragment.Companion.show(getContext(), false);
    }
}
