/*
 * Lets the user save a new or edited delivery address from the map-based editor inherited from
 * BaseAddressMapEditFragment. A tap on save takes the address from the carrier or warehouse view
 * and asks AddressUtils whether the phone needs a one-time code. It shows the code dialog when one
 * is needed and then submits. Submission either adds the address or, when a remove_address_id
 * argument is set, deletes that address first and adds the new one once the deletion completes.
 * addObserver reports success and returns to the addresses list, and the companion show methods
 * build the argument bundle this flow reads.
 */
package ua.telviro.ui.profile.address

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.ObjectGraph

import javax.inject.Inject

import org.parceler.Parcels

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.NewAddress
import ua.telviro.data.rest.entities.api2.UserAddressList
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.address.BaseAddressMapEditFragment
import ua.telviro.ui.address.offices.PostOfficesFragment
import ua.telviro.ui.address.offices.details.DetailsType
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKToast

class AddressProfileMapEditFragment : BaseAddressMapEditFragment() {
    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var addressUtils: AddressUtils

    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).getResultGraph()
    }

    public override fun getFragmentTag(): String {
        return AddressProfileMapEditFragment.Companion.TAG
    }

    fun onBottomPanelSaveClicked() {
        var address: Address?
        if (mAddress?.ds_subtype.equals("carrier")) {
            address = carrierView?.userAddress
        } else {
            address = warehouseViewNew?.getUserAddress()

            if (address != null) {
                address.city_id = (0)
                address.township_id = (0)
            }
        }

        // When the active view gives no address, nothing is saved and no message is shown.
        if (address == null) return

        checkPhoneConfirmation(address)
    }

    private fun checkPhoneConfirmation(address: Address) {
        // An address without a phone stops the save here without any message.
        val phone: String = address.phone ?: return
        addressUtils.requestOtpMaybe(phone, object : AddressUtils.ISPhoneValidate {
            override fun needPhoneConfirmation(need: Boolean) {
                if (!need) {
                    updateAddress(address)
                } else {
                    validatePhone(address)
                }
            }

            override fun showPhoneError(throwable: Throwable) {
                showError(throwable)
            }
        })
    }

    private fun updateAddress(address: Address?) {
        if (address == null) return

        UiUtils.show(progressView)

        // getInt yields 0 for a missing key, and 0 means the address is only added; any other id
        // is deleted before the add. For example, show(context, address) stores address.id, say
        // 42, so saving calls removeAddress(42) and then addAddress.
        var removeAddressId: Int = arguments?.getInt("remove_address_id") ?: 0

        if (removeAddressId == 0) {
            mRestApi.addAddress(NewAddress(address))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(addObserver)
        } else {
            mRestApi.removeAddress(removeAddressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UserAddressList> {
                    // The add starts only after the delete completes; if the delete fails,
                    // showError runs and nothing is added.
                    override fun onCompleted() {
                        mRestApi.addAddress(NewAddress(address)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(addObserver)
                    }

                    override fun onError(e: Throwable) {
                        showError(e)
                    }

                    override fun onNext(userAddress: UserAddressList?) {
                    }
                })
        }
    }

    /**
     * The fragment must be attached so a context is available. Whatever flag the code dialog
     * reports, the address is then submitted.
     */
    private fun validatePhone(address: Address) {
        val phone = address.phone ?: return

        val context = context ?: return

        val title = resources.getString(R.string.confirm_phone_message, phone)
        addressUtils.showConfirmCode(context, phone, title, object : AddressUtils.ISPhoneValidate {
            override fun needPhoneConfirmation(need: Boolean) {
                updateAddress(address)
            }

            override fun showPhoneError(throwable: Throwable) {
                showError(throwable)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.warehouseView.setOnClickListener { onWarehouseViewMapClicked() }
        binding.save.setOnClickListener { onBottomPanelSaveClicked() }
    }

    /**
     * A stored address with a non-zero id opens the post office list in edit mode for that id;
     * otherwise this screen is removed from navigation.
     */
    fun onWarehouseViewMapClicked() {
        if (mAddress != null && mAddress!!.id != 0) {

            PostOfficesFragment.show(
                requireContext(),
                DetailsType.EDIT,
                mAddress!!.ds_subtype,
                mAddress!!.id
            )
        } else {
            navigationFragmentController.removeFragment(this)
        }
    }

    /**
     * Both submission paths share this observer. onNext hides the progress view; onCompleted picks
     * the toast by whether an existing address was passed in, then shows the addresses list with
     * the back stack cleared.
     */
    private val addObserver: Observer<UserAddressList> = object : Observer<UserAddressList> {
        override fun onCompleted() {
            if (mAddress == null) {
                MKToast.show(context, R.string.address_added_sucsess)
            } else {
                MKToast.show(context, R.string.address_edited_sucsess)
            }
            ProfileAddressesFragment.showAndClearStack(context)
        }

        override fun onError(e: Throwable) {
            showError(e)
        }

        override fun onNext(userAddress: UserAddressList?) {
            UiUtils.hide(progressView)
        }
    }

    companion object {
        val TAG = "AddressProfileMapEditFragment"

        @JvmStatic
        fun show(activity: Context?, address: Address?) {
            // Returns without any message when no MainActivity can be found for the context.
            val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
            if (mainActivity == null) return
            val wrapAddress = Parcels.wrap(address)
            val bundle = Bundle()
            bundle.putParcelable("address", wrapAddress)
            bundle.putBoolean("required_middle_name", address != null)
            bundle.putInt("remove_address_id", address!!.id)
            bundle.putBoolean("required_floor_number", "carrier".equals(address.ds_subtype))
            mainActivity.navigationFragmentController.show(
                AddressProfileMapEditFragment::class.java, TabFragments.MENU,
                bundle, null, null
            )
        }

        /**
         * Lets the caller choose the id to delete on save; 0 means the address is only added, and
         * a null address is accepted here.
         */
        fun show(activity: Context?, address: Address?, removeAddressId: Int) {
            val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
            if (mainActivity == null) return
            val wrapAddress = Parcels.wrap(address)
            val bundle = Bundle()
            bundle.putParcelable("address", wrapAddress)
            bundle.putBoolean("required_middle_name", address != null)
            bundle.putInt("remove_address_id", removeAddressId)
            bundle.putBoolean(
                "required_floor_number",
                address != null && "carrier".equals(address.ds_subtype)
            )
            mainActivity.navigationFragmentController.show(
                AddressProfileMapEditFragment::class.java, TabFragments.MENU,
                bundle, null, null
            )
        }
    }

}
