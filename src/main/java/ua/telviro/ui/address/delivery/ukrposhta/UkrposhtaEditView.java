/*
 * Lets the user pick an Ukrposhta delivery point in three dependent steps: region, then city, then
 * department. Each step is chosen from a SearchListView shown in a MaterialDialog and loaded
 * through RestApi. The picks are held in mSelectedRegion, mSelectedCity and upAddress; picking a
 * different region clears the city and department, and picking a different city clears the
 * department. Clicking a later step before the earlier one is chosen opens the earlier step
 * instead. init restores all three steps and the person fields from an existing Address, and
 * getAddress checks the steps in order before building a new Address.
 */
package ua.telviro.ui.address.delivery.ukrposhta;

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
import ua.telviro.data.rest.entities.api2.AddressRegion;
import ua.telviro.data.rest.entities.api2.CheckoutWarehouseAddressList;
import ua.telviro.data.rest.entities.api2.CheckoutWarehousesRequestData;
import ua.telviro.data.rest.entities.api2.DeliveryMethod;
import ua.telviro.data.rest.entities.api2.UPAddress;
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

public class UkrposhtaEditView extends LinearLayout implements View.OnTouchListener, BaseAddressEditFragment.AddressEdit {

	@Inject public RestApi mRestApi;
	@Inject public CheckoutState mCheckoutState;

	@BindView(R.id.person_view)	public PersonView personView;

	@BindView(R.id.region_input) public TextView mRegion;
	@BindView(R.id.region_input_layout) public View mRegionLayout;
	@BindView(R.id.city_input) public TextView mCity;
	@BindView(R.id.city_input_layout) public View mCityLayout;
	@BindView(R.id.department_input) public TextView mDepartment;
	@BindView(R.id.department_input_layout) public View mDepartmentLayout;

	/**
	 * Chosen department, null until one is picked or restored by init. departmentClicked reads its
	 * id to decide whether to pre-fill the search filter.
	 */
	private WarehouseAddress upAddress;

	private AddressRegion mSelectedRegion;
	private AddressCity mSelectedCity;

	/**
	 * Kept only when init receives a positive id, so getAddress sets an id on its result only for
	 * an existing address.
	 */
	private Integer mAddressId;

	/**
	 * Dialog currently showing a search list. Each click handler replaces it, and dismissDialog
	 * closes it and sets it back to null.
	 */
	private MaterialDialog mDialog;

	@OnClick(R.id.region_input_layout)
	public void regionClicked() {
		SearchListView searchListView = new SearchListView(getContext());

		searchListView.setListener(new SearchListView.SearchListListener<AddressRegion>() {
			@Override
			public Observable<NameIdSearchAddresses<AddressRegion>> load() {
				// Regions come from the warehouse-regions endpoint for the "ukrposhta" subtype.
				// asNameIdSearchAddresses only widens the AddressList to the type the listener
				// returns.
				return mRestApi.getWarehousesRegions("ukrposhta").map(this::asNameIdSearchAddresses);
			}

			@Override
			public void onSelected(AddressRegion ndSearch) {
				// A null pick is ignored and leaves the dialog open.
				if(ndSearch == null) return;
				// Only a region that differs from the current one, as judged by
				// compareNameIdSearchItems, wipes the later steps. Re-picking the same region
				// keeps the chosen city and department.
				if(!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedRegion, ndSearch)) {
					//clear city & warehouse
					mSelectedCity = null;
					upAddress = null;

					mCity.setText(null);
					mDepartment.setText(null);
				}
				dismissDialog();

				// Assigned after the comparison above, so that the comparison sees the previous
				// region.
				mSelectedRegion = ndSearch;
				mRegion.setText(ndSearch.name);

				// The city field is revealed and focused so the user continues with the next step.
				UiUtils.show(mCityLayout);
				mCityLayout.requestFocus();
			}

			@Override
			public void onError(Throwable throwable) {
				// A load failure is recorded and shown, then the dialog is closed.
				onSearchListError(throwable);
				dismissDialog();
			}

			private NameIdSearchAddresses asNameIdSearchAddresses(AddressList addressList) {
				return addressList;
			}

		});

		mDialog = new MaterialDialog.Builder(getContext()).title(R.string.region)
				.customView(searchListView, false)
				.show();
	}

	@OnClick(R.id.city_input_layout)
	public void cityClicked() {
		// Without a region there is no id to filter cities by, so the region picker opens instead.
		if(mSelectedRegion == null) {
			regionClicked();
			return;
		}

		SearchListView searchListView = new SearchListView(getContext());
		searchListView.setListener(new SearchListView.SearchListListener<AddressCity>() {
			@Override
			public Observable<NameIdSearchAddresses<AddressCity>> load() {
				// Cities are requested by the selected region's id. The null check covers a region
				// that was cleared after the dialog opened.
				return mSelectedRegion != null ? mRestApi.getWarehousesCities("ukrposhta", mSelectedRegion.id).map(this::asNameIdSearchAddresses) : null;
			}

			@Override
			public void onSelected(AddressCity ndSearch) {
				if(ndSearch == null) return;
				// A different city clears only the department; the region stays.
				if(!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedCity, ndSearch)) {
					//clear warehouse
					upAddress = null;
					mDepartment.setText(null);
				}
				dismissDialog();

				mSelectedCity = ndSearch;
				mCity.setText(ndSearch.name);

				UiUtils.show(mDepartmentLayout);
				mDepartmentLayout.requestFocus();
			}

			@Override
			public void onError(Throwable throwable) {
				onSearchListError(throwable);
				dismissDialog();
			}

			private NameIdSearchAddresses asNameIdSearchAddresses(AddressList addressList) {
				return addressList;
			}
		});

		mDialog = new MaterialDialog.Builder(getContext()).title(R.string.city)
				.customView(searchListView, false)
				.show();
	}

	@OnClick(R.id.department_input_layout)
	public void departmentClicked() {
		// Without a city there is no township id for the department lookup, so the city step opens
		// first.
		if(mSelectedCity == null) {
			cityClicked();
			return;
		}

		SearchListView searchListView = new SearchListView(getContext());

		// With a checkout present, departments come from checkoutAddresses, which sends the
		// payment, SKUs and promo code together with the city id. Otherwise the plain warehouse
		// list for the city is loaded.
		if(mCheckoutState != null) {
			searchListView.setListener(new SearchListView.SearchListListener<WarehouseAddress>() {
				@Override
				public Observable<NameIdSearchAddresses<WarehouseAddress>> load() {
					if(mSelectedCity != null) {
						// The subtype request is built with only the subtype name, then given the
						// selected city's id as its township id.
						CheckoutWarehousesRequestData.WarehousesForSubtype townshipId = new CheckoutWarehousesRequestData.WarehousesForSubtype("ukrposhta", null, null);
						townshipId.setTownship_id(mSelectedCity.id);

						return mRestApi.checkoutAddresses(new CheckoutWarehousesRequestData(
								mCheckoutState.getCheckoutConfirmPayment(),
								mCheckoutState.getSkus(),
								mCheckoutState.getPromoCode(),
								townshipId
						)).map(this::asNameIdSearchAddresses);
					}

					return null;
				}

				@Override
				public void onSelected(WarehouseAddress ndSearch) {
					onSelectedDepartmen(ndSearch);
				}

				@Override
				public void onError(Throwable throwable) {
					onSearchListError(throwable);
					dismissDialog();
				}

				private NameIdSearchAddresses asNameIdSearchAddresses(CheckoutWarehouseAddressList addressList) {
					return addressList;
				}
			});
		} else {
			searchListView.setListener(new SearchListView.SearchListListener<WarehouseAddress>() {
				@Override
				public Observable<NameIdSearchAddresses<WarehouseAddress>> load() {
					return mSelectedCity != null ? mRestApi.getWarehousesAddresses("ukrposhta", mSelectedCity.id).map(this::asNameIdSearchAddresses) : null;
				}

				@Override
				public void onSelected(WarehouseAddress ndSearch) {
					onSelectedDepartmen(ndSearch);
				}

				@Override
				public void onError(Throwable throwable) {
					onSearchListError(throwable);
					dismissDialog();
				}

				private NameIdSearchAddresses asNameIdSearchAddresses(AddressList addressList) {
					return addressList;
				}

			});
		}

		// A department whose id is zero or below, for example one restored by init from
		// warehouse_id 0, has its displayed name typed into the filter so the list opens already
		// narrowed to that text.
		if(upAddress != null && upAddress.id <= 0) {
			searchListView.setEnteredFilter(mDepartment.getText().toString());
		}

		mDialog = new MaterialDialog.Builder(getContext()).title(R.string.department)
				.customView(searchListView, false)
				.show();
	}

	/**
	 * Copies only the id and name of the pick into a new WarehouseAddress, then updates the field
	 * and focus like the overload below.
	 */
	private void onSelectedDepartmen(UPAddress ndSearch) {
		if(ndSearch == null) return;
		dismissDialog();

		upAddress = new WarehouseAddress();
		upAddress.id = ndSearch.id;
		upAddress.name = ndSearch.name;

		mDepartment.setText(upAddress.name);

		// After the last step, focus moves to the person fields with the keyboard shown.
		personView.requestFocusAndShowKeyboard();
	}

	private void onSelectedDepartmen(WarehouseAddress ndSearch) {
		if(ndSearch == null) return;
		dismissDialog();

		// Keeps the picked object itself, not a copy.
		upAddress = ndSearch;

		mDepartment.setText(upAddress.name);

		personView.requestFocusAndShowKeyboard();
	}

	private void onSearchListError(Throwable throwable) {
		// The error is recorded in Crashlytics and its message is shown through
		// ConnectionErrorHandler.
		FirebaseCrashlytics.getInstance().recordException(throwable);
		ConnectionErrorHandler.show(getContext(), throwable.getMessage());
	}

	private void dismissDialog() {
		// The null check makes repeated calls harmless, and clearing the field stops a closed
		// dialog from being dismissed twice.
		if(mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
	}

	public UkrposhtaEditView(Context context) {
		super(context);
	}

	public UkrposhtaEditView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public UkrposhtaEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Views are bound first, and then the view-scope injector fills mRestApi and
		// mCheckoutState. Both steps must finish before any selector is clicked.
		ButterKnife.bind(this);
		ViewScope.viewFragmentScope(getContext()).inject(this);

		// Each selector layout gets a ClickOnFocus focus listener, and the onSelected callbacks
		// move focus to the next layout.
		mRegionLayout.setOnFocusChangeListener(new ClickOnFocus());
		mCityLayout.setOnFocusChangeListener(new ClickOnFocus());
		mDepartmentLayout.setOnFocusChangeListener(new ClickOnFocus());

		setOnTouchListener(this);
	}

	@Override
	public void init(Address address, boolean requestFocus, boolean hideAddressText) {
		// An id of zero or below counts as a new address and is not kept.
		if(address.id > 0) {
			mAddressId = address.id;
		}

		// The displayed texts are set even when blank, but a selection below is restored only for
		// a non-blank name. For example, city "  " leaves mSelectedRegion null, so getAddress
		// reopens the region picker.
		mRegion.setText(address.city);
		mCity.setText(address.township);
		mDepartment.setText(address.warehouse);

		if(address.city != null && !address.city.trim().isEmpty()) {
			// The region step takes its id and name from address.city_id and address.city, and the
			// city step from the township fields.
			mSelectedRegion = new AddressRegion();
			mSelectedRegion.id = address.city_id;
			mSelectedRegion.name = address.city;
		}

		if(address.township != null && !address.township.trim().isEmpty()) {
			mSelectedCity = new AddressCity();
			mSelectedCity.id = address.township_id;
			mSelectedCity.name = address.township;
		}

		if(address.warehouse != null && !address.warehouse.trim().isEmpty()) {
			upAddress = new WarehouseAddress();
			upAddress.id = address.warehouse_id;
			upAddress.name = address.warehouse;
		}

		// Person fields are filled last; requestFocus is passed on to personView.
		personView.init(address, requestFocus);
	}

	@Override
	public Address getAddress() {
		String firstName  = personView.getFirstName();
		String lastName   = personView.getLastName();
		String middleName = personView.getMiddleName();

		String phone = personView.getPhone();
		// A phone of three characters or fewer is sent as empty; for example "123" becomes "".
		if(phone.isEmpty() || phone.length() <= 3) {
			phone = "";
		}

		// Steps are checked in order, and only the first missing one is reopened through
		// PostPerformClick on its layout. Returning null tells the caller that no address is
		// ready.
		if(mSelectedRegion == null) {
			new PostPerformClick(mRegionLayout, true);
			return null;
		}

		if(mSelectedCity == null) {
			new PostPerformClick(mCityLayout, true);
			return null;
		}

		if(upAddress == null) {
			new PostPerformClick(mDepartmentLayout, true);
			return null;
		}

		// Person validation runs only after all three delivery steps are set.
		if(!personView.readyToSave()) return null;

		KeyboardUtils.hideSoftKeyboard(getContext(), false);

		Address out = new Address();
		// The address fields are copied from the selections: the region becomes city/city_id, the
		// city becomes township/township_id, and the department becomes warehouse/warehouse_id.
		out.type 	 = "ukrposhta";
		if(mAddressId != null) out.id = mAddressId;
		out.first_name = firstName;
		out.last_name  = lastName;
		out.middle_name = middleName;
		out.phone       = phone;

		out.city_id 		= mSelectedRegion.id;
		out.city 			= mSelectedRegion.name;

		out.township_id   	= mSelectedCity.id;
		out.township 		= mSelectedCity.name;

		out.warehouse 		= upAddress.name;
		out.warehouse_id 	= upAddress.id;

		return out;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
