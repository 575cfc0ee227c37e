/*
 * Custom form view where the user picks a city, then a warehouse in that city, plus the contact
 * person, and turns the picks into an Address of type "warehouse". After inflation, views are
 * bound and RestApi and CheckoutState are injected. Tapping the city or department field opens a
 * dialog holding a SearchListView whose listener loads choices from RestApi and writes the pick
 * into mSelectedCity or warehouseAddress. The warehouse list comes from the checkout endpoint when
 * mCheckoutState is set and from the plain warehouse endpoint otherwise. init can prefill both
 * picks from an existing address, and getAddress checks them before building the result.
 */
package ua.telviro.ui.address.delivery.warehouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rx.Observable;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.Address;
import ua.telviro.data.rest.entities.api2.AddressCity;
import ua.telviro.data.rest.entities.api2.AddressList;
import ua.telviro.data.rest.entities.api2.CheckoutWarehouseAddressList;
import ua.telviro.data.rest.entities.api2.CheckoutWarehousesRequestData;
import ua.telviro.data.rest.entities.api2.DeliveryMethod;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.ui.address.BaseAddressEditFragment;
import ua.telviro.ui.address.PersonView;
import ua.telviro.ui.address.ViewScope;
import ua.telviro.ui.tools.NameIdSearchAddresses;
import ua.telviro.ui.tools.NameIdSearchItemImp;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.SearchListView;
import ua.telviro.utils.ClickOnFocus;
import ua.telviro.utils.KeyboardUtils;
import ua.telviro.utils.PostPerformClick;

public class WarehouseEditView extends LinearLayout implements
        View.OnTouchListener,
        BaseAddressEditFragment.AddressEdit {

    @Inject
    public RestApi mRestApi;

    @Inject
    public CheckoutState mCheckoutState;

    @BindView(R.id.city_input)
    public TextView mCity;
    @BindView(R.id.city_input_layout)
    public View mCityLayout;

    @BindView(R.id.department_input)
    public TextView mDepartment;
    @BindView(R.id.department_input_layout)
    public View mDepartmentLayout;

    @BindView(R.id.person_view)
    public PersonView personView;

    /**
     * The dialog now on screen, or null; every close goes through dismissDialog.
     */
    private MaterialDialog mDialog;

    /**
     * Null until a city is picked or init receives a non-blank township; departmentClicked and
     * getAddress both check it first.
     */
    private AddressCity mSelectedCity;
    /**
     * The chosen warehouse, cleared whenever a different city is picked; init can create it with
     * any warehouse_id, including zero.
     */
    private WarehouseAddress warehouseAddress;
    /**
     * Set only when init receives a positive id, and then copied into the Address that getAddress
     * builds.
     */
    private Integer mAddressId;

    public WarehouseEditView(Context context) {
        super(context);
    }

    public WarehouseEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WarehouseEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come first, because the focus listeners below use the bound layout fields
        // and would hit null otherwise.
        ButterKnife.bind(this);

        ViewScope.viewFragmentScope(getContext()).inject(this);

        mCityLayout.setOnFocusChangeListener(new ClickOnFocus());
        mDepartmentLayout.setOnFocusChangeListener(new ClickOnFocus());

        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning false leaves the touch unconsumed, so it still reaches child views and normal
        // handling.
        return false;
    }

    @OnClick(R.id.city_input_layout)
    public void cityClicked() {
        SearchListView view = new SearchListView(getContext());

        view.setListener(new SearchListView.SearchListListener<AddressCity>() {

            @Override
            public Observable<NameIdSearchAddresses<AddressCity>> load() {
                // The map call does not change the items; it only gives the city list the
                // observable type the listener returns.
                return mRestApi.getWarehousesCities("warehouse", null)
                        .map(arrayList -> arrayList);
            }

            @Override
            public void onError(Throwable e) {
                onSearchListError(e);
                dismissDialog();
            }

            @Override
            public void onSelected(AddressCity o) {
                if (o == null) {
                    return;
                }

                // A warehouse belongs to one city, so picking a different city drops the earlier
                // warehouse and its text.
                if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedCity, o)) {
                    // city changed, set department to null
                    warehouseAddress = null;
                    mDepartment.setText(null);
                }

                dismissDialog();
                mSelectedCity = o;
                mCity.setText(o.name);

                // With a city now set, the department field is revealed and focused so the user
                // moves straight to the warehouse pick.
                UiUtils.show(mDepartmentLayout);
                mDepartmentLayout.requestFocus();
            }
        });

        if (getContext() != null) {
            mDialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.city)
                    .customView(view, false)
                    .show();
        }
    }

    @OnClick(R.id.department_input_layout)
    public void departmentClicked() {

        // A warehouse list needs a city, so with no city picked the tap opens the city picker
        // instead.
        if (mSelectedCity == null) {
           cityClicked();
           return;
        }

        SearchListView view = new SearchListView(getContext());

        // A non-null mCheckoutState marks checkout use, so warehouses come from the checkout
        // request, which also carries payment, SKUs and promo code.
        if (mCheckoutState != null) { // create delivery address

            view.setListener(new SearchListView.SearchListListener<WarehouseAddress>() {
                @Override
                public Observable<NameIdSearchAddresses<WarehouseAddress>> load() {
                    if (mSelectedCity != null) {
                        // Subtype "warehouse" with the selected city's id as township id limits
                        // the checkout list to that city's warehouses.
                        CheckoutWarehousesRequestData.WarehousesForSubtype townshipId = new CheckoutWarehousesRequestData.WarehousesForSubtype("warehouse", null, null);
                        townshipId.setTownship_id(mSelectedCity.id);
                        return mRestApi.checkoutAddresses(new CheckoutWarehousesRequestData( mCheckoutState.getCheckoutConfirmPayment(),
                                mCheckoutState.getSkus(), mCheckoutState.getPromoCode(), townshipId))
                                .map(warehouseAddresses -> warehouseAddresses);
                    } else {
                        return null;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onSearchListError(e);
                    dismissDialog();
                }

                @Override
                public void onSelected(WarehouseAddress o) {
                    onSelectedDepartmen(o);
                }
            });

        } else { // create account address

            view.setListener(new SearchListView.SearchListListener<WarehouseAddress>() {
                @Override
                public Observable<NameIdSearchAddresses<WarehouseAddress>> load() {
                    if (mSelectedCity != null) {
                        // Outside checkout the list comes from the plain warehouse endpoint,
                        // filtered only by the selected city's id.
                        return mRestApi.getWarehousesAddresses("warehouse", mSelectedCity.id)
                                .map(warehouseAddresses -> warehouseAddresses);
                    } else {
                        return null;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onSearchListError(e);
                    dismissDialog();
                }

                @Override
                public void onSelected(WarehouseAddress o) {
                    onSelectedDepartmen(o);
                }
            });
        }

        // A warehouse whose id is zero or negative was typed in rather than picked, so its text
        // seeds the list filter.
        if (warehouseAddress != null && warehouseAddress.id <= 0) {
            // This address added from user text input, entered text set to filter
            view.setEnteredFilter(mDepartment.getText().toString());
        }


        mDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.department)
                .customView(view, false)
                .show();
    }

    /**
     * Ignores a null pick; otherwise it closes the dialog, stores and shows the warehouse, and
     * moves focus on to the person fields.
     */
    private void onSelectedDepartmen(WarehouseAddress address) {
        if (address == null) {
            return;
        }

        dismissDialog();
        warehouseAddress = address;
        mDepartment.setText(address.name);
        personView.requestFocusAndShowKeyboard();
    }

    /**
     * Clearing the field makes a second call a no-op, since both onError and onSelected call this.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Records the error in Crashlytics and shows its message through the connection error handler.
     */
    private void onSearchListError(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
        ConnectionErrorHandler.show(getContext(), error.getMessage());
    }

    /**
     * Returns null whenever input is incomplete, in this order: no city, no warehouse, then person
     * data not ready. For a missing pick, the matching layout goes to PostPerformClick.
     */
    @Override
    public Address getAddress() {
        String firstName = personView.getFirstName();
        String lastName = personView.getLastName();
        String middleName = personView.getMiddleName();
        String phone = personView.getPhone();
        // Anything of three characters or fewer counts as no phone; for example, "+38" (length 3)
        // becomes "".
        if (phone.isEmpty() || phone.length() <= 3) {
            // too short to be a real phone number, treat as empty
            phone = "";
        }

        if (mSelectedCity == null) {
            new PostPerformClick(mCityLayout, true);
            return null;
        }
        if (warehouseAddress == null) {
            new PostPerformClick(mDepartmentLayout, true);
            return null;
        }

        if (!personView.readyToSave()) {
            return null;
        }

        // The keyboard is hidden only once every check has passed and an address will be returned.
        KeyboardUtils.hideSoftKeyboard(getContext(), false);

        Address address = new Address();
        address.type = "warehouse";
        // A new address keeps Address's default id; only an address passed to init with a positive
        // id keeps that id.
        if(mAddressId != null) {
            address.id = mAddressId;
        }
        address.first_name = firstName;
        address.last_name = lastName;
        address.middle_name = middleName;
        address.phone = phone;
        address.warehouse = warehouseAddress.name;
        address.warehouse_id = warehouseAddress.id;

        return address;
    }

    @Override
    public void init(Address address,  boolean canEdit, boolean inArray) {
        if (address.id > 0) {
            this.mAddressId = address.id;
        }
        mCity.setText(address.township);
        mDepartment.setText(address.warehouse);

        if (address.township != null && !address.township.trim().isEmpty()) {
            mSelectedCity = new AddressCity();
            mSelectedCity.id = address.township_id;
            mSelectedCity.name = address.township;
        }

        if (address.warehouse != null && !address.warehouse.trim().isEmpty()) {
            warehouseAddress = new WarehouseAddress();
            warehouseAddress.id = address.warehouse_id;
            warehouseAddress.name = address.warehouse;
        }

        personView.init(address, canEdit);
    }
}
