/*
 * Lets the user edit a checkout delivery address on a map screen and save it as the current
 * address. On save, the address is read from the carrier view when the stored address's ds_subtype
 * is "carrier" and from the warehouse view otherwise. AddressUtils then decides whether the phone
 * needs an OTP check. If it does not, the address is stored at once; if it does, the code dialog
 * opens and the address is stored only once the code is confirmed. Storing updates the shared
 * CheckoutState, logs an analytics event and reopens NewCheckoutFragment with the stack cleared.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.os.Bundle
import android.view.View
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import org.parceler.Parcels
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.address.BaseAddressMapEditFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.EditTextUtils

class AddressMapEditFragment : BaseAddressMapEditFragment() {

    @Inject lateinit var addressUtils: AddressUtils
    @Inject lateinit var mCheckoutState: CheckoutState
    @Inject lateinit var navigationFragmentController: NavigationFragmentController

    override fun getFragmentTag(): String = TAG

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fields are declared in the base fragment, and onBottomPanelSaveClicked reads
        // carrierView and warehouseViewNew.
        carrierView = view.findViewById(R.id.carrier_view)
        warehouseViewNew = view.findViewById(R.id.warehouse_view)
        progressView = view.findViewById(R.id.progress_view)

        // save
        val save = view.findViewById<View>(R.id.save)
        save.setOnClickListener { onBottomPanelSaveClicked() }

        //delete
        val delete = view.findViewById<View>(R.id.warehouse_view)
        // The warehouse view gets a click listener that removes this fragment from navigation.
        delete.setOnClickListener { onWarehouseViewMapClicked() }
    }

    private fun checkPhoneConfirmation(address: Address) {
        val phone = address.phone
        // An address without a phone goes no further, so nothing is saved and no message is shown.
        if (phone != null) {
            addressUtils.requestOtpMaybe(phone, object : AddressUtils.ISPhoneValidate {
                override fun needPhoneConfirmation(need: Boolean) {
                    // When no confirmation is needed the address is saved right away; otherwise
                    // the code dialog decides.
                    if (!need) {
                        setAddress(address)
                    } else {
                        validatePhone(address)
                    }
                }

                override fun showPhoneError(throwable: Throwable) {
                    showError(throwable)
                }
            })
        }
    }

    private fun setAddress(address: Address) {
        AnalyticsUtils.getHelper().pushCheckoutOnSaveNewDeliveryAddress(requireContext())

        mCheckoutState.setCurrentAddress(address, true)

        NewCheckoutFragment.showClearStack(context, false)
    }

    private fun validatePhone(address: Address) {
        // Returns when the phone is null or the fragment has no context, so the dialog never opens
        // without one.
        val phone = address.phone ?: return
        val context = context ?: return
        val message = resources.getString(R.string.confirm_phone_message, address.phone)
        addressUtils.showConfirmCode(context, phone, message, object : AddressUtils.ISPhoneValidate {
            override fun needPhoneConfirmation(need: Boolean) {
                // When the dialog reports that confirmation is still needed, nothing happens and
                // the address stays unsaved.
                if (!need) {
                    setAddress(address)
                }
            }

            override fun showPhoneError(throwable: Throwable) {
                showError(throwable)
            }
        })
    }

    fun onBottomPanelSaveClicked() {
        // mAddress comes from the base fragment and only chooses which view to read; the address
        // that is saved comes from that view.
        val address = mAddress ?: return

        val carrier = address.ds_subtype == "carrier"

        val userAddress = if (carrier) {
            carrierView?.userAddress
        } else {
            warehouseViewNew?.getUserAddress()
        }

        // A null result, from a missing view or no entered address, ends the save without
        // feedback.
        if (userAddress != null) {
            checkPhoneConfirmation(userAddress)
        }
    }

    override fun onSetupTitle() {
        titleToolbar.setToolbarTitle(R.string.delivery)
        titleToolbar.setShowUp(true)
    }

    fun onWarehouseViewMapClicked() {
        navigationFragmentController.removeFragment(this)
    }

    /**
     * on input phone number done
     */
    @Subscribe
    @Suppress("unused")
    fun onEditActionDoneEvent(event: EditTextUtils.OnEditActionDoneEvent?) {
        // The isHidden check stops a hidden instance of this fragment in the back stack from
        // saving on a phone-field event.
        if (!isHidden) {
            if (event?.isSameIds(R.id.edit_phone) == true) {
                // click on save button
                onBottomPanelSaveClicked()
            }
        }
    }

    companion object {
        private const val TAG = "AddressMapEditFragment"

        @JvmStatic
        fun show(activity: Context?, address: Address?, isRequiredMiddleName: Boolean, isRequiredFloorNumber: Boolean) {
            // Returns silently when the context does not resolve to a MainActivity.
            val mainActivity = MainActivity.getMainActivity(activity) ?: return

            val arg = Bundle().apply {
                // A null address is still wrapped and put into the bundle.
                putParcelable("address", Parcels.wrap(address))
                putBoolean("required_middle_name", isRequiredMiddleName)
                putBoolean("required_floor_number", isRequiredFloorNumber)
            }

            // Opens the fragment in the current tab's container with the bundle above as its
            // arguments.
            mainActivity.navigationFragmentController.show(
                    AddressMapEditFragment::class.java,
                    mainActivity.navigationFragmentController.currentTabContainer,
                    arg, null, null)
        }
    }
}
