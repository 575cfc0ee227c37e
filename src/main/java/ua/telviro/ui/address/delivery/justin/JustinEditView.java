/*
 * A form for a "justin" delivery address: the user picks a region, then a city, then a department,
 * each from a searchable list in a dialog, while `PersonView` holds the recipient details. The
 * pickers are chained. Opening the city picker without a region opens the region picker instead,
 * and the department picker does the same without a city. Changing the region clears the city and
 * department, and changing the city clears the department. `init` fills the state from an existing
 * `Address`. `getAddress` checks the picks in order, reopens the first missing one, and otherwise
 * builds the result. Departments come from the checkout endpoint when a `CheckoutState` was
 * injected, and from the plain warehouses endpoint otherwise.
 */
package ua.telviro.ui.address.delivery.justin;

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
import rx.functions.Func1;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.Address;
import ua.telviro.data.rest.entities.api2.AddressCity;
import ua.telviro.data.rest.entities.api2.AddressList;
import ua.telviro.data.rest.entities.api2.AddressRegion;
import ua.telviro.data.rest.entities.api2.CheckoutWarehouseAddressList;
import ua.telviro.data.rest.entities.api2.CheckoutWarehousesRequestData;
import ua.telviro.data.rest.entities.api2.DeliveryMethod;
import ua.telviro.data.rest.entities.api2.JustinAddress;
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

public class JustinEditView extends LinearLayout implements BaseAddressEditFragment.AddressEdit, View.OnTouchListener {


   @Inject
   public WeakReference<BaseFragment> baseFragment;

   @BindView(R.id.department_input)
   public TextView mDepartment;

   @BindView(R.id.region_input)
   public TextView mRegion;

   @BindView(R.id.city_input)
   public TextView mCity;

   @BindView(R.id.department_input_layout)
   public View mDepartmentLayout;

   @BindView(R.id.region_input_layout)
   public View mRegionLayout;

   @BindView(R.id.city_input_layout)
   public View mCityLayout;

   @BindView(R.id.person_view)
   public PersonView personView;

   /**
    * `departmentClicked` checks this for null to choose which endpoint supplies the departments.
    */
   @Inject
   public CheckoutState mCheckoutState;
   @Inject
   public RestApi mRestApi;
   /**
    * Set only by `init` when the existing address has a positive id, and copied into the built
    * `Address`. It stays null for a new address.
    */
   private Integer mAddressId;
   /**
    * The chosen department. An id of 0 or less makes `departmentClicked` reuse the shown text as
    * the search filter.
    */
   private WarehouseAddress justinAddress;
   /**
    * The dialog currently shown by a picker. Each picker replaces it with its own dialog.
    */
   private MaterialDialog mDialog;

   /**
    * Null means the step has not been picked yet. The chaining in `cityClicked`,
    * `departmentClicked` and `getAddress` depends on this.
    */
   private AddressRegion mSelectedRegion;
   private AddressCity mSelectedCity;

   /**
    * Nulling the dialog after dismissing it makes repeated calls, for example from both `onError`
    * and a selection, do nothing.
    */
   private void dismissDialog() {
      if(mDialog != null) {
         mDialog.dismiss();
         mDialog = null;
      }
   }


   public JustinEditView(Context context) {
      super(context);
   }

   public JustinEditView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
   }

   public JustinEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public void onFinishInflate() {
      super.onFinishInflate();

      // `onFinishInflate` runs after the children exist, so the `@BindView` ids resolve here.
      // Injection follows immediately, and the field-injected members are only set after this
      // point.
      ButterKnife.bind(this);
      ViewScope.viewFragmentScope(getContext())
            .inject(this);

      // All three picker layouts get the same focus listener. The selection handlers below call
      // `requestFocus` on the next layout in the chain.
      mRegionLayout.setOnFocusChangeListener(new ClickOnFocus());
      mCityLayout.setOnFocusChangeListener(new ClickOnFocus());
      mDepartmentLayout.setOnFocusChangeListener(new ClickOnFocus());

      // `onTouch` returns false, so registering this listener never consumes touches.
      setOnTouchListener(this);
   }

   /**
    * Each picker reports a load failure here: the exception is recorded in Crashlytics and a
    * connection error with its message is shown.
    */
   private void onSearchListError(Throwable throwable) {
      FirebaseCrashlytics.getInstance().recordException(throwable);
      ConnectionErrorHandler.show(getContext(), throwable.getMessage());
   }

   @OnClick(R.id.department_input_layout)
   public void departmentClicked() {

      if(mSelectedCity == null) {
         cityClicked();
         return;
      }

      SearchListView searchListView = new SearchListView(getContext());

      if(mCheckoutState != null) {

         searchListView.setListener(new SearchListView.SearchListListener<WarehouseAddress>() {
           @Override
           public Observable<NameIdSearchAddresses<WarehouseAddress>> load() {

              // `load` checks the city again at the time it is called and returns null when there
              // is none.
              if(mSelectedCity != null) {

                 // The request asks for the "justin" subtype, with the township set to the
                 // selected city's id.
                 CheckoutWarehousesRequestData.WarehousesForSubtype warehousesRequest =
                         new CheckoutWarehousesRequestData.WarehousesForSubtype("justin", null, null);

                 warehousesRequest.setTownship_id(mSelectedCity.id);

                 // The payment choice, SKUs and promo code of the current checkout are sent along,
                 // so the list comes from the checkout endpoint.
                 return mRestApi.checkoutAddresses(new CheckoutWarehousesRequestData(mCheckoutState.getCheckoutConfirmPayment(),
                         mCheckoutState.getSkus(),
                         mCheckoutState.getPromoCode(), warehousesRequest)).
                         map(new Func1<CheckoutWarehouseAddressList, NameIdSearchAddresses<WarehouseAddress>>() {
                            @Override
                            public NameIdSearchAddresses<WarehouseAddress> call(CheckoutWarehouseAddressList departments) {
                               // The map returns its input unchanged, since
                               // `CheckoutWarehouseAddressList` is already a
                               // `NameIdSearchAddresses<WarehouseAddress>`; it only adjusts the
                               // generic type.
                               return departments;
                            }
                         });
              }
              return null;
           }

           @Override
           public void onError(Throwable throwable) {
             onSearchListError(throwable);
             dismissDialog();
           }

           @Override
           public void onSelected(final WarehouseAddress selectedWarehouseAddress) {
             // The argument's static type is `WarehouseAddress`, so this calls the
             // `WarehouseAddress` overload.
             onSelectedDepartmen(selectedWarehouseAddress);
           }
         });

      }else {

         searchListView.setListener(new SearchListView.SearchListListener<WarehouseAddress>() {
           @Override
           public Observable<NameIdSearchAddresses<WarehouseAddress>> load() {

              if(mSelectedCity != null)
              return mRestApi.getWarehousesAddresses("justin", mSelectedCity.id).
                      map(new Func1<AddressList, NameIdSearchAddresses<WarehouseAddress>>() {
                         @Override
                         public NameIdSearchAddresses<WarehouseAddress> call(AddressList departments) {
                            return departments;
                         }
                      });

              return null;
           }

           @Override
           public void onError(Throwable throwable) {
             onSearchListError(throwable);
             dismissDialog();
           }

           @Override
           public void onSelected(WarehouseAddress selectedJustinAddress) {
             onSelectedDepartmen(selectedJustinAddress);
           }
         });

      }

      // a manually entered department (no id) is reused as the search filter
      if(this.justinAddress != null && this.justinAddress.id <= 0) {
         searchListView.setEnteredFilter(mDepartment.getText().toString());
      }

      // The search list is the dialog's custom view. The `false` argument keeps MaterialDialog
      // from wrapping it in a scroll view.
      mDialog = new MaterialDialog.Builder(getContext())
              .title(R.string.department)
              .customView(searchListView, false)
              .show();

   }

   /**
    * A null selection returns early and leaves the dialog open.
    */
   private void onSelectedDepartmen(WarehouseAddress selectedWarehouseAddress) {

      if(selectedWarehouseAddress == null) {
         return;
      }

      dismissDialog();

      this.justinAddress = selectedWarehouseAddress;
      mDepartment.setText(this.justinAddress.name);

      // Once a department is picked, input focus moves on to the recipient fields.
      personView.requestFocusAndShowKeyboard();
   }

   /**
    * Copies only the id and name of a `JustinAddress` into a new `WarehouseAddress`, so both kinds
    * of selection end in the same state.
    */
   private void onSelectedDepartmen(JustinAddress selectedJustinAddress) {

      if(selectedJustinAddress == null) {
         return;
      }

      dismissDialog();

      this.justinAddress = new WarehouseAddress();
      this.justinAddress.id = selectedJustinAddress.id;
      this.justinAddress.name = selectedJustinAddress.name;
      mDepartment.setText(this.justinAddress.name);

      personView.requestFocusAndShowKeyboard();
   }


   @OnClick(R.id.region_input_layout)
   public void regionClicked() {

      SearchListView searchListView = new SearchListView(getContext());

      searchListView.setListener(new SearchListView.SearchListListener<AddressRegion>() {

         @Override
         public Observable<NameIdSearchAddresses<AddressRegion>> load() {
            return mRestApi.getWarehousesRegions("justin").
                    map(new Func1<AddressList, NameIdSearchAddresses<AddressRegion>>() {
                       @Override
                       public NameIdSearchAddresses<AddressRegion> call(AddressList regions) {
                          return regions;
                       }
                    });
         }

         @Override
         public void onError(Throwable throwable) {
           onSearchListError(throwable);
           dismissDialog();
         }

         @Override
         public void onSelected(AddressRegion selectedRegion) {

           if(selectedRegion == null) {
              return;
           }

           // If the new region differs from the current one, the city and department picked under
           // the old region are dropped. Picking the same region again keeps them.
           if(!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedRegion, selectedRegion)) {
              mSelectedCity = null;
              justinAddress = null;

              mCity.setText(null);
              mDepartment.setText(null);
           }

           dismissDialog();

           mSelectedRegion = selectedRegion;
           mRegion.setText(mSelectedRegion.name);
           // Reveals and focuses the city layout to move to the next step.
           UiUtils.show(mCityLayout);
           mCityLayout.requestFocus();
         }
      });

      mDialog = new MaterialDialog.Builder(getContext())
              .title(R.string.region)
              .customView(searchListView, false)
              .show();

   }

   @OnClick(R.id.city_input_layout)
   public void cityClicked() {

      // The city list depends on the region id, so without a region the region picker opens
      // instead.
      if(mSelectedRegion == null) {
         regionClicked();
         return;
      }

      SearchListView searchListView = new SearchListView(getContext());

      searchListView.setListener(new SearchListView.SearchListListener<AddressCity>() {

         @Override
         public Observable<NameIdSearchAddresses<AddressCity>> load() {
            if(mSelectedRegion != null)
              return mRestApi.getWarehousesCities("justin", mSelectedRegion.id).
                      map(new Func1<AddressList, NameIdSearchAddresses<AddressCity>>() {
                         @Override
                         public NameIdSearchAddresses<AddressCity> call(AddressList cities) {
                            return cities;
                         }
                       });
            return null;
         }

         @Override
         public void onError(Throwable throwable) {
           onSearchListError(throwable);
           dismissDialog();
         }

         @Override
         public void onSelected(AddressCity selectedCity) {

           if(selectedCity == null) {
              return;
           }

           // Only a different city clears the department; the region is kept.
           if(!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedCity, selectedCity)) {
              justinAddress = null;
              mDepartment.setText(null);
           }

           dismissDialog();

           mSelectedCity = selectedCity;
           mCity.setText(mSelectedCity.name);
           // Reveals and focuses the department layout, the last step.
           UiUtils.show(mDepartmentLayout);
           mDepartmentLayout.requestFocus();
         }
      });

      mDialog = new MaterialDialog.Builder(getContext())
              .title(R.string.city)
              .customView(searchListView, false)
              .show();

   }

   @Override
   public Address getAddress() {

      String firstName = personView.getFirstName();
      String lastName = personView.getLastName();
      String middleName = personView.getMiddleName();
      String phone = personView.getPhone();

      // Any phone of three characters or fewer is sent as empty. For example, "123" becomes ""
      // while "1234" is kept.
      if (phone.isEmpty() || phone.length() <= 3) {
         phone = "";
      }

      // The checks run in chain order: region, then city, then department. Only the first missing
      // step's layout is passed to `PostPerformClick`, and the method returns null without
      // building anything.
      if(this.mSelectedRegion == null) {
         new PostPerformClick(mRegionLayout, true);
         return null;
      }

      if(this.mSelectedCity == null) {
         new PostPerformClick(mCityLayout, true);
         return null;
      }

      if(this.justinAddress == null) {
         new PostPerformClick(mDepartmentLayout, true);
         return null;
      }

      // Person validation runs only after every location step is set.
      if(!personView.readyToSave()) return null;

      // The keyboard is hidden only when an address is actually built.
      KeyboardUtils.hideSoftKeyboard(getContext(), false);

      Address address = new Address();
      address.type = "justin";
      if(mAddressId != null) {
         address.id = mAddressId;
      }
      address.first_name = firstName;
      address.last_name = lastName;
      address.middle_name = middleName;
      address.phone = phone;

      // The selected region goes into the `city` fields and the selected city into the `township`
      // fields. `init` reads them back the same way.
      address.city_id = this.mSelectedRegion.id;
      address.city = this.mSelectedRegion.name;

      address.township_id = this.mSelectedCity.id;
      address.township = this.mSelectedCity.name;

      address.warehouse = this.justinAddress.name;
      address.warehouse_id = this.justinAddress.id;

      return address;
   }

   @Override
   public void init(Address address, boolean readOnly, boolean isAuthorize) {

      // An id of 0 or less is not kept, so `mAddressId` stays as it was, null for a fresh view.
      if(address.id > 0) {
         mAddressId = address.id;
      }

      // The texts are shown as given, even when blank, but a selection object is only created for
      // a non-blank name. A township of only spaces therefore leaves `mSelectedCity` as it was,
      // and `getAddress` reopens the city picker.
      mRegion.setText(address.city);
      mCity.setText(address.township);
      mDepartment.setText(address.warehouse);

      if(address.city != null && !address.city.trim().isEmpty()) {
         mSelectedRegion = new AddressRegion();
         mSelectedRegion.id = address.city_id;
         mSelectedRegion.name = address.city;
      }

      if(address.township != null && !address.township.trim().isEmpty()) {
         mSelectedCity = new AddressCity();
         mSelectedCity.id = address.township_id;
         mSelectedCity.name = address.township;
      }

      // The warehouse id is copied as given. If it is 0 or less, `departmentClicked` will use the
      // name as the search filter.
      if(address.warehouse != null && !address.warehouse.trim().isEmpty()) {
         justinAddress = new WarehouseAddress();
         justinAddress.id = address.warehouse_id;
         justinAddress.name = address.warehouse;
      }

      personView.init(address, readOnly);
   }

   /**
    * Returning false lets every touch continue to normal handling.
    */
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      return false;
   }

}
