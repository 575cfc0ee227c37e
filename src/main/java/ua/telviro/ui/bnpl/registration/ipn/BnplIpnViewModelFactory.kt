/*
 * Creates BnplIpnViewModel for a ViewModelProvider with the REST API and step controller it holds.
 */
package ua.telviro.ui.bnpl.registration.ipn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.bnpl.registration.BnplStepsController

class BnplIpnViewModelFactory(
    val restApi: CoroutinesRestApi,
    val bnplStepsController: BnplStepsController,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for BnplIpnViewModel or any of its supertypes, such as ViewModel; any
        // other class throws.
        if (!modelClass.isAssignableFrom(BnplIpnViewModel::class.java)) throw IllegalArgumentException(
            "Unable to construct viewmodel"
        )
        return BnplIpnViewModel(restApi, bnplStepsController) as T
    }
}
