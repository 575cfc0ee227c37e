/*
 * Fetches app bonus info from the REST API on a coroutine and publishes it through LiveData.
 * getAppBonusInfo runs the request on the IO dispatcher, then switches to Main for every write,
 * because LiveData.value may only be set on the main thread.
 */
package ua.telviro.ui.main

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.main.AppBonus
import java.net.HttpURLConnection

class MainViewModel(val coroutinesRestApi: CoroutinesRestApi) : ViewModel() {

    private val appBonusInfo = MutableLiveData<AppBonus>()
    fun getAppBonusInfoData(): MutableLiveData<AppBonus> = appBonusInfo

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var savedInstanceState: Bundle

    fun getAppBonusInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = coroutinesRestApi.getAppBonusInfo()
                if (response.isSuccessful) {
                    withContext(Dispatchers.Main) { appBonusInfo.value = response.body() }
                } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    // No bonus available: clear the current value
                    withContext(Dispatchers.Main) { appBonusInfo.value = null }
                }
            } catch (e: Exception) {
                // Any thrown exception clears the value to null, so observers get null instead of
                // the last bonus.
                withContext(Dispatchers.Main) { appBonusInfo.value = null }
            }
        }
    }

}
