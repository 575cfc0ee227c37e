/*
 * Base screen for editing a delivery address. createContentView inflates the layout, reads the
 * wrapped Address and the middle-name and floor-number flags from the arguments, and then calls
 * init. init shows one of three edit views, chosen by the address's ds_subtype, and hands it the
 * address and flags. Subclasses supply the fragment tag. The companion holds the argument keys and
 * helpers that attach error-clearing and next-action listeners to text fields, and the fragment's
 * Dagger graph is built by FragmentScope.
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
import androidx.compose.runtime.internal.StabilityInferred

import com.bank.postFabVisibility
import com.google.android.material.textfield.TextInputLayout

import dagger.ObjectGraph

import org.parceler.Parcels

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.databinding.AddressEditFragmentBinding
import ua.telviro.ui.address.delivery.carrier.CarrierEditView
import ua.telviro.ui.address.delivery.carrier_pl.CarrierPlEditView
import ua.telviro.ui.address.delivery.warehouse.WarehouseNewEditView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.EditTextUtils
import ua.telviro.utils.RestUtils

@StabilityInferred(parameters = 0)
abstract class BaseAddressEditFragment : BaseFragment() {

    /**
     * Assigned in createContentView before init runs; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var carrierView: CarrierEditView
    lateinit var carrierPlView: CarrierPlEditView
    lateinit var warehouseViewNew: WarehouseNewEditView
    lateinit var binding: AddressEditFragmentBinding
    /**
     * Null when the arguments carry no address, in which case init returns without touching any
     * edit view.
     */
    var mAddress: Address? = null
    var mIsRequiredMiddleName = false
    var mIsRequiredFloorNumber = false

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        binding = AddressEditFragmentBinding.inflate(inflater, container, false)

        setOnApplyWindowInsetsListener(binding.root, false)

        fragmentContent.setMaxWidthTabletOnly(true)

        // Caps the content width at the tablet landscape dimension, and only on tablets because of
        // the line above.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width)
        fragmentContent.setMaxWidth(dimensionPixelSize)

        // From API 33 the typed getParcelable overload is used; on either path the Parcels wrapper
        // is unwrapped back into an Address.
        mAddress = Parcels.unwrap(if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("address", Parcelable::class.java) else (arguments?.getParcelable<Parcelable>("address")))
        // getBoolean already returns false for a missing key, so ?: only covers the case of null
        // arguments.
        mIsRequiredMiddleName = arguments?.getBoolean("required_middle_name") ?: false
        mIsRequiredFloorNumber = arguments?.getBoolean("required_floor_number") ?: false

        // These must be assigned before init(), which reads them.
        carrierView = binding.carrierView
        carrierPlView = binding.carrierPlView
        warehouseViewNew = binding.warehouseView
        init()

        return binding.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    /**
     * Top padding equals the bottom tab bar height, and the other three sides stay 0.
     */
    override fun getCustomPaddingRect(): Rect = Rect(0, resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height), 0, 0)

    abstract override fun getFragmentTag(): String

    val progressView: View
        get() = binding.progressView

    override fun onSetupTitle() {
        titleToolbar.setToolbarTitle(R.string.editing_address)
        titleToolbar.setShowUp(true)
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    private fun init() {
        val address = mAddress ?: return
        // Any value other than "carrier-pl" or "carrier", null included, falls through to the
        // warehouse view; for example, a null ds_subtype opens warehouseViewNew.
        val shippingMethodId = address.ds_subtype

        if ("carrier-pl" == shippingMethodId) {
            UiUtils.show(carrierPlView)
            carrierPlView.init(address, mIsRequiredMiddleName, mIsRequiredFloorNumber)
        } else if ("carrier" == shippingMethodId) {
            UiUtils.show(carrierView)
            carrierView.init(address, mIsRequiredMiddleName, mIsRequiredFloorNumber)
        } else {
            UiUtils.show(warehouseViewNew)
            warehouseViewNew.init(address, mIsRequiredMiddleName, mIsRequiredFloorNumber)
        }
    }

    override fun showError(e: Throwable) {
        // The progress view is hidden first, so the error does not appear while a spinner is still
        // running.
        UiUtils.hide(binding.progressView)
        RestUtils.showError(context, e)
    }

    /**
     * Contract for the three edit views: init fills the fields from the address and flags, and
     * getAddress returns the edited address or null.
     */
    interface AddressEdit {
        fun init(address: Address, isRequiredMiddleName: Boolean, isRequiredFloorNumber: Boolean)
        fun getAddress(): Address?
    }

    companion object {
        /**
         * These keys must stay equal to the literals read in createContentView.
         */
        const val ADDRESS = "address"
        const val REQUIRED_MIDDLE_NAME = "required_middle_name"
        const val REQUIRED_FLOOR_NUMBER = "required_floor_number"

        /**
         * Attaches three listeners tied to one layout: an editor-action listener, a watcher that
         * clears the error on typing, and a focus listener.
         */
        fun initEditTextError(
            editText: AppCompatEditText,
            textInputLayout: TextInputLayout?,
        ) {
            editText.setOnEditorActionListener(EditTextUtils.NextActionListener(textInputLayout))
            editText.addTextChangedListener(EditTextUtils.RemoveErrorOnTextChange(textInputLayout))
            editText.onFocusChangeListener = EditTextUtils.EmptyListener(textInputLayout)
        }

        /**
         * Detaches only the editor-action and focus listeners; text watchers are left as they are.
         */
        fun removeEditTextError(
            editText: AppCompatEditText,
            textInputLayout: TextInputLayout?,
        ) {
            editText.setOnEditorActionListener(null)
            editText.onFocusChangeListener = null
        }

        /**
         * Same wiring as initEditTextError, but the error-clearing watcher also receives the mask.
         */
        fun initEditTextWithMaskError(
            editText: AppCompatEditText,
            textInputLayout: TextInputLayout?,
            mask: String?,
        ) {
            editText.setOnEditorActionListener(EditTextUtils.NextActionListener(textInputLayout))
            editText.addTextChangedListener(EditTextUtils.RemoveErrorOnTextWithMaskChange(textInputLayout, mask))
            editText.onFocusChangeListener = EditTextUtils.EmptyListener(textInputLayout)
        }

        /**
         * message and minCount go to the editor-action listener, and the error watcher here is the
         * postal-code variant.
         */
        fun initEditTextWithMessage(
            editText: AppCompatEditText,
            textInputLayout: TextInputLayout?,
            message: Int,
            minCount: Int,
        ) {
            editText.setOnEditorActionListener(
                EditTextUtils.NextActionListenerWithMessage(
                    textInputLayout,
                    message,
                    minCount,
                ),
            )
            editText.addTextChangedListener(
                EditTextUtils.RemoveErrorPostalCodeOnTextChange(
                    textInputLayout,
                ),
            )
            editText.onFocusChangeListener = EditTextUtils.EmptyListener(textInputLayout)
        }
    }
}
