/*
 * Shows an address editing screen that switches between a carrier form and a warehouse form
 * depending on the address it is given. The address arrives wrapped with Parceler in the fragment
 * arguments, together with two requirement flags. createContentView inflates the binding, reads
 * these arguments into fields and then calls init, which picks one of the two views and
 * initialises it. Subclasses supply the fragment tag, while this base fixes the toolbar title, the
 * top padding and error handling.
 */
package ua.telviro.ui.address

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.bank.postFabVisibility
import com.google.android.material.textfield.TextInputLayout
import dagger.ObjectGraph
import org.parceler.Parcels
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.databinding.AddressMapEditFragmentBinding
import ua.telviro.ui.address.delivery.carrier.CarrierEditView
import ua.telviro.ui.address.delivery.warehouse.WarehouseMapEditView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.EditTextUtils
import ua.telviro.utils.RestUtils

abstract class BaseAddressMapEditFragment : BaseFragment() {
    /**
     * Contract for an address form: init takes the address with the middle-name and floor-number
     * requirements, and address returns an Address or null.
     */
    interface AddressEdit {
        val address: Address?
        fun init(address: Address?, isRequiredMiddleName: Boolean, isRequiredFloorNumber: Boolean)
    }

    /**
     * Unwrapped from the ADDRESS argument; when it is null, init initialises neither form.
     */
    var mAddress: Address? = null

    var carrierView: CarrierEditView? = null

    /**
     * Read from REQUIRED_MIDDLE_NAME and handed to whichever form init chooses, like
     * mIsRequiredFloorNumber below.
     */
    var mIsRequiredMiddleName = false

    var mIsRequiredFloorNumber = false

    var warehouseViewNew: WarehouseMapEditView? = null

    var progressView: View? = null

    lateinit var binding: AddressMapEditFragmentBinding

    /**
     * Must run after binding is inflated and the arguments are read. A ds_subtype of exactly
     * "carrier" selects the carrier form; any other value, null included, selects the warehouse
     * form, so a subtype of "warehouse" ends up in warehouseViewNew.
     */
    private fun init() {
        carrierView = binding.carrierView
        warehouseViewNew = binding.warehouseView
        progressView = binding.progressView
        if (mAddress != null) {
            if (mAddress!!.ds_subtype == "carrier") {
                UiUtils.show(carrierView)
                carrierView?.init(mAddress!!, mIsRequiredMiddleName, mIsRequiredFloorNumber)
            } else {
                UiUtils.show(warehouseViewNew)
                warehouseViewNew?.init(mAddress!!, mIsRequiredMiddleName, mIsRequiredFloorNumber)
            }
        }
    }

    companion object {
        const val ADDRESS = "address"
        const val REMOVE_ADDRESS_ID = "remove_address_id"
        const val REQUIRED_MIDDLE_NAME = "required_middle_name"
        const val REQUIRED_FLOOR_NUMBER = "required_floor_number"
        /**
         * Attaches editor-action, text-change and focus listeners from EditTextUtils to editText,
         * each bound to the same textInputLayout, which may be null. Assigning
         * onFocusChangeListener replaces any focus listener set earlier.
         */
        fun initEditTextError(editText: AppCompatEditText, textInputLayout: TextInputLayout?) {
            editText.setOnEditorActionListener(EditTextUtils.NextActionListener(textInputLayout))
            editText.addTextChangedListener(EditTextUtils.RemoveErrorOnTextChange(textInputLayout))
            editText.onFocusChangeListener = EditTextUtils.EmptyListener(textInputLayout)
        }
    }

    abstract override fun getFragmentTag(): String

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before init runs at the end of this method, because init takes
        // its child views from it.
        binding = AddressMapEditFragmentBinding.inflate(layoutInflater, container, false)

        setOnApplyWindowInsetsListener(container, false)

        fragmentContent.setMaxWidthTabletOnly(true)

        fragmentContent.setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))

        // Android 13 and newer read the parcelable through the typed lookup
        val parcelable: Parcelable? = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ADDRESS, Parcelable::class.java)
            } else {
                it.getParcelable(ADDRESS)
            }
        }
        mAddress = Parcels.unwrap(parcelable)
        // getBoolean gives false for a missing key, so an absent flag and absent arguments both
        // end up false.
        mIsRequiredMiddleName = if (arguments != null) arguments!!.getBoolean(REQUIRED_MIDDLE_NAME) else false
        mIsRequiredFloorNumber = if (arguments != null) arguments!!.getBoolean(REQUIRED_FLOOR_NUMBER) else false
        init()

        return binding.root
    }

    override fun getCustomPaddingRect(): Rect {
            // Only the top is padded, by the tab bar height; with a 56 px dimension the rect is
            // (0, 56, 0, 0).
            val tabBarHeight = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
            return Rect(0, tabBarHeight, 0, 0)
        }

    override fun onSetupTitle() {
        titleToolbar.setToolbarTitle(R.string.editing_address)
        titleToolbar.setShowUp(true)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    /**
     * Hides the progress view before RestUtils reports the error.
     */
    override fun showError(e: Throwable) {
        UiUtils.hide(progressView)
        RestUtils.showError(context, e)
    }
}
