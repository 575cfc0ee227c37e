/*
 * Lets the user edit a delivery address during checkout and save it, confirming the phone number
 * with a one-time code when required. A save click, or the done action on the phone field, takes
 * the filled address from the form that matches the address subtype. It then asks AddressUtils
 * whether confirmation is needed. Either at once or after the code dialog, setAddress stores the
 * address in CheckoutState and returns to the checkout screen with the back stack cleared.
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
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.address.BaseAddressEditFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.EditTextUtils

class AddressEditFragment : BaseAddressEditFragment() {

    @Inject
    lateinit var mCheckoutState: CheckoutState

    @Inject
    lateinit var addressUtils: AddressUtils

    override fun getFragmentTag(): String = TAG

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    fun onBottomPanelSaveClicked() {
        // Nothing happens until mAddress is set; its ds_subtype decides which form holds the
        // edited values.
        val address = mAddress ?: return
        // Example: "carrier-pl" reads carrierPlView, while any other subtype except "carrier",
        // including null, reads warehouseViewNew.
        val userAddress = if ("carrier" == address.ds_subtype) {
            carrierView.userAddress
        } else if ("carrier-pl" == address.ds_subtype) {
            carrierPlView.userAddress
        } else {
            warehouseViewNew.getUserAddress()
        }
        // A null address from the chosen form stops the save.
        userAddress?.run {
            checkPhoneConfirmation(this)
        }
    }

    @Subscribe
    fun onEditActionDoneEvent(event: EditTextUtils.OnEditActionDoneEvent?) {
        // Hidden instances ignore the event, and only the done action of the edit_phone field
        // triggers a save.
        if (!isHidden) {
            if (event != null && event.isSameIds(R.id.edit_phone)) {
                onBottomPanelSaveClicked()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.save).setOnClickListener { onBottomPanelSaveClicked() }
    }

    private fun checkPhoneConfirmation(address: Address) {
        // An address without a phone number is never saved through this path.
        val phone = address.phone ?: return
        addressUtils.requestOtpMaybe(phone, object : AddressUtils.ISPhoneValidate {
            override fun needPhoneConfirmation(need: Boolean) {
                // When no confirmation is needed the address is saved at once; otherwise the code
                // dialog decides.
                if (need) {
                    validatePhone(address)
                } else {
                    setAddress(address)
                }
            }

            override fun showPhoneError(e: Throwable) {
                showError(e)
            }
        })
    }

    private fun setAddress(address: Address) {
        val analyticsHelper = AnalyticsUtils.getHelper()
        // requireContext throws if the fragment is detached when the callback arrives.
        analyticsHelper.pushCheckoutOnSaveNewDeliveryAddress(requireContext())
        // The address becomes the checkout's current one before the checkout screen is shown.
        mCheckoutState.setCurrentAddress(address, true)
        NewCheckoutFragment.showClearStack(context, false)
    }

    private fun validatePhone(address: Address) {
        val phone: String = address.phone ?: return
        // A detached fragment has no context, so the dialog is skipped and nothing is saved.
        val context = context ?: return
        var phoneTxt = address.phone
        phoneTxt = resources.getString(R.string.confirm_phone_message, phoneTxt)
        addressUtils.showConfirmCode(
            context, phone, phoneTxt,
            object : AddressUtils.ISPhoneValidate {
                override fun needPhoneConfirmation(need: Boolean) {
                    // Only a false result saves the address; a true result leaves the form open.
                    if (!need) {
                        setAddress(address)
                    }
                }

                override fun showPhoneError(e: Throwable) {
                    showError(e)
                }
            })
    }

    companion object {
        private val TAG: String = AddressEditFragment::class.java.simpleName

        @JvmStatic
        fun show(
            activity: Context?,
            address: Address?,
            isRequiredMiddleName: Boolean,
            isRequiredFloorNumber: Boolean
        ) {
            // Nothing opens if the context does not resolve to a MainActivity.
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val bundle = Bundle()
            // The address is wrapped with Parceler so it can travel in the Bundle, and the two
            // flags go under fixed keys for the new fragment to read.
            bundle.putParcelable("address", Parcels.wrap(address))
            bundle.putBoolean("required_middle_name", isRequiredMiddleName)
            bundle.putBoolean("required_floor_number", isRequiredFloorNumber)
            // The fragment is pushed into the current tab's container.
            mainActivity.navigationFragmentController.show(
                AddressEditFragment::class.java,
                mainActivity.navigationFragmentController.currentTabContainer,
                bundle,
                null,
                null
            )
        }
    }
}
