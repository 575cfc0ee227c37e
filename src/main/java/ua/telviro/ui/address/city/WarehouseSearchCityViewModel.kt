/*
 * Loads city data for an address search screen from a REST API and hands the results to the UI.
 * Each request starts on the main thread, which sets showLoading, then runs on Dispatchers.Default
 * and switches back to Main to write results. A shared exception handler reports any failure
 * through notifyError and clears the loading flag. Set country and checkedTypes before calling
 * getSearchSuggests, since it reads them when the request runs.
 */
package ua.telviro.ui.address.city

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.map.AvailableCitiesList
import ua.telviro.facilities.EventBus
import ua.telviro.ui.address.CountryUtils
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityAdapter

class WarehouseSearchCityViewModel(
    var restApi: CoroutinesRestApi,
    var contentController: ContentController
)
    : ViewModel() {

    /**
     * Becomes true when a request starts and false when it ends or fails, but not when a
     * suggestion job is cancelled.
     */
    val showLoading = MutableLiveData<Boolean>()
    val notifyError = MutableLiveData<Throwable>()
    val availableCitiesData = MutableLiveData<AvailableCitiesList>()

    // Reports failures on the main thread and hides the loading indicator
    private fun exceptionHandler(): CoroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // The handler can run on a background thread, and LiveData.value may only be
                    // set on the main thread, so both writes go through a Main coroutine.
                    viewModelScope.launch ( Dispatchers.Main )
                    {
                        notifyError.value = exception
                        showLoading.value = false
                    }
                }
            }

    var country : String? = null

    fun getClosestCity(lanLon:Location)
    {
        // Setting value needs the main thread, so this method must be called from it.
        showLoading.value = true
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {

            val response = restApi.getClosestCity(lanLon.latitude, lanLon.longitude)

            withContext(Dispatchers.Main)
            {
                showLoading.value = false
                // The closest city goes out as an AvailableCityClick event on the EventBus, not
                // through availableCitiesData.
                EventBus.postToUi(WarehouseCityAdapter.Companion.AvailableCityClick(response.city))
            }
        }
    }

    private var job : Job? = null

    fun getSearchSuggests(query: String)
    {
        showLoading.value = true

        // Only the latest query should deliver results; a cancelled job's CancellationException
        // does not reach the exception handler.
        job?.let {
            if(it.isActive)
                it.cancel()
        }

        job = viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {

            // For example, when CountryUtils.isUkraine(country) is true, types is null even if
            // checkedTypes holds entries.
            val types = if(CountryUtils.isUkraine(country)) null else checkedTypes

            val response = restApi.getAvailableCitiesList(query, country, types)

            withContext(Dispatchers.Main)
            {
                availableCitiesData.value = response
                showLoading.value = false
            }
        }
    }

    /**
     * Passed to the API by reference when the job runs, so later changes to this list can affect a
     * request that has not started yet.
     */
    var checkedTypes: ArrayList<String> = ArrayList()
}
