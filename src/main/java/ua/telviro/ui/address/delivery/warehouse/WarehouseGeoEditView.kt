/*
 * An address-editing view for warehouse delivery. It takes person details from an inner person
 * view and keeps the chosen region, city and warehouse in fields, then builds an Address from
 * them. init must run after onFinishInflate, because it uses personView and warehouseView, which
 * inflation assigns. init also seeds the selections from a saved address. Dependencies are
 * injected when inflation finishes.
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
import ua.telviro.databinding.AddressMapEditWarehousesGeoViewBinding
import ua.telviro.ui.address.BaseAddressEditFragment
import ua.telviro.ui.address.PersonView
import ua.telviro.ui.address.ViewScope
import ua.telviro.ui.address.delivery.warehouse.view.WarehouseView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.KeyboardUtils

/**
 * Implements the address-edit contract, so the host fills the view through init and reads the
 * result through getAddress.
 */
class WarehouseGeoEditView : LinearLayout, BaseAddressEditFragment.AddressEdit, View.OnTouchListener {

    @Inject
    lateinit var mCheckoutState: CheckoutState

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    /**
     * Set only by init, and only when the saved warehouse name is not blank.
     */
    private var npAddress: WarehouseAddress? = null
    private var mDialog: MaterialDialog? = null

    /**
     * Despite the type names, the region is filled from the address's city fields and the city
     * from its township fields.
     */
    private var mSelectedRegion: AddressRegion? = null
    private var mSelectedCity: AddressCity? = null

    /**
     * Kept only for positive ids, so for other ids getUserAddress leaves the new address's id
     * untouched.
     */
    private var mAddressId: Int? = null

    private var address: Address? = null
    lateinit var personView: PersonView
    lateinit var warehouseView: WarehouseView
    private lateinit var binding: AddressMapEditWarehousesGeoViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getAddress(): Address? = getUserAddress()

    /**
     * Returns null when no region is selected or the person view is not ready to save; otherwise
     * it builds a fresh Address from the current fields.
     */
    fun getUserAddress(): Address? {
        val firstName = personView.firstName
        val lastName = personView.lastName
        val middleName = personView.middleName
        var phone = personView.phone

        // A phone of three characters or fewer counts as not entered and is sent as an empty
        // string.
        if (phone.isEmpty() || phone.length <= 3) {
            phone = ""
        }

        val region = mSelectedRegion ?: return null

        if (!personView.readyToSave()) {
            return null
        }

        // The keyboard is hidden only after both null-returning checks have passed.
        KeyboardUtils.hideSoftKeyboard(context, false)

        val address = Address()

        // Both type and ds_subtype take the subtype of the address given to setAddress, and stay
        // null if none was given.
        address.type = this.address?.ds_subtype
        address.ds_subtype = this.address?.ds_subtype

        mAddressId?.let {
            address.id = it
        }

        address.first_name = firstName
        address.last_name = lastName
        address.middle_name = middleName
        address.phone = phone
        region.let {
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
     * Only positive ids are remembered, so an address with an id of 0 is treated as having no id.
     */
    override fun init(address: Address, isRequiredMiddleName: Boolean, isRequiredFloorNumber: Boolean) {
        val addressId = address.id

        if (addressId > 0) {
            mAddressId = addressId
        }
        setAddress(address)

        warehouseView.bind(address)

        val city = address.city
        // A blank or whitespace-only name counts as absent, and the previous selection is left
        // unchanged rather than cleared.
        if (city != null && city.trim { it <= ' ' }.isNotEmpty()) {
            val region = AddressRegion().apply {
                id = address.city_id
                name = address.city
            }
            mSelectedRegion = region
        }

        val township = address.township
        if (township != null && township.trim { it <= ' ' }.isNotEmpty()) {
            val addressCity = AddressCity().apply {
                id = address.township_id
                name = address.township
            }
            mSelectedCity = addressCity
        }

        val warehouse = address.warehouse
        if (warehouse != null && warehouse.trim { it <= ' ' }.isNotEmpty()) {
            val warehouseAddress = WarehouseAddress().apply {
                id = address.warehouse_id
                name = address.warehouse
            }
            npAddress = warehouseAddress
        }

        personView.init(address, isRequiredMiddleName)
    }

    /**
     * The binding is inflated into this view before injection, so both child views exist once this
     * method returns.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AddressMapEditWarehousesGeoViewBinding.inflate(LayoutInflater.from(context), this, true)
        personView = binding.personView
        warehouseView = binding.warehouseView

        ViewScope.viewFragmentScope(context).inject(this)
        setOnTouchListener(this)
    }

    /**
     * Returning false lets every touch continue to normal handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    private fun dismissDialog() {
        if (null != mDialog) {
            mDialog!!.dismiss()
            mDialog = null
        }
    }

    /**
     * Records the error in Crashlytics and shows its message to the user.
     */
    private fun onSearchListError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        ConnectionErrorHandler.show(context, e.message)
    }

    /**
     * Stores the source address whose subtype getUserAddress copies.
     */
    fun setAddress(address: Address?) {
        this.address = address
    }
}
