package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.usecase.branchesandatms.BranchesAndAtms
import com.bank.domain.usecase.branchesandatms.GetBranchesAndAtmsUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * State of the branches and ATMs screen: the user's position, the loaded places and the selected
 * replenishment point type (the filter buttons).
 */
class BranchesAtmsViewModel(
    private val getBranchesAndAtmsUseCase: GetBranchesAndAtmsUseCase,
) : ViewModel() {

    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /** Set when the location permission was granted and the location request started. */
    var initialStartRequest: Boolean? = null

    val branchesAndAtms = MutableLiveData<Result<BranchesAndAtms>>()

    /** The type chosen with the filter buttons. */
    val replenishmentPointType = MutableLiveData<String>()

    /** Loads the places around the given point; isCashIn goes to the use case as it stands. */
    fun fetchBranches(latitude: Double, longitude: Double, isCashIn: String) {
        viewModelScope.launch {
            getBranchesAndAtmsUseCase(latitude, longitude, isCashIn).collectLatest {
                branchesAndAtms.value = it
            }
        }
    }

    /** Stores the position and loads the places around it. */
    fun updateLocation(latitude: Double, longitude: Double, isCashIn: String) {
        this.latitude = latitude
        this.longitude = longitude
        fetchBranches(latitude, longitude, isCashIn)
    }
}
