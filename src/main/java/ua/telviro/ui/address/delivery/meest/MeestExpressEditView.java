/*
 * Edits a delivery address of type "meest". The user picks a region, then a city in that region,
 * then a department in that city, each from a SearchListView in a dialog that RestApi fills.
 * Picking a different region or city drops the choices below it, so the chain stays consistent.
 * init restores the choices from an existing Address, and getAddress checks them and the
 * PersonView before it builds a new Address. onFinishInflate binds the views and injects RestApi
 * and CheckoutState, which the other methods depend on.
 */
package ua.telviro.ui.address.delivery.meest;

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
import ua.telviro.data.rest.entities.api2.AddressRegion;
import ua.telviro.data.rest.entities.api2.CheckoutWarehousesRequestData;
import ua.telviro.data.rest.entities.api2.DeliveryMethod;
import ua.telviro.data.rest.entities.api2.MeestExpressAddress;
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

public class MeestExpressEditView extends LinearLayout
    implements View.OnTouchListener,
    BaseAddressEditFragment.AddressEdit {

  @BindView(R.id.person_view)
  public PersonView personView;
  @BindView(R.id.region_input)
  public TextView mRegion;
  @BindView(R.id.region_input_layout)
  public View mRegionLayout;
  @BindView(R.id.city_input)
  public TextView mCity;
  @BindView(R.id.city_input_layout)
  public View mCityLayout;
  @BindView(R.id.department_input)
  public TextView mDepartment;
  @BindView(R.id.department_input_layout)
  public View mDepartmentLayout;

  @Inject
  public RestApi mRestApi;
  @Inject
  public CheckoutState mCheckoutState;

  /**
   * Current choices. Each stays null until it is picked or restored by init, and a null higher
   * level sends clicks on lower levels back up the chain.
   */
  private AddressRegion mSelectedRegion;
  private AddressCity mSelectedCity;

  /**
   * Set only when init received a positive id, so getAddress carries that id; null yields an
   * address without one.
   */
  private Integer mAddressId;

  /**
   * Chosen department; its id and name become warehouse_id and warehouse in getAddress.
   */
  private WarehouseAddress meestAddress;

  /**
   * The picker dialog currently open, tracked one at a time.
   */
  private MaterialDialog mDialog;

  public MeestExpressEditView(Context context) {
    super(context);
  }

  public MeestExpressEditView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MeestExpressEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Does nothing when no dialog is open, so both the select and the error callbacks can call it.
   */
  private void dismissDialog() {
    if(mDialog != null) {
      mDialog.dismiss();
      mDialog = null;
    }
  }

  /**
   * Records the failure with Crashlytics and shows its message to the user; the callers close the
   * dialog.
   */
  private void onSearchListError(Throwable e){
    FirebaseCrashlytics.getInstance().recordException(e);
    ConnectionErrorHandler.show(getContext(), e.getMessage());
  }

  @OnClick(R.id.region_input_layout)
  public void regionClicked() {
    SearchListView searchListView = new SearchListView(getContext());
    searchListView.setListener(new SearchListView.SearchListListener<AddressRegion>() {
      @Override
      public Observable<NameIdSearchAddresses<AddressRegion>> load() {
        // The identity map returns the region list unchanged as the Observable type that load
        // declares.
        return mRestApi.getWarehousesRegions("meest")
            .map(addressList -> addressList);
      }

      @Override
      public void onSelected(AddressRegion item) {
        if (item == null)
          return;

        // A region that differs from the current one, judged by compareNameIdSearchItems, drops
        // the city and department chosen under the old region and clears their text. Picking the
        // same region again keeps them.
        if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedRegion, item)) {
          mSelectedCity = null;
          meestAddress = null;
          mCity.setText(null);
          mDepartment.setText(null);
        }

        dismissDialog();
        mSelectedRegion = item;
        mRegion.setText(mSelectedRegion.name);
        // Reveals the city field and moves focus to it as the next step.
        UiUtils.show(mCityLayout);
        mCityLayout.requestFocus();
      }

      @Override
      public void onError(Throwable e) {
        onSearchListError(e);
        dismissDialog();
      }
    });
    mDialog = new MaterialDialog.Builder(getContext())
        .title(R.string.region)
        .customView(searchListView, false)
        .show();
  }

  @OnClick(R.id.city_input_layout)
  public void cityClicked() {

    // Without a region there is no id to list cities for, so the region picker opens instead.
    if (mSelectedRegion == null) {
      regionClicked();
      return;
    }

    SearchListView searchListView = new SearchListView(getContext());
    searchListView.setListener(new SearchListView.SearchListListener<AddressCity>() {
      @Override
      public Observable<NameIdSearchAddresses<AddressCity>> load() {

        if (mSelectedRegion != null) {
          return mRestApi.getWarehousesCities("meest", mSelectedRegion.id)
              .map(addressList -> addressList);
        } else
          return null;
      }

      @Override
      public void onSelected(AddressCity item) {
        if (item == null)
          return;

        // A different city drops only the department; the region is kept.
        if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedCity, item)) {
          meestAddress = null;
          mDepartment.setText(null);
        }

        dismissDialog();

        mSelectedCity = item;
        mCity.setText(mSelectedCity.name);

        UiUtils.show(mDepartmentLayout);
        mDepartmentLayout.requestFocus();
      }

      @Override
      public void onError(Throwable e) {
        onSearchListError(e);
        dismissDialog();
      }
    });

    mDialog = new MaterialDialog.Builder(getContext())
        .title(R.string.city)
        .customView(searchListView, false)
        .show();
  }

  /**
   * Copies a MeestExpressAddress's id and name into a WarehouseAddress, so getAddress always reads
   * one type.
   */
  private void onSelectedDepartmen(MeestExpressAddress item){
    if (item == null)
      return;

    dismissDialog();

    WarehouseAddress warehouseAddress = new WarehouseAddress();

    warehouseAddress.id = item.id;
    warehouseAddress.name = item.name;

    meestAddress = warehouseAddress;
    mDepartment.setText(warehouseAddress.name);

    // With the department chosen, focus moves on to the person fields.
    personView.requestFocusAndShowKeyboard();
  }

  /**
   * Overload used by both department listeners; it stores the picked item as it is.
   */
  private void onSelectedDepartmen(WarehouseAddress item){
    if (item == null)
      return;

    dismissDialog();

    meestAddress = item;
    mDepartment.setText(meestAddress.name);

    personView.requestFocusAndShowKeyboard();
  }

  @OnClick(R.id.department_input_layout)
  public void departmentClicked() {
    // Without a city, cityClicked runs, and that falls back to regionClicked when the region is
    // missing too.
    if (mSelectedCity == null) {
      cityClicked();
      return;
    }

    SearchListView searchListView = new SearchListView(getContext());

    // With a CheckoutState, departments come from checkoutAddresses, built from the payment, SKUs,
    // promo code and the city as township. Without one, the plain warehouse list for the city is
    // used.
    if (mCheckoutState != null) {

      searchListView.setListener(new SearchListView.SearchListListener<WarehouseAddress>() {
        @Override
        public Observable<NameIdSearchAddresses<WarehouseAddress>> load() {
          if (mSelectedCity != null) {

            // The request subtype is "meest" with its other two arguments null, and the chosen
            // city's id is set as its township id.
            CheckoutWarehousesRequestData.WarehousesForSubtype townshipId = new CheckoutWarehousesRequestData.WarehousesForSubtype("meest", null, null);
            townshipId.setTownship_id(mSelectedCity.id);

            return mRestApi.checkoutAddresses(new CheckoutWarehousesRequestData(
                mCheckoutState.getCheckoutConfirmPayment(),
                mCheckoutState.getSkus(),
                mCheckoutState.getPromoCode(),
                townshipId))
                .map(addresses -> addresses);
          } else
            return null;
        }

        @Override
        public void onSelected(WarehouseAddress item) {
          onSelectedDepartmen(item);
        }

        @Override
        public void onError(Throwable e) {
          onSearchListError(e);
          dismissDialog();
        }
      });

    } else {

      searchListView.setListener(new SearchListView.SearchListListener<WarehouseAddress>() {
        @Override
        public Observable<NameIdSearchAddresses<WarehouseAddress>> load() {
          if (mSelectedCity != null) {
            return mRestApi.getWarehousesAddresses("meest", mSelectedCity.id)
                .map(addressList -> addressList);
          } else
            return null;
        }

        @Override
        public void onSelected(WarehouseAddress item) {
          onSelectedDepartmen(item);
        }

        @Override
        public void onError(Throwable e) {
          onSearchListError(e);
          dismissDialog();
        }
      });
    }
    // A department with an id of 0 or less, for example one restored by init from a warehouse_id
    // of 0, prefills the search with its displayed name so the user can find the matching entry.
    if (meestAddress != null && meestAddress.id <= 0)
      searchListView.setEnteredFilter(mDepartment.getText().toString());

    mDialog = new MaterialDialog.Builder(getContext())
        .title(R.string.department)
        .customView(searchListView, false)
        .show();
  }

  @Override
  public Address getAddress() {
    String firstName = personView.getFirstName();
    String lastName = personView.getLastName();
    String middleName = personView.getMiddleName();
    String phone = personView.getPhone();
    // A phone of three characters or fewer is saved as an empty string.
    if (phone.isEmpty() || phone.length() <= 3) {
      phone = "";
    }

    // Checks region, city and department in that order. The first missing one is passed to
    // PostPerformClick with its layout, and null is returned, so the caller gets no address until
    // all three are set.
    if (mSelectedRegion == null) {
      new PostPerformClick(mRegionLayout, true);
      return null;
    }

    if (mSelectedCity == null) {
      new PostPerformClick(mCityLayout, true);
      return null;
    }

    if (meestAddress == null) {
      new PostPerformClick(mDepartmentLayout, true);
      return null;
    }

    // Person fields are validated only after all three location choices are present.
    if (!personView.readyToSave()) {
      return null;
    }

    KeyboardUtils.hideSoftKeyboard(getContext(), false);

    Address address = new Address();
    address.type = "meest";
    if (mAddressId != null) {
      address.id = mAddressId;
    }
    address.first_name = firstName;
    address.last_name = lastName;
    address.middle_name = middleName;
    address.phone = phone;
    // The region is stored as city_id and city, and the city as township_id and township. init
    // reads these same pairs back.
    address.city_id = mSelectedRegion.id;
    address.city = mSelectedRegion.name;
    address.township_id = mSelectedCity.id;
    address.township = mSelectedCity.name;
    address.warehouse = meestAddress.name;
    address.warehouse_id = meestAddress.id;

    return address;
  }

  @Override
  public void init(Address address, boolean checkoutEdit, boolean userBonus) {
    // An id of 0 or less leaves mAddressId unchanged.
    if (address.id > 0) {
      mAddressId = address.id;
    }

    // The texts are set even when blank, but a choice object is created only for a non-blank name.
    // A township of "  ", for example, leaves mSelectedCity null, so getAddress sends the user
    // back to the city picker.
    mRegion.setText(address.city);
    mCity.setText(address.township);
    mDepartment.setText(address.warehouse);

    if(address.city != null && !address.city.trim().isEmpty()) {
      mSelectedRegion = new AddressRegion();
      mSelectedRegion.id = address.city_id;
      mSelectedRegion.name = address.city;
    }

    if (address.township != null && !address.township.trim().isEmpty()){
      mSelectedCity = new AddressCity();
      mSelectedCity.id = address.township_id;
      mSelectedCity.name = address.township;
    }

    if (address.warehouse != null && !address.warehouse.trim().isEmpty()) {
      meestAddress = new WarehouseAddress();
      meestAddress.id = address.warehouse_id;
      meestAddress.name = address.warehouse;
    }

    this.personView.init(address, checkoutEdit);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    // The views are bound first, then RestApi and CheckoutState are injected from the view's
    // fragment scope. Both must finish before any click handler runs.
    ViewScope.viewFragmentScope(getContext()).inject(this);

    // Each of the three layouts gets a ClickOnFocus listener; the pick handlers request focus on
    // the next layout.
    mRegionLayout.setOnFocusChangeListener(new ClickOnFocus());
    mCityLayout.setOnFocusChangeListener(new ClickOnFocus());
    mDepartmentLayout.setOnFocusChangeListener(new ClickOnFocus());
    setOnTouchListener(this);
  }

  /**
   * Returns false, so this listener consumes no touch and normal handling goes on.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return false;
  }
}
