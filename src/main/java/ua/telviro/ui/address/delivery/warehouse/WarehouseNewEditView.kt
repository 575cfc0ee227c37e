/*
 * A delivery-address form where the user picks a region, then a city in that region, then a
 * warehouse in that city, each from a searchable list shown in a dialog. It then builds an Address
 * from those picks plus the person fields. init seeds the picks from an existing Address and
 * attaches the click listeners, and it relies on the injection done in onFinishInflate. Each
 * list's load builds its request from the pick above it and from the ds_subtype of the address
 * given to setAddress. Picking a different region clears the city and warehouse, and picking a
 * different city clears the warehouse.
 */
package ua.telviro.ui.address.delivery.warehouse

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.afollestad.materialdialogs.MaterialDialog

import java.lang.ref.WeakReference

import javax.inject.Inject

import rx.Observable

import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.AddressCity
import ua.telviro.data.rest.entities.api2.AddressList
import ua.telviro.data.rest.entities.api2.AddressRegion
import ua.telviro.data.rest.entities.api2.CheckoutWarehouseAddressList
import ua.telviro.data.rest.entities.api2.CheckoutWarehousesRequestData
import ua.telviro.data.rest.entities.api2.WarehouseAddress
import ua.telviro.databinding.AddressEditWarehousesViewBinding
import ua.telviro.ui.address.BaseAddressEditFragment
import ua.telviro.ui.address.ViewScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.NameIdSearchAddresses
import ua.telviro.ui.tools.NameIdSearchItemImp
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.SearchListView
import ua.telviro.utils.ClickOnFocus
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.PostPerformClick

class WarehouseNewEditView : LinearLayout, BaseAddressEditFragment.AddressEdit, View.OnTouchListener {

  /**
   * Inflated and attached in every constructor, so it is set before onFinishInflate runs.
   */
  var binding: AddressEditWarehousesViewBinding

  @Inject
  lateinit var mRestApi: RestApi
  @Inject
  lateinit var mCheckoutState: CheckoutState
  @Inject
  lateinit var baseFragment: WeakReference<BaseFragment>

  /**
   * Holds a positive id only when init received an existing address. It is copied into the built
   * Address, and null means a new address.
   */
  private var mAddressId: Int? = null
  /**
   * Only its ds_subtype is read, both for list requests and for the type of the built Address.
   */
  private var address: Address? = null

  private var mSelectedRegion: AddressRegion? = null

  private var mSelectedCity: AddressCity? = null
  private var npAddress: WarehouseAddress? = null

  /**
   * The picker dialog currently open, if any. dismissDialog closes it and clears it.
   */
  private var mDialog: MaterialDialog? = null

  constructor(context: Context) : super(context) {
    binding = AddressEditWarehousesViewBinding.inflate(LayoutInflater.from(context), this, true)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    binding = AddressEditWarehousesViewBinding.inflate(LayoutInflater.from(context), this, true)
  }

  constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    binding = AddressEditWarehousesViewBinding.inflate(LayoutInflater.from(context), this, true)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The lateinit fields are injected here, so opening any picker before inflation finishes would
    // throw on mRestApi or mCheckoutState.
    ViewScope.viewFragmentScope(context).inject(this)

    binding.regionInputLayout.onFocusChangeListener = ClickOnFocus()
    binding.cityInputLayout.onFocusChangeListener = ClickOnFocus()
    binding.departmentInputLayout.onFocusChangeListener = ClickOnFocus()

    this.setOnTouchListener(this)
  }

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    // Returning false leaves every touch unconsumed, so normal click and focus handling still
    // runs.
    return false
  }

  fun regionClicked() {
    val view =  SearchListView(context)
    view.setListener(object : SearchListView.SearchListListener<AddressRegion> {

      override
      fun load(): Observable<NameIdSearchAddresses<AddressRegion>> {
        // The label reaches the view's address field, which a plain name inside the anonymous
        // listener cannot.
        val address = this@WarehouseNewEditView.address
        return mRestApi.getWarehousesRegions(address?.ds_subtype)
            .map { addressList: AddressList<AddressRegion> -> addressList }
      }

      override
      fun onSelected(item: AddressRegion) {
        if(item == null) {
          return
        }
        val binding = binding

        // Re-picking the same region keeps the city and warehouse. A different region clears both,
        // so no city from another region survives.
        if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedRegion, item)) {
          mSelectedCity = null
          npAddress = null
          binding.cityInput.setText(null)
          binding.departmentInput.setText(null)
        }

        dismissDialog()

        mSelectedRegion = item
        binding.regionInput.setText(item.name)

        UiUtils.show(binding.cityInputLayout)
        binding.cityInputLayout.requestFocus()
      }

      override
      fun onError(throwable: Throwable) {
        onSearchListError(throwable)
        dismissDialog()
      }

    })

    context?.let {
      mDialog = MaterialDialog.Builder(it)
          .title(R.string.region)
          .customView(view, false)
          .show()
    }
  }

  fun cityClicked() {
    // With no region picked, the region picker opens instead of the city picker.
    mSelectedRegion ?: run {
      regionClicked()
      return
    }
    val view = SearchListView(context)
    view.setListener(object : SearchListView.SearchListListener<AddressCity> {

      override
      fun load(): Observable<NameIdSearchAddresses<AddressCity>>? {
        // Returns null when no region is picked. The inner return exits load directly with the
        // request.
        return mSelectedRegion?.let {

          return mRestApi.getWarehousesCities(this@WarehouseNewEditView.address?.ds_subtype, it.id)
              .map { addressList: AddressList<AddressCity> -> addressList }
        }
      }

      override
      fun onSelected(item: AddressCity) {
        if(item == null) {
          return
        }
        val binding = binding


        // Only the warehouse depends on the city, so only it is cleared when the city changes.
        if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedCity, item)) {
          npAddress = null
          binding.departmentInput.setText(null)
        }

        dismissDialog()

        mSelectedCity = item
        binding.cityInput.setText(item.name)

        UiUtils.show(binding.departmentInputLayout)
        binding.departmentInputLayout.requestFocus()
      }

      override
      fun onError(throwable: Throwable) {
        onSearchListError(throwable)
        dismissDialog()
      }

    })

    context.let {
      mDialog = MaterialDialog.Builder(it)
          .title(R.string.city)
          .customView(view, false)
          .show()
    }
  }

  private fun departmentClicked() {
    // Falls back to cityClicked, which may in turn fall back to regionClicked. The user is sent to
    // the first missing level.
    if (mSelectedCity == null) {
      cityClicked()
      return
    }

    val view = SearchListView(context)
    view.setListener(object : SearchListView.SearchListListener<WarehouseAddress> {

      override
      fun load(): Observable<NameIdSearchAddresses<WarehouseAddress>>? {
        return mSelectedCity?.let {
          // The request combines the payment, SKUs and promo code from mCheckoutState with the
          // subtype and the city id (sent as township_id), so the warehouse list depends on the
          // current checkout.
          val s = CheckoutWarehousesRequestData.WarehousesForSubtype()
          s.ds_subtype = this@WarehouseNewEditView.address?.ds_subtype
          s.township_id = mSelectedCity?.id

          val r = CheckoutWarehousesRequestData(
              mCheckoutState.getCheckoutConfirmPayment(),
              mCheckoutState.getSkus(),
              mCheckoutState.getPromoCode(),
              s)

          return mRestApi.checkoutAddresses(r)
              .map { warehouseList: CheckoutWarehouseAddressList -> warehouseList }
        }
      }

      override
      fun onSelected(item: WarehouseAddress) {
        onSelectedDepartmen(item)
      }

      override
      fun onError(throwable: Throwable) {
        onSearchListError(throwable)
        dismissDialog()
      }
    })

    // For a stored warehouse with id 0 or below, such as one seeded by init from a non-positive
    // warehouse_id, the typed text is entered as the initial search filter.
    npAddress?.let {
      if (it.id <= 0) {
        view.setEnteredFilter(binding.departmentInput.text.toString())
      }
    }

    mDialog = MaterialDialog.Builder(context)
        .title(R.string.department)
        .customView(view, false)
        .show()
  }

  /**
   * After a pick, focus moves to the person fields with the keyboard shown.
   */
  private fun onSelectedDepartmen(item: WarehouseAddress?) {
    if(item == null) {
      return
    }
    dismissDialog()
    npAddress = item
    binding.departmentInput.setText(item.name)
    binding.personView.requestFocusAndShowKeyboard()
  }

  private fun onSearchListError(throwable: Throwable) {
    // Each picker's onError calls this and then closes its dialog.
    FirebaseCrashlytics.getInstance().recordException(throwable)
    ConnectionErrorHandler.show(context, throwable.message)
  }

  private fun dismissDialog() {
    mDialog?.let {
      // Clearing the reference makes later dismissDialog calls do nothing.
      it.dismiss()
      mDialog = null
    }
  }

  override fun getAddress(): Address? {
    return getUserAddress()
  }

  /**
   * Builds a new Address on each call and returns null if anything is missing.
   */
  fun getUserAddress(): Address? {
    val address = Address()

    val firstName: String = binding.personView.firstName
    val lastName: String = binding.personView.lastName
    val middleName: String = binding.personView.middleName
    val phone: String = binding.personView.phone.let {
      // A phone of three or fewer characters becomes an empty string. For example, "123" gives "",
      // while "1234" is kept.
      if (0 == it.length || it.length <= 3) {
        return@let ""
      }
      it
    }

    // Checks run in order: region, city, warehouse, then person fields. The first missing pick is
    // reopened through PostPerformClick, and null is returned, so no partial address is ever
    // produced.
    if (mSelectedRegion == null) {
      PostPerformClick(binding.regionInputLayout, true)
      return null
    }
    if (mSelectedCity == null) {
      PostPerformClick(binding.cityInputLayout, true)
      return null
    }

    if (npAddress == null) {
      PostPerformClick(binding.departmentInputLayout, true)
      return null
    }

    if (!binding.personView.readyToSave()) {
      return null
    }

    KeyboardUtils.hideSoftKeyboard(context, false)

    // Both type and ds_subtype come from the source subtype. Without a source address neither is
    // set.
    this.address?.let {
      val type = it.ds_subtype
      address.type = type
      address.ds_subtype = type
    }

    // set id only for changed existed address, not for new
    mAddressId?.let { address.id = it }

    address.first_name = firstName
    address.last_name = lastName
    address.middle_name = middleName
    address.phone = phone

    // The picked region is stored as city/city_id and the picked city as township/township_id.
    mSelectedRegion?.let {
      address.city_id = it.id
      address.city = it.name
    }
    mSelectedCity?.let {
      address.township_id = it.id
      address.township = it.name
    }
    npAddress?.let {
      address.warehouse = it.name
      address.warehouse_id = it.id

    }

    return address
  }

  /**
   * Seeds the form from an existing address, then attaches the click listeners, so the pickers do
   * not open on click until this has run.
   */
  override fun init(
      address: Address,
      isRequiredMiddleName: Boolean,
      isRequiredFloorNumber: Boolean
  ) {
    val binding = binding
    // An id of 0 or below is treated as a new address, so mAddressId stays null.
    if (address.id > 0) {
      mAddressId = address.id
    }
    setAddress(address)
    binding.regionInput.setText(address.city)
    binding.cityInput.setText(address.township)
    binding.departmentInput.setText(address.warehouse)

    address.city?.let {
      // Trimming every char at or below a space means a blank or whitespace-only name leaves that
      // pick null, and getUserAddress will then reopen its picker.
      if (it.trim { it <= ' ' }.isNotEmpty()) {
        // The rebuilt pick carries only id and name, copied as stored, even when the id is 0.
        AddressRegion().let {
          mSelectedRegion = it
          it.id = address.city_id
          it.name = address.city
        }
      }
    }

    address.township?.let {
      if (it.trim { it <= ' ' }.isNotEmpty()) {
        AddressCity().let {
          mSelectedCity = it
          it.id = address.township_id
          it.name = address.township
        }
      }
    }

    address.warehouse?.let {
      if (it.trim { it <= ' ' }.isNotEmpty()) {
        WarehouseAddress().let {
          npAddress = it
          it.id = address.warehouse_id
          it.name = address.warehouse
        }
      }
    }
    // Passes the middle-name requirement on to the person fields. isRequiredFloorNumber is not
    // used by this view.
    binding.personView.init(address, isRequiredMiddleName)

    binding.departmentInputLayout.setOnClickListener { departmentClicked() }
    binding.cityInputLayout.setOnClickListener { cityClicked() }
    binding.regionInputLayout.setOnClickListener { regionClicked() }
  }

  fun setAddress(address: Address?) {
    this.address = address
  }
}
