/*
 * Loads branches, then ATMs, from their repositories and sets each item's distance from a start
 * point in place. It emits loading, then one success or failure, through a Flow running on the I/O
 * dispatcher. ATMs are requested only after branches succeed, so a branch error ends the flow
 * without an ATM call. Distances come from getDistanceDouble and are formatted by
 * getDistanceString, which rounds through rounding.
 */
package com.bank.domain.usecase.branchesandatms

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.Result.Status.ERROR
import com.bank.domain.model.Result.Status.SUCCESS
import com.bank.domain.repository.AtmsRepository
import com.bank.domain.repository.BranchesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class GetBranchesAndAtmsImpl(
    private val branchesRepository: BranchesRepository,
    private val atmsRepository: AtmsRepository,
    private val dispatcher: CoroutineDispatcher
) : GetBranchesAndAtmsUseCase {

    // Haversine distance in meters
    private fun getDistanceDouble(startLatitude: Double, startLongitude: Double, endLatitude: Double, endLongitude: Double): Double {
        // Inputs are in degrees, and each half-difference is turned into radians for the haversine
        // terms.
        val latitudeHalf = (startLatitude - endLatitude) * PI / 180 / 2
        val longitudeHalf = (startLongitude - endLongitude) * PI / 180 / 2
        val a = sin(latitudeHalf) * sin(latitudeHalf) +
                sin(longitudeHalf) * (cos(PI * endLatitude / 180) * cos(startLatitude * PI / 180) * sin(longitudeHalf))
        // 6.371E6 is the Earth radius in meters, so points one degree of latitude apart come out
        // near 111195 m.
        return 6.371E6 * (atan2(sqrt(a), sqrt(1 - a)) * 2.0)
    }

    /**
     * Under 1000 m shows whole meters, otherwise kilometers to one decimal: 532.4 gives "532 м",
     * 111195.0 gives "111.2 км".
     */
    private fun getDistanceString(distanceDouble: Double) =
        if (distanceDouble < 1000) "${rounding(distanceDouble.toString(),0)} м" else "${rounding((distanceDouble / 1000).toString(),1)} км"

    /**
     * flowOn moves this body, repository calls included, onto dispatcher.io, while collection
     * stays in the caller's context.
     */
    override operator fun invoke(
        startLatitude: Double,
        startLongitude: Double,
        isCashIn: String
    ): Flow<Result<BranchesAndAtms>> = flow {
        // Loading is always emitted first, before any repository call.
        emit(Result.loading())
        val result = branchesRepository.getBranches(isCashIn)

        if (result.status == SUCCESS) {
            // A SUCCESS result is expected to carry data; a null here throws.
            val branchList = result.data!!

            // A zero latitude or longitude is treated as no known position, so distance fields
            // stay as the repository returned them.
            if(startLatitude != 0.0 && startLongitude != 0.0){
                for (branches in branchList){
                    val endLatitude = branches.latitude
                    val endLongitude = branches.longitude

                    branches.distanceDouble = if (endLatitude!=null && endLongitude != null){
                        getDistanceDouble(
                            startLatitude,
                            startLongitude,
                            endLatitude.toDouble(),
                            endLongitude.toDouble()
                        )
                    }else null

                    // The string is null whenever the numeric distance is null, as when a branch
                    // lacks coordinates.
                    branches.distanceString = branches.distanceDouble?.let { getDistanceString(it) }
                }
            }

            val atmsResult = atmsRepository.getAtms(isCashIn)
            if (atmsResult.status == SUCCESS) {
                val atmsList = atmsResult.data!!

                if(startLatitude != 0.0 && startLongitude != 0.0){
                    for (atms in atmsList) {
                        val endLatitude = atms.latitude
                        val endLongitude = atms.longitude

                        atms.distanceDouble = if (endLatitude != null && endLongitude != null) {
                            getDistanceDouble(
                                startLatitude,
                                startLongitude,
                                endLatitude.toDouble(),
                                endLongitude.toDouble()
                            )
                        } else null

                        atms.distanceString = atms.distanceDouble?.let { getDistanceString(it) }
                    }
                }
                // Success carries the same branch and ATM objects that were changed above.
                emit(Result.success(BranchesAndAtms(branchList, atmsList)))
            }
            // A status other than SUCCESS or ERROR emits nothing after loading.
            if (atmsResult.status == ERROR) {
                emit(Result.failure(atmsResult.error!!, null))
            }
        }
        if (result.status == ERROR) {
            emit(Result.failure(result.error!!, null))
        }
    }.flowOn(dispatcher.io)

    /**
     * Parsing the Double's string keeps its printed decimal value; HALF_UP rounds "2.45" to 2.5 at
     * one place.
     */
    fun rounding(value: String,countSymbolAfterPoint: Int): BigDecimal = BigDecimal(value).setScale(countSymbolAfterPoint, RoundingMode.HALF_UP)
}
