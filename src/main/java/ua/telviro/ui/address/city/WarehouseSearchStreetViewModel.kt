/*
 * Loads the branches of a township that match the checked types and a search query, plus checkout
 * warehouse addresses for the BUY details type, and publishes branches, branch details, loading
 * state and errors as LiveData. Each fetch shows loading, runs its requests on the Default
 * dispatcher and switches to Main to publish. A shared exception handler reports failures and
 * clears loading. townshipId, country and checkedTypes are read when a fetch runs, so they must be
 * set before it.
 */
package ua.telviro.ui.address.city

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.CheckoutWarehouseAddressList
import ua.telviro.data.rest.entities.api2.CheckoutWarehousesRequestData
import ua.telviro.data.rest.entities.api2.WarehouseAddress
import ua.telviro.data.rest.entities.api2.map.AvailableBranchesList
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.ui.address.offices.details.DetailsType

class WarehouseSearchStreetViewModel(var restApi: CoroutinesRestApi,
                                     var contentController: ContentController,
                                     var mCheckoutState: CheckoutState,
                                     var detailsType: DetailsType) : ViewModel() {

    var country: String? = null
    var townshipId: Int = 0

    val showLoading = MutableLiveData<Boolean>()
    val notifyError = MutableLiveData<Throwable>()
    val availableBranchesData = MutableLiveData<AvailableBranchesList>()
    val branchInfoData = MutableLiveData<BranchInfo>()

    var checkedTypes = arrayListOf<String>()

    /**
     * Failures can arrive on a background thread, so the handler sets the error and clears loading
     * inside a new Main coroutine, since LiveData values are assigned on the main thread.
     */
    private fun exceptionHandler(): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                notifyError.value = throwable
                showLoading.value = false
            }
        }
    }

    fun getAvailableBranchesFullInfo(query: String) {
        showLoading.value = true
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            val async1 = async { restApi.getAvailableBranches(townshipId, checkedTypes, query, country) }
            val async2 = async { getWarehouseAddressesListWithArray() }

            // awaitAll over two different result types returns a list of their common supertype,
            // which is why both elements are cast back below; addressesList is null whenever
            // detailsType is not BUY.
            val list = awaitAll(async1, async2)
            val branchesList = list[0]
            val addressesList = list[1]
            // attach the matching warehouse address to every branch when addresses were loaded
            addressesList?.let {
                (branchesList as AvailableBranchesList).items.forEach { branch ->
                    branch.warehouseAddress = (it as CheckoutWarehouseAddressList).addresses?.firstOrNull { address -> address?.id == branch.id }
                }
            }
            // Branches whose id matches no address get a null warehouseAddress; when no addresses
            // were loaded, the branches are published as returned.
            withContext(Dispatchers.Main) {
                availableBranchesData.value = branchesList as AvailableBranchesList
                showLoading.value = false
            }
        }
    }

    fun getBranchInfo(branchInfoId: Int) {
        showLoading.value = true
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            val response = restApi.getBranchInfo(branchInfoId)
            withContext(Dispatchers.Main) {
                showLoading.value = false
                // Loading is cleared even for an empty response, and in that case branchInfoData
                // keeps its previous value.
                if (response.items.isNotEmpty())
                    branchInfoData.value = response.items.first()
            }
        }
    }

    fun getWarehouseAddress(branchInfo: BranchInfo): WarehouseAddress? {
        // Reads only the last published branch list, so this returns null before
        // getAvailableBranchesFullInfo has finished or when no branch has this id.
        return availableBranchesData.value?.items?.firstOrNull { it.id == branchInfo.id }?.warehouseAddress
    }

    suspend fun getWarehouseAddressesList(): ArrayList<WarehouseAddress>? {
        // Only BUY has checkout addresses; every other details type gets null without a request.
        if (detailsType != DetailsType.BUY) return null

        // Sends one request per checked type in parallel in viewModelScope. With no checked types
        // the result is an empty list, a null addresses field counts as empty, and results are
        // joined in checkedTypes order.
        val webRequests = checkedTypes.map { subtype ->
            viewModelScope.async {
                restApi.checkoutAddresses(CheckoutWarehousesRequestData(mCheckoutState.checkoutConfirmPayment, mCheckoutState.skus, mCheckoutState.promoCode, CheckoutWarehousesRequestData.WarehousesForSubtype().also {
                    it.ds_subtype = subtype
                    it.township_id = townshipId
                }))
            }
        }.awaitAll()

        val warehouses = ArrayList<WarehouseAddress>()
        webRequests.forEach {
            val warehousesItems = it.addresses ?: listOf()
            warehouses.addAll(warehousesItems)
        }
        return warehouses
    }

    suspend fun getWarehouseAddressesListWithArray(): CheckoutWarehouseAddressList? {
        if (detailsType != DetailsType.BUY) return null

        // Unlike getWarehouseAddressesList, this sends a single request that carries all checked
        // types at once.
        return restApi.checkoutAddresses(
            CheckoutWarehousesRequestData(mCheckoutState.checkoutConfirmPayment, mCheckoutState.skus, mCheckoutState.promoCode, CheckoutWarehousesRequestData.WarehousesForSubtype().also {
            it.ds_subtypes = checkedTypes
            it.township_id = townshipId
        }))
    }
}
