/*
 * Lets the user pick a Nova Poshta delivery point in three chained steps: region, then city, then
 * department, next to a PersonView for the recipient. Each step opens a searchable SearchListView
 * inside a MaterialDialog, and the list is loaded from RestApi. Picking a different item at one
 * level clears the levels below it, and clicking a level whose parent is unset opens the parent's
 * picker instead. init seeds the selections from a stored Address, and getAddress validates them
 * and builds a new Address. mDialog holds the open picker so that a selection or an error can
 * dismiss it.
 */
package ua.telviro.ui.address.delivery.novaposhta;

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

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rx.Observable;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.Address;
import ua.telviro.data.rest.entities.api2.AddressCity;
import ua.telviro.data.rest.entities.api2.AddressRegion;
import ua.telviro.data.rest.entities.api2.CheckoutWarehousesRequestData;
import ua.telviro.data.rest.entities.api2.DeliveryMethod;
import ua.telviro.data.rest.entities.api2.NPAddress;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.ui.address.BaseAddressEditFragment;
import ua.telviro.ui.address.PersonView;
import ua.telviro.ui.address.ViewScope;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.tools.NameIdSearchAddresses;
import ua.telviro.ui.tools.NameIdSearchItemImp;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.SearchListView;
import ua.telviro.utils.ClickOnFocus;
import ua.telviro.utils.KeyboardUtils;
import ua.telviro.utils.PostPerformClick;

/**
 * Implements the AddressEdit contract through init and getAddress, and registers itself as its own
 * touch listener.
 */
public class NovaPoshtaEditView extends LinearLayout implements
        BaseAddressEditFragment.AddressEdit, View.OnTouchListener {

    /**
     * Filled in onFinishInflate through ViewScope, so the pickers depend on inflation having
     * finished before they run.
     */
    @Inject
    public RestApi mRestApi;
    @Inject
    public CheckoutState mCheckoutState;
    @Inject
    public WeakReference<BaseFragment> baseFragment;

    @BindView(R.id.person_view)
    public PersonView personView;
    @BindView(R.id.city_input)
    public TextView mCity;
    @BindView(R.id.city_input_layout)
    public View mCityLayout;
    @BindView(R.id.department_input)
    public TextView mDepartment;
    @BindView(R.id.department_input_layout)
    public View mDepartmentLayout;
    @BindView(R.id.region_input)
    public TextView mRegion;
    @BindView(R.id.region_input_layout)
    public View mRegionLayout;

    /**
     * Id of the address being edited, set by init only for positive ids; while it is null,
     * getAddress leaves the new Address's id unset.
     */
    private Integer mAddressId;
    /**
     * Current choices for the three levels, where null means not chosen; getAddress builds nothing
     * while any of them is null.
     */
    private AddressRegion mSelectedRegion;
    private AddressCity mSelectedCity;
    private WarehouseAddress npAddress;

    /**
     * The picker dialog now showing, or null once dismissDialog has run.
     */
    @Nullable
    private MaterialDialog mDialog;

    //infrastructure
    public NovaPoshtaEditView(Context context) {
        super(context);
    }

    public NovaPoshtaEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NovaPoshtaEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Views must be bound first, because the focus listeners below are set on the layouts that
        // ButterKnife assigns here.
        ButterKnife.bind(this);
        ViewScope.viewFragmentScope(getContext()).inject(this);

        mRegionLayout.setOnFocusChangeListener(new ClickOnFocus());
        mCityLayout.setOnFocusChangeListener(new ClickOnFocus());
        mDepartmentLayout.setOnFocusChangeListener(new ClickOnFocus());

        setOnTouchListener(this);
    }

    /**
     * A second call does nothing, because mDialog is already null after the first.
     */
    private void dismissDialog() {
        if (mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Shared error path for every picker: it records the throwable in Crashlytics and shows its
     * message, and the caller then dismisses the dialog.
     */
    private void onSearchListError(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        ConnectionErrorHandler.show(getContext(), e.getMessage());
    }

    /**
     * Returns null while the form is incomplete, checking the levels in order: for example, with a
     * region chosen but no city, it hands mCityLayout to PostPerformClick and returns null without
     * looking at the department or the person fields.
     */
    @Override
    public Address getAddress() {
        String firstName = personView.getFirstName();
        String lastName  = personView.getLastName();
        String midleName = personView.getMiddleName();
        String phone     = personView.getPhone();
        // A phone of three characters or fewer is stored as an empty string: a length of 3 becomes
        // "", while a length of 4 is kept.
        if (phone.isEmpty() || phone.length() <= 3) {
            phone = "";
        }

        if (mSelectedRegion==null) {
            new PostPerformClick(mRegionLayout, true);
            return null;
        }

        if (mSelectedCity==null) {
            new PostPerformClick(mCityLayout, true);
            return null;
        }

        if (npAddress==null){
            new PostPerformClick(mDepartmentLayout, true);
            return null;
        }

        // Person fields are checked only after all three location levels, so a missing location is
        // handled first.
        if (!personView.readyToSave())
            return null;

        KeyboardUtils.hideSoftKeyboard(getContext(), false);

        Address address  = new Address();

        address.type = "novaposhta";

        // A null id here means a new address, so the id field keeps its default.
        if (mAddressId != null) {
            address.id = mAddressId;
        }

        address.first_name = firstName;
        address.last_name = lastName;
        address.middle_name= midleName;
        address.phone = phone;

        // The region goes into the Address city fields and the city into the township fields; init
        // reads them back the same way.
        address.city_id = mSelectedRegion.id;
        address.city = mSelectedRegion.name;

        address.township_id = mSelectedCity.id;
        address.township = mSelectedCity.name;

        address.warehouse = npAddress.name;
        address.warehouse_id = npAddress.id;

        return address;
    }

    /**
     * Rebuilds the selection objects from the stored names and ids, and a level counts as chosen
     * only when its name is non-blank. For example, with a blank township the city stays unchosen,
     * and getAddress will ask for it.
     */
    @Override
    public void init(Address address, boolean isPayPal, boolean isRedsym) {

        // Ids of zero or below are treated as a new address, so mAddressId stays null.
        if (address.id > 0){
            mAddressId = address.id;
        }

        mRegion.setText(address.city);
        mCity.setText(address.township);
        mDepartment.setText(address.warehouse);

        if (address.city != null && !address.city.trim().isEmpty()) {
            mSelectedRegion = new AddressRegion();
            mSelectedRegion.id = address.city_id;
            mSelectedRegion.name = address.city;
        }

        if (address.township != null && !address.township.trim().isEmpty()) {
            mSelectedCity = new AddressCity();
            mSelectedCity.id = address.township_id;
            mSelectedCity.name = address.township;
        }

        if (address.warehouse != null && !address.warehouse.trim().isEmpty()) {
            npAddress = new WarehouseAddress();
            npAddress.id = address.warehouse_id;
            npAddress.name = address.warehouse;
        }

        personView.init(address, isPayPal);
    }

    /**
     * SearchListView gets its data from load and reports results through onSelected and onError on
     * this listener.
     */
    @OnClick(R.id.region_input_layout)
    public void regionClicked() {
        SearchListView searchListView = new SearchListView(getContext());

        searchListView.setListener(new SearchListView.SearchListListener<AddressRegion>() {

            @Override
            public Observable<NameIdSearchAddresses<AddressRegion>> load() {
                // The map returns each emitted value unchanged; it only retypes the stream to the
                // listener's declared element type.
                return mRestApi.getWarehousesRegions("novaposhta")
                        .map(addressRegions -> addressRegions);
            }

            @Override
            public void onError(Throwable e) {
                onSearchListError(e);
                dismissDialog();
            }

            @Override
            public void onSelected(AddressRegion o) {
                if (o != null) {

                    // A different region makes the current city and department invalid, so both
                    // are cleared; choosing the same region again keeps them.
                    if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedRegion, o)){
                        mSelectedCity = null;
                        npAddress = null;
                        mCity.setText(null);
                        mDepartment.setText(null);
                    }

                    dismissDialog();

                    mSelectedRegion = o;

                    mRegion.setText(o.name);
                    // Reveals and focuses the city layout, so the next level follows on directly.
                    UiUtils.show(mCityLayout);
                    mCityLayout.requestFocus();
                }
            }
        });

        if (getContext()!=null) {
            mDialog = new MaterialDialog.Builder(getContext()).title(R.string.region)
                    .customView(searchListView, false).show();
        }
    }

    @OnClick(R.id.city_input_layout)
    public void cityClicked() {

        // Cities are queried by region id, so with no region the region picker opens instead.
        if (mSelectedRegion == null) {
            regionClicked();
            return;
        }

        SearchListView searchListView = new SearchListView(getContext());

        searchListView.setListener(new SearchListView.SearchListListener<AddressCity>() {

            @Override
            public Observable<NameIdSearchAddresses<AddressCity>> load() {
                Observable<NameIdSearchAddresses<AddressCity>> observable = null;
                // load checks the region again and returns null when it is unset.
                if (mSelectedRegion != null) {
                    observable = mRestApi.getWarehousesCities("novaposhta", mSelectedRegion.id)
                            .map(addresses -> addresses);
                }
                return observable;
            }

            @Override
            public void onError(Throwable e) {
                onSearchListError(e);
                dismissDialog();
            }

            @Override
            public void onSelected(AddressCity o) {
                if (o != null) {

                    // A different city clears only the department; the region stays as it is.
                    if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedCity, o)){
                        npAddress = null;
                        mDepartment.setText(null);
                    }
                    dismissDialog();

                    mSelectedCity = o;

                    mCity.setText(o.name);
                    UiUtils.show(mDepartmentLayout);
                    mDepartmentLayout.requestFocus();
                }
            }
        });

        mDialog = new MaterialDialog.Builder(getContext()).title(R.string.city)
                .customView(searchListView, false).show();
    }

    @OnClick(R.id.department_input_layout)
    public void departmentClicked() {

        // Warehouses are queried by city id, so with no city the city picker opens, which may in
        // turn redirect to the region picker.
        if (mSelectedCity == null) {
            cityClicked();
            return;
        }

        SearchListView searchListView = new SearchListView(getContext());

        // With checkout state present, warehouses come from checkoutAddresses, which sends the
        // payment, SKUs and promo code along with the township; otherwise the plain per-city
        // warehouse list for "novaposhta" is used.
        if (mCheckoutState != null) {

            searchListView.setListener(new SearchListView.SearchListListener<WarehouseAddress>() {

                @Override
                public Observable<NameIdSearchAddresses<WarehouseAddress>> load() {
                    Observable<NameIdSearchAddresses<WarehouseAddress>> observable = null;

                    if (mSelectedCity != null) {
                        // The subtype is built with two null arguments, and only the township id
                        // is set on it.
                        CheckoutWarehousesRequestData.WarehousesForSubtype townshipId = new CheckoutWarehousesRequestData.WarehousesForSubtype("novaposhta", null, null);
                        townshipId.setTownship_id(mSelectedCity.id);

                        observable = mRestApi.checkoutAddresses(
                                new CheckoutWarehousesRequestData(
                                        mCheckoutState.getCheckoutConfirmPayment(),
                                        mCheckoutState.getSkus(),
                                        mCheckoutState.getPromoCode(),
                                        townshipId))
                                .map(warehouseAddresses -> warehouseAddresses);
                    }
                    return observable;
                }

                @Override
                public void onError(Throwable e) {
                    onSearchListError(e);
                    dismissDialog();
                }

                @Override
                public void onSelected(WarehouseAddress o) {
                    // Resolves to the WarehouseAddress overload, so the selected object itself is
                    // stored.
                    onSelectedDepartmen(o);
                }

            });

        } else {

            searchListView.setListener(new SearchListView.SearchListListener<WarehouseAddress>() {

                @Override
                public Observable<NameIdSearchAddresses<WarehouseAddress>> load() {
                    Observable<NameIdSearchAddresses<WarehouseAddress>> observable = null;
                    if (mSelectedCity != null) {
                        observable = mRestApi.getWarehousesAddresses("novaposhta", mSelectedCity.id)
                                .map(npAddresses -> npAddresses);
                    }
                    return observable;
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

        // A stored department with an id of zero or below, such as one that init built from a
        // warehouse_id of 0, pre-fills the filter with its shown text, so the list opens already
        // filtered by it.
        if (npAddress!=null && npAddress.id <= 0) {
            searchListView.setEnteredFilter(mDepartment.getText().toString());
        }

        mDialog = new MaterialDialog.Builder(getContext()).title(R.string.department)
                .customView(searchListView, false).show();
    }

    /**
     * Copies only the id and name into a fresh WarehouseAddress; apart from that, it behaves like
     * the overload below.
     */
    private void onSelectedDepartmen(NPAddress o) {
        if (o != null) {
            dismissDialog();

            npAddress = new WarehouseAddress();
            npAddress.id = o.id;
            npAddress.name = o.name;

            mDepartment.setText(npAddress.name);
            // Moves focus to the person fields, the part of the form that follows the department.
            personView.requestFocusAndShowKeyboard();
        }
    }

    private void onSelectedDepartmen(WarehouseAddress o) {
        if (o != null) {
            dismissDialog();

            npAddress = o;

            mDepartment.setText(npAddress.name);
            personView.requestFocusAndShowKeyboard();
        }
    }

    /**
     * Returning false leaves every touch unconsumed, so the view's own touch handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
