/*
 * Provides an address-editing form for a delivery carrier. City and street are picked from search
 * dialogs loaded through RestApi, and house, apartment, floor, elevator and postal code are typed
 * or toggled. The view shares mSelectedCity, mSelectedStreet, mDialog and the init address across
 * the dialog callbacks and the userAddress getter. onFinishInflate must inject mRestApi before any
 * search runs. init fills the inputs, rebuilds the selections and attaches the city and street
 * click listeners. userAddress then validates the fields and builds a new Address.
 */
package ua.telviro.ui.address.delivery.carrier_pl

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import rx.Observable

import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.AddressPlCity
import ua.telviro.data.rest.entities.api2.AddressPlStreet
import ua.telviro.databinding.AddressEditCarrierPlViewBinding
import ua.telviro.ui.address.BaseAddressEditFragment
import ua.telviro.ui.address.ViewScope
import ua.telviro.ui.tools.NameIdSearchAddresses
import ua.telviro.ui.tools.NameIdSearchItemImp
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.SearchApiListView
import ua.telviro.ui.view.SearchListView
import ua.telviro.ui.view.SearchPlListView
import ua.telviro.utils.ClickOnFocus
import ua.telviro.utils.EditTextUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.MKCustomizer
import ua.telviro.utils.PostPerformClick

class CarrierPlEditView : LinearLayout, BaseAddressEditFragment.AddressEdit, View.OnTouchListener {

    /**
     * Each constructor inflates the binding with attachToParent set to true, so the inflated
     * layout becomes this view's child.
     */
    private val binding: AddressEditCarrierPlViewBinding

    constructor(context: Context?) : super(context) {
        binding = AddressEditCarrierPlViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = AddressEditCarrierPlViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = AddressEditCarrierPlViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Set by injection in onFinishInflate; the search loaders read it, so running a search before
     * injection throws because the lateinit field is still uninitialized.
     */
    @Inject
    lateinit var mRestApi: RestApi

    /**
     * The address passed to init; it supplies the country for city searches and the country and
     * ds_subtype copied into the built Address.
     */
    private var address: Address? = null

    /**
     * Holds a value only when the incoming address id is above 0, so a new address is built
     * without an id.
     */
    private var mAddressId: Int? = null
    /**
     * Null means nothing has been chosen yet; userAddress returns null until both the city and the
     * street are set.
     */
    private var mSelectedCity: AddressPlCity? = null
    private var mSelectedStreet: AddressPlStreet? = null

    /**
     * Holds the open search dialog so the selection and error callbacks can close it.
     */
    private var mDialog: MaterialDialog? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Injection runs before the listeners are wired, so mRestApi is ready before the city or
        // street search can load anything.
        ViewScope.viewFragmentScope(context).inject(this)

        // init
        binding.also {

            val cityInputLayout = it.cityInputLayout
            cityInputLayout.onFocusChangeListener = ClickOnFocus()

            val streetInputLayout = it.streetInputLayout
            streetInputLayout.onFocusChangeListener = ClickOnFocus()

            BaseAddressEditFragment.initEditTextError(it.houseInput, it.houseInputLayout)
            BaseAddressEditFragment.initEditTextError(it.floorNumberInput, it.floorNumberInputLayout)
            BaseAddressEditFragment.initEditTextWithMessage(it.postalCodeInput, it.postalCodeInputLayout, R.string.other_terms_of_delivery, 6)

            val floorNumberEditText = it.floorNumberInputLayout.editText
            floorNumberEditText?.addTextChangedListener(EditTextUtils.RemoveErrorOnTextChange(it.floorNumberInputLayout))

            it.elevatorState.setOnClickListener { onHasElevatorClicked() }

            // onTouch returns false, so registering it consumes no touches.
            setOnTouchListener(this)
        }
    }

    fun onHasElevatorClicked() {
        // The activated flag is the elevator value: init sets it from has_elevator, and
        // userAddress reads it back.
        binding.elevatorState.isActivated = !binding.elevatorState.isActivated
    }

    /**
     * Clearing the field after dismissing makes a second call do nothing.
     */
    private fun dismissDialog() {
        if (mDialog != null) {
            mDialog?.dismiss()
            mDialog = null
        }
    }

    /**
     * Shared error path for both searches: the exception is recorded and a connection error is
     * shown with its message.
     */
    private fun onSearchListError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        ConnectionErrorHandler.show(context, e.message)
    }

    /**
     * Common end of street choice, whether the street came from the list or was typed as a new
     * item. Focus moves to the postal code when that field is visible, otherwise to the house
     * field. The keyboard call is posted so it runs after the focus request.
     */
    private fun onSelectedStreet(item: AddressPlStreet?) {
        item ?: return
        dismissDialog()
        binding.also {
            mSelectedStreet = item
            it.streetInput.setText(item.name)
            UiUtils.show(it.houseInput)
            UiUtils.show(it.apartmentInput)
            if (it.postalCodeInputLayout.visibility == View.VISIBLE) {
                it.postalCodeInput.requestFocus()
                it.postalCodeInput.post(Runnable {
                    KeyboardUtils.showSoftKeyboard(it.postalCodeInput, true)
                })
            } else {
                it.houseInput.requestFocus()
                it.houseInput.post(Runnable {
                    KeyboardUtils.showSoftKeyboard(it.houseInput, true)
                })
            }
        }
    }

    fun cityClicked() {
        val searchListView = SearchApiListView(context)
        searchListView.setListener(object : SearchApiListView.SearchListListener<AddressPlCity> {

            override fun load(query: String?): Observable<in NameIdSearchAddresses<AddressPlCity>> {

                // Cities are queried by the country of the init address plus the typed query.
                return mRestApi
                        .getCities(getAddress()?.country, query)
                        .map { addressList -> addressList as NameIdSearchAddresses<AddressPlCity> }
            }

            override fun onError(e: Throwable) {
                onSearchListError(e)
                dismissDialog()
            }

            override fun onSelected(item: AddressPlCity) {
                item ?: return
                binding.also {
                    // A street belongs to a city, so choosing a different city clears the chosen
                    // street and its text; choosing the same city keeps them.
                    if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedCity, item)) {
                        mSelectedStreet = null
                        it.streetInput.setText(null)
                    }

                    dismissDialog()
                    mSelectedCity = item
                    it.cityInput.setText(item.text)
                    // The street field is revealed and focused only after a city is set.
                    UiUtils.show(it.streetInputLayout)
                    it.streetInputLayout.requestFocus()
                }
            }
        })


        mDialog = MaterialDialog.Builder(context)
                .title(R.string.city)
                .customView(searchListView, false)
                .show()

    }

    fun streetClicked() {

        // Without a city there are no streets to list, so the city search opens instead.
        if (mSelectedCity == null) {
            cityClicked()
            return
        }

        binding.also { serviceBinding ->
            val context: Context = context
            val searchListView = SearchPlListView(context)
            searchListView.setListener(object : SearchListView.SearchListListener<AddressPlStreet> {

                override fun load(): Observable<in NameIdSearchAddresses<AddressPlStreet>>? {
                    // Streets are loaded by the id of the currently selected city; with no city,
                    // load returns null.
                    val selectedCity: NameIdSearchItemImp? = mSelectedCity
                    return if (selectedCity != null) {
                        return this@CarrierPlEditView.mRestApi
                                .getPlStreets(selectedCity.id)
                                .map { addressList -> addressList as NameIdSearchAddresses<AddressPlStreet> }
                    } else null
                }

                override fun onError(e: Throwable) {
                    onSearchListError(e)
                    dismissDialog()
                }

                override fun onSelected(item: AddressPlStreet) {
                    // A street picked from the list hides the postal code field and clears the
                    // floor text before the shared selection step.
                    serviceBinding.postalCodeInputLayout.visibility = View.GONE
                    serviceBinding.floorNumberInputLayout.editText?.setText(null)
                    onSelectedStreet(item)
                }

            })
            searchListView.setSearchNewItemListener(object : SearchListView.SearchNewItemListener {
                override fun onNewItemEntered(filter: String?) {
                    // A typed street carries only its name and makes the postal code visible, so
                    // userAddress will then require a postal code.
                    val streetItem = AddressPlStreet()
                    streetItem.name = filter
                    serviceBinding.postalCodeInputLayout.visibility = View.VISIBLE
                    onSelectedStreet(streetItem)
                }
            })

            val selectedStreet: NameIdSearchItemImp? = mSelectedStreet
            // When the selected street is one typed by hand (id 0 or below), its name is prefilled
            // as the search filter on reopening.
            if (selectedStreet != null && selectedStreet.id <= 0) {
                searchListView.setEnteredFilter(selectedStreet.name)
            }

            mDialog = MaterialDialog.Builder(context)
                    .title(R.string.street)
                    .customView(searchListView, false)
                    .show()

        }
    }

    override fun getAddress(): Address? {
        return address
    }

    /**
     * Checks run in this order: city, street, floor, person, house and postal code. The first
     * failure steers the user to the field and returns null. Only when every check passes is the
     * keyboard hidden and a new Address built.
     */
    val userAddress: Address?
        get() {

            return binding.let {

                val firstName = it.personView.firstName
                val lastName = it.personView.lastName
                val middleName = it.personView.middleName
                val phone = it.personView.phone
                // a phone of three characters or fewer is treated as not entered
                val userPhone = if (phone.isEmpty() || phone.length <= 3) "" else phone

                val house = it.houseInput.text.toString().trim()


                if (mSelectedCity == null) {
                    // A missing city hands the city layout to PostPerformClick and yields null;
                    // the street check does the same with the street layout.
                    PostPerformClick(binding.cityInputLayout, true)
                    return null
                }

                if (mSelectedStreet == null) {
                    PostPerformClick(binding.streetInputLayout, true)
                    return null
                }

                // Empty floor text only matters when the floor field is visible: it is cleared,
                // the keyboard is shown, and null is returned.
                if (UiUtils.visible(binding.floorNumberInputLayout)
                        && TextUtils.isEmpty(it.floorNumberInput.text.toString().trim())) {

                    it.floorNumberInput.setText(null)
                    KeyboardUtils.showSoftKeyboard(it.floorNumberInput, true)
                    return null
                }

                // The floor is parsed only when its field is visible and all digits. For example,
                // "3" gives 3, while a hidden field gives null. Empty text was already rejected
                // above.
                val floor: Int?
                if (UiUtils.visible(binding.floorNumberInputLayout)
                        && TextUtils.isDigitsOnly(it.floorNumberInput.text.toString().trim())) {
                    floor = binding.floorNumberInput.text.toString().trim().toInt()
                } else {
                    floor = null
                }

                if (!binding.personView.readyToSave()) {
                    return null
                }

                if (TextUtils.isEmpty(house)) {
                    it.houseInput.setText(null)
                    KeyboardUtils.showSoftKeyboard(it.houseInput, true)
                    return null
                }

                KeyboardUtils.hideSoftKeyboard(context, false)

                // A fresh Address is filled, not the one passed to init; only the id, the subtype
                // and the country come from earlier state.
                val address = Address()
                mAddressId?.also {
                    address.id = it
                }

                // Both type and ds_subtype are taken from the ds_subtype of the init address.
                address.type = getAddress()?.ds_subtype
                address.ds_subtype = getAddress()?.ds_subtype
                address.country = getAddress()?.country

                // The elevator flag is sent only while its toggle is visible, and null otherwise.
                address.updateAddress(firstName, lastName, middleName, userPhone, null,
                        mSelectedCity,
                        mSelectedStreet,
                        house,
                        it.apartmentInput.text.toString().trim(),
                        floor,
                        if (UiUtils.visible(it.elevatorState)) it.elevatorState.isActivated else null)

                // The postal code counts only while its field is visible. Empty text gets the
                // must-not-be-empty error, and fewer than 6 characters (for example "12345") gets
                // the incorrect-code error; both show the keyboard and return null. A hidden field
                // stores null.
                if (UiUtils.visible(it.postalCodeInputLayout)) {
                    val postalCode = it.postalCodeInputLayout.editText?.text.toString()
                    when {
                        postalCode.length == 0 -> {
                            MKCustomizer.setError(it.postalCodeInputLayout, resources.getString(R.string.must_be_not_empty_error))
                            KeyboardUtils.showSoftKeyboard(it.postalCodeInput, true)
                            return null
                        }
                        postalCode.length < 6 -> {
                            MKCustomizer.setError(it.postalCodeInputLayout, resources.getString(R.string.message_zip_code_incorrect_server))
                            KeyboardUtils.showSoftKeyboard(it.postalCodeInput, true)
                            return null
                        }
                        else -> address.postal_code = it.postalCodeInputLayout.editText?.text.toString()
                    }
                } else {
                    address.postal_code = null
                }

                // A street whose id is 0 has its name and type copied into district and
                // district_type, and its name into hand_written_district.
                mSelectedStreet?.also { street ->
                    if (street.id == 0) {
                        address.district = street.name
                        address.district_type = street.type

                        address.hand_written_district = mSelectedStreet?.name
                    }
                }

                address
            }
        }

    /**
     * @param isRequiredMiddleName, считать отчество обязательным ?
     */
    override fun init(address: Address, isRequiredMiddleName: Boolean, isRequiredFloorNumber: Boolean) {

        // Copies the stored fields into the inputs and rebuilds the city and street selections
        // from them. It also attaches the city and street click listeners, so before init runs
        // those layouts do nothing on click.
        binding.also { binding ->

            address.id.takeIf { it > 0 }?.also {
                mAddressId = it
            }

            setAddress(address)

            binding.houseInput.setText(address.house)
            binding.apartmentInput.setText(address.flat)

            // Floor and elevator values are loaded only when a floor number is required, and both
            // views are shown or hidden by the same flag.
            if (isRequiredFloorNumber) {
                binding.floorNumberInput.setText(address.floor?.toString())
                binding.elevatorState.isActivated = address.has_elevator == true
            }

            UiUtils.setVisible(isRequiredFloorNumber, binding.floorNumberInputLayout)
            UiUtils.setVisible(isRequiredFloorNumber, binding.elevatorState)

            binding.cityInput.setText(address.township)

            // With no district, the street text falls back to hand_written_district.
            if (TextUtils.isEmpty(address.district)) {
                binding.streetInput.setText(address.hand_written_district)
            } else {
                binding.streetInput.setText(address.district)
            }

            // A city selection is restored only when township is not blank after trimming, using
            // township_id as its id.
            address.township?.trim().takeIf { !it.isNullOrEmpty() }?.run {
                mSelectedCity = AddressPlCity().also {
                    it.id = address.township_id
                    it.name = address.township
                }
            }

            // run returns Unit after setting the street, so the null branch is taken only when
            // district is blank. That branch restores the street from hand_written_district with a
            // name and no id.
            if (address.district?.trim().takeIf { !it.isNullOrEmpty() }?.run {
                        mSelectedStreet = AddressPlStreet().also {
                            it.id = address.district_id
                            it.name = address.district
                        }
                    } == null) {
                address.hand_written_district?.trim().takeIf { !it.isNullOrEmpty() }?.run {
                    mSelectedStreet = AddressPlStreet().also {
                        it.name = address.hand_written_district
                    }
                }


            }

            binding.personView.init(address, isRequiredMiddleName)

            binding.cityInputLayout.setOnClickListener { cityClicked() }

            binding.streetInputLayout.setOnClickListener { streetClicked() }
        }
    }

    /**
     * Replaces the stored address, which is the source of the country and ds_subtype used later.
     */
    fun setAddress(address: Address?) {
        this.address = address
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }
}
