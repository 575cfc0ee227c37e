/*
 * Loads the list of available cities and the city closest to a location from the REST API, and
 * reports loading, errors and results through LiveData. Each request sets showLoading on the main
 * thread, runs the network call on Dispatchers.Default in viewModelScope, then switches back to
 * Main to publish the result. Failures go to a shared handler that posts the throwable and clears
 * loading. Set country and checkedTypes before calling getAvailableCitiesList.
 */
package ua.telviro.ui.address.city

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.map.AvailableCitiesList
import ua.telviro.data.rest.entities.api2.map.ClosestCityResponse
import ua.telviro.facilities.EventBus
import ua.telviro.ui.address.CountryUtils
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityAdapter

class WarehouseCityViewModel(
    var restApi: CoroutinesRestApi,
    var contentController: ContentController
) : ViewModel() {
    val showLoading = MutableLiveData<Boolean>()
    val notifyError = MutableLiveData<Throwable>()
    val availableCitiesData = MutableLiveData<AvailableCitiesList?>()
    var checkedTypes: ArrayList<String> = arrayListOf()
    var country: String? = null

    /**
     * A new handler is built for each launch. It relaunches on Main because the failing coroutine
     * runs on Default, and LiveData.value may only be set on the main thread.
     */
    private fun exceptionHandler() = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = throwable
            showLoading.value = false
        }
    }

    fun getAvailableCitiesList() {
        showLoading.value = true
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            // For Ukraine the subtype filter is sent as null; for any other country the current
            // list is read when the coroutine runs.
            val checkedTypes = if (CountryUtils.isUkraine(country)) null else checkedTypes
            val availableCities = restApi.getAvailableCitiesList(country = country, ds_subtype = checkedTypes)
            withContext(Dispatchers.Main) {
                availableCitiesData.value = availableCities
                showLoading.value = false
            }
        }
    }

    fun getClosestCity(lanLon: Location) {
        showLoading.value = true

        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            val closestCityResponse: ClosestCityResponse = restApi.getClosestCity(lanLon.latitude, lanLon.longitude)
            withContext(Dispatchers.Main) {
                showLoading.value = false
                // The closest city is not stored; it is posted as the same event a city tap in
                // WarehouseCityAdapter emits, so listeners handle it like a chosen city.
                EventBus.postToUi(WarehouseCityAdapter.Companion.AvailableCityClick(closestCityResponse.city))
            }
        }
    }
}
