/*
 * A LinearLayout for editing a warehouse delivery address, made of a person view and a warehouse
 * view. Each constructor inflates the layout. onFinishInflate then picks out the two child views
 * and injects the API, checkout state and fragment reference from the view's fragment scope. init
 * takes a stored address, keeps its id and hands it to both child views, and rebuilds the region,
 * city and warehouse selections from its non-blank names. getUserAddress later merges the person
 * fields with the stored address into a new Address for saving, so the calls must come in the
 * order onFinishInflate, init, getUserAddress.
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
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.AddressCity
import ua.telviro.data.rest.entities.api2.AddressRegion
import ua.telviro.data.rest.entities.api2.WarehouseAddress
import ua.telviro.databinding.AddressEditWarehousesGeoViewBinding
import ua.telviro.ui.address.BaseAddressEditFragment
import ua.telviro.ui.address.CountryUtils
import ua.telviro.ui.address.PersonView
import ua.telviro.ui.address.ViewScope
import ua.telviro.ui.address.delivery.warehouse.view.WarehouseView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.KeyboardUtils

class WarehouseMapEditView : LinearLayout, BaseAddressEditFragment.AddressEdit,
    View.OnTouchListener {

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var mCheckoutState: CheckoutState

    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    private lateinit var binding: AddressEditWarehousesGeoViewBinding

    lateinit var personView: PersonView

    lateinit var warehouseView: WarehouseView

    private var address: Address? = null
    private var mDialog: MaterialDialog? = null

    private var mAddressId: Int? = null

    private var npAddress: WarehouseAddress? = null

    private var mSelectedRegion: AddressRegion? = null
    private var mSelectedCity: AddressCity? = null

    /**
     * Inflating with attachToParent set to true makes the layout's views children of this
     * LinearLayout.
     */
    constructor(context: Context) : super(context) {
        binding = AddressEditWarehousesGeoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = AddressEditWarehousesGeoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = AddressEditWarehousesGeoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun dismissDialog() {
        mDialog?.dismiss()
        mDialog = null
    }

    /**
     * Sends the failure to Crashlytics and shows the connection error with the exception's
     * message.
     */
    private fun onSearchListError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        ConnectionErrorHandler.show(context, e.message)
    }

    override fun getAddress(): Address? = address

    /**
     * Builds the address to save from the person fields and the current address.
     * Returns null if the person data is not ready to save.
     */
    fun getUserAddress(): Address? {

        val firstName = personView.firstName
        val lastName = personView.lastName
        val middleName = personView.middleName
        var phone = personView.phone
        // a phone of up to three characters counts as empty
        if (phone.isEmpty() || phone.length <= 3) {
            phone = ""
        }
        // The readiness check comes after the fields are read; when it fails nothing is built and
        // the keyboard stays open.
        if (!personView.readyToSave()) {
            return null
        }

        KeyboardUtils.hideSoftKeyboard(context, false)

        val address = Address()

        // Both type and ds_subtype take the stored ds_subtype, and both are null when no address
        // was set.
        address.type = getAddress()?.ds_subtype
        address.ds_subtype = getAddress()?.ds_subtype

        // The id is copied only when init saw a positive id, so a new address keeps the default id
        // of Address.
        mAddressId?.let { address.id = it }

        // The country is copied only for non-Ukrainian addresses; a Ukrainian one leaves country
        // at its default.
        if (!CountryUtils.isUkraine(getAddress()?.country)) {
            address.country = getAddress()?.country
        }

        address.first_name = firstName
        address.last_name = lastName
        address.middle_name = middleName
        address.phone = phone
        address.address_label = getAddress()?.address_label
        // The warehouse id comes from the stored address, not from npAddress.
        getAddress()?.let {
            address.warehouse_id = it.warehouse_id
        }

        return address
    }

    override fun init(address: Address, isRequiredMiddleName: Boolean, isRequiredFloorNumber: Boolean) {
        // An id of 0 or below counts as a new address, so mAddressId stays null.
        if (address.id > 0) {
            mAddressId = address.id
        }
        setAddress(address)

        warehouseView.bind(address)

        val city: String? = address.city
        if (city != null) {
            // The predicate trims spaces and control characters, so a city of "  " selects no
            // region. The city fields fill the region selection and the township fields fill the
            // city selection.
            city.trim { it <= ' ' }.let {
                if (it.isNotEmpty()) {
                    mSelectedRegion = AddressRegion()
                    // The untrimmed name is stored, because the trimmed copy is used only for the
                    // emptiness test.
                    mSelectedRegion!!.id = address.city_id
                    mSelectedRegion!!.name = address.city
                }
            }
        }
        val township: String? = address.township
        if (township != null) {
            township.trim { it <= ' ' }.let {
                if (it.isNotEmpty()) {
                    mSelectedCity = AddressCity()
                    mSelectedCity!!.id = address.township_id
                    mSelectedCity!!.name = address.township
                }
            }
        }
        // The warehouse selection is rebuilt the same way, from warehouse_id and warehouse.
        val warehouse: String? = address.warehouse
        if (warehouse != null) {
            warehouse.trim { it <= ' ' }.let {
                if (it.isNotEmpty()) {
                    npAddress = WarehouseAddress()
                    npAddress?.id = address.warehouse_id
                    npAddress?.name = address.warehouse
                }
            }
        }
        personView.init(address, isRequiredMiddleName)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        personView = binding.personView
        warehouseView = binding.warehouseView

        // The injected fields can be used only after this call, which resolves the scope from the
        // view's context.
        ViewScope.viewFragmentScope(context).inject(this)
        setOnTouchListener(this)
    }

    /**
     * Returning false leaves every touch event unconsumed, so the view's normal touch handling
     * still runs.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    /**
     * getUserAddress reads this stored address for its type, country, label and warehouse id.
     */
    fun setAddress(address: Address?) {
        this.address = address
    }
}
