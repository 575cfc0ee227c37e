/*
 * Wraps the utilities, payment-token and profile repositories as cold flows for the utilities
 * screens. Each flow first emits a loading result and then turns the repository's Result into a
 * success that carries non-null data, or a failure that carries its error. Any other status adds
 * nothing after the loading value. The two confirmation methods also fetch and save a payment
 * request token from P2pRepository, confirm through UtilitiesRepository and clear the token after
 * either outcome. When a successful payment's region differs from the profile's region, they store
 * the new region and refresh the profile before sending the final result.
 */
package com.bank.domain.usecase.utilities

import com.bank.domain.model.map
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.utilities.AutocompleteValue
import com.bank.domain.model.utilities.CommunalCheckFee
import com.bank.domain.model.utilities.CommunalPaymentHistory
import com.bank.domain.model.utilities.MulticheckAutoFields
import com.bank.domain.model.utilities.PayInfo
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.model.utilities.UtilityCheckProduct
import com.bank.domain.model.utilities.UtilityPayCheckResponse
import com.bank.domain.model.utilities.UtilityProvider
import com.bank.domain.model.utilities.UtilityRegion
import com.bank.domain.repository.P2pRepository
import com.bank.domain.repository.ProfileRepository
import com.bank.domain.repository.UtilitiesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state besides the injected repositories and dispatcher, so every method call builds a
 * new cold flow, and the repository work runs again each time that flow is collected.
 */
class UtilitiesUseCaseImpl(
    private val utilitiesRepository: UtilitiesRepository,
    private val p2pRepository: P2pRepository,
    private val dispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository,

    ) : UtilitiesUseCase {
    /**
     * Has no flowOn, so the repository call runs in the collector's coroutine context; the SUCCESS
     * branch requires non-null data, because the !! throws out of the flow rather than emitting a
     * Result.
     */
    override fun getUtilitiesCategories(): Flow<Result<List<UtilityCategory>>> =
        flow {
            // Emitted before the repository call suspends, so a collector can show progress while
            // the request is in flight.
            emit(Result.loading())

            val result: Result<List<UtilityCategory>?> =
                utilitiesRepository.getUtilitiesCategories()
            // Only SUCCESS and ERROR produce a second emission; any other status completes the
            // flow with the single loading value.
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    // The repository error object is passed on unchanged, and only the data's type
                    // changes, from nullable to non-null.
                    emit(Result.failure(result.error!!, null))
                }
                else -> {
                }
            }
        }

    /**
     * Marked suspend, but calling it only builds the flow; the repository request starts when the
     * flow is collected.
     */
    override suspend fun getOtherPayCategories(): Flow<Result<List<UtilityCategory>>> =
        flow {
            emit(Result.loading())

            val result: Result<List<UtilityCategory>?> =
                utilitiesRepository.getOtherPayCategories()
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> {
                }
            }
        }


    /**
     * flowOn(dispatcher.io) moves the repository call to the IO dispatcher, while the collector
     * still receives both emissions in its own context.
     */
    override suspend fun checkCommunalFee(
        accountCode: String,
        amount: Double
    ): Flow<Result<CommunalCheckFee>> =
        flow {
            emit(Result.loading())

            val result: Result<CommunalCheckFee?> =
                utilitiesRepository.checkCommunalFee(accountCode, amount)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> {
                }
            }
        }.flowOn(dispatcher.io)

    override suspend fun getTotalFee(
        receiver: String,
        sender: String,
        amount: Double
    ): Flow<Result<Double>> =
        flow<Result<Double>> {
            // Emits only the loading state; no fee request is made here.
            emit(Result.loading())
        }.flowOn(dispatcher.io)

    /**
     * fieldMap may be null and is passed to the repository as given; no fields are checked or
     * changed here.
     */
    override suspend fun checkPaymentData(
        fieldMap: Map<String, Pair<String, String>>?,
        fieldSetCode: String,
        accountCode: String,
        amount: Double,
        bankAccount: String?,
        plasticID: String?
    ): Flow<Result<UtilityPayCheckResponse>> =
        flow {
            emit(Result.loading())

            // The last two arguments are named, so the two adjacent nullable String values bind to
            // bankAccount and plasticID whatever their order.
            val result = utilitiesRepository.checkPayment(
                fieldMap,
                fieldSetCode,
                accountCode,
                amount,
                bankAccount = bankAccount,
                plasticID = plasticID
            )
            // The repository Result is not given an explicit type here, so its data type comes
            // from checkPayment's declared return type.
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> {
                }
            }
        }

    /**
     * Sends loading, then token, confirmation, optional region update and final result, strictly
     * in that order; a failure at the token or confirmation step ends the flow after one failure
     * value.
     */
    override suspend fun confirmPayment(
        externalID: String,
        sid: String,
        accountCode: String,
        fieldSetCode: String,
        fieldMap: Map<String, Pair<String, String>>,
        amount: Double,
        amountMode: Int?,
        bankAccount: String?,
        plasticID: String?,
        productId: String?,
        paymentInfo: PayInfo?,
        utilityRegion: UtilityRegion?
    ): Flow<Result<Unit>> =
        channelFlow {
            send(Result.loading())
            // The token is fetched before any confirmation; if this step fails, confirmPayment is
            // never called and nothing is saved.
            val tokenResult = p2pRepository.getPaymentRequestToken()
            when (tokenResult.status) {
                Result.Status.SUCCESS -> {
                    val token = tokenResult.data!!
                    // Saved before the confirmation call and cleared in both outcome branches
                    // below, so the saved token covers exactly this one confirmation attempt.
                    p2pRepository.savePaymentRequestToken(token)
                    // A null amountMode is sent as 0; utilityRegion is not sent to the repository
                    // and is used only for the region check after success.
                    val result: Result<Unit?> = utilitiesRepository.confirmPayment(

                        externalID,
                        sid,
                        accountCode,
                        fieldSetCode,
                        fieldMap,
                        amount,
                        amountMode ?: 0,
                        bankAccount,
                        plasticID,
                        productId,
                        paymentInfo
                    )
                    when (result.status) {
                        Result.Status.SUCCESS -> {
                            val data = result.data!!
                            // Cleared before the profile is read, so the token is already gone
                            // whether or not a region update follows.
                            p2pRepository.clearPaymentRequestToken()
                            val profile = profileRepository.getProfile()
                            // A null profile gives a null userRegion, which makes the inner
                            // condition false and forces a region update when utilityRegion is
                            // present.
                            val userRegion = profile?.region

                            // Проверяем, изменился ли регион
                            if (utilityRegion != null &&
                                !(userRegion?.id != null && utilityRegion.id == userRegion.id ||
                                        utilityRegion.name == userRegion?.name)
                            ) {
                                // The new id and name are stored before refreshProfile is
                                // collected; whether the refresh uses them depends on
                                // ProfileRepository.
                                profileRepository.setUserRegion(utilityRegion.id, utilityRegion.name)
                                // Collecting here keeps the channel open until the profile refresh
                                // finishes, so the caller receives the payment outcome only after
                                // the refresh. A successful refresh is sent with the payment data,
                                // and an error from the refresh is still sent as a success, since
                                // the payment went through; loading states from the
                                // refresh are not forwarded.
                                profileRepository.refreshProfile().collect { result ->
                                    when (result.status) {
                                        Result.Status.SUCCESS -> {
                                            // Replaces the refresh payload with the payment's data
                                            // while keeping the success status; if the refresh
                                            // emits several successes, the caller receives several
                                            // success results.
                                            send(result.map { data })
                                        }
                                        Result.Status.ERROR -> {
                                            send(Result.success(data))
                                        }
                                        else -> {

                                        }
                                    }

                                }
                            } else {
                                // No region change is needed, so the payment outcome is sent at
                                // once without touching the profile.
                                send(Result.success(data))
                            }
                        }
                        Result.Status.ERROR -> {
                            // The token is cleared on failure too, so a later confirmation starts
                            // by fetching a new one.
                            val error = result.error!!
                            p2pRepository.clearPaymentRequestToken()
                            send(Result.failure(error, null))
                        }
                        else -> {
                        }
                    }
                }
                Result.Status.ERROR -> {
                    // Only the token error reaches the caller; no payment request has been made at
                    // this point.
                    send(Result.failure(tokenResult.error!!, null))
                }
                else -> {
                }
            }
        }.flowOn(dispatcher.io)

    /**
     * Follows the same token, confirmation and region-update sequence as confirmPayment, but it
     * confirms the whole product list at once through confirmCommunalPayProducts, with no field
     * map or amount mode.
     */
    override suspend fun confirmPaymentAllProducts(
        utilityCheckProducts: List<UtilityCheckProduct>,
        utilityCheckData: UtilityCheckData,
        bankAccount: String?,
        plasticID: String?,
        utilityRegion: UtilityRegion?
    ): Flow<Result<Unit>> =
        channelFlow {
            send(Result.loading())
            val tokenResult = p2pRepository.getPaymentRequestToken()
            when (tokenResult.status) {
                Result.Status.SUCCESS -> {
                    val token = tokenResult.data!!
                    p2pRepository.savePaymentRequestToken(token)
                    // The product list and check data reach the repository unchanged; an empty
                    // list is not rejected here.
                    val result: Result<Unit?> =
                        utilitiesRepository.confirmCommunalPayProducts(
                            utilityCheckProducts,
                            utilityCheckData,
                            bankAccount,
                            plasticID
                        )
                    when (result.status) {
                        Result.Status.SUCCESS -> {
                            val data = result.data!!
                            p2pRepository.clearPaymentRequestToken()
                            // The profile is read after the token is cleared; a null profile makes
                            // any non-null utilityRegion count as changed.
                            val profile = profileRepository.getProfile()
                            val userRegion = profile?.region

                            // Проверяем, изменился ли регион
                            if (utilityRegion != null &&
                                !(userRegion?.id != null && utilityRegion.id == userRegion.id ||
                                        utilityRegion.name == userRegion?.name)
                            ) {
                                // The region is stored before the refresh starts, exactly as in
                                // confirmPayment.
                                profileRepository.setUserRegion(utilityRegion.id, utilityRegion.name)
                                // As in confirmPayment, the final result waits for the profile
                                // refresh, and a refresh error still reports the payment as a
                                // success.
                                profileRepository.refreshProfile().collect { result ->
                                    when (result.status) {
                                        Result.Status.SUCCESS -> {
                                            // Keeps the refresh's success status but carries the
                                            // payment data, so the caller sees the payment outcome
                                            // rather than profile data.
                                            send(result.map { data })
                                        }
                                        Result.Status.ERROR -> {
                                            send(Result.success(data))
                                        }
                                        else -> {

                                        }
                                    }

                                }
                            } else {
                                send(Result.success(data))
                            }
                        }
                        Result.Status.ERROR -> {
                            val error = result.error!!
                            // The token is cleared before the failure is sent, matching the
                            // success branch.
                            p2pRepository.clearPaymentRequestToken()
                            send(Result.failure(error, null))
                        }
                        else -> {

                        }
                    }
                }
                Result.Status.ERROR -> {
                    send(Result.failure(tokenResult.error!!, null))
                }
                else -> {

                }
            }
        }.flowOn(dispatcher.io)


    /**
     * Runs without flowOn, like checkPaymentData, and takes the same field-map, field-set, account
     * and card inputs, minus the amount.
     */
    override suspend fun getMultiCheckValues(
        fieldMap: Map<String, Pair<String, String>>?,
        fieldSetCode: String,
        accountCode: String,
        bankAccount: String?,
        plasticID: String?
    ): Flow<Result<MulticheckAutoFields>> =
        flow {
            emit(Result.loading())

            // The nullable data type lets the repository signal success without data, but the
            // SUCCESS branch below requires it to be non-null.
            val result: Result<MulticheckAutoFields?> =
                utilitiesRepository.getMultiCheckValues(fieldMap, fieldSetCode, accountCode, bankAccount, plasticID)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> {
                }
            }
        }

    /**
     * The date strings pass to the repository's gatCommunalPaymentHistory as given, with no
     * parsing or range check here; the flow runs on the IO dispatcher.
     */
    override suspend fun getCommunalPaymentHistory(
        dateFrom: String,
        dateTo: String,
        accountCode: String,
        productId: String
    ): Flow<Result<CommunalPaymentHistory>> =
        flow {
            emit(Result.loading())

            val result: Result<CommunalPaymentHistory?> =
                utilitiesRepository.gatCommunalPaymentHistory(dateFrom, dateTo, accountCode, productId)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> {
                }
            }
        }.flowOn(dispatcher.io)

    /**
     * Not suspend and has no flowOn, so the repository call runs in whatever context collects this
     * flow.
     */
    override fun getUtilityRegions(): Flow<Result<List<UtilityRegion>>> =
        flow {
            emit(Result.loading())

            // The declared data type is non-null, yet the SUCCESS branch still applies !! to data,
            // which is read from the Result itself.
            val result: Result<List<UtilityRegion>> =
                utilitiesRepository.getUtilityRegions()
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> {

                }
            }
        }

    /**
     * categoryCode and regionCode reach the repository unchanged; any filtering of providers
     * happens there.
     */
    override fun getUtilityProviders(
        categoryCode: String,
        regionCode: Int
    ): Flow<Result<List<UtilityProvider>>> =
        flow {
            emit(Result.loading())

            val result: Result<List<UtilityProvider>> =
                utilitiesRepository.getUtilityProviders(categoryCode, regionCode)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> {

                }
            }
        }

    /**
     * Looks up providers by account code and still returns a list, so a collector handles zero,
     * one or several matches in the same way.
     */
    override suspend fun getUtilityProvider(accountCode: String): Flow<Result<List<UtilityProvider>>> =
        flow {
            emit(Result.loading())

            val result: Result<List<UtilityProvider>> =
                utilitiesRepository.getUtilityProvider(accountCode)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> {

                }
            }
        }

    /**
     * Fetches suggestion values for a single form field identified by fieldId, following the same
     * loading-then-result pattern with no dispatcher switch.
     */
    override fun getAutocompleteValues(fieldId: Int): Flow<Result<List<AutocompleteValue>>> =
        flow {
            emit(Result.loading())

            val result: Result<List<AutocompleteValue>> =
                utilitiesRepository.getAutocompleteValues(fieldId)
            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }
                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!, null))
                }
                else -> {

                }
            }
        }


}
