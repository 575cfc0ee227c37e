/*
 * Screen for adding a delivery address or editing one, opened through show with the address
 * wrapped by Parceler in the arguments. Save takes the address from the carrier view or the
 * warehouse view, depending on the current address's subtype, and first asks AddressUtils whether
 * the phone needs an OTP. If it does, a code dialog is shown and saving continues only once it
 * reports that no further confirmation is needed. Saving an existing address removes it on the
 * server and then adds the edited one; a new address is only added. The shared addObserver shows a
 * toast and leaves the screen when the add completes.
 */
package ua.telviro.ui.profile.address

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import dagger.ObjectGraph
import javax.inject.Inject
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.NewAddress
import ua.telviro.data.rest.entities.api2.UserAddressList
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.address.BaseAddressEditFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKToast

@StabilityInferred(parameters = 0)
class AddressEditFragment : BaseAddressEditFragment() {

    companion object {
        val TAG: String = AddressEditFragment::class.java.simpleName

        @JvmStatic
        fun show(activity: Context?, address: Address?) {
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val parcel = org.parceler.Parcels.wrap(address)
                val args = Bundle()
                args.putParcelable("address", parcel)
                // Editing always requires a middle name; the floor number is required only when
                // the edited address is of subtype "carrier". With a null address both flags are
                // false.
                args.putBoolean("required_middle_name", address != null)
                args.putBoolean("required_floor_number", address != null && "carrier" == address.ds_subtype)
                mainActivity.navigationFragmentController.show(AddressEditFragment::class.java, TabFragments.MENU, args, null, null)
            }
        }
    }

    @Inject lateinit var addressUtils: AddressUtils
    @Inject lateinit var mRestApi: RestApi

    override fun getFragmentTag(): String = TAG

    /**
     * The injection graph comes from the fragment scope built for this fragment.
     */
    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    private fun onBottomPanelSaveClicked() {
        val address: Address?
        if (mAddress?.ds_subtype == "carrier") {
            address = carrierView.userAddress
        } else {
            address = warehouseViewNew.getUserAddress()
            if (address != null) {
                // A warehouse address is sent with city_id and township_id zeroed.
                address.city_id = 0
                address.township_id = 0
            }
        }
        // A null address from the view ends the save with no request and no message.
        if (address == null) return

        checkPhoneConfirmation(address)
    }

    private fun checkPhoneConfirmation(address: Address) {
        // If the address has no phone, nothing is requested and the user sees no feedback.
        address.phone?.let {
            addressUtils.requestOtpMaybe(it, object : AddressUtils.ISPhoneValidate {

                override fun needPhoneConfirmation(need: Boolean) {
                    if (!need) {
                        updateAddress(address)
                    } else {
                        // With confirmation needed, saving waits for the code dialog in
                        // validatePhone.
                        validatePhone(address)
                    }
                }

                override fun showPhoneError(throwable: Throwable) {
                    showError(throwable)
                }
            })
        }
    }


    private fun updateAddress(address: Address?) {
        if (address == null) return
        UiUtils.show(progressView)
        // An edit is done as remove then add. The add starts only in the removal's onCompleted, so
        // a failed removal shows an error and sends no add. A current address with id 0 is treated
        // as new and only added.
        if (mAddress != null && mAddress?.id != 0){
            mAddress?.let {
                val addressId = it.id
                mRestApi.removeAddress(addressId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<UserAddressList> {
                            override fun onCompleted() {
                                mRestApi.addAddress(NewAddress(address))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(addObserver)
                            }

                            override fun onError(e: Throwable) {
                                showError(e)
                            }

                            // The list returned by the removal is not used; only completion
                            // matters.
                            override fun onNext(address: UserAddressList?) {}
                        })
            }
        }
        else {
            mRestApi.addAddress(NewAddress(address))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(addObserver)
        }
    }

    private fun validatePhone(address: Address) {
        val phone = address.phone ?: return
        val cx = context ?: return
        val confirmMessage = resources.getString(R.string.confirm_phone_message, address.phone)
        addressUtils.showConfirmCode(cx, phone, confirmMessage, object : AddressUtils.ISPhoneValidate {

            override fun needPhoneConfirmation(need: Boolean) {
                // If the dialog still reports that confirmation is needed, nothing more happens
                // and the address is not saved.
                if (!need) {
                    updateAddress(address)
                }
            }

            override fun showPhoneError(throwable: Throwable) {
                showError(throwable)
            }
        })
    }

    /**
     * Used by both the plain add and the add after removal. The toast depends on whether mAddress
     * is set, so every edit shows the "edited" message.
     */
    private val addObserver: Observer<UserAddressList> = object : Observer<UserAddressList> {
        override fun onCompleted() {
            if (mAddress == null) {
                MKToast.show(context, R.string.address_added_sucsess)
            } else {
                MKToast.show(context, R.string.address_edited_sucsess)
            }
            // The user may have left while saving: the address is saved, but there is no screen to
            // close.
            if (view == null) return
            BaseActivity.get(context).onBackPressed()
        }

        override fun onError(e: Throwable) {
            showError(e)
        }

        override fun onNext(address: UserAddressList?) {
            // The progress view is hidden as soon as the server returns a list, before completion
            // triggers the toast and the back navigation.
            UiUtils.hide(progressView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.save.setOnClickListener { onBottomPanelSaveClicked() }
    }
}
