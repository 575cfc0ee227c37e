/*
 * A LinearLayout form for editing a carrier delivery address. The user picks a region, then a
 * city, then a street from search dialogs, and then types the house, apartment and, when required,
 * the floor and elevator state. init fills the fields and the selection state from an existing
 * Address and wires the click listeners. userAddress checks the form and builds a new Address from
 * it. The three selections are held in fields, and choosing a different higher level clears the
 * lower ones. Each picker shows a MaterialDialog holding a SearchListView whose listener loads
 * items through RestApi, and the open dialog is kept in mDialog.
 */
package ua.telviro.ui.address.delivery.carrier

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import rx.Observable
import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.AddressCity
import ua.telviro.data.rest.entities.api2.AddressRegion
import ua.telviro.data.rest.entities.api2.AddressStreet
import ua.telviro.databinding.AddressEditCarrierViewBinding
import ua.telviro.ui.address.BaseAddressEditFragment
import ua.telviro.ui.address.ViewScope
import ua.telviro.ui.tools.NameIdSearchAddresses
import ua.telviro.ui.tools.NameIdSearchItemImp
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.SearchListView
import ua.telviro.utils.ClickOnFocus
import ua.telviro.utils.EditTextUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.PostPerformClick

class CarrierEditView : LinearLayout, BaseAddressEditFragment.AddressEdit, android.view.View.OnTouchListener {
    /**
     * Each constructor inflates with attachToParent true, so the layout's views become this view's
     * children.
     */
    internal lateinit var binding: AddressEditCarrierViewBinding;
    @Inject
    lateinit var mRestApi: RestApi;

    /**
     * These fields form a chain in which a street needs a city and a city needs a region. The
     * pickers and userAddress enforce that order by redirecting to the missing level.
     */
    internal var mSelectedRegion: AddressRegion? = null;
    internal var mSelectedCity: AddressCity? = null;
    internal var mSelectedStreet: AddressStreet? = null;

    /**
     * Set only when init receives an address with a positive id. userAddress copies it onto the
     * result; when it is null, the result keeps Address's default id.
     */
    private var mAddressId: Int? = null;
    /**
     * The address passed to init, kept so userAddress can carry over its ds_subtype.
     */
    private var address: Address? = null;

    /**
     * Returns null whenever userAddress finds the form incomplete.
     */
    override fun getAddress(): Address? = userAddress

    /**
     * Holds the picker dialog that is currently open. Each picker overwrites it when it shows a
     * dialog, and dismissDialog closes it and clears it.
     */
    private var mDialog: MaterialDialog? = null

    constructor(context: Context) : super(context) {
        binding = AddressEditCarrierViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = AddressEditCarrierViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = AddressEditCarrierViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Suppress("RemoveExplicitSuperQualifier")
    override fun onFinishInflate() {
        super.onFinishInflate();
        // Injection has to happen here, before any picker loader reads the lateinit mRestApi;
        // reading it earlier would throw.
        ViewScope.viewFragmentScope(context).inject(this);

        with(binding) {

            regionInputLayout.setOnFocusChangeListener(ClickOnFocus());
            cityInputLayout.setOnFocusChangeListener(ClickOnFocus());
            streetInputLayout.setOnFocusChangeListener(ClickOnFocus());

            // Init edit text errors removing on tapping to input
            BaseAddressEditFragment.initEditTextError(houseInput, houseInputLayout);
            BaseAddressEditFragment.initEditTextError(floorNumberInput, floorNumberInputLayout);

            // Besides initEditTextError, the floor field also clears its error whenever its text
            // changes.
            floorNumberInputLayout.editText?.addTextChangedListener(
                    EditTextUtils.RemoveErrorOnTextChange(floorNumberInputLayout));
        }
        setOnTouchListener(this);
    }

    /**
     * Does nothing when no dialog is open, so repeated calls from onSelected and onError do no
     * harm.
     */
    internal fun dismissDialog() {
        if (mDialog != null) {
            mDialog!!.dismiss();
            mDialog = null;
        }
    }

    /**
     * Records the failure and shows a connection message. The picker listeners call dismissDialog
     * afterwards themselves.
     */
    internal fun onSearchListError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e);
        ConnectionErrorHandler.show(context, e.message);
    }

    /**
     * Used both for a street chosen from the list and for free text typed in the street picker. A
     * null item leaves every field as it is.
     */
    internal fun onSelectedStreet(item: AddressStreet?) {
        if (item == null) {
            return;
        }
        dismissDialog();
        with(binding) {
            mSelectedStreet = item;
            streetInput.setText(item.name);
            // House and apartment appear only once a street exists, and focus then moves to the
            // house field.
            UiUtils.show(houseInput);
            UiUtils.show(apartmentInput);
            houseInput.requestFocus();
            // The keyboard call is posted so it runs after the focus request has been handled on
            // the UI thread.
            houseInput.post { KeyboardUtils.showSoftKeyboard(houseInput, true); }
        }
    }

    /**
     * The elevator answer lives only in the activated flag of elevatorState; userAddress reads it
     * back from there.
     */
    fun onHasElevatorClicked() {
        with (binding.elevatorState) { isActivated = !isActivated; }
    }

    /**
     * Returns false, so touches on the layout are not consumed and still reach its children.
     */
    override fun onTouch(v: android.view.View, event: android.view.MotionEvent): Boolean {
        return false;
    }

    /**
     * The region picker loads the full region list without any filter argument.
     */
    fun regionClicked() {
        val searchListView = SearchListView(context);
        val searchListener = object : SearchListView.SearchListListener<AddressRegion> {
            override fun load(): Observable<in NameIdSearchAddresses<AddressRegion>>? {
                return mRestApi
                        .getRegions()
                        ?.map { regions -> regions }
            }

            override fun onSelected(item: AddressRegion) {
                with (binding) {
                    if (item == null) {
                        return;
                    }
                    // Choosing a region that compares different from the current one clears the
                    // city and the street, because they belong to the old region. Choosing the
                    // same region again keeps them.
                    if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedRegion, item)) {
                        mSelectedCity = null;
                        mSelectedStreet = null;
                        cityInput.setText(null);
                        streetInput.setText(null);
                    }
                    dismissDialog();
                    mSelectedRegion = item;
                    regionInput!!.setText(item.name);
                    // Reveals the city field and focuses it, leading the user on to the next step.
                    UiUtils.show(cityInputLayout);
                    cityInputLayout.requestFocus();
                }
            }

            override fun onError(e: Throwable) {
                onSearchListError(e);
                dismissDialog();
            }
        };
        searchListView.setListener(searchListener);

        mDialog = MaterialDialog.Builder(context)
                .title(R.string.region)
                .customView(searchListView, false)
                .show();
    }

    fun cityClicked() {
        // With no region chosen yet, a tap on the city field opens the region picker instead.
        if (mSelectedRegion == null) {
            regionClicked();
            return;
        }
        val searchListView = SearchListView(context);
        val searchListener = object : SearchListView.SearchListListener<AddressCity> {
            override fun load(): Observable<in NameIdSearchAddresses<AddressCity>>? {
                // Returns null if the region was cleared while the dialog was open.
                val region = mSelectedRegion ?: return null;
                return mRestApi
                        .getCities(region.id)
                        ?.map { cities -> cities }
            }

            override fun onSelected(item: AddressCity) {
                with (binding) {
                    if (item == null) {
                        return;
                    }

                    // The same rule one level down: a different city clears only the street.
                    if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedCity, item)) {
                        mSelectedStreet = null;
                        streetInput.setText(null);
                    }
                    dismissDialog();
                    mSelectedCity = item;
                    cityInput!!.setText(item.name);
                    UiUtils.show(streetInputLayout);
                    streetInputLayout.requestFocus();
                }
            }

            override fun onError(e: Throwable) {
                onSearchListError(e);
                dismissDialog();
            }
        };
        searchListView.setListener(searchListener);

        mDialog = MaterialDialog.Builder(context)
                .title(R.string.city)
                .customView(searchListView, false)
                .show();
    }

    @Suppress("ComplexMethod")
    fun streetClicked() {
        // Falls back to the city picker, which can fall back again to the region picker. For
        // example, with nothing selected, a tap on the street field opens the region dialog.
        if (mSelectedCity == null || mSelectedRegion == null) {
            cityClicked();
            return;
        }

        val searchListView = SearchListView(context);
        val searchListener = object : SearchListView.SearchListListener<AddressStreet> {
            override fun load(): Observable<in NameIdSearchAddresses<AddressStreet>>? {
                if (mSelectedCity == null) {
                    return null;
                }
                // Streets are looked up by region id and city id together; the region is not null
                // here because streetClicked only opens this picker after a region was chosen.
                val siteId = mSelectedRegion!!.id;
                return mRestApi
                        .getStreets(siteId, mSelectedCity!!.id)
                        ?.map { streets -> streets }
            }

            override fun onSelected(item: AddressStreet) {
                onSelectedStreet(item);
            }

            override fun onError(e: Throwable) {
                onSearchListError(e);
                dismissDialog();
            }
        };

        searchListView.setListener(searchListener);

        searchListView.setSearchNewItemListener(object : SearchListView.SearchNewItemListener {
            override fun onNewItemEntered(text: String?) {

                // Text that matches no list entry becomes a street with only a name and no id set.
                val item = AddressStreet();
                item.name = text;
                onSelectedStreet(item);
            }

        })
        // A street with a non-positive id came from typed text, so its text is pre-filled as the
        // search filter and can be edited rather than retyped.
        if (mSelectedStreet != null && mSelectedStreet!!.id <= 0) {
            searchListView.setEnteredFilter(binding.streetInput.text.toString());
        }

        mDialog = MaterialDialog.Builder(context)
                .title(R.string.street)
                .customView(searchListView, false)
                .show();
    }

    /**
     * Fills the form and wires the picker click listeners, so the pickers respond only after init
     * has run.
     */
    override fun init(address: Address, isRequiredMiddleName: Boolean, isRequiredFloorNumber: Boolean) {
        with(binding) {
            // A non-positive id keeps no existing id. For example, an id of 0 leaves mAddressId
            // null.
            if (address!!.id > 0) {
                mAddressId = address.id;
            }

            this@CarrierEditView.address = address;

            houseInput.setText(address.house);
            apartmentInput.setText(address.flat);
            // The floor and elevator values are filled only when required, and their visibility
            // follows the same flag. userAddress reads the floor only while its field is visible.
            if (isRequiredFloorNumber) {
                floorNumberInput.setText(address.floor?.toString());
                elevatorState.setActivated(address.has_elevator ?: false);
            }
            UiUtils.setVisible(isRequiredFloorNumber, floorNumberInputLayout);
            UiUtils.setVisible(isRequiredFloorNumber, elevatorState);
            // In the Address fields, city holds the region, township holds the city and district
            // holds the street. The street field falls back to hand_written_district when district
            // is empty.
            regionInput.setText(address.city);
            cityInput.setText(address.township);
            if (TextUtils.isEmpty(address.district)) {
                streetInput.setText(address.hand_written_district);
            } else {
                streetInput.setText(address.district);
            }

            // Selections are rebuilt from the saved names and ids. A blank or whitespace-only name
            // leaves that selection null, so userAddress will open that picker again. Trimming
            // with it <= ' ' strips spaces and control characters.
            if (address.city?.trim { it <= ' ' }?.isNotEmpty() == true) {
                val region = AddressRegion();
                mSelectedRegion = region;
                region.id = address.city_id;
                region.name = address.city;
            }

            if (address.township?.trim { it <= ' ' }?.isNotEmpty() == true) {
                val city = AddressCity();
                mSelectedCity = city;
                city.id = address.township_id;
                city.name = address.township;
            }

            if (address.district?.trim { it <= ' ' }?.isNotEmpty() == true) {
                val street = AddressStreet();
                mSelectedStreet = street;
                street.id = address.district_id;
                street.name = address.district;
            } else if (address.hand_written_district?.trim { it <= ' ' }?.isNotEmpty() == true) {
                val street = AddressStreet();
                mSelectedStreet = street;
                street.name = address.hand_written_district;
            }

            regionInputLayout.setOnClickListener { regionClicked(); }
            cityInputLayout.setOnClickListener { cityClicked(); }
            streetInputLayout.setOnClickListener { streetClicked(); }
            elevatorState.setOnClickListener { onHasElevatorClicked(); }

            personEditView.init(address, isRequiredMiddleName);
        }
    }

    /**
     * Reading this property has side effects. It checks region, city, street, floor, person and
     * house in that order. At the first failure it prompts for that input, either by performing a
     * click on the picker layout or by showing the keyboard, and returns null.
     */
    @Suppress("ComplexMethod")
    val userAddress: Address?
        get() {
            with(binding) {
                val firstName = personEditView.firstName;
                val lastName = personEditView.lastName;
                val middleName = personEditView.middleName;
                // A phone of three or fewer characters is treated as empty. For example, "123"
                // becomes "".
                val phone = personEditView.phone.let { if (it.isEmpty() || it.length <= 3) "" else it };
                val house = houseInput.text.toString().trim { it <= ' ' };
                if (mSelectedRegion == null) {
                    PostPerformClick(regionInputLayout, true);
                    return null;
                }
                if (mSelectedCity == null) {
                    PostPerformClick(cityInputLayout, true);
                    return null;
                }
                if (mSelectedStreet == null) {
                    PostPerformClick(streetInputLayout, true);
                    return null;
                }
                // The floor stays null when the text has non-digits. For example, "3a" still saves
                // with no floor, while an empty field blocks saving.
                var floorNumber: Int? = null;
                if (UiUtils.visible(floorNumberInputLayout)) {
                    val floorNumberString = floorNumberInput.text.toString().trim { it <= ' ' };
                    if (floorNumberString.isEmpty()) {
                        // Clearing the text removes any whitespace-only input before the keyboard
                        // is shown.
                        floorNumberInput!!.setText(null);
                        KeyboardUtils.showSoftKeyboard(floorNumberInput, true);
                        return null;
                    }
                    if (TextUtils.isDigitsOnly(floorNumberString)) {
                        floorNumber = Integer.valueOf(floorNumberString);
                    }
                }

                if (!personEditView.readyToSave()) {
                    return null;
                }

                if (house.isEmpty()) {
                    this@CarrierEditView.binding.houseInput.setText(null);
                    KeyboardUtils.showSoftKeyboard(houseInput, true);
                    return null;
                }

                // The keyboard is hidden only after every check has passed.
                KeyboardUtils.hideSoftKeyboard(context, false);

                val updateAddress = Address();
                if (mAddressId != null) {
                    updateAddress.id = mAddressId!!;
                }
                // Both type and ds_subtype are taken from the ds_subtype of the address given to
                // init; they are null if init never ran.
                updateAddress.type = address?.ds_subtype;
                updateAddress.ds_subtype = address?.ds_subtype;

                val apartment = apartmentInput.text.toString().trim { it <= ' ' };

                // The elevator value is null when its toggle is hidden, and it is not false in
                // that case.
                val hasElevator: Boolean? = if (UiUtils.visible(elevatorState)) elevatorState.isActivated else null;

                updateAddress.updateAddress(firstName, lastName, middleName, phone, mSelectedRegion, mSelectedCity, mSelectedStreet, house, apartment, floorNumber, hasElevator);

                // A street with id 0, meaning one entered by hand, also has its name copied into
                // district and hand_written_district. For example, typing "Main" gives district
                // "Main".
                if (mSelectedStreet != null && mSelectedStreet!!.id == 0) {
                    updateAddress.district = mSelectedStreet!!.name;
                    updateAddress.district_type = mSelectedStreet!!.type;
                    updateAddress.hand_written_district = mSelectedStreet?.name;
                }
                return updateAddress;
            }
        }
}
