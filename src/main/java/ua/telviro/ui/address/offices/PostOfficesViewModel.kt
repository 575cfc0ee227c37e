/*
 * Loads post-office branches, cities, delivery options and branch details from the REST API and
 * publishes them through LiveData for the screen. The loaders set showLoading, run their requests
 * on the IO dispatcher inside viewModelScope, then switch to Main to post results. Failures go
 * through exceptionHandler, which posts notifyError and hides loading. Branch lists are fetched in
 * parallel with checkout warehouse addresses, and each branch is matched to its address by id.
 * townshipId has to be set, by setCityId, getAvailableBranchesFullInfo or the city load, before
 * branch requests are meaningful.
 */
package ua.telviro.ui.address.offices

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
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
import ua.telviro.data.rest.entities.api2.map.AvailableCitiesList
import ua.telviro.data.rest.entities.api2.map.AvailableDeliveries
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.facilities.EventBus
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityAdapter
import ua.telviro.ui.address.offices.details.DetailsType

/**
 * detailsType decides whether warehouse addresses are requested at all (only for BUY), and
 * mCheckoutState supplies the payment, SKUs and promo code sent with those requests.
 */
class PostOfficesViewModel(var restApi: CoroutinesRestApi,
                           var contentController: ContentController,
                           var mCheckoutState: CheckoutState,
                           var detailsType: DetailsType)
    : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()
    val notifyError = MutableLiveData<Throwable>()
    val availableCitiesData = MutableLiveData<AvailableCitiesList>()
    /**
     * The Boolean is the needZoom flag passed by the caller, carried alongside the branches so the
     * observer knows whether to rezoom the map.
     */
    val availableBranchesData = MutableLiveData<Pair<Boolean, AvailableBranchesList>>()
    val availableDeliveriesData = MutableLiveData<AvailableDeliveries>()
    val branchInfoData = MutableLiveData<BranchInfo>()

    /**
     * Writers and the branch and address request builders lock on this list and copy it under the
     * lock, because IO coroutines read it while the UI may replace it.
     */
    val checkedTypes = arrayListOf<String>()
    /**
     * Zero means no city has been chosen yet; setCityId loads deliveries only in that state.
     */
    var townshipId: Int = 0
    /**
     * The setter is renamed for the JVM because the generated
     * setProductDeliveryAvailableTypes(ArrayList) would clash with the explicit method of the same
     * signature below.
     */
    @set:JvmName("setProductDeliveryAvailableTypesValue")
    var productDeliveryAvailableTypes = arrayListOf<String>()
    var country: String? = null

    /**
     * The failure may surface on an IO thread, so the LiveData updates are posted from a new Main
     * coroutine.
     */
    private fun exceptionHandler() = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = exception
            showLoading.value = false
        }
    }

    fun getAvailableBranches(needZoom: Boolean) {
        showLoading.value = true
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            // Both requests run concurrently; if either throws, awaitAll fails and the exception
            // handler reports it.
            val jobs = listOf(
                async { getAvailableBranchesResponse() },
                async { getWarehouseAddressesListWithArray() }
            )
            val result = jobs.awaitAll()

            // The casts rely on the result order matching the order of the async calls above.
            val branches = result[0] as AvailableBranchesList
            val addresses = result[1] as CheckoutWarehouseAddressList?
            addresses?.let { list ->
                branches.items.forEach { branch ->
                    branch.warehouseAddress = list.addresses?.firstOrNull {
                        it?.id == branch.id
                    }
                }
            }
            withContext(Dispatchers.Main) {
                showLoading.value = false
                availableBranchesData.value = Pair(needZoom, branches)
            }
        }
    }

    suspend fun getAvailableBranchesResponse(): AvailableBranchesList {
        // Filter priority: with checkedTypes ["x"] only x is requested; with none checked and
        // product types ["a","b"] both are sent; with both empty no type filter is applied.
        val types = synchronized(checkedTypes) { ArrayList(checkedTypes) }
        return if (types.isNotEmpty()) {
            restApi.getAvailableBranches(townshipId, types, country = country)
        } else if (productDeliveryAvailableTypes.isNotEmpty()) {
            restApi.getAvailableBranches(townshipId, productDeliveryAvailableTypes, country = country)
        } else {
            restApi.getAvailableBranches(townshipId, country = country)
        }

    }

    fun getAvailableBranchesFullInfo(townshipId: Int) {
        // Stored before launching so the branch and address requests read the new township.
        this.townshipId = townshipId
        showLoading.value = true
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {

            val jobs = listOf(
                async { getAvailableBranchesResponse() },
                async { restApi.getAvailableDeliveries(country = country) },
                async { getWarehouseAddressesListWithArray() }
            )
            val result = jobs.awaitAll()

            val branches = result[0] as AvailableBranchesList
            val deliveries = result[1] as AvailableDeliveries
            val addresses = result[2] as CheckoutWarehouseAddressList?
            addresses?.let { list ->
                branches.items.forEach { branch ->
                    branch.warehouseAddress = list.addresses?.firstOrNull {
                        it?.id == branch.id
                    }
                }
            }

            withContext(Dispatchers.Main) {
                // The full-info load always asks the map to zoom.
                availableBranchesData.value = Pair(true, branches)
                availableDeliveriesData.value = deliveries
                showLoading.value = false
            }
        }
    }

    fun getAvailableCitiesList() {
        showLoading.value = true
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val response = restApi.getAvailableCitiesList(country = country)
            withContext(Dispatchers.Main) {
                availableCitiesData.value = response
                // Loads branches for the first city in the list; an empty list makes first()
                // throw, which the exception handler reports. showLoading stays true until that
                // second load finishes.
                getAvailableBranchesFullInfo(response.items.first().id)
            }
        }
    }

    fun getBranchInfo(branchInfoId: Int) {
        showLoading.value = true
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val response = restApi.getBranchInfo(branchInfoId)
            withContext(Dispatchers.Main) {
                showLoading.value = false
                // An empty response only hides loading and emits nothing.
                if (response.items.isNotEmpty()) {
                    branchInfoData.value = response.items.first()
                }
            }
        }
    }

    fun getClosestCity(lanLon: Location) {
        showLoading.value = true
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val closestTownship = restApi.getClosestCity(lanLon.latitude, lanLon.longitude)
            withContext(Dispatchers.Main) {
                showLoading.value = false
                // The closest city is delivered through EventBus as if the user had tapped it in
                // the city list, rather than through LiveData.
                EventBus.postToUi(WarehouseCityAdapter.Companion.AvailableCityClick(closestTownship.city))
            }
        }
    }

    fun getWarehouseAddress(branchInfo: BranchInfo?): WarehouseAddress? {
        // Looks only in the branches currently held; returns null when branchInfo is null, no
        // branches are loaded or no id matches.
        return availableBranchesData.value?.second?.items?.firstOrNull { branchInfo != null && it.id == branchInfo.id }?.warehouseAddress
    }

    /**
     * Sends one request per type and merges the addresses; with two types, two requests run and
     * their lists are concatenated. The async jobs belong to viewModelScope, not to the caller's
     * coroutine.
     */
    suspend fun getWarehouseAddressesList(): ArrayList<WarehouseAddress>? {
        if (detailsType != DetailsType.BUY) {
            return null
        }
        val types = if (checkedTypes.isEmpty()) {
            productDeliveryAvailableTypes
        } else {
            checkedTypes
        }
        val jobs = types.map {
            viewModelScope.async {
                restApi.checkoutAddresses(
                    CheckoutWarehousesRequestData(
                        mCheckoutState.checkoutConfirmPayment,
                        mCheckoutState.skus,
                        mCheckoutState.promoCode,
                        CheckoutWarehousesRequestData.WarehousesForSubtype().apply {
                            ds_subtype = it
                            township_id = townshipId
                        })
                )
            }
        }
        return jobs.awaitAll().flatMap { it.addresses ?: emptyList() }.toCollection(ArrayList())
    }

    /**
     * Returns the started but unawaited requests, one per type, so the caller must await them;
     * unlike the other address loaders it has no BUY check.
     */
    suspend fun getWarehouseAddressesList2(): List<Deferred<CheckoutWarehouseAddressList>> {
        val types = if (checkedTypes.isEmpty()) {
            productDeliveryAvailableTypes
        } else {
            checkedTypes
        }
        val jobs = types.map {
            viewModelScope.async {
                restApi.checkoutAddresses(
                    CheckoutWarehousesRequestData(
                        mCheckoutState.checkoutConfirmPayment,
                        mCheckoutState.skus,
                        mCheckoutState.promoCode,
                        CheckoutWarehousesRequestData.WarehousesForSubtype().apply {
                            ds_subtype = it
                            township_id = townshipId
                        })
                )
            }
        }
        return jobs
    }

    /**
     * Sends a single request with all types in ds_subtypes, instead of one request per type.
     */
    suspend fun getWarehouseAddressesListWithArray(): CheckoutWarehouseAddressList? {
        if (detailsType != DetailsType.BUY) {
            return null
        }
        // types is a copy of checkedTypes, but the fallback aliases the live
        // productDeliveryAvailableTypes list, so later changes to it reach it too.
        var types = synchronized(checkedTypes) { ArrayList(checkedTypes) }
        if (types.isEmpty()) {
            types = productDeliveryAvailableTypes
        }

        return restApi.checkoutAddresses(
            CheckoutWarehousesRequestData(
                mCheckoutState.checkoutConfirmPayment,
                mCheckoutState.skus,
                mCheckoutState.promoCode,
                CheckoutWarehousesRequestData.WarehousesForSubtype().apply {
                    ds_subtypes = types
                    township_id = townshipId
                })
        )
    }

    /**
     * A null subtype leaves the selection unchanged; unlike the list overload this does not reload
     * branches.
     */
    fun setCheckedTypes(dsSubtype: String?) {
        if (dsSubtype != null) {
            synchronized(checkedTypes) {
                checkedTypes.clear()
                checkedTypes.add(dsSubtype)
            }
        }
    }

    fun setCityId(townshipId: Int) {
        // deliveries are loaded only when no city was set before
        if (this.townshipId == 0) {
            viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
                val deliveries = async { restApi.getAvailableDeliveries(country = country) }.await()
                withContext(Dispatchers.Main) {
                    availableDeliveriesData.value = deliveries
                }
            }
        }
        // Set before reloading so the branch request uses the new township, with zoom enabled.
        this.townshipId = townshipId
        getAvailableBranches(true)
    }

    fun setProductDeliveryAvailableTypes(currentProductDeliveryAvailableTypes: ArrayList<String>) {
        // Cleared and refilled in place, keeping the same list instance that the address request
        // may have aliased.
        productDeliveryAvailableTypes.clear()
        productDeliveryAvailableTypes.addAll(currentProductDeliveryAvailableTypes)
    }

    fun setCheckedTypes(checkedTypes: ArrayList<String>) {
        synchronized(this.checkedTypes) {
            this.checkedTypes.clear()
            this.checkedTypes.addAll(checkedTypes)
        }
        // Reloads branches for the new filter without rezooming the map.
        getAvailableBranches(false)
    }

}
